/*
 * A stand-in for the marketplace REST server, written from the app's callers.
 * Push message subscriptions of the signed-in user's devices (PushNotificationSubscribeApiRequest,
 * PushNotificationUnsubscribeApiRequest), body LanrodexDevice:
 *
 *  POST /PrivateInternal/PushNotification/Subscribe    {"DeviceId","ApplicationId","RegistrationToken",
 *                                                       "PushNotificationServiceId"} stores the device
 *  POST /PrivateInternal/PushNotification/Unsubscribe  {"DeviceId",..} removes it
 *
 * Both answer 200 with no body. A device id is subscribed once: subscribing it again (for any user)
 * replaces the earlier subscription; unsubscribing a device that is not subscribed changes nothing.
 * StubState.devices(userId) shows the subscriptions.
 */
package com.lanrodex.stubserver;

import com.google.gson.JsonObject;
import com.lanrodex.stubserver.StubState.Device;
import com.lanrodex.stubserver.StubState.User;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Iterator;

public class PushEndpoints {

    private final StubState mState;
    private final AuthEndpoints mAuth;

    public PushEndpoints(StubState state, AuthEndpoints auth) {
        mState = state;
        mAuth = auth;
    }

    public void register(Router router) {
        router.add("POST", "/PrivateInternal/PushNotification/Subscribe", this::subscribe);
        router.add("POST", "/PrivateInternal/PushNotification/Unsubscribe", this::unsubscribe);
    }

    private Reply subscribe(Call call) throws IOException {
        User user = mAuth.user(call);
        JsonObject body = Shapes.jsonBody(call);
        String deviceId = required(body, "DeviceId");
        Device device = new Device();
        device.mDeviceId = deviceId;
        device.mRegistrationToken = required(body, "RegistrationToken");
        BigDecimal applicationId = Shapes.number(body, "ApplicationId");
        BigDecimal serviceId = Shapes.number(body, "PushNotificationServiceId");
        device.mApplicationId = applicationId == null ? 0 : applicationId.intValue();
        device.mServiceId = serviceId == null ? 0 : serviceId.intValue();
        device.mUserId = user.mId;
        remove(deviceId, 0);
        mState.mDevices.add(device);
        return new Reply(200, null, null);
    }

    private Reply unsubscribe(Call call) throws IOException {
        User user = mAuth.user(call);
        remove(required(Shapes.jsonBody(call), "DeviceId"), user.mId);
        return new Reply(200, null, null);
    }

    /**
     * Removes the device's subscription: any user's for userId 0, else only that user's.
     */
    private void remove(String deviceId, int userId) {
        for (Iterator<Device> devices = mState.mDevices.iterator(); devices.hasNext();) {
            Device device = devices.next();
            if (device.mDeviceId.equals(deviceId) && (userId == 0 || device.mUserId == userId)) {
                devices.remove();
            }
        }
    }

    private static String required(JsonObject body, String name) {
        String value = Shapes.text(body, name);
        if (value == null || value.trim().isEmpty()) {
            throw Reply.fail(400, "The request is invalid.", name + " is required");
        }
        return value;
    }
}
