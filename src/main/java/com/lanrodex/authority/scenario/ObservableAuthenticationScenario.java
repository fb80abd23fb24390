/*
 * Runs one authentication call against the AuthorityAPI when an observer subscribes, and sends the
 * outcome to that observer as an AuthenticationResponse. Each subscriber overload stores the
 * observer and sets the scenario request, then calls getAuthentication. getAuthentication chooses
 * the private or public path by the request's type, builds the API request from the stored
 * credentials and calls the API synchronously. handleResponse turns the API reply into a result or
 * a coded ScenarioException and emits it with onNext. The observer must be set before
 * handleResponse runs, because the finally block emits to it.
 */
package com.lanrodex.authority.scenario;

import com.lanrodex.api.request.Private.PrivateAuthenticationApiRequest;
import com.lanrodex.api.request.Public.PublicAuthenticationApiRequest;
import com.lanrodex.authority.boundary.AuthorityAPI;
import com.lanrodex.authority.request.PrivateAuthRequest;
import com.lanrodex.authority.request.PublicAuthRequest;
import com.lanrodex.authority.response.AuthenticationResponse;
import com.lanrodex.pluginlib.entity.Authority;
import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.request.Request;
import com.lanrodex.pluginlib.response.Response;
import com.lanrodex.pluginlib.scenario.BaseObservableScenario;
import com.lanrodex.pluginlib.utils.JLog;

import rx.Observer;
import rx.Subscription;
import rx.subscriptions.Subscriptions;

public class ObservableAuthenticationScenario extends BaseObservableScenario {

    public static final String TAG = "OBSERVABLE_AUTHENTICATION_SCENARIO";

    private AuthorityAPI mApi;
    /**
     * Replaced on each subscriber call, and read by handleResponse when it emits.
     */
    private Observer<? super Response> mObserver;
    /**
     * A new instance is created on every handleResponse call, so a response is never reused across
     * calls.
     */
    private AuthenticationResponse mResponse;

    public ObservableAuthenticationScenario(AuthorityAPI api, AuthRequest request) {
        super(request);
        this.mApi = api;
    }

    @Override
    public Subscription subscriber(Observer<? super Response> observer) {
        mObserver = observer;

        // The scenario request is replaced only when the observable holds one; otherwise the
        // current scenario request is used.
        if (getObservable().getRequest() != null){
            setScenarioRequest(getObservable().getRequest());
        }

        getAuthentication();

        // The API call has already finished synchronously above, so an empty subscription is
        // returned.
        return Subscriptions.empty(); // don't block
    }

    @Override
    public Subscription subscriber(Observer<? super Response> observer, Request request) {
        mObserver = observer;

        // Unlike the one-argument form, the given request always replaces the scenario request.
        setScenarioRequest(request);

        getAuthentication();

        return Subscriptions.empty(); // don't block
    }

    private void getAuthentication(){
        com.lanrodex.api.response.AuthenticationResponse apiResponse;
        // Any request that is not a PrivateAuthRequest takes the public path, where
        // generateAuthRequest casts it to PublicAuthRequest.
        if (getScenarioRequest() instanceof PrivateAuthRequest) {
            JLog.w(TAG, "processing private auth request");
            PrivateAuthenticationApiRequest req = getAuthenticationRequest();
            apiResponse = mApi.getPrivateAuthorisation(req);
            handleResponse(apiResponse);
        } else {
            PublicAuthenticationApiRequest req = generateAuthRequest();
            apiResponse = mApi.getPublicAuthorisation(req);
            handleResponse(apiResponse);
        }
    }


    @Override
    public void handleResponse(Response apiResponse) {

        mResponse = new AuthenticationResponse();

        ScenarioException scenarioException = null;

        try {
            if (apiResponse != null) {

                // An exception from the API takes precedence over a result. A reply with neither
                // becomes a 901 error, and a null reply becomes a 900 error.
                if (apiResponse.getException() != null) {
                    scenarioException = apiResponse.getException();
                } else if (apiResponse.getResult() != null) {
                    mResponse.setResult((Authority) apiResponse.getResult());
                } else {
                    scenarioException = new ScenarioException(ScenarioException.HTTP_ERROR_CODE_901_NULL_RESULT, "Error obtaining the authentication", "Result from the api Response is null");
                }
            } else {
                scenarioException = new ScenarioException(ScenarioException.HTTP_ERROR_CODE_900_NULL, "Error obtaining the authentication", "Api Response is null");
            }
        } catch (Exception e) {
            // Any exception during mapping, such as a failed cast to Authority, becomes a 903
            // error that carries its message.
            scenarioException = new ScenarioException(ScenarioException.HTTP_ERROR_CODE_903_UNKNOWN_EXCEPTION, "Error obtaining the authentication", e.getMessage());
        } finally {
            if (scenarioException != null) {
                mResponse.setException(scenarioException);
            }
            // This runs in finally, so the observer gets one response per call, whether it holds a
            // result or an error.
            mObserver.onNext(mResponse);
        }
    }

    /**
     * Builds the public API request from the API key and secret, and expects the scenario request
     * to be a PublicAuthRequest.
     */
    public PublicAuthenticationApiRequest generateAuthRequest() {
        PublicAuthRequest request = (PublicAuthRequest)getScenarioRequest();

        JLog.w(TAG, "###### authority apiKey: " + request.getApiKey());

        return new PublicAuthenticationApiRequest(request.getApiKey(), request.getApiSecret());
    }

    /**
     * Builds the private API request from the API key, secret, username and password, and expects
     * the scenario request to be a PrivateAuthRequest.
     */
    public PrivateAuthenticationApiRequest getAuthenticationRequest() {
        PrivateAuthRequest request = (PrivateAuthRequest)getScenarioRequest();

        JLog.w(TAG, "###### authority apiKey: " + request.getApiKey());
        JLog.w(TAG, "###### authority username: " + request.getUsername());

        return new PrivateAuthenticationApiRequest(request.getApiKey(), request.getApiSecret(), request.getUsername(), request.getPassword());
    }
}
