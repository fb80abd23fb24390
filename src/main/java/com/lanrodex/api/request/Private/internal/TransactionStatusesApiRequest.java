/*
 * Builds an authenticated GET request for the transaction status aggregates, called through a
 * reflectively found private API method. The one-argument constructor runs init, which sets
 * paging, response holders, URL and the API.Private scope. urlMapping returns an empty placeholder
 * map and seeds params with the configured lcid.
 */
package com.lanrodex.api.request.Private.internal;

import com.lanrodex.api.boundary.LanrodexApiPrivate;
import com.lanrodex.api.entity.response.LanrodexTransactionStatusesList;
import com.lanrodex.api.response.TransactionStatusListApiResponse;
import com.lanrodex.pluginlib.entity.QueryParam;
import com.lanrodex.pluginlib.request.ApiAuthRequest;
import com.lanrodex.pluginlib.utils.LibConfig;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class TransactionStatusesApiRequest extends ApiAuthRequest {
	public final static String METHOD_NAME = "getTransactionStatuses";
	private static Method METHOD;

	static {
		try {
			// Types must match getMethodParams: lcid, then the authorization header.
			METHOD = LanrodexApiPrivate.class.getMethod(METHOD_NAME, int.class, String.class);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}

    // Constructor(s)
	public TransactionStatusesApiRequest() {
		mVerb = "GET";
	}

	public TransactionStatusesApiRequest(int lcid) {
		this();
		// The lcid argument is not stored; both the query parameter and the call argument take
		// lcid from LibConfig instead.
		init();
	}

	@Override
	public Object[] getMethodParams(String authorizationHeader) {
		return new Object[]{
				getLcid(),
				authorizationHeader
		};
	}

    public int getLcid() {
        return LibConfig.instance().getLcid();
    }

	private void init() {
		mPagingType = PAGING_TYPE_PAGE;
		mCallMethod = METHOD;
		mResponseType = new TransactionStatusListApiResponse();
		mApiResponseType = new LanrodexTransactionStatusesList();
		mUrl = "/PrivateInternal/StatusAggregates/Transaction";
		mUrlMap = urlMapping();
		scope = "API.Private";
	}

	private Map<String, String> urlMapping() {
		// Returned empty because the URL has no placeholders; only params is filled here.
		Map<String, String> map = new HashMap<String, String>();

		// Add query parameters
		params = new HashMap<String, QueryParam>();
		QueryParam queryParam = new QueryParam("lcid", String.valueOf(LibConfig.instance().getLcid()));
		params.put(queryParam.name, queryParam);

		return map;
	}

}
