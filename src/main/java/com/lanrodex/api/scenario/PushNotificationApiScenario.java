/*
 * Subscribes or unsubscribes this device for push notifications, chosen by the runtime type of
 * mRequest. Each hook tests for PushNotificationSubscribeApiRequest and otherwise falls back to
 * the unsubscribe variant. Because every hook uses that same test, the reflected
 * LanrodexApiPrivate method, its argument array and its URL always agree for one request.
 */
package com.lanrodex.api.scenario;

import com.lanrodex.api.boundary.LanrodexApiPrivate;
import com.lanrodex.api.entity.request.LanrodexDevice;
import com.lanrodex.api.request.Private.internal.PushNotificationSubscribeApiRequest;
import com.lanrodex.api.request.Private.internal.PushNotificationUnsubscribeApiRequest;
import com.lanrodex.api.response.HttpApiResponse;
import com.lanrodex.pluginlib.model.HttpResponseData;
import com.lanrodex.pluginlib.response.Response;
import com.lanrodex.pluginlib.utils.LibConfig;

import java.lang.reflect.Method;

/**
 * <p>
 *     Scenario for accessing push notification subscriptions and gives options to subscribe and unsubscribe the device
 *     receiving push notifications.
 * </p>
 */
public class PushNotificationApiScenario extends ApiSimpleObservableScenario {


    private static final String TAG = "PUSH_NOTIFICATIONS_SCENARIO";

    private static final String SUBSCRIBE_PUSH = "pushNotificationSubscribe";
    private static final String UNSUBSCRIBE_PUSH = "pushNotificationUnsubscribe";

    /**
     * Looked up once, when the class loads. If a lookup fails, the stack trace is printed and the
     * field stays null. The parameter types must match the LanrodexApiPrivate declarations exactly.
     */
    private static Method METHOD_SUBSCRIBE;
    private static Method METHOD_UNSUBSCRIBE;

    static {
        try {
            METHOD_SUBSCRIBE = LanrodexApiPrivate.class.getMethod(SUBSCRIBE_PUSH, LanrodexDevice.class, int.class, String.class);
            METHOD_UNSUBSCRIBE = LanrodexApiPrivate.class.getMethod(UNSUBSCRIBE_PUSH, LanrodexDevice.class, String.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }


    public PushNotificationApiScenario(LanrodexApiPrivate api){
        super(api);
    }

    /**
     * Any request that is not a subscribe request, null included, selects the unsubscribe method;
     * the returned Method is null if its lookup failed at class load.
     */
    protected Method getCallMethod() {
        if(mRequest instanceof PushNotificationSubscribeApiRequest) {
            return METHOD_SUBSCRIBE;
        } else {
            return METHOD_UNSUBSCRIBE;
        }
    }

    /**
     * The order matches the getMethod signatures: device, boxed language id, header for subscribe;
     * device, header for unsubscribe. Any non-subscribe request is cast to the unsubscribe type,
     * so any other type throws ClassCastException here.
     */
    protected Object[] getMethodParams() {
        if(mRequest instanceof PushNotificationSubscribeApiRequest) {
            return new Object[] {
                    ((PushNotificationSubscribeApiRequest) mRequest).getDevice(),
                    LibConfig.instance().getLcid(),
                    mHeader};
        } else {
            return new Object[] {
                    ((PushNotificationUnsubscribeApiRequest) mRequest).getDevice(),
                    mHeader
            };
        }
    }

    /**
     * A new, empty HttpResponseData on each call; getResponseType below likewise returns a fresh
     * HttpApiResponse.
     */
    protected Object getApiResponseType() {
        return new HttpResponseData();
    }

    /**
     * Uses the same type test as getCallMethod, so the URL always matches the chosen method.
     */
    protected String getUrl() {
        if(mRequest instanceof PushNotificationSubscribeApiRequest) {
            return "/PrivateInternal/PushNotification/Subscribe";
        } else {
            return "/PrivateInternal/PushNotification/Unsubscribe";
        }
    }

    protected Response getResponseType() {
        return new HttpApiResponse();
    }
}
