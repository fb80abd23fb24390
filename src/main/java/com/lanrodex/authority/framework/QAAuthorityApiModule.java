/*
 * Declares the QA wiring of the authority layer. Scenario factories and dispatchers are built over
 * the public and private Lanrodex APIs and combined into an AuthorityAPI, which in turn feeds an
 * observable authentication factory and dispatcher. Each method is a @Singleton provider selected
 * by its @Named qualifier. complete is false because API_PUBLIC and API_PRIVATE are not provided
 * here and must come from other modules.
 */
package com.lanrodex.authority.framework;

import com.lanrodex.api.boundary.LanrodexApiPrivate;
import com.lanrodex.api.boundary.LanrodexApiPublic;
import com.lanrodex.api.framework.QALanrodexApiModule;
import com.lanrodex.api.scenario.ApiScenarioDispatcher;
import com.lanrodex.api.scenario.ApiScenarioFactory;
import com.lanrodex.authority.boundary.AuthorityAPI;
import com.lanrodex.authority.boundary.AuthorityApiRemote;
import com.lanrodex.authority.scenario.ObservableAuthenticationScenarioDispatcher;
import com.lanrodex.authority.scenario.ObservableAuthenticationScenarioFactory;
import com.lanrodex.pluginlib.scenario.ObservableScenarioDispatcher;
import com.lanrodex.pluginlib.scenario.ObservableScenarioFactory;
import com.lanrodex.pluginlib.scenario.ScenarioDispatcher;
import com.lanrodex.pluginlib.scenario.ScenarioFactory;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module(
        includes = {QALanrodexApiModule.class, AuthorityModule.class},
        complete = false,
        library = true
)
public class QAAuthorityApiModule {
    // The public and private factories are the same ApiScenarioFactory class, told apart only by
    // the api argument and the qualifier.
    @Named("AUTH_API_PUBLIC")
    @Provides @Singleton
    ScenarioFactory provideApiPublicFactory(@Named("API_PUBLIC") LanrodexApiPublic api) {
        return new ApiScenarioFactory(api);
    }

    @Named("AUTH_API_PRIVATE")
    @Provides @Singleton
    ScenarioFactory provideApiPrivateFactory(@Named("API_PRIVATE") LanrodexApiPrivate api) {
        return new ApiScenarioFactory(api);
    }

    // The parameter's qualifier must match the qualifier on the factory provider's return, or the
    // dispatcher finds no factory.
    @Named("AUTH_API_PUBLIC")
    @Provides @Singleton
    ScenarioDispatcher provideApiPublicDispatcher(@Named("AUTH_API_PUBLIC") ScenarioFactory factory) {
        return new ApiScenarioDispatcher(factory);
    }

    @Named("AUTH_API_PRIVATE")
    @Provides @Singleton
    ScenarioDispatcher provideApiPrivateDispatcher(@Named("AUTH_API_PRIVATE") ScenarioFactory factory) {
        return new ApiScenarioDispatcher(factory);
    }

    // dispatcher carries the public path and dispatcherPrivate the private one, and
    // AuthorityApiRemote takes them in that order.
    @Named("AUTHORITY_PUBLIC")
    @Provides @Singleton
    AuthorityAPI providePublicAuthorityApiLevel(@Named("AUTH_API_PUBLIC") ScenarioDispatcher dispatcher,
                                                @Named("AUTH_API_PRIVATE") ScenarioDispatcher dispatcherPrivate) {
        return new AuthorityApiRemote(dispatcher, dispatcherPrivate);
    }

    // Depends on AUTHORITY_FACTORY, which depends on AUTHORITY_PUBLIC, so the observable side sits
    // on top of the remote AuthorityAPI.
    @Named("AUTHORITY_DISPATCHER")
    @Provides @Singleton
    ObservableScenarioDispatcher provideObservableAuthorityDispatcher(@Named("AUTHORITY_FACTORY") ObservableScenarioFactory factory) {
        return new ObservableAuthenticationScenarioDispatcher(factory);
    }

    @Named("AUTHORITY_FACTORY")
    @Provides @Singleton
    ObservableScenarioFactory provideObservableAuthorityFactory(@Named("AUTHORITY_PUBLIC") AuthorityAPI api) {
        return new ObservableAuthenticationScenarioFactory(api);
    }
}
