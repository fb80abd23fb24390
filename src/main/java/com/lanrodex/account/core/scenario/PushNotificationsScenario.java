/*
 * Subscribes this app's registration id to the push notification server or unsubscribes it, and
 * keeps a NOTIFICATIONS_SUBSCRIBED flag in shared preferences in step with the last successful
 * call. Unsubscribe requests skip the inherited flow: perform takes the id from the request,
 * builds the boundary request and sends it through doRequest(), while doRequest(Authority) does
 * nothing for them. Any other request goes to the inherited perform. getBoundaryRequest builds the
 * matching api request and returns null when there is no id, when a subscribe finds the flag
 * already true, or when the request type is unknown. mApiObserver receives every api response and
 * writes the flag only when a result is present.
 */
package com.lanrodex.account.core.scenario;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lanrodex.account.core.boundary.VAMApi;
import com.lanrodex.api.entity.request.LanrodexDevice;
import com.lanrodex.api.request.Private.internal.PushNotificationSubscribeApiRequest;
import com.lanrodex.api.request.Private.internal.PushNotificationUnsubscribeApiRequest;
import com.lanrodex.authority.provider.Authority;
import com.lanrodex.authority.provider.TokenProvider;
import com.lanrodex.pluginlib.boundary.ApiBoundary;
import com.lanrodex.pluginlib.request.ApiAuthRequest;
import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.request.vam.LanrodexPushSubscriptionRequest;
import com.lanrodex.pluginlib.request.vam.LanrodexPushUnsubscriptionRequest;
import com.lanrodex.pluginlib.response.Response;
import com.lanrodex.pluginlib.scenario.BaseSimpleObservableScenario;
import com.lanrodex.pluginlib.utils.LibConfig;
import com.lanrodex.pluginlib.utils.JLog;

import rx.Observable;
import rx.Observer;
import rx.schedulers.Schedulers;

/**
 * This scenario will do the following operations: subscribe the application to the Lanrodex's push notification server
 * or unsubscribe from the server.
 */
public class PushNotificationsScenario extends VAMSimpleScenario {

    private static final String TAG = "PUSH NOTIFICATIONS SCENARIO";

    /**
     * Cast to VAMApi in getBoundaryScenario, so the boundary passed in must be a VAMApi or that
     * call throws ClassCastException.
     */
    private ApiBoundary mBoundary;
    /**
     * Set from the unsubscribe request in perform, otherwise loaded from preferences;
     * getBoundaryRequest only reloads it when empty, so a set id stays in use for later calls on
     * this instance.
     */
    private String mRegistrationId;
    /**
     * Read for REGISTRATION_ID and both read and written for the NOTIFICATIONS_SUBSCRIBED flag.
     */
    private SharedPreferences mPrefs;

    public PushNotificationsScenario(ApiBoundary boundary, Context context, SharedPreferences prefs,
                                     TokenProvider tokenProvider) {
        super();
        mBoundary = boundary;
        mApplication = context;
        mPrefs = prefs;
        mTokenProvider = tokenProvider;
    }

    @Override
    public void perform() {
        //If is not subscribe do the normal process (check authority etc...) if is unsubscribe "force"
        //the request without the iterative round of doing checks, elevate and final request
        if (mRequest instanceof LanrodexPushUnsubscriptionRequest) {
            JLog.w(TAG, " - perform");
            // Filling the id here means getBoundaryRequest will not look it up in preferences for
            // this request.
            mRegistrationId = ((LanrodexPushUnsubscriptionRequest) mRequest).getRegistrationId();
            JLog.w(TAG, " - perform, registrationId set:  " + mRegistrationId);
            // Can be null when no id is available, in which case doRequest only logs and nothing
            // is sent.
            mBoundaryRequest = getBoundaryRequest();
            doRequest();
        } else {
            super.perform();
        }
    }

