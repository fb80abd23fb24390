/*
 * Declares a Retrofit REST interface whose methods each map to one HTTP call on the Lanrodex API:
 * an OAuth token request, lookups of cobrands, categories, countries, events, geographies,
 * listings, metro areas and venues, and posts for Facebook accounts, registration, password
 * changes and contact messages. The RestAdapter that builds the implementation supplies the base
 * URL and the converter. Each method returns the raw Response, so callers read and decode the body
 * themselves. Most methods take the Authorization value as an argument, so the caller must obtain
 * and pass credentials on every call. No state is held between calls.
 */
package com.lanrodex.api.boundary;

import com.lanrodex.api.entity.request.ChangePasswordEntity;
import com.lanrodex.api.entity.request.ContactUsAPIMessage;
import com.lanrodex.api.entity.request.LanrodexFacebookCreationEntity;
import com.lanrodex.api.entity.request.LanrodexFacebookToken;
import com.lanrodex.api.entity.response.LanrodexUser;

import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Headers;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

/**
 * Methods with a Response return type and no Callback parameter run synchronously, so they block
 * the calling thread until the call finishes.
 */
public interface LanrodexApiPublic {

    // CONSTANT
    String AUTHORIZATION = "Authorization";

    String CONTENT_TYPE_APPLICATION_JSON = "Content-Type: application/json";

    /**
     * Form content type: none of the methods shown here use it.
     */
    String CONTENT_TYPE_APPLICATION_FORM = "Content-Type: application/x-www-form-urlencoded";

    /**
     * Asks the server for a gzip-compressed body, and the HTTP client must undo that compression
     * before the Response body is read.
     */
    String ACCEPT_ENCODING_GZIP = "Accept-Encoding: gzip";

    /**
     * Sent together with the Accept line below on every lookup, so the charset is requested in two
     * places.
     */
    String ACCEPT_CHARSET_UTF_8 = "Accept-Charset: UTF-8";

    /**
     * Combines the media type and the charset in one Accept header.
     */
    String ACCEPT_APPLICATION_JSON_CHARSET_UTF_8 = "Accept: application/json; charset=utf-8";

    // AUTHENTICATION REST

    /**
     * Authentication through OAuth token creation.
     * 
     * @param oAuthCustomerKey
     *            Consumer key.
     * @param oAuthNonce
     *            Nonce of the request.
     * @param oAuthSignatureMethod
     *            The signature method.
     * @param oAuthTimestamp
     *            The timestamp of the request.
     * @param oAuthVersion
     *            Version of the OAuth protocol
     * @param scope
     *            Scope of the requested access.
     * @param oAuthSignature
     *            The signature.
     * @return Response object.
     */
    @GET("/Public/SimpleOAuthAccessRequest")
    @Headers(CONTENT_TYPE_APPLICATION_JSON)
    Response publicAuthentication(@Query("oauth_consumer_key") String oAuthCustomerKey,
            @Query("oauth_nonce") String oAuthNonce, @Query("oauth_signature_method") String oAuthSignatureMethod,
            @Query("oauth_timestamp") String oAuthTimestamp, @Query("oauth_version") String oAuthVersion,
            @Query("scope") String scope, @Query("oauth_signature") String oAuthSignature);

    // COBRANDS REST
    /**
     * Returns the cobrand configuration for a given affiliate. This is an
     * internal API.
     * 
     * @param affiliationId
     *            affiliate id
     * @param privateAuthorizationHeader
     *            private authorization header
     * @return Response object.
     */
    @GET("/Internal/Cobrand/{AFFILIATE_ID}")
    @Headers({ CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON_CHARSET_UTF_8, ACCEPT_ENCODING_GZIP,
            ACCEPT_CHARSET_UTF_8 })
    Response getCobrandConfiguration(@Path("AFFILIATE_ID") int affiliationId,
            @Header(AUTHORIZATION) String privateAuthorizationHeader);

    /**
     * Adds a GetOptIns segment to the cobrand path and an lcid query parameter, so affiliate 7 and
     * lcid 1033 give /Internal/Cobrand/GetOptIns/7?lcid=1033, sent with the same private
     * authorization header as the configuration call.
     */
    @GET("/Internal/Cobrand/GetOptIns/{AFFILIATE_ID}")
    @Headers({ CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON_CHARSET_UTF_8, ACCEPT_ENCODING_GZIP,
            ACCEPT_CHARSET_UTF_8 })
    Response getCobrandOptIns(@Path("AFFILIATE_ID") int affiliationId, @Query("lcid") int languageCultureId,
            @Header(AUTHORIZATION) String privateAuthorizationHeader);

    // CATEGORY REST

    @GET("/Public/Category/{CATEGORY_ID}")
    @Headers({ CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON_CHARSET_UTF_8, ACCEPT_ENCODING_GZIP,
            ACCEPT_CHARSET_UTF_8 })
    Response categoryById(@Path("CATEGORY_ID") int categoryId, @Header(AUTHORIZATION) String authHeader);

