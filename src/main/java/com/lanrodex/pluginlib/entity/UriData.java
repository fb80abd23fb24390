/*
 * Describes a URI as separate scheme, authority and path strings plus a map of named query values
 * of any type. The map exists from construction, so parameters can be added right away.
 */
package com.lanrodex.pluginlib.entity;

import java.util.HashMap;
import java.util.Map;

public class UriData {

    private String mScheme;
    private String mAuthority;
    private String mPath;
    /**
     * Initialised at declaration so add and get never meet a null map; the HashMap also accepts
     * null keys and values.
     */
    private Map<String, Object> queryParams = new HashMap<>();

    public UriData() {

    }

    public UriData(String scheme, String authority, String path) {
        setScheme(scheme);
        setAuthority(authority);
        setPath(path);

    }

    public String getScheme() {
        return mScheme;
    }

    public void setScheme(String scheme) {
        this.mScheme = scheme;
    }

    public String getAuthority() {
        return mAuthority;
    }

    public void setAuthority(String authority) {
        this.mAuthority = authority;
    }

    public String getPath() {
        return mPath;
    }

    public void setPath(String path) {
        this.mPath = path;
    }

    /**
     * Adding a key that is already present replaces its earlier value.
     */
    public void addQueryParam(String key, Object object) {
        queryParams.put(key, object);
    }

    public Object getQueryParam(String key) {
        // Returns null both when the key is absent and when null was stored, so callers cannot
        // tell the two cases apart.
        return queryParams.containsKey(key) ? queryParams.get(key) : null;
    }
}
