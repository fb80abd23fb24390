/*
 * Dagger module that binds CATALOG_API_DISPATCHER as a singleton ApiScenarioDispatcher built over
 * the API_PUBLIC LanrodexApiPublic, and binds CATALOG_API as a CatalogApiRemote wrapping that
 * dispatcher.
 */
package com.lanrodex.search.framework;

import com.lanrodex.api.boundary.LanrodexApiPublic;
import com.lanrodex.api.framework.QALanrodexApiModule;
import com.lanrodex.api.scenario.ApiScenarioDispatcher;
import com.lanrodex.search.boundary.CatalogAPI;
import com.lanrodex.search.boundary.CatalogApiRemote;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Includes QALanrodexApiModule where the other catalog modules include ProductionLanrodexApiModule.
 * It binds the same keys, so only one belongs in a graph.
 */
@Module(
        complete = false,
        library = true,
        includes = {
                QALanrodexApiModule.class, ScenarioModule.class
        }
)
public class QACatalogApiModule {

    // @Singleton makes the graph call this once and hand the same dispatcher to every later
    // request, including each CatalogApiRemote below.
    @Provides
    @Singleton
    @Named("CATALOG_API_DISPATCHER")
    ApiScenarioDispatcher provideApiDispatcher(@Named("API_PUBLIC") LanrodexApiPublic api) {
        return new ApiScenarioDispatcher(api);
    }

    // Unscoped: every injection of CATALOG_API calls this again and creates a new
    // CatalogApiRemote, all sharing the one dispatcher.
    @Provides
    @Named("CATALOG_API")
    CatalogAPI provideCatalogApiLevel(@Named("CATALOG_API_DISPATCHER") ApiScenarioDispatcher dispatcher) {
        return new CatalogApiRemote(dispatcher);
    }
}
