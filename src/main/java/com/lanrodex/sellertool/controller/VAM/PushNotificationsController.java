package com.lanrodex.sellertool.controller.VAM;

import com.lanrodex.account.core.scenario.VAMScenarioDispatcher;
import com.lanrodex.pluginlib.controller.BaseObservableController;
import com.lanrodex.pluginlib.entity.PrivateAuthority;
import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.request.vam.LanrodexPushSubscriptionRequest;
import com.lanrodex.pluginlib.request.vam.LanrodexPushUnsubscriptionRequest;
import com.lanrodex.pluginlib.scenario.ObservableScenarioDispatcher;
import com.lanrodex.pluginlib.utils.JLog;

/**
 * Subscribes to and unsubscribes from the Lanrodex push notification server. Each call runs a new
 * push notifications scenario from the VAM dispatcher; the scenario keeps the subscribed flag in
 * the preferences.
 */
public class PushNotificationsController extends BaseObservableController {

    private static final String TAG = "PUSH NOTIFICATIONS CONTROLLER";

    /**
     * The dispatcher must be a VAMScenarioDispatcher.
     */
    public PushNotificationsController(ObservableScenarioDispatcher dispatcher) {
        super();
        mDispatcher = dispatcher;
    }

    /**
     * Subscribes with the stored registration id and the current private token. The scenario
     * sends nothing when no id is stored or the device is already subscribed.
     */
    public void pushNotificationRegisterProcess() {
        JLog.w(TAG, "pushNotificationRegisterProcess");
        mBoundaryScenario = ((VAMScenarioDispatcher) mDispatcher).getPushNotificationsScenario();
        mRequest = new LanrodexPushSubscriptionRequest();
        doBoundaryRequest();
    }

    /**
     * Unsubscribes the given registration id with the authority of the user logging out, so it
     * still works after the token has been cleared.
     */
    public void pushNotificationUnRegisterProcess(PrivateAuthority authority, String registrationId) {
        JLog.w(TAG, "pushNotificationUnRegisterProcess");
        mBoundaryScenario = ((VAMScenarioDispatcher) mDispatcher).getPushNotificationsScenario();
        mRequest = new LanrodexPushUnsubscriptionRequest(authority, registrationId);
        doBoundaryRequest();
    }

    /**
     * The requests are built by the two process methods, so no values are taken.
     */
    @Override
    public void setValues(Object... values) {
    }

    @Override
    protected AuthRequest getRequest() {
        return mRequest;
    }
}
