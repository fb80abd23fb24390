/*
 * Builds the GET request that revalues one network listing's price, reached by reflection as
 * LanrodexApiPrivate.revalueNetworkListingPriceV2. The full constructor stores the fields and then
 * runs init, which sets the path template and fills both the placeholder map and the query
 * parameters from the current fields. getMethodParams reads the fields again at call time. So
 * setters used after construction reach the reflective call but not the URL map or query
 * parameters, which were already built.
 */
package com.lanrodex.api.request.Private.internal;

import com.lanrodex.api.boundary.LanrodexApiPrivate;
import com.lanrodex.api.entity.shared.LanrodexNetworkListing;
import com.lanrodex.api.response.NetworkListingPriceRevalueApiResponse;
import com.lanrodex.pluginlib.entity.QueryParam;
import com.lanrodex.pluginlib.request.ApiAuthRequest;
import com.lanrodex.pluginlib.utils.LibConfig;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class NetworkListingPriceRevalueApiRequestV2 extends ApiAuthRequest {
   public static final String METHOD_NAME = "revalueNetworkListingPriceV2";
   /**
    * Candidate strings for the value field, which fills the {VALUE} slot after "Revalue" in the
    * path; nothing in this class checks value against them.
    */
   public static final String REVALUE_PROCEEDS = "Proceeds";
   public static final String REVALUE_WEBSITE_PRICE = "WebsitePrice";
   /**
    * Resolved once in the static block; it stays null if the lookup fails, and init copies
    * whatever it holds into mCallMethod.
    */
   private static Method METHOD = null;
   private int mEventId;
   private int mTicketLocationAddressId;
   private String mValue;
   private String mCurrencyCode;
   private String mWebsitePrice;
   private String mProceedsValue;

   /**
    * Only sets the verb; init is not run, so the path, call method and parameters keep whatever
    * the superclass gives them.
    */
   public NetworkListingPriceRevalueApiRequestV2() {
      this.mVerb = "GET";
   }

   public NetworkListingPriceRevalueApiRequestV2(int eventId, int ticketLocationAddressId, String value, String currencyCode, String websitePrice, String proceedsValue) {
      this();
      this.mEventId = eventId;
      this.mTicketLocationAddressId = ticketLocationAddressId;
      this.mValue = value;
      this.mCurrencyCode = currencyCode;
      this.mWebsitePrice = websitePrice;
      this.mProceedsValue = proceedsValue;
      // init must come last because urlMapping reads the fields set above.
      this.init();
   }

   public int getTicketLocationAddressId() {
      return this.mTicketLocationAddressId;
   }

   public void setTicketLocationAddressId(int pTicketLocationAddressId) {
      this.mTicketLocationAddressId = pTicketLocationAddressId;
   }

   public String getValue() {
      return this.mValue;
   }

   public void setValue(String pValue) {
      this.mValue = pValue;
   }

   public String getCurrencyCode() {
      return this.mCurrencyCode;
   }

   public void setCurrencyCode(String pCurrencyCode) {
      this.mCurrencyCode = pCurrencyCode;
   }

   public String getWebsitePrice() {
      return this.mWebsitePrice;
   }

   public void setWebsitePrice(String pWebsitePrice) {
      this.mWebsitePrice = pWebsitePrice;
   }

   public String getProceedsValue() {
      return this.mProceedsValue;
   }

   public void setProceedsValue(String pProceedsValue) {
      this.mProceedsValue = pProceedsValue;
   }

   public int getEventId() {
      return this.mEventId;
   }

   public void setEventId(int pEventId) {
      this.mEventId = pEventId;
   }

   public Object[] getMethodParams(String authorization) {
      // The order must match the reflected signature: event id, address id, value, lcid, currency
      // code, then proceeds before website price, then authorization; lcid comes from LibConfig at
      // call time rather than from a field.
      return new Object[]{Integer.valueOf(this.getEventId()), Integer.valueOf(this.getTicketLocationAddressId()), this.getValue(), Integer.valueOf(LibConfig.instance().getLcid()), this.getCurrencyCode(), this.getProceedsValue(), this.getWebsitePrice(), authorization};
   }

   private Map<String, String> urlMapping() {
      HashMap urlMap = new HashMap();
      urlMap.put("{VALUE}", this.mValue);
      urlMap.put("{EVENT_ID}", String.valueOf(this.mEventId));
      urlMap.put("{TICKET_LOCATION_ADDRESS_ID}", String.valueOf(this.mTicketLocationAddressId));
      // Replaces any earlier query map, so each call starts from only the parameters added here.
      this.params = new HashMap();
      QueryParam lcidParam = new QueryParam("lcid", String.valueOf(LibConfig.instance().getLcid()));
      QueryParam currencyCodeParam = new QueryParam("CurrencyCode", this.mCurrencyCode);
      QueryParam proceedsParam = new QueryParam("ProceedsVal", this.mProceedsValue);
      QueryParam priceParam = new QueryParam("WebsitePriceVal", this.mWebsitePrice);
      this.params.put(lcidParam.name, lcidParam);
      this.params.put(currencyCodeParam.name, currencyCodeParam);
      // Proceeds and website price are sent only when non-null, while lcid and CurrencyCode are
      // always added, even if the currency code is null.
      if(this.mProceedsValue != null) {
         this.params.put(proceedsParam.name, proceedsParam);
      }

      if(this.mWebsitePrice != null) {
         this.params.put(priceParam.name, priceParam);
      }

      return urlMap;
   }

   private void init() {
      this.mPagingType = PAGING_TYPE_NONE;
      this.scope = "API.Private";
      this.mCallMethod = METHOD;
      this.mResponseType = new NetworkListingPriceRevalueApiResponse();
      this.mApiResponseType = new LanrodexNetworkListing();
      this.mUrl = "/PrivateInternal/NetworkListing/{EVENT_ID}/{TICKET_LOCATION_ADDRESS_ID}/Revalue{VALUE}";
      this.mUrlMap = this.urlMapping();
   }

   static {
      try {
         // The parameter types mirror getMethodParams: three int slots for event id, address id
         // and lcid, and five String slots for the rest.
         METHOD = LanrodexApiPrivate.class.getMethod("revalueNetworkListingPriceV2", new Class[]{Integer.TYPE, Integer.TYPE, String.class, Integer.TYPE, String.class, String.class, String.class, String.class});
      } catch (NoSuchMethodException e) {
         e.printStackTrace();
      }

   }
}
