/*
 * Runs the shared request pipeline for API scenarios. A subclass's perform() sets the URL, the
 * signing header and a reflected API call through updateUrl, setSigningStrategy and setupCall,
 * then calls processRequest. processRequest invokes the stored Method on the private API object if
 * one is set, otherwise on the public one. It turns the HTTP reply into either a result or a
 * ScenarioException on the shared Response. That Response goes to the observer captured when a
 * caller subscribes to mObservable, so the subscription has to exist before perform() runs.
 */
package com.lanrodex.api.scenario;

import com.lanrodex.api.boundary.LanrodexApiPrivate;
import com.lanrodex.api.boundary.LanrodexApiPublic;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.api.entity.response.DetailedHttpResponse;
import com.lanrodex.api.framework.APIResponseDeserializer;
import com.lanrodex.api.framework.AuthenticationEntity;
import com.lanrodex.api.util.APIConstants;
import com.lanrodex.pluginlib.entity.PrivateAuthority;
import com.lanrodex.pluginlib.entity.QueryParam;
import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.HttpResponseData;
import com.lanrodex.pluginlib.request.ApiAuthRequest;
import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.response.Response;
import com.lanrodex.pluginlib.utils.JLog;
import com.lanrodex.pluginlib.utils.PluginObservable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import retrofit.RetrofitError;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.subscriptions.Subscriptions;

/**
 * This is the base class for all viago go scenarios.
 * 
 */
public abstract class BaseApiScenario implements ApiScenario {
    private final static String TAG = "BASE API SCENARIO";
    public static final int AUTH_TYPE_PUBLIC = 99;
    public static final int AUTH_TYPE_PRIVATE = 1000;
    public static final String UNKNOWN_ERROR = "Unknown Error";
    public static final String UNABLE_TO_AUTHORISE = "Unable to authorise";
    public static final String ERROR_GETTING_THE_LISTING = "error getting the listing";
    public static final String API_RESPONSE_IS_NULL = "API response is null";
    public static final String ERROR_PROCESSING_THE_REQUEST = "Error processing the request";
    int authType = AUTH_TYPE_PUBLIC;
    AuthRequest mRequest;
    String mUrl;
    public PluginObservable<Response> mObservable;
    protected Observer<? super Response> mObserver;
    LanrodexApiPublic mApiPublic;
    LanrodexApiPrivate mApiPrivate;
    Response mResponse;
    Method callMethod;
    Object[] methodParams;
    /**
     * Starts as an empty instance of the expected result type; only its runtime class is used to
     * choose the deserialization target, after which processRequest overwrites it with the parsed
     * result.
     */
    Object responseType;
    /**
     * Query parameters folded into the signature; stays null unless a subclass fills it.
     */
    List<QueryParam> params;
    String scope;

    /**
     * The observable is built here, so getObservable can be subscribed to straight after
     * construction and before perform().
     */
    public BaseApiScenario(AuthRequest req) {
        mRequest = req;
        setObservable();
    }

    public void setObservable() {
        mObservable = new PluginObservable<Response>(new Observable.OnSubscribeFunc<Response>() {
            @Override
            public Subscription onSubscribe(Observer<? super Response> observer) {
                // Subscribing only stores the observer; nothing is emitted until processRequest
                // runs.
                return subscriber(observer);
            }
        });
    }

    protected void setupCall(Response response, Method calledMethod, Object[] params,
            Object deseriazation) {
        mResponse = response;
        callMethod = calledMethod;
        methodParams = params;
        responseType = deseriazation;
    }

    public PluginObservable<Response> getObservable() {
        return mObservable;
    }

    public Subscription subscriber(Observer<? super Response> subscriber) {
        mObserver = subscriber;
        // An empty subscription means unsubscribing leaves mObserver in place.
        return Subscriptions.empty();
    }

    @Override
    public String setSigningStrategy() {
        AuthenticationEntity authEntity = null;
        // Only this exact scope string takes the public-key path; any other scope builds a private
        // entity and requires the authority to be a PrivateAuthority.
        if (scope.equals("API.Public|API.Internal")) {
            authEntity = new AuthenticationEntity(scope, mRequest.getAuthority().getApiKey(),
                    mRequest.getAuthority().getApiSecret());
        } else {
            authEntity = new AuthenticationEntity("API.Private", mRequest.getAuthority()
                    .getApiKey(),
                    mRequest.getAuthority().getApiSecret(), ((PrivateAuthority) mRequest
                            .getAuthority()).getUsername(), ((PrivateAuthority) mRequest
                            .getAuthority()).getPassword());
        }
        // The signature covers the absolute URL (base URL plus mUrl) and params, so both must be
        // set before this call, and the request must be an ApiAuthRequest to supply the verb.
        authEntity.generateSignatures(APIConstants.getInstance().getBaseUrl() + mUrl, mRequest
                .getAuthority().getToken(),
                mRequest.getAuthority().getSecret(), ((ApiAuthRequest) mRequest).mVerb, params);
        return authEntity.getHeader();
    }

