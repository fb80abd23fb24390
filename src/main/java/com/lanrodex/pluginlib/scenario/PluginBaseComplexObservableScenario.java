/*
 * Plugin scenario that passes its request to a sub-scenario and turns the sub-scenario's responses
 * into updates for its own observer. When perform runs, preProcess lets the subclass set up the
 * response object, the subscription request and the sub-scenario. For REMOTE or REFRESH sources,
 * doRequest then subscribes mSubscriptionObserver to the sub-scenario. That observer filters each
 * response: it either hands the response to next, or copies an error into mResponse and pushes
 * mResponse to the outer observer. Unsubscribing from the outer observable unsubscribes the inner
 * subscription.
 */
package com.lanrodex.pluginlib.scenario;

import com.lanrodex.pluginlib.boundary.ApiBoundary;
import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.response.Response;
import com.lanrodex.pluginlib.utils.JLog;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

/**
 * The base class for complex plugin scenarios
 */
public abstract class PluginBaseComplexObservableScenario extends BaseComplexObservableScenario {

    // Members
    protected Subscription mSubscription;
    protected ScenarioDataStoreProvider mProvider;
    protected Response mResponse;
    protected CoreObservableScenario mSubscriptionScenario;
    protected ApiBoundary mBoundary;
    protected Observer<Response> mSubscriptionObserver;
    protected AuthRequest mSubscriptionRequest;

    private final static String TAG = "PLUGIN BASE COMPLEX OBSERVABLE SCENARIO";

    //abstract methods implemented by child classes
    protected abstract AuthRequest getSubscriptionRequest();
    protected abstract CoreObservableScenario getScenario();
    public abstract void next(Response response);
    public abstract void error(final Throwable throwable);
    public abstract void complete();
    protected abstract void setBoundary(ApiBoundary boundary);
    protected abstract void initialiseResponseObject();

    protected PluginBaseComplexObservableScenario()
    {
        // Use super constructor
        super();

        // Built after super() returns; the base constructor only creates the observable, so
        // nothing needs this observer earlier.
        mSubscriptionObserver = subscriptionObserver();
    }

    public void cancel()
    {
    }

    // Sets the data store provider for plugin
    public void setProvider(ScenarioDataStoreProvider provider) {
        mProvider = provider;
    }

    @Override
    protected void preProcess() {
        initialiseResponseObject();
        setSubscriptionRequest(getSubscriptionRequest());
        setSubscriptionScenario(getScenario());
    }

    @Override
    protected void doRequest() {
        subscribeRequest();
    }

    // No-op hook
    protected void requestAuthority()
    {
    }

    // Updates the data store through the provider
    protected void updateDataStore(Object updatable) {
        // mProvider must be set through setProvider first, otherwise this throws a
        // NullPointerException.
        mProvider.updateDataStore(updatable);
    }

    // Sets the scenario that will do the proper subscribe
    // Must be set for subscribe to work
    protected void setSubscriptionScenario(CoreObservableScenario scenario){
        mSubscriptionScenario = scenario;
    }

    protected void subscribeRequest(){
        JLog.w(TAG, "########## PLUGIN_BASE_COMPLEX_OBSERVABLE_SCENARIO - starting subscribe request");
        if (mSubscriptionScenario != null )
        {
            // The sub-scenario must also implement SimpleObservableScenario or this cast throws
            // ClassCastException. A null scenario means no subscription is made and nothing is
            // emitted.
            Observable<Response> observable = ((SimpleObservableScenario)mSubscriptionScenario).setObservableRequest(mSubscriptionRequest);
            // Each call overwrites mSubscription, so onUnsubscribe only reaches the most recent
            // inner subscription.
            mSubscription = observable.subscribe(mSubscriptionObserver);
        }
    }

    // No-op hook
    protected void validateToken() {
    }

    /**
     * Sets the subscription request that will be executed
     * @param request to set
     */
    protected void setSubscriptionRequest(AuthRequest request) {
        mSubscriptionRequest = request;
    }

    /**
     * Called when the plugin's scenario is unsubscribed from. Cleans up
     * subscriptions.
     */
    @Override
    protected void onUnsubscribe() {
        if(mSubscription != null){
            JLog.w(TAG, "unsubscribing from api scenario");
            mSubscription.unsubscribe();
        }
    }

    // Notifies the observer with the current response
    protected void fireSubscriberResponse() {
        // mObserver is set only while someone is subscribed to the outer observable, so a response
        // produced before subscribing or after unsubscribing is only logged and dropped.
        if(mObserver != null)
        {
            JLog.w(TAG, "fireSubscriberResponse");
            mObserver.onNext(mResponse);
        }
        else
        {
            JLog.w(TAG, "########## PLUGIN_BASE_COMPLEX_OBSERVABLE_SCENARIO - mObserver is null");
        }
    }

    /**
     * Subclasses can return true to take over a response; the observer then skips the null and
     * exception handling.
     */
    public boolean overrideResponseHandling(Response response) {
        return false;
    }

    protected void setNullResponseException()
    {
        // Writes into mResponse, which must already exist. On the perform path, preProcess calls
        // initialiseResponseObject before any sub-scenario is subscribed.
        mResponse.setException(new ScenarioException(ScenarioException.HTTP_ERROR_CODE_900_NULL, "Response returned is null", ""));
        fireSubscriberResponse();
    }

    protected void handleResponseException(Response response)
    {
        // A response carrying an exception is not passed to next. Instead the exception is copied
        // onto mResponse and reported to the outer observer, so only exception-free responses
        // reach next.
        if (response.getException() != null) {
            mResponse.setException(response.getException());
            fireSubscriberResponse();
        } else {
            next(response);
        }

    }

    private Observer<Response> subscriptionObserver() {
        return new Observer<Response>() {
            @Override
            public void onCompleted() {

                complete();
            }

            @Override
            public void onError(Throwable throwable) {
                error(throwable);
            }

            @Override
            public void onNext(Response response) {

                // The override check runs before the null check, so an override also receives null
                // responses.
                if (overrideResponseHandling(response)) {
                    JLog.w(TAG, "### PLUGIN_BASE_COMPLEX_OBSERVABLE_SCENARIO - result handling overriden");
                    return;
                }
                if (response == null) {
                    setNullResponseException();
                    return;
                }

                handleResponseException(response);
            }
        };
    }
}
