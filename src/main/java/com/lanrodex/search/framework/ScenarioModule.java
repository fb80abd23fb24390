package com.lanrodex.search.framework;

import android.app.Application;

import com.lanrodex.authority.provider.TokenProvider;
import com.lanrodex.pluginlib.scenario.CoreObservableScenario;
import com.lanrodex.search.boundary.CatalogAPI;
import com.lanrodex.search.scenario.CategoriesScenario;
import com.lanrodex.search.scenario.EventsScenario;

import dagger.Provides;

import javax.inject.Named;

/**
 * Declares the providers for the catalog scenario objects. complete = false lets this module
 * depend on the CATALOG_API-named CatalogAPI, Application and TokenProvider, which other modules in
 * the same graph supply. library = true keeps bindings that nothing injects from being reported.
 * No provider is scoped, so each injection builds a new scenario.
 */
@dagger.Module(
    complete = false,
    library = true)
public class ScenarioModule {

    @Provides
    @Named("CATALOG_EVENTS_SCENARIO")
    CoreObservableScenario provideEventsScenario(
        @Named("CATALOG_API") CatalogAPI api,
        Application app,
        TokenProvider tokenProvider) {
        return new EventsScenario(api, app, tokenProvider);
    }

    @Provides
    @Named("CATALOG_CATEGORIES_SCENARIO")
    CoreObservableScenario provideCategoriesScenario(
        @Named("CATALOG_API") CatalogAPI api,
        Application app,
        TokenProvider tokenProvider) {
        return new CategoriesScenario(api, app, tokenProvider);
    }
}