    protected void updateUrl(String url, Map<String, String> urlValuesMap) {
        String updateUrl = url;
        for (String replace : urlValuesMap.keySet()) {
            // Each key is replaced literally wherever it occurs, e.g.
            // "/Public/Category/{CATEGORY_ID}" with {CATEGORY_ID} mapped to "42" becomes
            // "/Public/Category/42".
            updateUrl = updateUrl.replace(replace, urlValuesMap.get(replace));
        }
        mUrl = updateUrl;
    }

    protected retrofit.client.Response makeRequest() throws Exception {
        try {
            // The private API takes precedence when both are set; with neither set the method
            // returns null, which processRequest reports as code 900.
            if (mApiPrivate != null) {
                return (retrofit.client.Response) callMethod.invoke(mApiPrivate, methodParams);
            } else if (mApiPublic != null) {
                return (retrofit.client.Response) callMethod.invoke(mApiPublic, methodParams);
            }
        } catch (InvocationTargetException ite) {
            // A RetrofitError is unwrapped so processRequest can read its HTTP response; any other
            // cause stays wrapped and ends up as code 600.
            if (ite.getCause() instanceof RetrofitError) {
                throw (RetrofitError) ite.getCause();
            }
            throw ite;
        }
        return null;
    }

    protected void processRequest() {
        ScenarioException e = null;
        try {
            retrofit.client.Response response = makeRequest();
            if (response != null) {
                if (response.getStatus() == APIConstants.HTTP_STATUS_200) {
                    if (responseType == null) {
                        e = new ScenarioException(ScenarioException.HTTP_ERROR_CODE_901_NULL_RESULT, API_RESPONSE_IS_NULL,
                                ERROR_GETTING_THE_LISTING);
                    } else {
                        // An HttpResponseData placeholder means the body is not parsed; a 200
                        // becomes a fixed success record.
                        if (responseType instanceof HttpResponseData) {
                            responseType = new HttpResponseData(APIConstants.HTTP_STATUS_200, "request processed",
                                    "everything ok");
                        } else {
                            responseType = new APIResponseDeserializer().deserialize(responseType
                                    .getClass(), response);
                        }
                        if (responseType instanceof LanrodexEntity) {
                            // Entity results are stored in converted form rather than as the raw
                            // deserialized object.
                            mResponse.setResult(((LanrodexEntity) responseType).convert());
                        } else {
                            mResponse.setResult(responseType);
                        }
                    }
                } else {
                    // The HTTP status is reused as the exception code, e.g. a 404 is reported as
                    // 404 with the server's reason text.
                    e = new ScenarioException(response.getStatus(),
                            ERROR_PROCESSING_THE_REQUEST, response.getReason());
                }
            } else {
                e = new ScenarioException(ScenarioException.HTTP_ERROR_CODE_900_NULL, ERROR_PROCESSING_THE_REQUEST, "response is null");
            }
        } catch (RetrofitError error) {
            // A RetrofitError without an HTTP response is reported as code 600.
            if (error.getResponse() != null) {
                JLog.e(error);
                // The error body is parsed as a DetailedHttpResponse; if that yields null, the
                // exception carries no additional info.
                DetailedHttpResponse detail = (DetailedHttpResponse) new APIResponseDeserializer()
                        .deserialize(
                        DetailedHttpResponse.class,
                        error.getResponse());
                e = new ScenarioException(error.getResponse().getStatus(), error.getResponse()
                        .getReason(),
                        detail == null ? null : detail.mAdditionalInfo);
            } else {
                e = new ScenarioException(600, UNKNOWN_ERROR, error.getMessage());
            }
        } catch (Exception ex) {
            JLog.e(ex);
            e = new ScenarioException(600, UNKNOWN_ERROR, ex.getMessage());
        }
        if (e != null) {
            mResponse.setException(e);
        }
        // onNext fires on failure as well as success, so observers must check the Response for an
        // exception.
        mObserver.onNext(mResponse);
    }
}
