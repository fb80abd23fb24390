/*
 * Device registration body holding a device id, application id, registration token and push
 * notification service id, which Gson writes under the keys shown. The no-argument constructor
 * leaves strings null and ints 0.
 */
package com.lanrodex.api.entity.request;

import com.google.gson.annotations.SerializedName;

public class LanrodexDevice {
    @SerializedName("DeviceId")
    private String mDeviceId;
    @SerializedName("ApplicationId")
    private int mApplicationId;
    /**
     * Serialised as RegistrationToken, although the accessors call it the token.
     */
    @SerializedName("RegistrationToken")
    private String mToken;
    @SerializedName("PushNotificationServiceId")
    private int mNotificationServiceId;

    public LanrodexDevice() {
    }

    /**
     * The last argument fills the push notification service id.
     */
    public LanrodexDevice(String deviceId, int appId, String token, int notificationId) {
        mDeviceId = deviceId;
        mApplicationId = appId;
        mToken = token;
        mNotificationServiceId = notificationId;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    public int getApplicationId() {
        return mApplicationId;
    }

    public void setApplicationId(int applicationId) {
        mApplicationId = applicationId;
    }

    public String getToken() {
        return mToken;
    }

    public void setToken(String token) {
        mToken = token;
    }

    public int getNotificationServiceId() {
        return mNotificationServiceId;
    }

    public void setNotificationServiceId(int notificationServiceId) {
        mNotificationServiceId = notificationServiceId;
    }
}
