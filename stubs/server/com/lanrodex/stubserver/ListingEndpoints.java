/*
 * A stand-in for the marketplace REST server, written from the app's callers.
 * The seller's own network listings (NetworkListingGetAllApiRequest, NetworkListingCreateApiRequest,
 * NetworkListingsUpdateApiRequest, NetworkListingDeleteApiRequest) and the price revaluation
 * (NetworkListingPriceRevalueApiRequest, ...V2), answered from the listings in StubState:
 *
 *  GET    /PrivateInternal/NetworkListing/All?MinTimeStamp   changes since MinTimeStamp (LanrodexNetworkListingList)
 *  PUT    /PrivateInternal/NetworkListing                    create, body LanrodexNetworkListing
 *  POST   /PrivateInternal/NetworkListing                    update, body LanrodexNetworkListing (Id + changed fields)
 *  DELETE /PrivateInternal/NetworkListing/{ID}?MinTimeStamp
 *  GET    /PrivateInternal/NetworkListing/{ID}/Revalue{VALUE}?CurrencyCode&ProceedsVal|WebsitePriceVal&EventId
 *  GET    /PrivateInternal/NetworkListing/{EVENT_ID}/{TICKET_LOCATION_ADDRESS_ID}/Revalue{VALUE}?...
 *
 * Prices: website price = proceeds * (1 + ListingOptions.SellerFeeRate), to the cent; whichever of
 * the two a request gives is kept and the other computed (proceeds first when both are given).
 * A price puts PricingMode 0 and drops PricingFloor; an update with PricingMode 1-3 and no price
 * is priced by that strategy, not below its floor.
 * Every change stamps the listing with the server clock; NetworkListing/All pages by those stamps
 * as the app's paging type 2 does: MinTimeStamp in, MaximumTimeStamp out.
 */
package com.lanrodex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.lanrodex.stubserver.StubState.Address;
import com.lanrodex.stubserver.StubState.Currency;
import com.lanrodex.stubserver.StubState.Event;
import com.lanrodex.stubserver.StubState.IdName;
import com.lanrodex.stubserver.StubState.Listing;
import com.lanrodex.stubserver.StubState.ListingOptions;
import com.lanrodex.stubserver.StubState.Preferences;
import com.lanrodex.stubserver.StubState.User;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

public class ListingEndpoints {

    /**
     * The fields of a LanrodexNetworkListing body that create and update take over.
     */
    public static final List<String> EDITABLE = Arrays.asList("IsPublished", "AvailableTickets", "SplitId",
            "CurrencyCode", "WebsitePriceVal", "ProceedsVal", "PricingMode", "PricingFloor", "ETicketTypeId",
            "Section", "Row", "SeatFrom", "SeatTo", "ListingNoteIds", "Cost", "FaceValue", "MaxDisplayQuantity",
            "TicketLocationAddressId", "IsLastMinute");

    public static final String REVALUE_PROCEEDS = "Proceeds";
    public static final String REVALUE_WEBSITE_PRICE = "WebsitePrice";

    private final StubState mState;
    private final AuthEndpoints mAuth;

    public ListingEndpoints(StubState state, AuthEndpoints auth) {
        mState = state;
        mAuth = auth;
    }

    public void register(Router router) {
        router.add("GET", "/PrivateInternal/NetworkListing/All", this::all);
        router.add("PUT", "/PrivateInternal/NetworkListing", this::create);
        router.add("POST", "/PrivateInternal/NetworkListing", this::update);
        router.add("DELETE", "/PrivateInternal/NetworkListing/{NETWORK_LISTING_ID}", this::delete);
        router.add("GET", "/PrivateInternal/NetworkListing/{NETWORK_LISTING_ID}/Revalue{VALUE}", this::revalue);
        router.add("GET", "/PrivateInternal/NetworkListing/{EVENT_ID}/{TICKET_LOCATION_ADDRESS_ID}/Revalue{VALUE}",
                this::revalueV2);
    }

