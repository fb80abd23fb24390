package com.lanrodex.search.framework;

import com.lanrodex.api.boundary.LanrodexApiPublic;
import com.lanrodex.api.framework.ProductionLanrodexApiModule;
import com.lanrodex.api.scenario.ApiScenarioDispatcher;
import com.lanrodex.search.boundary.CatalogAPI;
import com.lanrodex.search.boundary.CatalogApiRemote;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Binds the same two keys as CatalogApiModule over ProductionLanrodexApiModule. Because no catalog
 * module overrides, only one can be installed in a graph.
 */
@Module(
        complete = false,
        library = true,
        includes = {
                ProductionLanrodexApiModule.class, ScenarioModule.class
        }
)
public class ProductionCatalogApiModule {

    // One dispatcher is shared by all catalog API instances.
    @Provides
    @Singleton
    @Named("CATALOG_API_DISPATCHER")
    ApiScenarioDispatcher provideApiDispatcher(@Named("API_PUBLIC") LanrodexApiPublic api) {
        return new ApiScenarioDispatcher(api);
    }

    @Provides
    @Named("CATALOG_API")
    CatalogAPI provideCatalogApiLevel(@Named("CATALOG_API_DISPATCHER") ApiScenarioDispatcher dispatcher) {
        return new CatalogApiRemote(dispatcher);
    }
}
