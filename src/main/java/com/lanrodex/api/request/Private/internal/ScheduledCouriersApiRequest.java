/*
 * Builds the GET request that fetches all scheduled courier pickups, reached by reflection as
 * LanrodexApiPrivate.getScheduledPickups. The constructor runs init, which sets an empty query
 * map, an empty placeholder map and the endpoint. The only call argument is the authorization.
 */
package com.lanrodex.api.request.Private.internal;

import com.lanrodex.api.boundary.LanrodexApiPrivate;
import com.lanrodex.api.entity.response.LanrodexPickupList;
import com.lanrodex.api.response.ScheduledCouriersApiResponse;
import com.lanrodex.pluginlib.request.ApiAuthRequest;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class ScheduledCouriersApiRequest extends ApiAuthRequest {
   public static final String METHOD_NAME = "getScheduledPickups";
   private static Method METHOD = null;

   public ScheduledCouriersApiRequest() {
      this.mVerb = "GET";
      this.init();
   }

   public Object[] getMethodParams(String authorization) {
      return new Object[]{authorization};
   }

   private Map<String, String> urlMapping() {
      return new HashMap();
   }

   private void init() {
      // The query map is created here rather than in urlMapping, which returns an empty map
      // without touching params.
      this.params = new HashMap();
      this.mPagingType = PAGING_TYPE_NONE;
      this.mCallMethod = METHOD;
      this.mResponseType = new ScheduledCouriersApiResponse();
      this.mApiResponseType = new LanrodexPickupList();
      this.mUrl = "/PrivateInternal/Courier/Pickup/All";
      this.mUrlMap = this.urlMapping();
      this.scope = "API.Private";
   }

   static {
      try {
         // On failure only the trace is printed and METHOD stays null.
         METHOD = LanrodexApiPrivate.class.getMethod("getScheduledPickups", new Class[]{String.class});
      } catch (NoSuchMethodException e) {
         e.printStackTrace();
      }

   }
}