    /**
     * The seller's listings changed after MinTimeStamp (all without it), oldest change first, one
     * page of them. TotalResultCount counts every change still to fetch, so the app asks again
     * while it exceeds PageSize. MaximumTimeStamp is the stamp to ask from next: the last one on
     * the page, or the server clock once nothing is left. With MinTimeStamp, DeletedItems lists
     * the listings deleted since.
     */
    private Reply all(Call call) {
        User user = mAuth.user(call);
        long since = timeStamp(call.query("MinTimeStamp"));
        List<Listing> changed = new ArrayList<Listing>();
        for (Listing listing : mState.listings(user.mId)) {
            if (listing.mTimeStamp > since) {
                changed.add(listing);
            }
        }
        Collections.sort(changed, new Comparator<Listing>() {
            @Override
            public int compare(Listing a, Listing b) {
                return Long.compare(a.mTimeStamp, b.mTimeStamp);
            }
        });
        JsonArray results = new JsonArray();
        for (int i = 0; i < Math.min(Reply.PAGE_SIZE, changed.size()); i++) {
            results.add(listing(changed.get(i)));
        }
        long maximum = changed.size() > Reply.PAGE_SIZE ? changed.get(Reply.PAGE_SIZE - 1).mTimeStamp : mState.clock();
        JsonObject page = new JsonObject();
        page.add("Results", results);
        if (since > 0) {
            JsonArray guids = new JsonArray();
            JsonArray ids = new JsonArray();
            for (Listing deleted : mState.mDeletedListings) {
                if (deleted.mSellerId == user.mId && deleted.mTimeStamp > since) {
                    guids.add(new JsonPrimitive(deleted.mId));
                    ids.add(new JsonPrimitive(deleted.mListingId));
                }
            }
            JsonObject deletedItems = new JsonObject();
            deletedItems.add("DeletedGuids", guids);
            deletedItems.add("DeletedIds", ids);
            page.add("DeletedItems", deletedItems);
        }
        page.addProperty("TotalNumberOfPages", Math.max(1, (changed.size() + Reply.PAGE_SIZE - 1) / Reply.PAGE_SIZE));
        page.addProperty("MaximumTimeStamp", maximum);
        page.addProperty("TotalResultCount", changed.size());
        page.addProperty("Currentpage", 1);
        page.addProperty("PageSize", Reply.PAGE_SIZE);
        return Reply.json(200, page);
    }

    /**
     * A new listing of the signed-in seller. The body's Id (a GUID the app made) is kept when
     * given; EventId must name an event open to listing; AvailableTickets and a price are needed.
     * Answers the new listing as a one-item list.
     */
    private Reply create(Call call) throws IOException {
        User user = mAuth.user(call);
        JsonObject body = Shapes.jsonBody(call);
        BigDecimal eventId = Shapes.number(body, "EventId");
        Event event = eventId == null ? null : mState.event(eventId.intValue());
        if (event == null) {
            throw Reply.fail(400, "The request is invalid.", "EventId must name an event");
        }
        if (!event.mIsAvailableForPublicListing) {
            throw Reply.fail(409, "Listings are closed for this event.", "event " + event.mId);
        }
        String id = Shapes.text(body, "Id");
        if (id == null || id.trim().isEmpty()) {
            id = UUID.randomUUID().toString();
        } else if (known(id)) {
            throw Reply.fail(409, "A listing with this Id already exists.", id);
        }
        Listing listing = new Listing();
        listing.mId = id.trim();
        listing.mSellerId = user.mId;
        listing.mEventId = event.mId;
        listing.mData = new JsonObject();
        Preferences preferences = mState.preferences(user.mId);
        listing.mData.addProperty("CurrencyCode", preferences != null ? preferences.mCurrencyCode : event.mDefaultCurrencyCode);
        listing.mData.addProperty("IsPublished", false);
        listing.mData.addProperty("QuantitySold", 0);
        listing.mData.addProperty("HasPendingSales", false);
        if (body.get("ProceedsVal") == null && body.get("WebsitePriceVal") == null) {
            throw Reply.fail(400, "The request is invalid.", "ProceedsVal or WebsitePriceVal is required");
        }
        apply(user, listing, body);
        listing.mListingId = mState.nextListingId();
        listing.mTimeStamp = mState.tick();
        mState.mListings.add(listing);
        return changed(listing);
    }

