/*
 * Creates a new ObservableAuthenticationScenario for each authentication request, shares one
 * AuthorityAPI across all of them, and returns that scenario's observable.
 */
package com.lanrodex.authority.scenario;

import com.lanrodex.authority.boundary.AuthorityAPI;
import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.response.Response;
import com.lanrodex.pluginlib.scenario.ObservableScenarioFactory;
import com.lanrodex.pluginlib.utils.PluginObservable;

public class ObservableAuthenticationScenarioFactory implements ObservableScenarioFactory{

    AuthorityAPI mApi;

    public ObservableAuthenticationScenarioFactory(AuthorityAPI api){
        this.mApi = api;
    }

    /**
     * This method is package-private, so callers outside the package reach it through
     * ObservableAuthenticationScenarioDispatcher.
     */
    PluginObservable<Response> createAuthorisationObservable(AuthRequest authRequest){
        ObservableAuthenticationScenario scenario = new ObservableAuthenticationScenario(mApi, authRequest);
        return scenario.getObservable();
    }

}
