/*
 * Builds the POST request that unsubscribes a device from push notifications, reached by
 * reflection as LanrodexApiPrivate.pushNotificationUnsubscribe. The two-argument constructor
 * stores the device and the given authority, then runs init, which sets the endpoint with no query
 * parameters. getMethodParams passes only the device and the authorization.
 */
package com.lanrodex.api.request.Private.internal;

import com.lanrodex.api.boundary.LanrodexApiPrivate;
import com.lanrodex.api.entity.request.LanrodexDevice;
import com.lanrodex.api.response.HttpApiResponse;
import com.lanrodex.pluginlib.entity.Authority;
import com.lanrodex.pluginlib.model.HttpResponseData;
import com.lanrodex.pluginlib.request.ApiAuthRequest;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class PushNotificationUnsubscribeApiRequest extends ApiAuthRequest {
   public static final String METHOD_NAME = "pushNotificationUnsubscribe";
   private static Method METHOD = null;
   private LanrodexDevice mDevice;
   /**
    * A copy of the constructor's authority kept in this class, which getAuthority returns; it
    * stays null after the no-argument constructor.
    */
   private Authority mPrivateAuthority;

   public PushNotificationUnsubscribeApiRequest() {
      this.mVerb = "POST";
   }

   public PushNotificationUnsubscribeApiRequest(LanrodexDevice device, Authority authority) {
      this();
      this.mDevice = device;
      // Sets the inherited authority as well as the local copy, so both refer to the same object.
      this.mAuthority = authority;
      this.mPrivateAuthority = authority;
      this.init();
   }

   public LanrodexDevice getDevice() {
      return this.mDevice;
   }

   public void setDevice(LanrodexDevice pDevice) {
      this.mDevice = pDevice;
   }

   public Authority getAuthority() {
      return this.mPrivateAuthority;
   }

   /**
    * Unlike the subscribe request, no lcid is passed, matching the two-parameter signature looked
    * up below.
    */
   public Object[] getMethodParams(String authorization) {
      return new Object[]{this.mDevice, authorization};
   }

   private Map<String, String> urlMapping() {
      HashMap urlMap = new HashMap();
      this.params = new HashMap();
      return urlMap;
   }

   private void init() {
      this.mPagingType = PAGING_TYPE_NONE;
      this.mCallMethod = METHOD;
      this.mResponseType = new HttpApiResponse();
      this.mApiResponseType = new HttpResponseData();
      this.mUrl = "/PrivateInternal/PushNotification/Unsubscribe";
      this.mUrlMap = this.urlMapping();
      this.scope = "API.Private";
   }

   static {
      try {
         // A failed lookup only prints the trace, leaving METHOD null.
         METHOD = LanrodexApiPrivate.class.getMethod("pushNotificationUnsubscribe", new Class[]{LanrodexDevice.class, String.class});
      } catch (NoSuchMethodException e) {
         e.printStackTrace();
      }

   }
}
