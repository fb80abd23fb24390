/*
 * Describes an authenticated GET of all network listings, paged by time stamp. The constructor
 * runs init, which sets the reflected method, the response types, the URL and the scope.
 * urlMapping then seeds the query params with the lcid and a MinTimeStamp entry holding no value.
 * getMethodParams reads MinTimeStamp back from params at call time, so a value later stored under
 * that key is passed on as the Long time stamp.
 */
package com.lanrodex.api.request.Private.internal;

import com.lanrodex.api.boundary.LanrodexApiPrivate;
import com.lanrodex.api.entity.response.LanrodexNetworkListingList;
import com.lanrodex.api.response.NetworkListingListApiResponse;
import com.lanrodex.pluginlib.entity.QueryParam;
import com.lanrodex.pluginlib.request.ApiAuthRequest;
import com.lanrodex.pluginlib.utils.LibConfig;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class NetworkListingGetAllApiRequest extends ApiAuthRequest
{
    // Call Method Parameters
    private static Method METHOD;
    public static final String METHOD_NAME = "getAllNetworkListings";

    public NetworkListingGetAllApiRequest()
    {
        super();
        mVerb = "GET";
        init();
    }

    /**
     * init has already run through this(), so the request key is set after the URL and params are
     * built.
     */
    public NetworkListingGetAllApiRequest(long requestKey)
    {
        this();
        mRequestKey = requestKey;
    }

    @Override
    public Object[] getMethodParams(String authorization)
    {
        // Stays null while MinTimeStamp holds the null value urlMapping gave it. A non-numeric
        // value makes Long.valueOf throw NumberFormatException.
        Long minTimeStamp = null;
        if (params.get("MinTimeStamp") != null && params.get("MinTimeStamp").value != null)
        {
            minTimeStamp = Long.valueOf(params.get("MinTimeStamp").value);
        }
        return new Object[] {
            LibConfig.instance().getLcid(),
            authorization,
            minTimeStamp,
        };
    }

    private Map<String, String> urlMapping()
    {
        Map<String, String> urlMap = new HashMap<String, String>();

        params = new HashMap<String, QueryParam>();
        QueryParam lcid = new QueryParam("lcid", String.valueOf(LibConfig.instance().getLcid()));
        // Starts with a null value, which getMethodParams turns into a null time stamp.
        QueryParam minTimeStamp = new QueryParam("MinTimeStamp", null);

        params.put(lcid.name, lcid);
        params.put(minTimeStamp.name, minTimeStamp);

        return urlMap;
    }

    private void init()
    {
        mPagingType = PAGING_TYPE_TIMESTAMP;
        mCallMethod = METHOD;
        mResponseType = new NetworkListingListApiResponse();
        mApiResponseType = new LanrodexNetworkListingList();
        mUrl = "/PrivateInternal/NetworkListing/All";
        mUrlMap = urlMapping();
        scope = "API.Private";
    }

    static {
        try {
            // Order must match getMethodParams: int lcid, String Authorization header, Long time stamp.
            METHOD = LanrodexApiPrivate.class.getMethod(METHOD_NAME, new Class[]{
                int.class, String.class, Long.class
            });
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }
}
