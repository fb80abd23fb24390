/*
 * Tells Dagger 1 how to build the VAM API: one dispatcher wrapping the private Lanrodex API, and a
 * VAMApiRemote built on that dispatcher.
 */
package com.lanrodex.account.core.framework;

import com.lanrodex.account.core.boundary.VAMApi;
import com.lanrodex.account.core.boundary.VAMApiRemote;
import com.lanrodex.api.boundary.LanrodexApiPrivate;
import com.lanrodex.api.framework.ProductionLanrodexApiModule;
import com.lanrodex.api.scenario.ApiScenarioDispatcher;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module(includes = {ProductionLanrodexApiModule.class, ScenarioModule.class}, library = true, complete = false)
public class VAMApiModule {

    @Provides
    @Singleton
    @Named("VAM_API_DISPATCHER")
    ApiScenarioDispatcher provideApiDispatcher(@Named("API_PRIVATE") LanrodexApiPrivate api) {
        return new ApiScenarioDispatcher(api);
    }

    // Unscoped, so each injection gets a new VAMApiRemote, while the dispatcher it wraps is
    // shared.
    @Provides
    @Named("VAM_API")
    VAMApi provideVAMApi(@Named("VAM_API_DISPATCHER") ApiScenarioDispatcher scenarioDispatcher) {
        return new VAMApiRemote(scenarioDispatcher);
    }
}
