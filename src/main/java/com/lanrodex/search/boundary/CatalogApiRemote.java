/*
 * Implements CatalogAPI by forwarding each of its three getters to one injected
 * ApiScenarioDispatcher, which builds the scenarios; no instance state exists beyond that
 * dispatcher.
 */
package com.lanrodex.search.boundary;

import com.lanrodex.api.scenario.ApiScenarioDispatcher;
import com.lanrodex.api.scenario.ApiSimpleObservableScenario;

import javax.inject.Inject;
import javax.inject.Named;

public class CatalogApiRemote implements CatalogAPI {
    private static final String TAG = "CATALOG API REMOTE";

    private ApiScenarioDispatcher mDispatcher;

    /**
     * The qualifier selects the CATALOG_API_DISPATCHER binding, which the catalog modules scope as
     * a singleton, so all instances share one dispatcher.
     */
    @Inject
    public CatalogApiRemote(@Named("CATALOG_API_DISPATCHER") ApiScenarioDispatcher dispatcher) {
        mDispatcher = dispatcher;
    }

    @Override
    public ApiSimpleObservableScenario searchEvents() {
        return mDispatcher.searchEvents();
    }

    @Override
    public ApiSimpleObservableScenario getListingsApiScenario() {
        return mDispatcher.listingsApiScenario();
    }

    @Override
    public ApiSimpleObservableScenario getCategories() {
        return mDispatcher.categoriesApiScenario();
    }
}