    /**
     * The country code is a string path segment, so its case and form are sent exactly as the
     * caller passes them.
     */
    @GET("/Public/Category/{COUNTRY_CODE}/Top")
    @Headers({ CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON_CHARSET_UTF_8, ACCEPT_ENCODING_GZIP,
            ACCEPT_CHARSET_UTF_8 })
    Response categoriesByCountry(@Path("COUNTRY_CODE") String countryCode, @Header(AUTHORIZATION) String authHeader);

    @GET("/Public/Category/{COUNTRY_CODE}/Children/{PARENT_ID}")
    @Headers({ CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON_CHARSET_UTF_8, ACCEPT_ENCODING_GZIP,
            ACCEPT_CHARSET_UTF_8 })
    Response categoryChildrenByCountry(@Path("PARENT_ID") int parentId, @Path("COUNTRY_CODE") String countryCode,
            @Header(AUTHORIZATION) String authHeader);

    /**
     * As with the children call, childId 12 and country "US" give /Public/Category/US/Parents/12.
     */
    @GET("/Public/Category/{COUNTRY_CODE}/Parents/{CHILD_ID}")
    @Headers({ CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON_CHARSET_UTF_8, ACCEPT_ENCODING_GZIP,
            ACCEPT_CHARSET_UTF_8 })
    Response categoryParentsByCountry(@Path("CHILD_ID") int childId, @Path("COUNTRY_CODE") String countryCode,
            @Header(AUTHORIZATION) String authHeader);

    // COUNTRY REST
    @GET("/Public/Country/All")
    @Headers({ CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON_CHARSET_UTF_8, ACCEPT_ENCODING_GZIP,
            ACCEPT_CHARSET_UTF_8 })
    Response getAllCountries(@Header(AUTHORIZATION) String authHeader);

    /**
     * Despite the ById name, this call takes a string country code rather than an int id.
     */
    @GET("/Public/Country/{COUNTRY_CODE}")
    @Headers({ CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON_CHARSET_UTF_8, ACCEPT_ENCODING_GZIP,
            ACCEPT_CHARSET_UTF_8 })
    Response countryById(@Path("COUNTRY_CODE") String countryCode, @Header(AUTHORIZATION) String authHeader);

    // EVENT REST

    @GET("/Public/Event/{EVENT_ID}")
    @Headers({ CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON_CHARSET_UTF_8, ACCEPT_ENCODING_GZIP,
            ACCEPT_CHARSET_UTF_8 })
    Response eventByEventId(@Path("EVENT_ID") int eventId, @Header(AUTHORIZATION) String authHeader);

    /**
     * Shares the /Public/Event prefix with eventByEventId, and the ByCategory segment keeps the
     * two paths apart.
     */
    @GET("/Public/Event/ByCategory/{CATEGORY_ID}")
    @Headers({ CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON_CHARSET_UTF_8, ACCEPT_ENCODING_GZIP,
            ACCEPT_CHARSET_UTF_8 })
    Response eventsByCategory(@Path("CATEGORY_ID") int categoryId, @Header(AUTHORIZATION) String authHeader);

    /**
     * Uses the same metro area id path variable name as the venue and metro area calls, but each
     * interface method binds its own values.
     */
    @GET("/Public/Event/ByMetroArea/{METROAREA_ID}")
    @Headers({ CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON_CHARSET_UTF_8, ACCEPT_ENCODING_GZIP,
            ACCEPT_CHARSET_UTF_8 })
    Response eventsByMetroAreaId(@Path("METROAREA_ID") int metroAreaId, @Header(AUTHORIZATION) String authHeader);

    /**
     * Int path values are written in plain decimal with no zero padding, so a single-digit month
     * or day becomes a single-digit segment in the URL.
     */
    @GET("/Public/Event/ByUtcStartDate/{YEAR}/{MONTH}/{DAY}")
    @Headers({ CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON_CHARSET_UTF_8, ACCEPT_ENCODING_GZIP,
            ACCEPT_CHARSET_UTF_8 })
    Response eventsByStartDateWithDay(@Path("YEAR") int year, @Path("MONTH") int month, @Path("DAY") int day,
            @Header(AUTHORIZATION) String authHeader);

    /**
     * Same path as the call above without the day segment, so the server receives only year and
     * month.
     */
    @GET("/Public/Event/ByUtcStartDate/{YEAR}/{MONTH}")
    @Headers({ CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON_CHARSET_UTF_8, ACCEPT_ENCODING_GZIP,
            ACCEPT_CHARSET_UTF_8 })
    Response eventsByStartDateNoDay(@Path("YEAR") int year, @Path("MONTH") int month,
            @Header(AUTHORIZATION) String authHeader);

    /**
     * Returns events for one venue, while venueByVenueId further down returns the venue itself.
     */
    @GET("/Public/Event/ByVenue/{VENUE_ID}")
    @Headers({ CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON_CHARSET_UTF_8, ACCEPT_ENCODING_GZIP,
            ACCEPT_CHARSET_UTF_8 })
    Response eventsByVenueId(@Path("VENUE_ID") int venueId, @Header(AUTHORIZATION) String authHeader);

