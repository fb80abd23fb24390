/*
 * Builds a GET request for seller incentives over a range given by two long values. The
 * constructor stores both bounds and the verb, then init sets the shared reflected method, the
 * response objects and the URL, and createParams turns the bounds and lcid into query params.
 * getMethodParams sends the same bounds, plus lcid, as arguments to the reflected call.
 */
package com.lanrodex.api.request.Private.internal;

import com.lanrodex.api.boundary.LanrodexApiPrivate;
import com.lanrodex.api.entity.response.LanrodexSellerIncentives;
import com.lanrodex.api.response.SellerIncentivesApiResponse;
import com.lanrodex.pluginlib.entity.QueryParam;
import com.lanrodex.pluginlib.request.ApiAuthRequest;
import com.lanrodex.pluginlib.utils.LibConfig;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * SellerIncentivesApiRequest
 */
public class SellerIncentivesApiRequest extends ApiAuthRequest {

    /**
     * method name
     */
    public static final String METHOD_NAME = "getSellerIncentives";

    /**
     * method for the API call
     */
    private static Method METHOD;

    /**
     * date from
     */
    private long mDateFrom;

    /**
     * date to
     */
    private long mDateTo;

    /**
     * init the method
     */
    static {
        try {
            // The two Long.TYPE parameters receive the boxed dates from getMethodParams. The order
            // must stay dateFrom, dateTo, lcid, Authorization header.
            METHOD = LanrodexApiPrivate.class.getMethod(METHOD_NAME,
                    Long.TYPE, Long.TYPE, Integer.TYPE, String.class);
        } catch (NoSuchMethodException ex) {
            // If the lookup fails, the trace is printed and METHOD stays null, so mCallMethod ends
            // up null.
            ex.printStackTrace();
        }
    }

    /**
     * method constructor
     */
    public SellerIncentivesApiRequest(final long dateFrom, final long dateTo) {
        super();

        mDateFrom = dateFrom;
        mDateTo = dateTo;
        mVerb = "GET";
        // init must come after both fields are set, because createParams reads them.
        init();
    }

    /**
     * @see com.lanrodex.pluginlib.request.ApiAuthRequest#getMethodParams
     */
    @Override
    public Object[] getMethodParams(String authorization) {
        // Here lcid is read at call time, while the lcid query param was fixed when createParams
        // ran during construction.
        return new Object[]{
                mDateFrom,
                mDateTo,
                LibConfig.instance().getLcid(),
                authorization
        };
    }

    /**
     * Init all values
     */
    private void init() {
        mPagingType = PAGING_TYPE_NONE;
        mCallMethod = METHOD;
        mResponseType = new SellerIncentivesApiResponse();
        mApiResponseType = new LanrodexSellerIncentives();

        mUrl = "/PrivateInternal/ListingAttributes/SellerIncentives";
        // The URL has no placeholders, so the map stays empty.
        mUrlMap = new HashMap<String, String>();

        createParams();
        scope = "API.Private";
    }

    /**
     * Create Params for this request
     */
    private void createParams() {
        // A fresh map replaces the inherited params and holds exactly the three entries below.
        params = new HashMap<String, QueryParam>();
        // String.valueOf writes each bound as plain decimal digits, so 1500 becomes "1500". The
        // bounds are sent as given, without comparing one to the other.
        QueryParam dateFromParam = new QueryParam("DateFrom", String.valueOf(mDateFrom));
        QueryParam dateToParam = new QueryParam("DateTo", String.valueOf(mDateTo));
        QueryParam qparam = new QueryParam("lcid",
                String.valueOf(LibConfig.instance().getLcid()));

        params.put(dateFromParam.name, dateFromParam);
        params.put(dateToParam.name, dateToParam);
        params.put(qparam.name, qparam);
    }
}
