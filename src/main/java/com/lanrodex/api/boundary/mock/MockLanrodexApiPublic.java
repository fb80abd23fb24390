/*
 * Offline implementation of LanrodexApiPublic in which every method ignores its arguments and
 * returns a ready-made Retrofit Response. Most responses are read from static fields of
 * MockAPIUtils. publicAuthentication instead builds a new response on each call. Several of the
 * event queries also print the event-list response to standard output before returning it.
 */
package com.lanrodex.api.boundary.mock;

import com.lanrodex.api.boundary.LanrodexApiPublic;
import com.lanrodex.api.entity.request.ChangePasswordEntity;
import com.lanrodex.api.entity.request.ContactUsAPIMessage;
import com.lanrodex.api.entity.request.LanrodexFacebookCreationEntity;
import com.lanrodex.api.entity.request.LanrodexFacebookToken;
import com.lanrodex.api.entity.response.LanrodexUser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import retrofit.client.Response;
import retrofit.mime.TypedInput;

public class MockLanrodexApiPublic implements LanrodexApiPublic {
    /**
     * No state is kept, since every answer comes from MockAPIUtils or is built per call, so any
     * two instances behave the same.
     */
    public MockLanrodexApiPublic(){
    }
    @Override
    public Response publicAuthentication(String key, String nonce, String method, String timestamp, String version, String scope, String signature) {
        // Builds a new Response on each call with status 200 and no headers; the body is a
        // form-encoded string with oauth_token and oauth_token_secret keys, whatever key, nonce,
        // timestamp or signature is passed.
        return new Response(200, "", new ArrayList(), new TypedInput(){
            @Override
            public String mimeType() {
                return "text/html";
            }
            @Override
            public long length() {
                // length() counts characters while in() yields bytes in the platform default
                // charset; the two agree only because this text is all ASCII, so an edited body
                // must keep them equal.
                return new String("oauth_token=YOUR_OAUTH_TOKEN&oauth_token_secret=YOUR_OAUTH_TOKEN_SECRET").length();
            }

            @Override
            public InputStream in() throws IOException {
                // Each call returns a new stream over the same text, so the body can be read more
                // than once.
                return new ByteArrayInputStream(new String("oauth_token=YOUR_OAUTH_TOKEN&oauth_token_secret=YOUR_OAUTH_TOKEN_SECRET").getBytes());
            }
        });
    }

    @Override
    public Response searchEvents(int lcid, String searchString, String signature) {
        // Prints the event-list response, then returns it; the lcid and search string have no
        // effect on the result.
        System.out.println(MockAPIUtils.RESPONSE_BASE_EVENT_LIST.toString());
        return MockAPIUtils.RESPONSE_BASE_EVENT_LIST;
    }

    @Override
    public Response eventsByCategory(int categoryId, String signature) {
        // Any category id gets the same event list as a text search.
        System.out.println(MockAPIUtils.RESPONSE_BASE_EVENT_LIST.toString());
        return MockAPIUtils.RESPONSE_BASE_EVENT_LIST;
    }

    @Override
    public Response eventsByVenueId(int venueId, String signature) {
        // Venue id, like the metro area id below, does not select anything; both return the
        // event-list response.
        System.out.println(MockAPIUtils.RESPONSE_BASE_EVENT_LIST.toString());
        return MockAPIUtils.RESPONSE_BASE_EVENT_LIST;
    }

    @Override
    public Response eventsByMetroAreaId(int metroAreaId, String signature) {
        System.out.println(MockAPIUtils.RESPONSE_BASE_EVENT_LIST.toString());
        return MockAPIUtils.RESPONSE_BASE_EVENT_LIST;
    }

    @Override
    public Response listingsByEvent(int eventId, int lcid, String signature) {
        // Unlike the event queries, this returns the listings response without printing it.
        return MockAPIUtils.RESPONSE_LANRODEX_LISTINGS_LIST;
    }

    @Override
    public Response eventsByStartDateNoDay(int year, int month, String Signature) {
        // Year and month are not checked, so month 13 gets the same list as month 1.
        System.out.println(MockAPIUtils.RESPONSE_BASE_EVENT_LIST.toString());
        return MockAPIUtils.RESPONSE_BASE_EVENT_LIST;
    }

