package com.lanrodex.api.entity.response;

/**
 * One entry of a category's "SiteUrls" array. Nothing reads its values, so Gson maps no fields
 * into it.
 */
public class LanrodexSiteUrl {

    public LanrodexSiteUrl() {
    }
}
