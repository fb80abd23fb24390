/*
 * Builds the POST request that subscribes a device to push notifications, reached by reflection as
 * LanrodexApiPrivate.pushNotificationSubscribe. The two-argument constructor stores the device and
 * lcid, then runs init, which sets the endpoint and an lcid query parameter. getMethodParams
 * passes the device, the lcid and the authorization.
 */
package com.lanrodex.api.request.Private.internal;

import com.lanrodex.api.boundary.LanrodexApiPrivate;
import com.lanrodex.api.entity.request.LanrodexDevice;
import com.lanrodex.api.response.HttpApiResponse;
import com.lanrodex.pluginlib.entity.QueryParam;
import com.lanrodex.pluginlib.model.HttpResponseData;
import com.lanrodex.pluginlib.request.ApiAuthRequest;
import com.lanrodex.pluginlib.utils.LibConfig;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class PushNotificationSubscribeApiRequest extends ApiAuthRequest {
   public static final String METHOD_NAME = "pushNotificationSubscribe";
   private static Method METHOD = null;
   private LanrodexDevice mDevice;
   /**
    * An Integer rather than an int so that null can mean unset; it stays null after the
    * no-argument constructor.
    */
   private Integer mLcid;

   /**
    * Only sets the verb; init is not run here.
    */
   public PushNotificationSubscribeApiRequest() {
      this.mVerb = "POST";
   }

   /**
    * The lcid argument is stored and used both in init() for the query and on each
    * getMethodParams call.
    */
   public PushNotificationSubscribeApiRequest(LanrodexDevice device, int lcid) {
      this();
      this.mDevice = device;
      this.mLcid = lcid;
      this.init();
   }

   public LanrodexDevice getDevice() {
      return this.mDevice;
   }

   public void setDevice(LanrodexDevice pDevice) {
      this.mDevice = pDevice;
   }

   public Object[] getMethodParams(String authorization) {
      return new Object[]{this.mDevice, Integer.valueOf(this.resolveLcid()), authorization};
   }

   private int resolveLcid() {
      // Falls back to the configured lcid only when mLcid is null; with the two-argument
      // constructor it is never null, since the int argument is boxed.
      return this.mLcid != null ? this.mLcid.intValue() : LibConfig.instance().getLcid();
   }

   private Map<String, String> urlMapping() {
      HashMap urlMap = new HashMap();
      this.params = new HashMap();
      QueryParam lcidParam = new QueryParam("lcid", String.valueOf(this.resolveLcid()));
      this.params.put(lcidParam.name, lcidParam);
      return urlMap;
   }

   private void init() {
      this.mPagingType = PAGING_TYPE_NONE;
      this.mCallMethod = METHOD;
      this.mResponseType = new HttpApiResponse();
      this.mApiResponseType = new HttpResponseData();
      this.mUrl = "/PrivateInternal/PushNotification/Subscribe";
      this.mUrlMap = this.urlMapping();
      this.scope = "API.Private";
   }

   static {
      try {
         // The primitive int slot is filled by the Integer that getMethodParams builds from
         // resolveLcid.
         METHOD = LanrodexApiPrivate.class.getMethod("pushNotificationSubscribe", new Class[]{LanrodexDevice.class, Integer.TYPE, String.class});
      } catch (NoSuchMethodException e) {
         e.printStackTrace();
      }

   }
}
