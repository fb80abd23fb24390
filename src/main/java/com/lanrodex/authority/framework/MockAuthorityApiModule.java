/*
 * Wires the mock back ends. A MockAuthorityApi and a MockLanrodexApiPublic are each wrapped first
 * in a scenario factory and then in a dispatcher, and each stage is found by its @Named qualifier.
 * The AUTHORITY_DISPATCHER dispatcher built here is what AuthorityModule needs for its
 * TokenProvider. complete = false lets the graph validate even though not all dependencies are
 * bound in this module.
 */
package com.lanrodex.authority.framework;

import com.lanrodex.api.boundary.LanrodexApiPublic;
import com.lanrodex.api.boundary.mock.MockLanrodexApiPublic;
import com.lanrodex.api.framework.MockLanrodexApiModule;
import com.lanrodex.api.scenario.ApiScenarioDispatcher;
import com.lanrodex.api.scenario.ApiScenarioFactory;
import com.lanrodex.authority.boundary.AuthorityAPI;
import com.lanrodex.authority.boundary.mock.MockAuthorityApi;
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
        includes = {
                MockLanrodexApiModule.class,
                AuthorityModule.class
        },
        complete = false,
        library = true
)
public class MockAuthorityApiModule {

    // Unscoped, so each injection of this named api gets a new MockLanrodexApiPublic. The singleton
    // factory keeps only the one it was first built with.
    @Provides
    @Named("AUTH_API_PUBLIC")
    LanrodexApiPublic provideLanrodexApiLevel() {
        return new MockLanrodexApiPublic();
    }

    @Provides
    @Named("AUTH_API_PUBLIC")
    @Singleton
    ScenarioFactory provideApiPublicFactory(@Named("AUTH_API_PUBLIC") LanrodexApiPublic api) {
        return new ApiScenarioFactory(api);
    }

    @Provides
    @Named("AUTH_API_PUBLIC")
    @Singleton
    ScenarioDispatcher provideApiPublicDispatcher(@Named("AUTH_API_PUBLIC") ScenarioFactory factory) {
        return new ApiScenarioDispatcher(factory);
    }

    // Singleton, so the authority factory and any other AUTHORITY_PUBLIC consumer share one
    // MockAuthorityApi.
    @Provides
    @Named("AUTHORITY_PUBLIC")
    @Singleton
    AuthorityAPI provideAuthorityApiLevel() {
        return new MockAuthorityApi();
    }

    // The qualifiers must line up exactly. This method asks for AUTHORITY_FACTORY, which in this
    // module only provideObservableAuthorityFactory supplies, so renaming either string leaves the
    // dependency unbound.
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
