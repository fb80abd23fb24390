/*
 * Declares how the authority objects are wired: each API level, public and private, is wrapped in
 * an ApiScenarioFactory and then an ApiScenarioDispatcher, and the two dispatchers together build
 * an AuthorityApiRemote. That AuthorityAPI feeds an observable authentication factory, which in
 * turn feeds an observable dispatcher. Every method is @Singleton, so each named object is built
 * once per graph and shared by all that inject it.
 */
package com.lanrodex.authority.framework;

import com.lanrodex.api.boundary.LanrodexApiPrivate;
import com.lanrodex.api.boundary.LanrodexApiPublic;
import com.lanrodex.api.framework.ProductionLanrodexApiModule;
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

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * complete = false lets this module need keys it does not bind, such as API_PUBLIC and
 * API_PRIVATE, which another module in the graph must supply; library = true keeps unused bindings
 * from being flagged.
 */
@dagger.Module(library = true, complete = false, includes = {ProductionLanrodexApiModule.class, AuthorityModule.class})
public class ProductionAuthorityApiModule {
    @Provides
    @Named("AUTH_API_PUBLIC")
    @Singleton
    ScenarioFactory provideApiPublicFactory(@Named("API_PUBLIC") LanrodexApiPublic api) {
        return new ApiScenarioFactory(api);
    }

    @Provides
    @Named("AUTH_API_PRIVATE")
    @Singleton
    ScenarioFactory provideApiPrivateFactory(@Named("API_PRIVATE") LanrodexApiPrivate api) {
        return new ApiScenarioFactory(api);
    }

    @Provides
    @Named("AUTH_API_PUBLIC")
    @Singleton
    ScenarioDispatcher provideApiPublicDispatcher(@Named("AUTH_API_PUBLIC") ScenarioFactory factory) {
        return new ApiScenarioDispatcher(factory);
    }

    @Provides
    @Named("AUTH_API_PRIVATE")
    @Singleton
    ScenarioDispatcher provideApiPrivateDispatcher(@Named("AUTH_API_PRIVATE") ScenarioFactory factory) {
        return new ApiScenarioDispatcher(factory);
    }

    @Provides
    @Named("AUTHORITY_PUBLIC")
    @Singleton
    AuthorityAPI providePublicAuthorityApiLevel(@Named("AUTH_API_PUBLIC") ScenarioDispatcher dispatcher,
                                                @Named("AUTH_API_PRIVATE") ScenarioDispatcher dispatcherPrivate) {
        // The public dispatcher goes first and the private one second; both have the
        // ScenarioDispatcher type, so only the Named qualifiers keep them from being swapped.
        return new AuthorityApiRemote(dispatcher, dispatcherPrivate);
    }

    @Provides
    @Named("AUTHORITY_DISPATCHER")
    @Singleton
    ObservableScenarioDispatcher provideObservableAuthorityDispatcher(@Named("AUTHORITY_FACTORY") ObservableScenarioFactory factory) {
        return new ObservableAuthenticationScenarioDispatcher(factory);
    }

    @Provides
    @Named("AUTHORITY_FACTORY")
    @Singleton
    ObservableScenarioFactory provideObservableAuthorityFactory(@Named("AUTHORITY_PUBLIC") AuthorityAPI api) {
        return new ObservableAuthenticationScenarioFactory(api);
    }
}
