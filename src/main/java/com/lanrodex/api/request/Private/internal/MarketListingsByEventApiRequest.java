/*
 * Describes an authenticated GET for the market listings of one event, paged by page number. The
 * full constructor stores the event id, currency and requested fields, then runs init. init sets
 * the reflected call method, the response types, the URL template and the scope, and urlMapping
 * builds the path mapping and query params from the stored fields. At call time getMethodParams
 * passes the reflected method its arguments, taking the event id, currency and fields from the
 * fields and the lcid from LibConfig. The reflected method is resolved once, in the static block.
 */
package com.lanrodex.api.request.Private.internal;

import com.lanrodex.api.boundary.LanrodexApiPrivate;
import com.lanrodex.api.entity.response.LanrodexListingList;
import com.lanrodex.api.response.ListingListApiResponse;
import com.lanrodex.pluginlib.entity.QueryParam;
import com.lanrodex.pluginlib.request.ApiAuthRequest;
import com.lanrodex.pluginlib.utils.LibConfig;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MarketListingsByEventApiRequest extends ApiAuthRequest
{
    // Call Method Parameters
    private static Method METHOD;
    public static final String METHOD_NAME = "marketListingsByEvent";

    // Call-Specific Parameters
    private int mEventId;
    private String mCurrency;
    private List<String> mRequestedFields;

    /**
     * Does not run init; only the three-argument constructor does, so this one leaves the URL,
     * call method and params unset.
     */
    public MarketListingsByEventApiRequest()
    {
        super();
        mVerb = "GET";
    }

    public MarketListingsByEventApiRequest(int eventId, String currencyCode, List<String> requestedFields)
    {
        this();

        setEventId(eventId);
        setCurrency(currencyCode);
        setRequestedFields(requestedFields);
        init();
    }

    public List<String> getRequestedFields()
    {
        return mRequestedFields;
    }

    public void setRequestedFields(List<String> requestedFields)
    {
        mRequestedFields = requestedFields;
    }

    public int getEventId()
    {
        return mEventId;
    }

    public void setEventId(int eventId)
    {
        mEventId = eventId;
    }

    public String getCurrency()
    {
        return mCurrency;
    }

    public void setCurrency(String currencyCode)
    {
        mCurrency = currencyCode;
    }

    @Override
    public Object[] getMethodParams(String authorization)
    {
        // page stays null unless params holds a "page" entry with a non-null value, and urlMapping
        // adds none. A non-numeric value makes Integer.valueOf throw NumberFormatException.
        Integer page = null;
        if (params.get("page") != null && params.get("page").value != null)
        {
            page = Integer.valueOf(params.get("page").value);
        }
        // Order follows the reflected signature: int event id, int lcid, currency, fields string,
        // Authorization header, then Integer page.
        return new Object[] {
            getEventId(),
            LibConfig.instance().getLcid(),
            getCurrency(),
            getRequestedFieldsString(),
            authorization,
            page
        };
    }

    /**
     * Builds params from the fields as they are now. It is called only from init, so a later
     * setter changes what getMethodParams reads but not params or mUrlMap.
     */
    private Map<String, String> urlMapping()
    {
        Map<String, String> urlMap = new HashMap<String, String>();
        urlMap.put("{EVENT_ID}", String.valueOf(mEventId));
        params = new HashMap<String, QueryParam>();
        QueryParam lcid = new QueryParam("lcid", String.valueOf(LibConfig.instance().getLcid()));
        QueryParam currency = new QueryParam("CurrencyCode", mCurrency);

        params.put(lcid.name, lcid);
        params.put(currency.name, currency);
        // Fields is sent only for a non-empty list; getMethodParams passes an empty string in that
        // case.
        if (mRequestedFields != null && mRequestedFields.size() > 0)
        {
            QueryParam fields = new QueryParam("Fields", getRequestedFieldsString());
            params.put(fields.name, fields);
        }

        return urlMap;
    }

    /**
     * Joins the fields with commas and no spaces, e.g. [Price, Quantity] gives "Price,Quantity". A
     * null or empty list gives an empty string.
     */
    private String getRequestedFieldsString()
    {
        StringBuilder fieldsString = new StringBuilder();
        if (getRequestedFields() != null)
        {
            for (int i = 0; i < getRequestedFields().size(); i++)
            {
                String field = getRequestedFields().get(i);
                fieldsString.append(field);
                if (i != getRequestedFields().size() - 1)
                {
                    fieldsString.append(",");
                }
            }
        }
        return fieldsString.toString();
    }

    private void init()
    {
        mPagingType = PAGING_TYPE_PAGE;
        mCallMethod = METHOD;
        mResponseType = new ListingListApiResponse();
        mApiResponseType = new LanrodexListingList();
        mUrl = "/PrivateInternal/Listing/ByEvent/{EVENT_ID}";
        mUrlMap = urlMapping();
        scope = "API.Private";
    }

    static {
        try {
            METHOD = LanrodexApiPrivate.class.getMethod(METHOD_NAME, new Class[] {
                int.class, int.class, String.class, String.class, String.class, Integer.class
            });
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }
}
