/*
 * Describes an authenticated, unpaged request that revalues a network listing's price. The full
 * constructor stores the listing id, revalue kind, currency, website price, proceeds value and
 * event id, then runs init. init sets the scope, the reflected method, the response types and the
 * URL template. urlMapping then fills the id and kind placeholders and builds the query params.
 * The two price values are sent as query params only when non-null, while getMethodParams always
 * passes all eight arguments in the order of the reflected signature.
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

public class NetworkListingPriceRevalueApiRequest extends ApiAuthRequest
{
    // Call Method Parameters
    private static Method METHOD;
    public static final String METHOD_NAME = "revalueNetworkListingPrice";

    // URL Mappings
    public static final String REVALUE_PROCEEDS = "Proceeds";
    public static final String REVALUE_WEBSITE_PRICE = "WebsitePrice";

    // Call-Specific Parameters
    private String mNetworkListingId;
    /**
     * Fills the {VALUE} placeholder, which directly follows the word Revalue in the URL.
     */
    private String mValue;
    private String mCurrencyCode;
    private String mWebsitePrice;
    private String mProceedsValue;
    private int mEventId;

    /**
     * Does not run init; only the six-argument constructor does.
     */
    public NetworkListingPriceRevalueApiRequest()
    {
        super();
        mVerb = "GET";
    }

    public NetworkListingPriceRevalueApiRequest(String networkListingId, String value, String currencyCode,
                                                String websitePrice, String proceedsValue, int eventId)
    {
        this();
        mNetworkListingId = networkListingId;
        mValue = value;
        mCurrencyCode = currencyCode;
        mWebsitePrice = websitePrice;
        mProceedsValue = proceedsValue;
        mEventId = eventId;
        init();
    }

    public String getNetworkListingId()
    {
        return mNetworkListingId;
    }

    /**
     * Setters change only the fields. The mapping and query params were built in init, while
     * getMethodParams reads the new values.
     */
    public void setNetworkListingId(String networkListinId)
    {
        mNetworkListingId = networkListinId;
    }

    public String getValue()
    {
        return mValue;
    }

    public void setValue(String value)
    {
        mValue = value;
    }

    public String getCurrencyCode()
    {
        return mCurrencyCode;
    }

    public void setCurrencyCode(String currencyCode)
    {
        mCurrencyCode = currencyCode;
    }

    public String getWebsitePrice()
    {
        return mWebsitePrice;
    }

    public void setWebsitePrice(String websitePrice)
    {
        mWebsitePrice = websitePrice;
    }

    public String getProceedsValue()
    {
        return mProceedsValue;
    }

    public void setProceedsValue(String proceedsValue)
    {
        mProceedsValue = proceedsValue;
    }

    public int getEventId()
    {
        return mEventId;
    }

    public void setEventId(int eventId)
    {
        mEventId = eventId;
    }

    @Override
    public Object[] getMethodParams(String authorization)
    {
        // Proceeds comes before website price, as in the reflected types. Both are String, so
        // getMethod would not catch the two being swapped.
        return new Object[] {
            getNetworkListingId(),
            getValue(),
            LibConfig.instance().getLcid(),
            getCurrencyCode(),
            getProceedsValue(),
            getWebsitePrice(),
            getEventId(),
            authorization
        };
    }

    private Map<String, String> urlMapping()
    {
        Map<String, String> urlMap = new HashMap<String, String>();
        urlMap.put("{VALUE}", mValue);
        urlMap.put("{NETWORK_LISTING_ID}", mNetworkListingId);
        
        params = new HashMap<String, QueryParam>();
        QueryParam lcid = new QueryParam("lcid", String.valueOf(LibConfig.instance().getLcid()));
        QueryParam currency = new QueryParam("CurrencyCode", mCurrencyCode);
        QueryParam proceedsValue = new QueryParam("ProceedsVal", mProceedsValue);
        QueryParam websitePriceValue = new QueryParam("WebsitePriceVal", mWebsitePrice);
        // EventId is always sent, as "0" when the event id was left at its default.
        QueryParam eventId = new QueryParam("EventId", String.valueOf(mEventId));

        params.put(lcid.name, lcid);
        params.put(currency.name, currency);
        // Each price value is sent only when non-null, so either, both or neither may appear.
        // lcid, currency and EventId are always put.
        if (mProceedsValue != null)
        {
            params.put(proceedsValue.name, proceedsValue);
        }

        if (mWebsitePrice != null)
        {
            params.put(websitePriceValue.name, websitePriceValue);
        }

        params.put(eventId.name, eventId);
        return urlMap;
    }

    private void init()
    {
        mPagingType = PAGING_TYPE_NONE;
        scope = "API.Private";
        mCallMethod = METHOD;
        mResponseType = new NetworkListingPriceRevalueApiResponse();
        mApiResponseType = new LanrodexNetworkListing();
        mUrl = "/PrivateInternal/NetworkListing/{NETWORK_LISTING_ID}/Revalue{VALUE}";
        mUrlMap = urlMapping();
    }

    static {
        try {
            // Types match getMethodParams: listing id, value, int lcid, currency, proceeds,
            // website price, int event id, Authorization header. On failure METHOD stays null.
            METHOD = LanrodexApiPrivate.class.getMethod(METHOD_NAME, new Class[] {
                String.class, String.class, int.class, String.class, String.class, String.class, int.class, String.class
            });
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }
}