    /**
     * Sends mBoundaryRequest with the API.Private scope; the cast to ApiAuthRequest holds because
     * getBoundaryRequest only returns an ApiAuthRequest or null.
     */
    protected void doRequest() {
        JLog.w(TAG, "doRequest");
        if (this.mBoundaryRequest != null) {
            ((ApiAuthRequest) this.mBoundaryRequest).setScope("API.Private");
            JLog.w(TAG, "have a private authority ");
            JLog.w(TAG, " - starting subscribe request");
            this.mBoundaryScenario = this.getBoundaryScenario();
            // Both subscribeOn and observeOn use the io scheduler, so the observer, including its
            // preference writes, runs off the calling thread.
            Observable<Response> responseObservable = this.mBoundaryScenario.setObservableRequest(mBoundaryRequest)
                    .observeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io());
            JLog.w(TAG, " - perform subscribing");
            // The Subscription is not kept, so the call cannot be cancelled from here.
            responseObservable.subscribe(this.getBoundaryObserver());
        } else {
            JLog.w(TAG, "mBoundaryRequest is null");
        }
    }

    @Override
    /**
     * This is for the unsubscribe case, it doesn't need too check if the request as an your authority.
     */
    protected void doRequest(Authority authority) {
        if (!(mRequest instanceof LanrodexPushUnsubscriptionRequest)) {
            super.doRequest(authority);
        }
    }

    @Override
    protected BaseSimpleObservableScenario getBoundaryScenario() {
        return ((VAMApi) mBoundary).getPushNotificationScenario();
    }

    @Override
    protected Observer<Response> getBoundaryObserver() {
        return mApiObserver;
    }

    /**
     * onCompleted does nothing and onError only logs, so a failed stream leaves the subscribed
     * flag unchanged.
     */
    private Observer<Response> mApiObserver = new Observer<Response>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            JLog.e(e);
        }

        @Override
        public void onNext(Response response) {
            if (response != null) {
                if(response.getException() != null){
                    JLog.w(TAG, "Exception in the PushNotificationApiScenario Response: "+ response.getException().toString());
                } else if (response.getResult() != null) {

                    // Any request with a result that is not a subscription counts as an
                    // unsubscribe and clears the flag; apply updates the in-memory preferences at
                    // once and writes to disk in the background.
                    if (mRequest instanceof LanrodexPushSubscriptionRequest) {
                        JLog.w(TAG, "Succesfully Subscribed to the Push notification Server");
                        SharedPreferences.Editor editor = mPrefs.edit();
                        editor.putBoolean("NOTIFICATIONS_SUBSCRIBED", true);
                        editor.apply();
                    } else {
                        JLog.w(TAG, "Succesfully UnSubscribed to the Push notification Server");
                        SharedPreferences.Editor editor = mPrefs.edit();
                        editor.putBoolean("NOTIFICATIONS_SUBSCRIBED", false);
                        editor.apply();
                    }
                    
                } else {
                    JLog.w(TAG, "Empty PushNotificationApiScenario Response");
                }
            } else {
                JLog.w(TAG, "NULL PushNotificationApiScenario Response");
            }
        }
    };

    @Override
    protected AuthRequest getBoundaryRequest() {
        //Boundary request will be null if fails or the user is already subscribed and is trying to subscribe
	    if(TextUtils.isEmpty(this.mRegistrationId)) {
		    // Falls back to the stored id; getRegistrationId turns a missing or empty value into
		    // null.
		    mRegistrationId = this.getRegistrationId();
	    }
        boolean canContinue = true;

        // Without an id, no request of either type is built.
        if(mRegistrationId == null || mRegistrationId.equals("")){
            JLog.w(TAG, "not posible to connect to Lanrodex Push server, app not registered to GCM");
            return null;
        }

        ApiAuthRequest r = null;

        if (mRequest instanceof LanrodexPushSubscriptionRequest)
        {
            // If the flag is already true, canContinue becomes false and null is returned, so a
            // repeated subscribe sends nothing.
            boolean isSubscribed = mPrefs.getBoolean("NOTIFICATIONS_SUBSCRIBED", false);
            if (!isSubscribed)
            {
                r = new PushNotificationSubscribeApiRequest(createLanrodexDeviceEntity(mRegistrationId),
                        LibConfig.instance().getLcid());
            } else {
                canContinue = false;
            }
        }else if(mRequest instanceof  LanrodexPushUnsubscriptionRequest) {
            JLog.w(TAG, "getUnsubscribe request");
            // Calls toString on the request's authority, so an unsubscribe request must carry a
            // non-null authority to get past this line.
            JLog.w(TAG, "request authority: " + mRequest.getAuthority().toString());
            // The unsubscribe call is built with the authority taken from the incoming request.
            r = new PushNotificationUnsubscribeApiRequest(createLanrodexDeviceEntity(mRegistrationId), mRequest.getAuthority());
            JLog.w(TAG, "creating unsubscribeRequest: " + r.toString());
        } else {
            canContinue = false;
        }

        if(canContinue && r != null) {
            JLog.w(TAG, "making request call");
            return r;
        } else {
            return null;
        }
    }

    /**
     * Maps an empty stored value to null so callers check a single missing case.
     */
    private String getRegistrationId(){
        String registrationId = mPrefs.getString("REGISTRATION_ID", "");
        if (registrationId.isEmpty()) {
            JLog.i(TAG, "Registration not found.");
            return null;
        }
        return registrationId;
    }

    /**
     * Creates an Lanrodex Device entity from the registration id.
     */
    private LanrodexDevice createLanrodexDeviceEntity(String registrationId) {
        final int CURRENT_APPLICATION = 16;
        final int CURRENT_NOTIFICATION_SERVICE_ID = 2;

        // The token is the registration id, the application and notification service ids are fixed
        // values, and the device id comes from LibConfig.
        LanrodexDevice device = new LanrodexDevice();
        device.setToken(registrationId);
        device.setApplicationId(CURRENT_APPLICATION);
        device.setNotificationServiceId(CURRENT_NOTIFICATION_SERVICE_ID);
        device.setDeviceId(LibConfig.instance().getDeviceId());
        return device;
    }
}
