/*
 * Dagger module that provides a singleton ApiScenarioDispatcher built over the API_PUBLIC
 * LanrodexApiPublic, and a CATALOG_API CatalogAPI that wraps that dispatcher in CatalogApiRemote.
 * complete = false lets it declare a dependency on API_PUBLIC without binding it itself.
 */
package com.lanrodex.search.framework;

import com.lanrodex.api.boundary.LanrodexApiPublic;
import com.lanrodex.api.framework.ProductionLanrodexApiModule;
import com.lanrodex.api.scenario.ApiScenarioDispatcher;
import com.lanrodex.pluginlib.utils.JLog;
import com.lanrodex.search.boundary.CatalogAPI;
import com.lanrodex.search.boundary.CatalogApiRemote;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module(
        complete = false,
        library = true,
        includes = {
                ProductionLanrodexApiModule.class, ScenarioModule.class
        }
)
public class CatalogApiModule {

    public CatalogApiModule() {
        // Logs a warning on every construction, which happens on each Modules.include call.
        JLog.w("CatalogAPIMODULE", "injecting debug module");
    }

    @Provides
    @Singleton
    @Named("CATALOG_API_DISPATCHER")
    ApiScenarioDispatcher provideApiDispatcher(@Named("API_PUBLIC") LanrodexApiPublic api) {
        return new ApiScenarioDispatcher(api);
    }

    @Provides
    @Named("CATALOG_API")
    CatalogAPI provideCatalogApi(@Named("CATALOG_API_DISPATCHER") ApiScenarioDispatcher dispatcher) {
        return new CatalogApiRemote(dispatcher);
    }
}
