/*
 * Fetches a public token and secret in one blocking call. performAuthentication builds a
 * public-scope AuthenticationEntity from the request's API key and secret, then calls
 * publicAuthentication with the generated values. The reply body is cut into a PublicAuthority
 * that lasts 24 hours. That authority, or a ScenarioException on failure, is returned inside an
 * AuthenticationResponse. perform and setSigningStrategy do nothing here.
 */
package com.lanrodex.api.scenario;

import com.lanrodex.api.boundary.LanrodexApiPublic;
import com.lanrodex.api.entity.response.DetailedHttpResponse;
import com.lanrodex.api.framework.APIResponseDeserializer;
import com.lanrodex.api.framework.AuthenticationEntity;
import com.lanrodex.api.request.Public.PublicAuthenticationApiRequest;
import com.lanrodex.api.response.AuthenticationResponse;
import com.lanrodex.api.util.Utils;
import com.lanrodex.pluginlib.entity.PublicAuthority;
import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.utils.JLog;

import java.io.IOException;
import java.net.URLDecoder;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Used directly through performAuthentication, not through the observable perform path.
 */
public class AuthenticationApiScenario implements ApiScenario {

    private static final String TAG = "AUTHENTICATION_API_SCENARIO";
    private PublicAuthenticationApiRequest mRequest;
    private LanrodexApiPublic mApi;
    private AuthenticationResponse mResponse;

    /**
     * Delimiters that extractAuthorisation uses to cut the reply body.
     */
    public static final String OAUTH = "&oauth";
    public static final String SECRET = "_secret=";



    public AuthenticationApiScenario(LanrodexApiPublic api, PublicAuthenticationApiRequest request)
    {
        this.mRequest = request;
        this.mApi = api;
    }

    /**
     * Each call sends a new request and replaces mResponse.
     */
    public AuthenticationResponse performAuthentication()
    {
        doPublicAuthorisation();
        return mResponse;
    }

    /**
     * Left empty, so performAuthentication is the only way to run this scenario.
     */
    @Override
    public void perform() {



    }

    @Override
    public String setSigningStrategy() {
        return null;
    }

    /**
     * Leaves the outcome in mResponse: a PublicAuthority on success, or a ScenarioException. A
     * RetrofitError without an HTTP response also becomes error 789. Other failures, including a body
     * extractAuthorisation cannot cut, become error 789.
     */
    private void doPublicAuthorisation() {
        AuthenticationEntity entity = new AuthenticationEntity(
                "API.Public|API.Internal",
                mRequest.getApiKey(),
                mRequest.getApiSecret());
        // Runs before the entity's values are read for the call below.
        entity.generatePublicAuthenticationRequest();

        mResponse = new AuthenticationResponse();
        ScenarioException exception = null;

        try
        {
            Response response = mApi.publicAuthentication(
                    mRequest.getApiKey(),
                    entity.getNonce(),
                    entity.getMethod(),
                    entity.getTimestamp(),
                    entity.getVersion(),
                    entity.getScope(),
                    entity.getSignature());
            // A body that cannot be cut throws here and is caught by the generic catch.
            mResponse.setResult(extractAuthorisation(response));
        }
        catch (RetrofitError e) {
            DetailedHttpResponse detailedHttpResponse = null;
            // With an HTTP response, the status and reason are kept, and the parsed error body
            // supplies the detail when it parses.
            if(e.getResponse() != null) {
                detailedHttpResponse = (DetailedHttpResponse) new APIResponseDeserializer().deserialize(DetailedHttpResponse.class, e.getResponse());
                exception = new ScenarioException(e.getResponse().getStatus(), e.getResponse().getReason(), detailedHttpResponse == null ? null : detailedHttpResponse.mAdditionalInfo);
            } else {
                JLog.e(e);
                exception = new ScenarioException(789, "exception while getting the Public Authorization", e.getMessage());
            }
        }
        catch (Exception ex)
        {
            JLog.e(ex);
            exception = new ScenarioException(789, "exception while getting the Public Authorization", ex.getMessage());
        }

        // Either a result or an exception is set, never both.
        if (exception != null) {
            mResponse.setException(exception);
        }
    }

    /**
     * The token runs from the first "=" to the first "&oauth", and the secret from "_secret=" to
     * the end. Example: "oauth_token=ab%2Fc&oauth_token_secret=xyz" gives "ab/c" and "xyz". A body
     * without "&oauth" throws StringIndexOutOfBoundsException. An IOException is rethrown as a
     * RuntimeException.
     */
    public static PublicAuthority extractAuthorisation(Response response)
    {
        PublicAuthority authority = new PublicAuthority();
        try {
            // Reads the whole reply body as text before cutting it.
            String text = Utils.getStringFromInputStream(response.getBody().in());
            String token = URLDecoder.decode(text.substring(text.indexOf("=") + 1, text.indexOf(OAUTH)), "UTF-8");
            String secret = URLDecoder.decode(text.substring(text.indexOf(SECRET) + SECRET.length(), text.length()), "UTF-8");

            // the token is valid for one day from now
            long timeout = System.currentTimeMillis() + 86400000L;

            authority.setToken(token);
            authority.setSecret(secret);
            authority.setTimeout(timeout);
        } catch (IOException e) {
            // Wrapped so that the caller's generic catch turns it into error 789.
            e.printStackTrace();
            throw new RuntimeException(e);
        }

        return authority;
    }





}
