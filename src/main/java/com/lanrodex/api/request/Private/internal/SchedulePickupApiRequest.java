/*
 * Builds the POST request that schedules a courier pickup, reached by reflection as
 * LanrodexApiPrivate.schedulePickup. The constructor stores the pickup entity and runs init, which
 * sets the endpoint. It also copies the carrier id, the address id and the pickup window's local
 * start and end times into a LanrodexSchedulePickupEntity. getMethodParams sends that copy with
 * the authorization.
 */
package com.lanrodex.api.request.Private.internal;

import com.lanrodex.api.boundary.LanrodexApiPrivate;
import com.lanrodex.api.entity.request.LanrodexSchedulePickupEntity;
import com.lanrodex.api.entity.response.LanrodexPickup;
import com.lanrodex.api.response.PickupApiResponse;
import com.lanrodex.pluginlib.model.SchedulePickupEntity;
import com.lanrodex.pluginlib.request.ApiAuthRequest;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class SchedulePickupApiRequest extends ApiAuthRequest {
   public static final String METHOD_NAME = "schedulePickup";
   private static Method METHOD = null;
   private SchedulePickupEntity mEntity;
   /**
    * Built once in init and not rebuilt afterwards.
    */
   private LanrodexSchedulePickupEntity postEntity;

   public SchedulePickupApiRequest(SchedulePickupEntity pEntity) {
      this.mEntity = pEntity;
      this.mVerb = "POST";
      this.init();
   }

   public Object[] getMethodParams(String authorization) {
      return new Object[]{this.postEntity, authorization};
   }

   private Map<String, String> urlMapping() {
      HashMap urlMap = new HashMap();
      this.params = new HashMap();
      return urlMap;
   }

   private void init() {
      this.mPagingType = PAGING_TYPE_NONE;
      this.mCallMethod = METHOD;
      this.mResponseType = new PickupApiResponse();
      this.mApiResponseType = new LanrodexPickup();
      this.mUrl = "/PrivateInternal/Courier/Pickup";
      this.mUrlMap = this.urlMapping();
      this.scope = "API.Private";

      try {
         // If the entity or its pickup window is null, the exception is only printed, postEntity
         // stays null and getMethodParams passes null.
         this.postEntity = new LanrodexSchedulePickupEntity(this.mEntity.mCarrierId, this.mEntity.mAddressId, this.mEntity.mPickupWindow.mStartDateTimeLocal, this.mEntity.mPickupWindow.mEndDateTimeLocal);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   static {
      try {
         // Parameter types match the two-element array from getMethodParams.
         METHOD = LanrodexApiPrivate.class.getMethod("schedulePickup", new Class[]{LanrodexSchedulePickupEntity.class, String.class});
      } catch (NoSuchMethodException e) {
         e.printStackTrace();
      }

   }
}
