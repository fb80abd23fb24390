/*
 * Hands out authentication observables by delegating to the scenario factory it was built with.
 */
package com.lanrodex.authority.scenario;

import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.response.Response;
import com.lanrodex.pluginlib.scenario.ObservableScenarioDispatcher;
import com.lanrodex.pluginlib.scenario.ObservableScenarioFactory;
import com.lanrodex.pluginlib.utils.PluginObservable;

public class ObservableAuthenticationScenarioDispatcher implements ObservableScenarioDispatcher {

    ObservableScenarioFactory mScenarioFactory;

    public ObservableAuthenticationScenarioDispatcher(ObservableScenarioFactory scenarioFactory) {
        mScenarioFactory = scenarioFactory;
    }

    /**
     * The stored factory is cast to ObservableAuthenticationScenarioFactory, so a dispatcher built
     * with another factory type throws ClassCastException here.
     */
    public PluginObservable<Response> getAuthenticationObservable(AuthRequest requestToPass) {
        ObservableAuthenticationScenarioFactory factory =
                (ObservableAuthenticationScenarioFactory)mScenarioFactory;

        return factory.createAuthorisationObservable(requestToPass);
    }
}
