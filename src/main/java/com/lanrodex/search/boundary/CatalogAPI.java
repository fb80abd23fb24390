/*
 * Declares the three catalog scenarios, search events, listings and categories, each handed out as
 * an ApiSimpleObservableScenario.
 */
package com.lanrodex.search.boundary;

import com.lanrodex.api.scenario.ApiSimpleObservableScenario;
import com.lanrodex.pluginlib.boundary.ApiBoundary;

public interface CatalogAPI extends ApiBoundary {

    ApiSimpleObservableScenario searchEvents();

    ApiSimpleObservableScenario getListingsApiScenario();

    ApiSimpleObservableScenario getCategories();
}
