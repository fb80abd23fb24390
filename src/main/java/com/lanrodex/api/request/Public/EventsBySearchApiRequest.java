/*
 * Builds an authenticated, paged GET request for an event text search. The search text is sent
 * both as the searchtext query parameter and as a call argument. The one-argument constructor
 * stores the text, then init sets the call method, response holders, URL, scopes and query params.
 * equals and hashCode compare the text without regard to case, so two requests for "Rock" and
 * "rock" count as the same key, for instance in a HashMap or HashSet.
 */
package com.lanrodex.api.request.Public;

import com.lanrodex.api.boundary.LanrodexApiPublic;
import com.lanrodex.api.response.EventsApiResponse;
import com.lanrodex.api.response.LanrodexSearchEventList;
import com.lanrodex.pluginlib.entity.Authority;
import com.lanrodex.pluginlib.entity.QueryParam;
import com.lanrodex.pluginlib.request.ApiAuthRequest;
import com.lanrodex.pluginlib.utils.LibConfig;

import java.lang.reflect.Method;
import java.util.HashMap;

public class EventsBySearchApiRequest extends ApiAuthRequest {
    // Field(s)s
    private final static String METHOD_NAME = "searchEvents";
    private static Method METHOD;

    static {
        try {
            // Types must match getMethodParams: lcid, search text, authorization header.
            METHOD = LanrodexApiPublic.class.getMethod(METHOD_NAME, int.class, String.class, String.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }
    private String mSearchString;

    // Constructor(s)
    public EventsBySearchApiRequest() {
        mVerb = "GET";
    }

    public EventsBySearchApiRequest(String searchString) {
        mVerb = "GET";
        this.setSearchString(searchString);
        // init must follow setSearchString, because initParams copies the text into the searchtext
        // parameter. A later setSearchString changes the call argument and equality but not
        // params.
        init();
    }

    public String getSearchString() {
        return mSearchString;
    }

    public void setSearchString(String searchString) {
        this.mSearchString = searchString;
    }

    @Override
    public Authority getAuthority() {
        return mAuthority;
    }

    @Override
    public Object[] getMethodParams(String authorizationHeader) {
        return new Object[]{
                LibConfig.instance().getLcid(),
                getSearchString(),
                authorizationHeader
        };
    }

    @Override
    public boolean equals(Object obj) {
        // Also false for null, since instanceof fails on null.
        if (!(obj instanceof EventsBySearchApiRequest)) {
            return false;
        }
        String other = ((EventsBySearchApiRequest) obj).getSearchString();
        // Two null texts are equal; a null on only one side is unequal, since
        // equalsIgnoreCase(null) returns false.
        if (mSearchString == null ? other == null : mSearchString.equalsIgnoreCase(other)){
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds case per character the same way equalsIgnoreCase does.
        int hash = 0;
        if (mSearchString != null) {
            for (int i = 0; i < mSearchString.length(); i++) {
                // Every character is folded, so hashes match whenever equals does. For example,
                // "ab" and "AB" both give 31*97+98 = 3105; a null text gives 0.
                hash = 31 * hash + Character.toLowerCase(Character.toUpperCase(mSearchString.charAt(i)));
            }
        }
        return hash;
    }

    private void init() {
        mPagingType = PAGING_TYPE_PAGE;
        mCallMethod = METHOD;
        mResponseType = new EventsApiResponse();
        mApiResponseType = new LanrodexSearchEventList();
        mUrl = "/Public/Event/Search";
        // The search URL has no placeholders, so this map stays empty.
        mUrlMap = new HashMap<String, String>();
        scope = "API.Public|API.Internal";
        initParams();
    }

    private void initParams() {
        params = new HashMap<String, QueryParam>();
        QueryParam searchTextParam = new QueryParam("searchtext", mSearchString);
        // lcid is read from LibConfig here and again in getMethodParams when the call is made.
        QueryParam lcidParam = new QueryParam("lcid", String.valueOf(LibConfig.instance().getLcid()));
        params.put(searchTextParam.name, searchTextParam);
        params.put(lcidParam.name, lcidParam);
    }


}