    /**
     * Takes over the fields the body carries into the seller's listing named by the body's Id; a
     * refused update changes nothing.
     */
    private Reply update(Call call) throws IOException {
        User user = mAuth.user(call);
        JsonObject body = Shapes.jsonBody(call);
        Listing listing = owned(user, Shapes.text(body, "Id"));
        if (Boolean.TRUE.equals(bool(body, "IsPublished")) && !mState.event(listing.mEventId).mIsAvailableForPublicListing) {
            throw Reply.fail(409, "Listings are closed for this event.", "event " + listing.mEventId);
        }
        JsonObject before = new JsonParser().parse(listing.mData.toString()).getAsJsonObject();
        try {
            apply(user, listing, body);
        } catch (Reply.Failure failure) {
            listing.mData = before;
            throw failure;
        }
        listing.mTimeStamp = mState.tick();
        return changed(listing);
    }

    /**
     * Deletes the seller's listing unless it has pending sales (409); NetworkListing/All reports it
     * under DeletedItems from then on.
     */
    private Reply delete(Call call) {
        User user = mAuth.user(call);
        Listing listing = owned(user, call.pathParam("NETWORK_LISTING_ID"));
        if (listing.mData.has("HasPendingSales") && listing.mData.get("HasPendingSales").getAsBoolean()) {
            throw Reply.fail(409, "A listing with pending sales can't be deleted.", listing.mId);
        }
        mState.mListings.remove(listing);
        listing.mTimeStamp = mState.tick();
        mState.mDeletedListings.add(listing);
        return new Reply(200, null, null);
    }

    /**
     * V1: the seller's listing by id. RevalueWebsitePrice takes ProceedsVal, RevalueProceeds takes
     * WebsitePriceVal. CurrencyCode defaults to the listing's.
     */
    private Reply revalue(Call call) {
        User user = mAuth.user(call);
        Listing listing = owned(user, call.pathParam("NETWORK_LISTING_ID"));
        String currency = call.query("CurrencyCode") != null ? call.query("CurrencyCode") : listing.text("CurrencyCode");
        JsonObject json = revalued(call, currency);
        json.addProperty("Id", listing.mId);
        json.addProperty("EventId", listing.mEventId);
        return Reply.json(200, json);
    }

    /**
     * V2: by event and one of the seller's ticket location addresses, for a listing not yet made.
     * CurrencyCode defaults to the seller's preferred currency, else the event's.
     */
    private Reply revalueV2(Call call) {
        User user = mAuth.user(call);
        Event event = mState.event(Shapes.intParam(call, "EVENT_ID"));
        if (event == null) {
            throw Reply.fail(404, "Event not found.", call.pathParam("EVENT_ID"));
        }
        int addressId = Shapes.intParam(call, "TICKET_LOCATION_ADDRESS_ID");
        if (mState.address(user.mId, addressId) == null) {
            throw Reply.fail(404, "Ticket location address not found.", String.valueOf(addressId));
        }
        Preferences preferences = mState.preferences(user.mId);
        String currency = call.query("CurrencyCode") != null ? call.query("CurrencyCode")
                : preferences != null ? preferences.mCurrencyCode : event.mDefaultCurrencyCode;
        JsonObject json = revalued(call, currency);
        json.addProperty("EventId", event.mId);
        json.addProperty("TicketLocationAddressId", addressId);
        return Reply.json(200, json);
    }

