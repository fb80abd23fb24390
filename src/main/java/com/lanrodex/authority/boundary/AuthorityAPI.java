package com.lanrodex.authority.boundary;

import com.lanrodex.api.request.Private.PrivateAuthenticationApiRequest;
import com.lanrodex.api.request.Public.PublicAuthenticationApiRequest;
import com.lanrodex.api.response.AuthenticationResponse;

/**
 * Boundary to the authentication calls of the API. Both calls block until the answer is known.
 */
public interface AuthorityAPI {

    AuthenticationResponse getPublicAuthorisation(PublicAuthenticationApiRequest request);

    AuthenticationResponse getPrivateAuthorisation(PrivateAuthenticationApiRequest request);
}
