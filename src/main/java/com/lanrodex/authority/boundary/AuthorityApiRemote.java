/*
 * Adapts the blocking authentication boundary onto two scenario dispatchers. Each call is passed
 * straight on, public requests to the first constructor argument and private ones to the second,
 * and the dispatcher's answer is returned unchanged.
 */
package com.lanrodex.authority.boundary;

import com.lanrodex.api.request.Private.PrivateAuthenticationApiRequest;
import com.lanrodex.api.request.Public.PublicAuthenticationApiRequest;
import com.lanrodex.api.response.AuthenticationResponse;
import com.lanrodex.api.scenario.ApiScenarioDispatcher;
import com.lanrodex.pluginlib.scenario.ScenarioDispatcher;

/**
 * Forwards public logins to the public dispatcher and private logins to the private one. Both must
 * be ApiScenarioDispatchers, as the authority modules bind them.
 */
public class AuthorityApiRemote implements AuthorityAPI {
    private static final String TAG = "AUTHORITY API REMOTE";

    private ScenarioDispatcher mPublicDispatcher;
    private ScenarioDispatcher mPrivateDispatcher;

    /**
     * Holds the dispatchers as given; nothing is checked here.
     */
    public AuthorityApiRemote(ScenarioDispatcher publicDispatcher, ScenarioDispatcher privateDispatcher) {
        mPublicDispatcher = publicDispatcher;
        mPrivateDispatcher = privateDispatcher;
    }

    @Override
    public AuthenticationResponse getPublicAuthorisation(PublicAuthenticationApiRequest request) {
        // The cast happens on each call, so a dispatcher of another type is only rejected, with a
        // ClassCastException, when this method first runs.
        return ((ApiScenarioDispatcher) mPublicDispatcher).publicAuthentication(request);
    }

    @Override
    public AuthenticationResponse getPrivateAuthorisation(PrivateAuthenticationApiRequest request) {
        return ((ApiScenarioDispatcher) mPrivateDispatcher).privateAuthentication(request);
    }
}