    /**
     * The revalued price as the app's handleRevalueResponse tells them apart: only the computed
     * value comes as a number (WebsitePriceVal or ProceedsVal); both come as text.
     */
    private JsonObject revalued(Call call, String currencyCode) {
        String value = call.pathParam("VALUE");
        Currency currency = mState.currency(currencyCode);
        if (currency == null) {
            throw Reply.fail(400, "The request is invalid.", "unknown CurrencyCode " + currencyCode);
        }
        JsonObject json = new JsonObject();
        json.addProperty("CurrencyCode", currency.mCode);
        if (REVALUE_WEBSITE_PRICE.equalsIgnoreCase(value)) {
            BigDecimal proceeds = amount(call.query("ProceedsVal"), "ProceedsVal");
            BigDecimal website = websitePrice(proceeds);
            json.addProperty("WebsitePriceVal", website);
            json.addProperty("WebsitePrice", Shapes.price(mState, currency.mCode, website));
            json.addProperty("Proceeds", Shapes.price(mState, currency.mCode, proceeds));
        } else if (REVALUE_PROCEEDS.equalsIgnoreCase(value)) {
            BigDecimal website = amount(call.query("WebsitePriceVal"), "WebsitePriceVal");
            BigDecimal proceeds = proceeds(website);
            json.addProperty("ProceedsVal", proceeds);
            json.addProperty("Proceeds", Shapes.price(mState, currency.mCode, proceeds));
            json.addProperty("WebsitePrice", Shapes.price(mState, currency.mCode, website));
        } else {
            throw Reply.fail(404, "No HTTP resource was found that matches the request URI.", call.path());
        }
        return json;
    }

    /**
     * Takes the editable fields of the body over into the listing, checks them and derives the
     * other price.
     */
    private void apply(User user, Listing listing, JsonObject body) {
        for (Map.Entry<String, JsonElement> field : body.entrySet()) {
            if (EDITABLE.contains(field.getKey()) && !field.getValue().isJsonNull()) {
                listing.mData.add(field.getKey(), field.getValue());
            }
        }
        if (listing.intValue("AvailableTickets") < 1) {
            throw Reply.fail(400, "The request is invalid.", "AvailableTickets must be at least 1");
        }
        if (mState.currency(listing.text("CurrencyCode")) == null) {
            throw Reply.fail(400, "The request is invalid.", "unknown CurrencyCode " + listing.text("CurrencyCode"));
        }
        int addressId = listing.intValue("TicketLocationAddressId");
        if (addressId > 0 && mState.address(user.mId, addressId) == null) {
            throw Reply.fail(400, "The request is invalid.", "TicketLocationAddressId is not one of your addresses");
        }
        BigDecimal proceeds = Shapes.number(body, "ProceedsVal");
        BigDecimal website = Shapes.number(body, "WebsitePriceVal");
        if (proceeds != null || website != null) {
            // A price puts the listing back to a fixed price, over a strategy or floor sent with it.
            listing.mData.addProperty("PricingMode", 0);
            listing.mData.remove("PricingFloor");
        } else if (body.has("PricingMode") && listing.intValue("PricingMode") > 0) {
            website = strategyPrice(listing);
        }
        if (proceeds != null) {
            website = websitePrice(positive(proceeds, "ProceedsVal"));
        } else if (website != null) {
            proceeds = proceeds(positive(website, "WebsitePriceVal"));
        }
        if (proceeds != null) {
            listing.mData.addProperty("ProceedsVal", Shapes.cents(proceeds));
            listing.mData.addProperty("WebsitePriceVal", Shapes.cents(website));
        }
    }

    /**
     * The price that keeps the listing cheapest by its PricingMode: the cheapest published listing
     * of other sellers in the same section (1), ticket class (2) or event (3), as the pricing
     * answer gives it, in the listing's currency; its own price when there is none. Never below
     * its PricingFloor.
     */
    private BigDecimal strategyPrice(Listing listing) {
        int mode = listing.intValue("PricingMode");
        String section = listing.text("Section");
        int ticketClass = mState.ticketClass(listing.mEventId, section);
        BigDecimal price = null;
        for (Listing other : mState.marketListings(listing.mEventId)) {
            boolean same = mode == 1 ? Objects.equals(section, other.text("Section"))
                    : mode == 2 ? ticketClass == mState.ticketClass(other.mEventId, other.text("Section")) : true;
            BigDecimal otherPrice = mState.convert(other.amount("WebsitePriceVal"), other.text("CurrencyCode"), listing.text("CurrencyCode"));
            if (other.mSellerId != listing.mSellerId && same && (price == null || otherPrice.compareTo(price) < 0)) {
                price = otherPrice;
            }
        }
        price = price != null ? price : listing.amount("WebsitePriceVal");
        BigDecimal floor = listing.amount("PricingFloor");
        return floor != null && floor.compareTo(price) > 0 ? floor : price;
    }

