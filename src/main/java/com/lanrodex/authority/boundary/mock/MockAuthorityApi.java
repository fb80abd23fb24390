/*
 * Stands in for the authority service. A public authentication request, whatever it holds, gets
 * back a PublicAuthority with fixed key, secret and token values and an expiry one day ahead. A
 * private request gets null. MockAuthorityApiModule supplies this class as the AUTHORITY_PUBLIC
 * AuthorityAPI.
 */
package com.lanrodex.authority.boundary.mock;

import com.lanrodex.api.request.Private.PrivateAuthenticationApiRequest;
import com.lanrodex.api.request.Public.PublicAuthenticationApiRequest;
import com.lanrodex.api.response.AuthenticationResponse;
import com.lanrodex.authority.boundary.AuthorityAPI;
import com.lanrodex.pluginlib.entity.PublicAuthority;

public class MockAuthorityApi implements AuthorityAPI {

    @Override
    public AuthenticationResponse getPublicAuthorisation(PublicAuthenticationApiRequest request) {
        System.out
                .println("inside MockAuthorityApi");
        String authToken = "dkjhfaslkdhf";
        String authSecret = "dskfhjdslfkja";
        String apiKey = "teamuk";
        String apiSecret = "teamkey";
        PublicAuthority publicAuthority = new PublicAuthority();

        publicAuthority.setApiKey(apiKey);
        publicAuthority.setApiSecret(apiSecret);
        publicAuthority.setToken(authToken);
        publicAuthority.setSecret(authSecret);
        // valid for one day
        publicAuthority.setTimeout(System.currentTimeMillis() + (24 * 60 * 60 * 1000));

        // The timeout set above is an absolute instant in epoch milliseconds. 24 * 60 * 60 * 1000
        // is 86,400,000, which fits int arithmetic, and it is added to the current long time, so
        // the token expires one day after this call.
        return new AuthenticationResponse(publicAuthority);
    }

    @Override
    public AuthenticationResponse getPrivateAuthorisation(PrivateAuthenticationApiRequest request) {
        return null;
    }
}
