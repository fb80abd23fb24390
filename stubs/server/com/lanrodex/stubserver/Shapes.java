/*
 * A stand-in for the marketplace REST server, written from the app's callers.
 * The JSON shapes several answers share, in the names of the app's api entity classes: dates as
 * "/Date(ms+0000)/" (read by the app's DateDeserialiser), amounts to the cent, the event
 * (LanrodexEvent), venue (LanrodexVenue) and address (LanrodexAddress).
 *
 * Local date-times ("2031-06-14T19:30:00") are sent as the milliseconds of that wall-clock time
 * read as UTC, which the app's DateDeserialiser turns back into the same wall-clock time on the
 * device.
 */
package com.lanrodex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.lanrodex.stubserver.StubState.Address;
import com.lanrodex.stubserver.StubState.Currency;
import com.lanrodex.stubserver.StubState.Event;
import com.lanrodex.stubserver.StubState.Listing;
import com.lanrodex.stubserver.StubState.Venue;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class Shapes {

    public static final String LOCAL_DATE_TIME = "yyyy-MM-dd'T'HH:mm:ss";

    private Shapes() {
    }

    /**
     * "2031-06-14T19:30:00" read as UTC, in epoch milliseconds. Answers 400 when it is no such
     * text.
     */
    public static long millis(String localDateTime) {
        try {
            return format().parse(localDateTime).getTime();
        } catch (ParseException | NullPointerException e) {
            throw Reply.fail(400, "The request is invalid.", "not a date-time yyyy-MM-ddTHH:mm:ss: " + localDateTime);
        }
    }

    /**
     * The other way round: epoch milliseconds as "2031-06-14T19:30:00".
     */
    public static String localDateTime(long millis) {
        return format().format(new Date(millis));
    }

    /**
     * "/Date(1939145400000+0000)/", or null for null.
     */
    public static String date(String localDateTime) {
        return localDateTime == null ? null : "/Date(" + millis(localDateTime) + "+0000)/";
    }

    public static BigDecimal cents(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP);
    }

    /**
     * An amount as the site shows it, e.g. "£92.00"; the code itself stands in for an unknown
     * symbol.
     */
    public static String price(StubState state, String currencyCode, BigDecimal amount) {
        Currency currency = state.currency(currencyCode);
        return (currency == null ? currencyCode + " " : currency.mSymbol) + cents(amount).toPlainString();
    }

    public static JsonArray ints(Collection<Integer> values) {
        JsonArray out = new JsonArray();
        for (Integer value : values) {
            out.add(new JsonPrimitive(value));
        }
        return out;
    }

    public static JsonArray texts(List<String> values) {
        JsonArray out = new JsonArray();
        for (String value : values) {
            out.add(new JsonPrimitive(value));
        }
        return out;
    }

    /**
     * LanrodexEvent. TotalListings, TotalAvailableTickets and MinimumPrice (website price in the
     * event's currency) are counted from the event's published listings.
     */
    public static JsonObject event(StubState state, Event event) {
        int tickets = 0;
        BigDecimal minimum = null;
        List<Listing> market = state.marketListings(event.mId);
        for (Listing listing : market) {
            tickets += listing.intValue("AvailableTickets");
            BigDecimal price = state.convert(listing.amount("WebsitePriceVal"), listing.text("CurrencyCode"),
                    event.mDefaultCurrencyCode);
            minimum = minimum == null || price.compareTo(minimum) < 0 ? price : minimum;
        }
        JsonObject json = new JsonObject();
        json.addProperty("Id", event.mId);
        json.addProperty("Name", event.mName);
        json.addProperty("TotalListings", market.size());
        json.addProperty("TotalAvailableTickets", tickets);
        json.addProperty("MinimumPrice", minimum == null ? BigDecimal.ZERO : minimum);
        json.addProperty("StartDateTimeLocal", date(event.mStartDateTimeLocal));
        json.addProperty("StartDateTimeUtc", date(event.mStartDateTimeUtc));
        json.addProperty("DefaultCurrencyCode", event.mDefaultCurrencyCode);
        json.addProperty("IsAvailableForPublicListing", event.mIsAvailableForPublicListing);
        json.addProperty("IsAvailableForPublicPurchase", event.mIsAvailableForPublicPurchase);
        json.addProperty("HasPremiumListings", event.mHasPremiumListings);
        return json;
    }

    /**
     * LanrodexVenue, without its Events and MetroArea links.
     */
    public static JsonObject venue(Venue venue) {
        JsonObject json = new JsonObject();
        json.addProperty("Id", venue.mId);
        json.addProperty("Name", venue.mName);
        json.addProperty("AddressLine1", venue.mAddressLine1);
        json.addProperty("AddressLine2", venue.mAddressLine2);
        json.addProperty("City", venue.mCity);
        json.addProperty("StateProvince", venue.mStateProvince);
        json.addProperty("CountryCode", venue.mCountryCode);
        json.addProperty("CountryName", venue.mCountryName);
        json.addProperty("PostalCode", venue.mPostalCode);
        json.addProperty("TimeZoneId", venue.mTimeZoneId);
        json.addProperty("TimeZoneDescription", venue.mTimeZoneDescription);
        return json;
    }

    /**
     * LanrodexAddress; UserAddressId only for a user's own address.
     */
    public static JsonObject address(Address address) {
        JsonObject json = new JsonObject();
        json.addProperty("AddressId", address.mAddressId);
        if (address.mUserAddressId > 0) {
            json.addProperty("UserAddressId", address.mUserAddressId);
        }
        json.addProperty("AddressName", address.mAddressName);
        json.addProperty("AddressLine1", address.mAddressLine1);
        json.addProperty("AddressLine2", address.mAddressLine2);
        json.addProperty("AddressLine3", address.mAddressLine3);
        json.addProperty("City", address.mCity);
        json.addProperty("StateProvince", address.mStateProvince);
        json.addProperty("PostalCode", address.mPostalCode);
        json.addProperty("CountryCode", address.mCountryCode);
        json.addProperty("CountryName", address.mCountryName);
        json.addProperty("IsPrimary", address.mIsPrimary);
        json.addProperty("ShipToFirstName", address.mShipToFirstName);
        json.addProperty("ShipToLastName", address.mShipToLastName);
        return json;
    }

    /**
     * An int path parameter; answers 404 when it is no number, as the route would not match.
     */
    public static int intParam(Call call, String name) {
        try {
            return Integer.parseInt(call.pathParam(name));
        } catch (NumberFormatException e) {
            throw Reply.fail(404, "No HTTP resource was found that matches the request URI.", call.path());
        }
    }

    /**
     * The request body read as a JSON object; answers 400 when it is none.
     */
    public static JsonObject jsonBody(Call call) throws IOException {
        JsonElement body;
        try {
            body = new JsonParser().parse(call.body());
        } catch (JsonParseException e) {
            body = null;
        }
        if (body == null || !body.isJsonObject()) {
            throw Reply.fail(400, "The request is invalid.", "the body must be a JSON object");
        }
        return body.getAsJsonObject();
    }

    /**
     * A member of a JSON object as text, null when absent or null.
     */
    public static String text(JsonObject json, String name) {
        return json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsString() : null;
    }

    /**
     * A number member, null when absent or null; answers 400 when it is no number.
     */
    public static BigDecimal number(JsonObject json, String name) {
        String text = text(json, name);
        try {
            return text == null ? null : new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            throw Reply.fail(400, "The request is invalid.", name + " must be a number");
        }
    }

    private static SimpleDateFormat format() {
        SimpleDateFormat format = new SimpleDateFormat(LOCAL_DATE_TIME, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        format.setLenient(false);
        return format;
    }
}