    /**
     * The search text is sent as the searchtext query parameter and URL-encoded by Retrofit,
     * together with the lcid language id.
     */
    @GET("/Public/Event/Search")
    @Headers({ CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON_CHARSET_UTF_8, ACCEPT_ENCODING_GZIP,
            ACCEPT_CHARSET_UTF_8 })
    Response searchEvents(@Query("lcid") int languageCultureId, @Query("searchtext") String searchterm,
            @Header(AUTHORIZATION) String authHeader);

    // FACEBOOK REST
    @POST("/Internal/Facebook/CreateNewAccount")
    Response facebookCreateNewAccount(@Body LanrodexFacebookCreationEntity entity,
            @Header(AUTHORIZATION) String authHeader);

    @POST("/Internal/Facebook/ExchangeAccessToken/")
    Response facebookPostToken(@Body LanrodexFacebookToken entity, @Header(AUTHORIZATION) String authHeader);

    // GEOGRAPHY REST
    @GET("/Public/Geography/All")
    @Headers({ CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON_CHARSET_UTF_8, ACCEPT_ENCODING_GZIP,
            ACCEPT_CHARSET_UTF_8 })
    Response getAllGeoraphies(@Header(AUTHORIZATION) String authHeader);

    /**
     * The id is an int, unlike the string code used for countries.
     */
    @GET("/Public/Geography/{GEOGRAPHY_ID}")
    @Headers({ CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON_CHARSET_UTF_8, ACCEPT_ENCODING_GZIP,
            ACCEPT_CHARSET_UTF_8 })
    Response geographyById(@Path("GEOGRAPHY_ID") int geographyId, @Header(AUTHORIZATION) String authHeader);

    // LISTING REST
    @GET("/Public/Listing/{LISTING_ID}")
    @Headers({ CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON_CHARSET_UTF_8, ACCEPT_ENCODING_GZIP,
            ACCEPT_CHARSET_UTF_8 })
    Response listingByListingId(@Path("LISTING_ID") int listingId, @Header(AUTHORIZATION) String authHeader);

    /**
     * Takes the same lcid language id query parameter as searchEvents and getCobrandOptIns.
     */
    @GET("/Public/Listing/ByEvent/{EVENT_ID}")
    @Headers({ CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON_CHARSET_UTF_8, ACCEPT_ENCODING_GZIP,
            ACCEPT_CHARSET_UTF_8 })
    Response listingsByEvent(@Path("EVENT_ID") int eventId, @Query("lcid") int languageCultureId,
            @Header(AUTHORIZATION) String authHeader);

    // METRO_AREA REST

    @GET("/Public/MetroArea/All")
    @Headers({ CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON_CHARSET_UTF_8, ACCEPT_ENCODING_GZIP,
            ACCEPT_CHARSET_UTF_8 })
    Response getAllMetroAreas(@Header(AUTHORIZATION) String authHeader);

    /**
     * Gives a single metro area, while getAllMetroAreas takes no id.
     */
    @GET("/Public/MetroArea/{METROAREA_ID}")
    @Headers({ CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON_CHARSET_UTF_8, ACCEPT_ENCODING_GZIP,
            ACCEPT_CHARSET_UTF_8 })
    Response metroAreaById(@Path("METROAREA_ID") int metroAreaId, @Header(AUTHORIZATION) String authHeader);

    // REGISTER REST
    @POST("/Internal/Register")
    Response registerUser(@Body LanrodexUser entity, @Header(AUTHORIZATION) String authHeader);

    /**
     * Posts a ChangePasswordEntity to the ResetPassword endpoint, so the method name and the
     * server path name the action differently.
     */
    @POST("/Internal/User/ResetPassword")
    public Response userChangePassword(@Body ChangePasswordEntity entity, @Header(AUTHORIZATION) String authHeader);

    // VENUE REST

    @GET("/Public/Venue/{VENUE_ID}")
    @Headers({ CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON_CHARSET_UTF_8, ACCEPT_ENCODING_GZIP,
            ACCEPT_CHARSET_UTF_8 })
    Response venueByVenueId(@Path("VENUE_ID") int venueId, @Header(AUTHORIZATION) String authHeader);

    /**
     * Although the name is singular, it calls the ByMetroArea path, which is keyed by metro area
     * rather than by one venue.
     */
    @GET("/Public/Venue/ByMetroArea/{METROAREA_ID}")
    @Headers({ CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON_CHARSET_UTF_8, ACCEPT_ENCODING_GZIP,
            ACCEPT_CHARSET_UTF_8 })
    Response venueByMetroAreaId(@Path("METROAREA_ID") int metroAreaId, @Header(AUTHORIZATION) String authHeader);

    // CONTACT US REST
    @GET("/Public/ContactUs/Subjects")
    @Headers({ CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON_CHARSET_UTF_8, ACCEPT_ENCODING_GZIP,
            ACCEPT_CHARSET_UTF_8 })
    Response getContactUsReasons(@Header(AUTHORIZATION) String authHeader);

    /**
     * Unlike the other POST calls, this one goes to a /Public path, and it still passes the
     * Authorization header.
     */
    @POST("/Public/ContactUs/Submit")
    Response submitContactUsMessage(@Body ContactUsAPIMessage message, @Header(AUTHORIZATION) String authHeader);

}
