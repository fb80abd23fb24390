/*
 * Builds an authenticated GET for the listing action constraints of one event, dispatched through
 * LanrodexApiPrivate.listingConstraintsByEvent(int, int, String). The one-argument constructor
 * sets the verb, stores the event id and calls init. init fills the inherited fields and, through
 * urlMapping, maps {EVENT_ID} and sets an lcid query parameter. The lcid comes from LibConfig both
 * when the query parameter is built and again each time getMethodParams runs.
 */
package com.lanrodex.api.request.Private.internal;

import com.lanrodex.api.boundary.LanrodexApiPrivate;
import com.lanrodex.api.entity.response.LanrodexConstraintResponseEntity;
import com.lanrodex.api.response.ListingConstraintsApiResponse;
import com.lanrodex.pluginlib.entity.QueryParam;
import com.lanrodex.pluginlib.request.ApiAuthRequest;
import com.lanrodex.pluginlib.utils.LibConfig;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class ListingConstraintsApiRequest extends ApiAuthRequest {
    public static final String METHOD_NAME = "listingConstraintsByEvent";

    private static Method METHOD;
    static {
        try {
            // The reflected signature is (lcid, event id, authorization); on failure METHOD stays
            // null.
            METHOD = LanrodexApiPrivate.class.getMethod(METHOD_NAME,
                    int.class, int.class, String.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    private int mEventId;

    /**
     * Sets only the verb and does not call init, so the call method, url, url map and params keep
     * whatever ApiAuthRequest gives them.
     */
    public ListingConstraintsApiRequest() {
        mVerb = "GET";
    }

    public ListingConstraintsApiRequest(int eventId) {
        // this() sets the verb; the id is stored before init because urlMapping reads mEventId.
        this();
        mEventId = eventId;
        init();
    }

    public int getEventId() {
        return mEventId;
    }

    /**
     * Only changes the field; getMethodParams reads the current value each time it runs.
     */
    public void setEventId(int eventId) {
        mEventId = eventId;
    }

    @Override
    public Object[] getMethodParams(String authorization) {
        // The lcid is read from LibConfig at call time, ahead of the event id and the
        // authorization, matching (int, int, String).
        return new Object[] { LibConfig.instance().getLcid(), mEventId, authorization };
    }

    private void init() {
        mPagingType = PAGING_TYPE_NONE;

        mCallMethod = METHOD;
        mResponseType = new ListingConstraintsApiResponse();
        mApiResponseType = new LanrodexConstraintResponseEntity();

        mUrl = "/PrivateInternal/ListingAttributes/ActionConstraints/ByEvent/{EVENT_ID}";

        // urlMapping also replaces params, so init has no separate params step.
        mUrlMap = urlMapping();

        scope = "API.Private";
    }

    private Map<String, String> urlMapping() {
        Map<String, String> map = new HashMap<String, String>();
        // For example, eventId 500 maps "{EVENT_ID}" to "500", so the url ends in /ByEvent/500
        // once the placeholder is replaced.
        map.put("{EVENT_ID}", String.valueOf(mEventId));

        // Also sets the lcid query parameter
        params = new HashMap<String, QueryParam>();

        // This query value is captured when the request is built, unlike the lcid argument that
        // getMethodParams reads on each call.
        QueryParam pname1 = new QueryParam("lcid",
                String.valueOf(LibConfig.instance().getLcid()));
        // Keyed by the parameter's own name, so adding another "lcid" would overwrite this entry.
        params.put(pname1.name, pname1);

        return map;
    }
}