    /**
     * The answer to create and update: the listing as a one-item LanrodexNetworkListingList.
     */
    private Reply changed(Listing listing) {
        JsonArray results = new JsonArray();
        results.add(listing(listing));
        return Reply.json(200, Reply.page(results, null, listing.mTimeStamp));
    }

    /**
     * LanrodexNetworkListing: the stored fields plus what follows from them, the event, the
     * venue and the listing options.
     */
    JsonObject listing(Listing listing) {
        ListingOptions options = mState.mOptions;
        Event event = mState.event(listing.mEventId);
        boolean open = event.mIsAvailableForPublicListing;
        boolean published = listing.isPublished();
        boolean pending = listing.mData.has("HasPendingSales") && listing.mData.get("HasPendingSales").getAsBoolean();
        boolean lastMinute = listing.mData.has("IsLastMinute") && listing.mData.get("IsLastMinute").getAsBoolean();
        boolean undeliverable = listing.mData.has("IsUndeliverable") && listing.mData.get("IsUndeliverable").getAsBoolean();
        boolean preUploaded = listing.mData.has("IsPreUploaded") && listing.mData.get("IsPreUploaded").getAsBoolean();
        String currency = listing.text("CurrencyCode");

        JsonObject json = new JsonObject();
        json.addProperty("Id", listing.mId);
        json.addProperty("ListingId", String.valueOf(listing.mListingId));
        json.addProperty("EventId", listing.mEventId);
        for (Map.Entry<String, JsonElement> field : listing.mData.entrySet()) {
            json.add(field.getKey(), field.getValue());
        }
        json.addProperty("IsUndeliverable", undeliverable);
        json.addProperty("IsPreUploaded", preUploaded);
        json.addProperty("MinQuantity", options.mMinQuantity);
        json.addProperty("MaxQuantity", options.mMaxQuantity);
        json.addProperty("CanEditQty", open && !pending);
        json.add("SplitTypes", ids(options.mSplitTypes));
        json.add("Event", Shapes.event(mState, event));
        json.add("Venue", Shapes.venue(mState.venue(event.mVenueId)));
        JsonArray currencies = new JsonArray();
        for (Currency known : mState.mCurrencies) {
            currencies.add(new JsonPrimitive(known.mCode));
        }
        json.add("Currencies", currencies);
        json.addProperty("WebsitePrice", Shapes.price(mState, currency, listing.amount("WebsitePriceVal")));
        json.addProperty("Proceeds", Shapes.price(mState, currency, listing.amount("ProceedsVal")));
        json.addProperty("MinPrice", options.mMinPrice);
        json.addProperty("MaxPrice", options.mMaxPrice);
        json.addProperty("CanEditPrice", open);
        json.addProperty("TicketClass", mState.ticketClass(listing.mEventId, listing.text("Section")));
        json.addProperty("Seats", seats(listing.text("SeatFrom"), listing.text("SeatTo")));
        JsonArray notes = new JsonArray();
        if (listing.mData.has("ListingNoteIds")) {
            for (JsonElement noteId : listing.mData.getAsJsonArray("ListingNoteIds")) {
                String note = TransactionEndpoints.label(options.mListingNotes, noteId.getAsInt());
                if (note != null) {
                    notes.add(new JsonPrimitive(note));
                }
            }
        }
        json.add("Notes", notes);
        JsonArray types = new JsonArray();
        for (IdName type : options.mTicketTypes) {
            JsonObject item = new JsonObject();
            item.addProperty("Id", type.mId);
            item.addProperty("Label", type.mName);
            types.add(item);
        }
        json.add("ETicketTypes", types);
        // Only a listing in last minute sales has a state text; the app's rows mark any text as LMS.
        json.addProperty("LMSStateText", lastMinute ? "Opted in to last minute sales" : null);
        json.addProperty("CanOptInLMS", open && !lastMinute);
        json.addProperty("CanOptOutLMS", lastMinute);
        json.addProperty("CanUploadETickets", open);
        json.addProperty("CanMarkBack", open && undeliverable);
        json.addProperty("CanPublish", open && !published);
        json.addProperty("CanUnpublish", published);
        json.addProperty("CanDelete", !pending);
        json.addProperty("CanEditSplitType", open);
        json.addProperty("CanEditListingNote", open);
        json.addProperty("CanEditSeating", open && !pending);
        json.addProperty("CanEditTicketLocationAddress", open);
        json.addProperty("CanShipToLanrodex", open);
        json.addProperty("CanScheduleLMSCourierPickup", open);
        json.addProperty("CanViewETicket", preUploaded);
        json.addProperty("CanEditTicketType", open && !pending);
        Address address = mState.address(listing.mSellerId, listing.intValue("TicketLocationAddressId"));
        json.addProperty("TicketLocationAddressName", address == null ? null : address.mAddressName);
        json.addProperty("MinTimeStamp", String.valueOf(listing.mTimeStamp));
        return json;
    }

