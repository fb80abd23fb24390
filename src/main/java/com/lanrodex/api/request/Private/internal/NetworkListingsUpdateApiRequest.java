/*
 * Builds the POST request that sends a partial update of one network listing, reached by
 * reflection as LanrodexApiPrivate.updateNetworkListings. The constructor stores the lcid and the
 * update entity, then init sets the endpoint and converts the entity's key-to-value map into a
 * LanrodexNetworkListing body. That body is stamped with the lcid and a version number taken from
 * LibConfig or from PagedRequestHandler. The body is built once, at construction; setEntity
 * afterwards does not rebuild it, and getMethodParams sends the stored body.
 */
package com.lanrodex.api.request.Private.internal;

import com.lanrodex.api.boundary.LanrodexApiPrivate;
import com.lanrodex.api.entity.response.LanrodexNetworkListingList;
import com.lanrodex.api.entity.shared.LanrodexNetworkListing;
import com.lanrodex.api.response.NetworkListingListApiResponse;
import com.lanrodex.pluginlib.controller.PagedRequestHandler;
import com.lanrodex.pluginlib.form.networklisting.SeatingModel;
import com.lanrodex.pluginlib.model.KeyValuePair;
import com.lanrodex.pluginlib.model.NetworkListingUpdateEntity;
import com.lanrodex.pluginlib.model.VersionedRequestEntity;
import com.lanrodex.pluginlib.request.ApiAuthRequest;
import com.lanrodex.pluginlib.utils.GlobalConstants;
import com.lanrodex.pluginlib.utils.LibConfig;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class NetworkListingsUpdateApiRequest extends ApiAuthRequest {
   public static final String METHOD_NAME = "updateNetworkListings";
   private static Method METHOD = null;
   /**
    * Filled by updateTimeStamp and written into the body as the minimum timestamp string.
    */
   private Long mVersionNumber;
   private NetworkListingUpdateEntity mEntity;
   private int mLcid;

   public NetworkListingsUpdateApiRequest(int lcid, NetworkListingUpdateEntity entity) {
      this.mEntity = entity;
      this.mLcid = lcid;
      this.mVerb = "POST";
      this.mIsPagedRequest = true;
      this.init();
   }

   public NetworkListingUpdateEntity getEntity() {
      return this.mEntity;
   }

   public void setEntity(NetworkListingUpdateEntity pEntity) {
      this.mEntity = pEntity;
   }

   /**
    * mBodyEntity is the listing built in init; it matches the (LanrodexNetworkListing, String)
    * signature looked up in the static block.
    */
   public Object[] getMethodParams(String authorization) {
      return new Object[]{this.mBodyEntity, authorization};
   }

   private Map<String, String> urlMapping() {
      HashMap urlMap = new HashMap();
      this.params = new HashMap();
      return urlMap;
   }

   private void init() {
      this.mPagingType = PAGING_TYPE_NONE;
      this.mCallMethod = METHOD;
      this.mResponseType = new NetworkListingListApiResponse();
      this.mApiResponseType = new LanrodexNetworkListingList();
      this.mUrl = "/PrivateInternal/NetworkListing";
      this.mUrlMap = this.urlMapping();
      this.scope = "API.Private";

      // A ClassCastException or any other failure while converting is only printed, leaving
      // mBodyEntity as it was before this call.
      try {
         this.mBodyEntity = this.populateUpdateNetworkListings(this.mEntity);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Returns an empty listing when the entity has no network listing id: no fields, lcid or
    * timestamp are set in that case.
    */
   private LanrodexNetworkListing populateUpdateNetworkListings(NetworkListingUpdateEntity pEntity) throws Exception {
      LanrodexNetworkListing mvEntity = new LanrodexNetworkListing();
      if(pEntity.getNetworkListingId() != null) {
         mvEntity = new LanrodexNetworkListing();
         mvEntity.setNetworkListingId(pEntity.getNetworkListingId());
         // Each key in the value map selects one field; keys matched by no case are skipped, and
         // null values are skipped too, so a null cannot clear a field.
         Iterator keyIterator = pEntity.getValueMap().keySet().iterator();

         while(keyIterator.hasNext()) {
            int valueKey = ((Integer)keyIterator.next()).intValue();
            Object data = pEntity.getValueMap().get(Integer.valueOf(valueKey));
            if(data != null) {
               switch(valueKey) {
               case GlobalConstants.NETWORK_LISTING_UPDATE_PUBLISHED:
                  mvEntity.setPublished((Boolean)data);
                  break;
               case GlobalConstants.NETWORK_LISTING_UPDATE_QUANTITY:
                  mvEntity.setAvailableTickets((Integer)data);
                  break;
               case GlobalConstants.NETWORK_LISTING_UPDATE_WEBSITE_PRICE:
                  // Money values are rounded to two decimal places, half up: 12.345 becomes 12.35
                  // and 12.344 becomes 12.34.
                  mvEntity.setWebsitePriceVal(((BigDecimal)data).setScale(2, RoundingMode.HALF_UP));
                  break;
               case GlobalConstants.NETWORK_LISTING_UPDATE_PRICING_STRATEGY:
                  mvEntity.setPricingStrategy((Integer)data);
                  break;
               case GlobalConstants.NETWORK_LISTING_UPDATE_PRICING_FLOOR:
                  mvEntity.setPricingFloor(((BigDecimal)data).setScale(2, RoundingMode.HALF_UP));
                  break;
               case GlobalConstants.NETWORK_LISTING_UPDATE_PROCEEDS:
                  mvEntity.setProceedsVal(((BigDecimal)data).setScale(2, RoundingMode.HALF_UP));
                  break;
               case GlobalConstants.NETWORK_LISTING_UPDATE_E_TICKET_TYPE:
                  mvEntity.setEticketTypeId((Integer)data);
                  break;
               case GlobalConstants.NETWORK_LISTING_UPDATE_SECTION:
                  mvEntity.setSection((String)data);
                  break;
               case GlobalConstants.NETWORK_LISTING_UPDATE_ROW:
                  mvEntity.setRow((String)data);
                  break;
               case GlobalConstants.NETWORK_LISTING_UPDATE_SEAT:
                  // The value must be a String array of at least two entries: index 0 is the first
                  // seat and index 1 the last.
                  mvEntity.setSeatFrom(((String[])data)[0]);
                  mvEntity.setSeatTo(((String[])data)[1]);
                  break;
               case GlobalConstants.NETWORK_LISTING_UPDATE_SPLIT:
                  mvEntity.setSplitType((Integer)data);
                  break;
               case GlobalConstants.NETWORK_LISTING_UPDATE_CURRENCY:
                  mvEntity.setCurrencyCode((String)data);
                  break;
               case GlobalConstants.NETWORK_LISTING_UPDATE_NOTES:
                  // The list's elements must all be Integers, or toArray into the Integer array
                  // throws ArrayStoreException.
                  List noteList = (List)data;
                  mvEntity.setNoteIds((Integer[])noteList.toArray(new Integer[noteList.size()]));
                  break;
               case GlobalConstants.NETWORK_LISTING_UPDATE_COST:
                  mvEntity.setMyCost(((BigDecimal)data).setScale(2, RoundingMode.HALF_UP));
                  break;
               case GlobalConstants.NETWORK_LISTING_UPDATE_FACE_VALUE:
                  mvEntity.setFaceValue(((BigDecimal)data).setScale(2, RoundingMode.HALF_UP));
                  break;
               case GlobalConstants.NETWORK_LISTING_UPDATE_MAX_DISPLAY_QTY:
                  mvEntity.setMaxDisplay((Integer)data);
                  break;
               case GlobalConstants.NETWORK_LISTING_UPDATE_TICKET_LOCATION_ADDRESS:
                  // The pair's key must be an Integer address id and its value the address name as
                  // a String.
                  mvEntity.setTicketLocationAddressId((Integer)((KeyValuePair)data).getKey());
                  mvEntity.setTicketLocationAddressName((String)((KeyValuePair)data).getValue());
                  break;
               case GlobalConstants.NETWORK_LISTING_UPDATE_LMS_STATE:
                  mvEntity.setIsLastMinute((Boolean)data);
                  break;
               case GlobalConstants.NETWORK_LISTING_UPDATE_SEATING:
                  // SEATING sets section, row and both seats together; if SECTION, ROW or SEAT
                  // keys are also present, whichever key the iteration visits later wins.
                  mvEntity.setSection(((SeatingModel)data).getSection());
                  mvEntity.setRow(((SeatingModel)data).getRow());
                  mvEntity.setSeatFrom(((SeatingModel)data).getSeatFrom());
                  mvEntity.setSeatTo(((SeatingModel)data).getSeatTo());
               }
            }
         }

         mvEntity.setLcid(this.mLcid);
         // The version number must be fetched before it is written into the body below.
         this.updateTimeStamp();
         mvEntity.setMinTimeStamp(String.valueOf(this.mVersionNumber));
      }

      return mvEntity;
   }

   private void updateTimeStamp() {
      // A cached timestamp of 0 means none is stored, so the version is requested from
      // PagedRequestHandler instead.
      if(LibConfig.instance().getNetworkListingTimeStamp() == 0L) {
         // No cached timestamp: ask the paged request handler for the last known version synchronously
         Subscription sub = PagedRequestHandler.instance().getPagedResponseSubject().subscribeOn(Schedulers.immediate()).observeOn(Schedulers.immediate()).subscribe(new Observer<VersionedRequestEntity>() {
            public void onCompleted() {
            }

            public void onError(Throwable e) {
            }

            public void onNext(VersionedRequestEntity data) {
               // Stores the emitted version on the enclosing request; this.onCompleted() here
               // calls the empty method above, not a completion of the subscription.
               NetworkListingsUpdateApiRequest.this.mVersionNumber = data.mVersionNumber;
               this.onCompleted();
            }
         });
         // Keyed by this request's URL and the configured lcid, with the current time in
         // milliseconds.
         VersionedRequestEntity entity = new VersionedRequestEntity(null, this.mUrl, LibConfig.instance().getLcid(), System.currentTimeMillis());
         PagedRequestHandler.instance().postLastVersion(entity);
         // Unsubscribing right after posting means only values emitted during postLastVersion
         // reach onNext; if none arrive, mVersionNumber keeps its earlier value.
         sub.unsubscribe();
      } else {
         this.mVersionNumber = Long.valueOf(LibConfig.instance().getNetworkListingTimeStamp());
      }

   }

   static {
      try {
         // Looked up once per class load; if absent the trace is printed and METHOD stays null.
         METHOD = LanrodexApiPrivate.class.getMethod("updateNetworkListings", new Class[]{LanrodexNetworkListing.class, String.class});
      } catch (NoSuchMethodException e) {
         e.printStackTrace();
      }

   }
}
