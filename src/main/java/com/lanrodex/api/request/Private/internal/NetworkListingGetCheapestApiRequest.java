/*
 * Describes an authenticated, unpaged GET of pricing for one event's listings. The three-argument
 * constructor stores the event id and currency and runs init. init sets the reflected method, the
 * response types, the URL template and the scope. urlMapping then maps the event id into the path
 * and puts the lcid and currency into the query params. getMethodParams reads the same fields at
 * call time, together with the lcid from LibConfig.
 */
package com.lanrodex.api.request.Private.internal;

import com.lanrodex.api.boundary.LanrodexApiPrivate;
import com.lanrodex.api.entity.response.LanrodexTicketClassList;
import com.lanrodex.api.response.NetworkListingGetCheapestApiResponse;
import com.lanrodex.pluginlib.entity.QueryParam;
import com.lanrodex.pluginlib.request.ApiAuthRequest;
import com.lanrodex.pluginlib.utils.LibConfig;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class NetworkListingGetCheapestApiRequest extends ApiAuthRequest
{
    // Call Method Parameters
    private static Method METHOD;
    public static final String METHOD_NAME = "networkListingGetCheapest";

    // Call-Specific Parameters
    private int mEventId;
    private String mCurrencyCode;

    /**
     * Does not run init; only the three-argument constructor does.
     */
    public NetworkListingGetCheapestApiRequest()
    {
        super();
        mVerb = "GET";
    }

    public NetworkListingGetCheapestApiRequest(int eventId, int lcid, String currencyCode)
    {
        this();
        mEventId = eventId;
        mCurrencyCode = currencyCode;
        init();
    }

    public int getEventId()
    {
        return mEventId;
    }

    /**
     * Setters change only the fields. The path mapping and query params were built in init, while
     * getMethodParams reads the new values.
     */
    public void setEventId(int eventId)
    {
        mEventId = eventId;
    }

    public String getCurrencyCode()
    {
        return mCurrencyCode;
    }

    public void setCurrencyCode(String currencyCode)
    {
        mCurrencyCode = currencyCode;
    }

    @Override
    public Object[] getMethodParams(String authorization)
    {
        // The lcid is read from LibConfig at call time. Order matches the reflected signature: int
        // lcid, int event id, currency, Authorization header.
        return new Object[] {
            LibConfig.instance().getLcid(),
            mEventId,
            mCurrencyCode,
            authorization
        };
    }

    private void init()
    {
        mPagingType = PAGING_TYPE_NONE;
        mCallMethod = METHOD;
        mResponseType = new NetworkListingGetCheapestApiResponse();
        mApiResponseType = new LanrodexTicketClassList();
        mUrl = "/PrivateInternal/Listing/ByEvent/{EVENT_ID}/Pricing";
        mUrlMap = urlMapping();
        scope = "API.Private";
    }

    private Map<String, String> urlMapping()
    {
        Map<String, String> urlMap = new HashMap<String, String>();
        // The key matches the {EVENT_ID} placeholder in mUrl; event 42 maps it to "42".
        urlMap.put("{EVENT_ID}", String.valueOf(mEventId));

        params = new HashMap<String, QueryParam>();
        QueryParam lcid= new QueryParam("lcid", String.valueOf(LibConfig.instance().getLcid()));
        QueryParam currency = new QueryParam("CurrencyCode", mCurrencyCode);

        params.put(lcid.name, lcid);
        params.put(currency.name, currency);

        return urlMap;
    }

    static {
        try {
            // Resolved once when the class loads. On failure the stack trace is printed and METHOD
            // stays null, which init copies into mCallMethod.
            METHOD = LanrodexApiPrivate.class.getMethod(METHOD_NAME, new Class[]{
                int.class, int.class, String.class, String.class
            });
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }
}