    private boolean known(String id) {
        for (Listing deleted : mState.mDeletedListings) {
            if (deleted.mId.equalsIgnoreCase(id.trim())) {
                return true;
            }
        }
        return mState.listing(id.trim()) != null;
    }

    /**
     * One of the user's live listings; 404 otherwise.
     */
    private Listing owned(User user, String id) {
        Listing listing = id == null ? null : mState.listing(id);
        if (listing == null || listing.mSellerId != user.mId) {
            throw Reply.fail(404, "Network listing not found.", String.valueOf(id));
        }
        return listing;
    }

    private BigDecimal websitePrice(BigDecimal proceeds) {
        return Shapes.cents(proceeds.multiply(BigDecimal.ONE.add(mState.mOptions.mSellerFeeRate)));
    }

    private BigDecimal proceeds(BigDecimal websitePrice) {
        return websitePrice.divide(BigDecimal.ONE.add(mState.mOptions.mSellerFeeRate), 2, RoundingMode.HALF_UP);
    }

    private static BigDecimal amount(String text, String name) {
        if (text == null) {
            throw Reply.fail(400, "The request is invalid.", name + " is required");
        }
        try {
            return positive(new BigDecimal(text.trim()), name);
        } catch (NumberFormatException e) {
            throw Reply.fail(400, "The request is invalid.", name + " must be a number");
        }
    }

    private static BigDecimal positive(BigDecimal amount, String name) {
        if (amount.signum() <= 0) {
            throw Reply.fail(400, "The request is invalid.", name + " must be more than 0");
        }
        return amount;
    }

    /**
     * MinTimeStamp as a number; absent, empty, "null" or unreadable mean from the beginning.
     */
    private static long timeStamp(String text) {
        try {
            return text == null ? 0 : Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Boolean bool(JsonObject json, String name) {
        return json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsBoolean() : null;
    }

    /**
     * "11 - 12" as the app's createFromModel splits it; one seat alone when only one is known.
     */
    static String seats(String from, String to) {
        boolean hasFrom = from != null && !from.isEmpty();
        boolean hasTo = to != null && !to.isEmpty();
        if (hasFrom && hasTo) {
            return from + " - " + to;
        }
        return hasFrom ? from : hasTo ? to : null;
    }

    private static JsonArray ids(List<IdName> items) {
        JsonArray out = new JsonArray();
        for (IdName item : items) {
            out.add(new JsonPrimitive(item.mId));
        }
        return out;
    }
}