    @Override
    public Response eventsByStartDateWithDay(int year, int month, int day, String Signature) {
        System.out.println(MockAPIUtils.RESPONSE_BASE_EVENT_LIST.toString());
        return MockAPIUtils.RESPONSE_BASE_EVENT_LIST;
    }

    @Override
    public Response listingByListingId(int listingId, String signature) {
        // The listing id is printed but does not choose the response.
        System.out.println("listingByListingId: " + listingId);
        return MockAPIUtils.SIMPLE_LISTING_RESPONSE;
    }

    @Override
    public Response categoryChildrenByCountry(int countryId, String locale, String Signature) {
        return null;
    }

    @Override
    public Response categoriesByCountry(String locale, String Signature) {
        return MockAPIUtils.RESPONSE_LANRODEX_CATEGORY_LIST;
    }

    @Override
    public Response categoryParentsByCountry(int countryId, String locale, String Signature) {
        // Returns the same category list as categoriesByCountry, whatever country id is given.
        return MockAPIUtils.RESPONSE_LANRODEX_CATEGORY_LIST;
    }

    @Override
    public Response categoryById(int categoryId, String Signature) {
        // Any category id yields the single category response.
        return MockAPIUtils.RESPONSE_LANRODEX_CATEGORY_1;
    }

    @Override
    public Response eventByEventId(int eventId, String Signature) {
        return null;
    }

    @Override
    public Response venueByVenueId(int venueId, String Signature) {
        // A venue id gets the single-venue response, while a metro area id gets the multi-venue
        // one.
        return MockAPIUtils.LANRODEX_VENUE_SIMPLE_API_RESPONSE;
    }

    @Override
    public Response venueByMetroAreaId(int metroAreaId, String Signature) {
        return MockAPIUtils.LANRODEX_VENUE_MULTIPLE_API_RESPONSE;
    }

    @Override
    public Response getContactUsReasons(String message) {
        return MockAPIUtils.REASON_LIST_API_RESPONSE;
    }

    @Override
    public Response submitContactUsMessage(ContactUsAPIMessage data, String message) {
        // The message is not read; the call just returns MockAPIUtils.HTTP_OK.
        return MockAPIUtils.HTTP_OK;
    }

    @Override
    public Response countryById(String countryId, String signature) {
        return MockAPIUtils.COUNTRY_API_RESPONSE;
    }

    @Override
    public Response getAllCountries(String signature) {
        return MockAPIUtils.COUNTRY_LIST_API_RESPONSE;
    }

    @Override
    public Response geographyById(int geographyId, String signature) {
        return MockAPIUtils.GEOGRAPHY_API_RESPONSE;
    }

    @Override
    public Response getAllGeoraphies(String signature) {
        return MockAPIUtils.GEOGRAPHY_LIST_API_RESPONSE;
    }

    @Override
    public Response metroAreaById(int metroAreaId, String signature) {
        return MockAPIUtils.METRO_AREA_API_RESPONSE;
    }

    @Override
    public Response getAllMetroAreas(String signature) {
        return MockAPIUtils.METRO_AREA_LIST_API_RESPONSE;
    }

    @Override
    public Response getCobrandOptIns(int cobrandId, int locale, String signature) {
        // Both the cobrand id and the locale are ignored.
        return MockAPIUtils.COBRAND_OPT_INS_RESPONSE;
    }

    @Override
    public Response getCobrandConfiguration(int cobrandId, String signature) {
        return MockAPIUtils.COBRAND_CONFIGURATION_API_RESPONSE;
    }

    @Override
    public Response facebookCreateNewAccount(LanrodexFacebookCreationEntity lanrodexFacebookCreationEntity, String signature) {
        return null;
    }

    @Override
    public Response facebookPostToken(LanrodexFacebookToken lanrodexFacebookToken, String signature) {
        return null;
    }

    @Override
    public Response userChangePassword(ChangePasswordEntity changePasswordEntity, String signature) {
        // Returns HTTP_OK without reading the email or cobrand id.
        return MockAPIUtils.HTTP_OK;
    }

    @Override
    public Response registerUser(LanrodexUser lanrodexUser, String signature) {
        return null;
    }
}
