/*
 * A stand-in for the marketplace REST server, written from the app's callers.
 * Events and the market of their listings (EventsBySearchApiRequest, MarketListingsByEventApiRequest,
 * NetworkListingGetCheapestApiRequest, ListingConstraintsApiRequest), answered from the events and
 * every seller's listings in StubState:
 *
 *  GET /Public/Event/Search?searchtext&page        events matching the text (LanrodexSearchEventList), public token
 *  GET /Public/Category/{COUNTRY_CODE}/Top?page     the country's top categories (LanrodexCategoryList),
 *      public token (CategoryByCountryApiRequest)
 *  GET /PrivateInternal/Listing/ByEvent/{EVENT_ID}?CurrencyCode&Fields&page   published listings (LanrodexListingList)
 *  GET /PrivateInternal/Listing/ByEvent/{EVENT_ID}/Pricing?CurrencyCode       cheapest price per ticket class
 *      and section among the other sellers' published listings (LanrodexTicketClassList)
 *  GET /PrivateInternal/ListingAttributes/ActionConstraints/ByEvent/{EVENT_ID}  what a listing of the
 *      event may hold (LanrodexConstraintResponseEntity)
 *
 * Prices are website prices, converted into CurrencyCode (the event's currency without it).
 */
package com.lanrodex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.lanrodex.stubserver.StubState.Address;
import com.lanrodex.stubserver.StubState.Currency;
import com.lanrodex.stubserver.StubState.Event;
import com.lanrodex.stubserver.StubState.IdName;
import com.lanrodex.stubserver.StubState.Listing;
import com.lanrodex.stubserver.StubState.ListingOptions;
import com.lanrodex.stubserver.StubState.Section;
import com.lanrodex.stubserver.StubState.User;
import com.lanrodex.stubserver.StubState.Venue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class EventEndpoints {

    private final StubState mState;
    private final AuthEndpoints mAuth;

    public EventEndpoints(StubState state, AuthEndpoints auth) {
        mState = state;
        mAuth = auth;
    }

    public void register(Router router) {
        router.add("GET", "/Public/Event/Search", this::search);
        router.add("GET", "/Public/Category/{COUNTRY_CODE}/Top", this::topCategories);
        router.add("GET", "/PrivateInternal/Listing/ByEvent/{EVENT_ID}", this::marketListings);
        router.add("GET", "/PrivateInternal/Listing/ByEvent/{EVENT_ID}/Pricing", this::pricing);
        router.add("GET", "/PrivateInternal/ListingAttributes/ActionConstraints/ByEvent/{EVENT_ID}", this::constraints);
    }

    /**
     * The seeded categories of the country, in seed order.
     */
    private Reply topCategories(Call call) {
        mAuth.publicCaller(call);
        JsonArray items = new JsonArray();
        for (JsonObject category : mState.mCategories) {
            if (category.get("CountryCode").getAsString().equalsIgnoreCase(call.pathParam("COUNTRY_CODE"))) {
                JsonObject item = new JsonObject();
                item.add("Id", category.get("Id"));
                item.add("Name", category.get("Name"));
                item.add("ImageUrl", category.get("ImageUrl"));
                items.add(item);
            }
        }
        mState.mCategoryReads++;
        return Reply.json(200, Reply.page(items, call.query("page"), 0));
    }

    /**
     * Events whose name, venue name or city hold every word of searchtext (ignoring case), soonest
     * first. Each carries its venue in the search shape (LanrodexSearchVenue: "VenueId",
     * "Country").
     */
    private Reply search(Call call) {
        mAuth.publicCaller(call);
        String text = call.query("searchtext");
        if (text == null || text.trim().isEmpty()) {
            throw Reply.fail(400, "The request is invalid.", "searchtext is required");
        }
        List<Event> found = new ArrayList<Event>();
        for (Event event : mState.mEvents) {
            Venue venue = mState.venue(event.mVenueId);
            String haystack = (event.mName + " " + venue.mName + " " + venue.mCity).toLowerCase(Locale.US);
            boolean all = true;
            for (String word : text.trim().toLowerCase(Locale.US).split("\\s+")) {
                all &= haystack.contains(word);
            }
            if (all) {
                found.add(event);
            }
        }
        Collections.sort(found, new Comparator<Event>() {
            @Override
            public int compare(Event a, Event b) {
                return a.mStartDateTimeLocal.compareTo(b.mStartDateTimeLocal);
            }
        });
        JsonArray items = new JsonArray();
        for (Event event : found) {
            Venue venue = mState.venue(event.mVenueId);
            JsonObject item = Shapes.event(mState, event);
            JsonObject searchVenue = new JsonObject();
            searchVenue.addProperty("VenueId", venue.mId);
            searchVenue.addProperty("Name", venue.mName);
            searchVenue.addProperty("AddressLine1", venue.mAddressLine1);
            searchVenue.addProperty("AddressLine2", venue.mAddressLine2);
            searchVenue.addProperty("City", venue.mCity);
            searchVenue.addProperty("StateProvince", venue.mStateProvince);
            searchVenue.addProperty("CountryCode", venue.mCountryCode);
            searchVenue.addProperty("Country", venue.mCountryName);
            searchVenue.addProperty("PostalCode", venue.mPostalCode);
            searchVenue.addProperty("TimeZoneId", venue.mTimeZoneId);
            searchVenue.addProperty("TimeZoneDescription", venue.mTimeZoneDescription);
            item.add("Venue", searchVenue);
            items.add(item);
        }
        return Reply.json(200, Reply.page(items, call.query("page"), 0));
    }

    /**
     * Every seller's published listings of the event, cheapest first (LanrodexListing: Id is the
     * numeric ListingId). Fields, a comma-separated list of names, keeps only those.
     */
    private Reply marketListings(Call call) {
        mAuth.user(call);
        final Event event = event(call);
        final String currency = currency(call, event);
        List<Listing> listings = mState.marketListings(event.mId);
        Collections.sort(listings, new Comparator<Listing>() {
            @Override
            public int compare(Listing a, Listing b) {
                int byPrice = price(a, currency).compareTo(price(b, currency));
                return byPrice != 0 ? byPrice : a.mListingId - b.mListingId;
            }
        });
        Set<String> fields = new HashSet<String>();
        if (call.query("Fields") != null && !call.query("Fields").trim().isEmpty()) {
            for (String field : call.query("Fields").split(",")) {
                fields.add(field.trim().toLowerCase(Locale.US));
            }
        }
        JsonArray items = new JsonArray();
        for (Listing listing : listings) {
            JsonObject item = new JsonObject();
            item.addProperty("Id", listing.mListingId);
            item.addProperty("EventId", event.mId);
            item.addProperty("EventName", event.mName);
            item.addProperty("AvailableTickets", listing.intValue("AvailableTickets"));
            item.addProperty("CurrencyCode", currency);
            item.addProperty("IsActive", true);
            item.addProperty("TicketClassDescription", TransactionEndpoints.label(mState.mOptions.mTicketClasses,
                    mState.ticketClass(event.mId, listing.text("Section"))));
            item.addProperty("Splitting", TransactionEndpoints.label(mState.mOptions.mSplitTypes, listing.intValue("SplitId")));
            item.addProperty("TicketType", TransactionEndpoints.label(mState.mOptions.mTicketTypes,
                    listing.intValue("ETicketTypeId")));
            item.addProperty("Section", listing.text("Section"));
            item.addProperty("Row", listing.text("Row"));
            item.addProperty("SeatFrom", listing.text("SeatFrom"));
            item.addProperty("SeatTo", listing.text("SeatTo"));
            item.addProperty("DefaultCurrentPrice", price(listing, currency));
            JsonObject link = new JsonObject();
            link.addProperty("HRef", call.baseUrl() + "/Public/Event/" + event.mId);
            link.addProperty("Rel", "event");
            link.addProperty("Type", "application/json");
            JsonObject eventLink = new JsonObject();
            eventLink.add("Link", link);
            item.add("Event", eventLink);
            if (!fields.isEmpty()) {
                for (Map.Entry<String, JsonElement> field : new ArrayList<Map.Entry<String, JsonElement>>(item.entrySet())) {
                    if (!fields.contains(field.getKey().toLowerCase(Locale.US))) {
                        item.remove(field.getKey());
                    }
                }
            }
            items.add(item);
        }
        return Reply.json(200, Reply.page(items, call.query("page"), 0));
    }

    /**
     * Per ticket class (by id) and section (by name), the cheapest website price among the event's
     * published listings of other sellers than the caller.
     */
    private Reply pricing(Call call) {
        User user = mAuth.user(call);
        Event event = event(call);
        String currency = currency(call, event);
        Map<Integer, Map<String, BigDecimal>> cheapest = new TreeMap<Integer, Map<String, BigDecimal>>();
        for (Listing listing : mState.marketListings(event.mId)) {
            if (listing.mSellerId == user.mId) {
                continue;
            }
            int ticketClass = mState.ticketClass(event.mId, listing.text("Section"));
            if (!cheapest.containsKey(ticketClass)) {
                cheapest.put(ticketClass, new TreeMap<String, BigDecimal>());
            }
            Map<String, BigDecimal> sections = cheapest.get(ticketClass);
            BigDecimal price = price(listing, currency);
            String section = listing.text("Section");
            if (!sections.containsKey(section) || price.compareTo(sections.get(section)) < 0) {
                sections.put(section, price);
            }
        }
        JsonArray items = new JsonArray();
        for (Map.Entry<Integer, Map<String, BigDecimal>> ticketClass : cheapest.entrySet()) {
            JsonArray sections = new JsonArray();
            for (Map.Entry<String, BigDecimal> section : ticketClass.getValue().entrySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("Name", section.getKey());
                item.addProperty("Price", section.getValue());
                sections.add(item);
            }
            JsonObject item = new JsonObject();
            item.addProperty("TicketClassId", ticketClass.getKey());
            item.add("Sections", sections);
            items.add(item);
        }
        return Reply.json(200, Reply.page(items, call.query("page"), 0));
    }

    /**
     * All seventeen constraints: the options of ListingOptions, the venue's seating plan, the
     * caller's addresses as ticket locations. An event not open to listing allows nothing but
     * deactivating and deleting, with an ErrorContent saying so.
     */
    private Reply constraints(Call call) {
        User user = mAuth.user(call);
        Event event = event(call);
        ListingOptions options = mState.mOptions;
        boolean open = event.mIsAvailableForPublicListing;
        String error = open ? null : "Listings are closed for this event.";

        JsonObject quantity = allowed(open, error);
        quantity.addProperty("Min", options.mMinQuantity);
        quantity.addProperty("Max", options.mMaxQuantity);

        JsonObject price = allowed(open, null);
        price.addProperty("MinPrice", options.mMinPrice);
        price.addProperty("MaxPrice", options.mMaxPrice);
        JsonArray currencies = new JsonArray();
        for (Currency currency : mState.mCurrencies) {
            JsonObject item = new JsonObject();
            item.addProperty("CurrencyCode", currency.mCode);
            item.addProperty("CurrencyName", currency.mName);
            currencies.add(item);
        }
        price.add("Currencies", currencies);

        Venue venue = mState.venue(event.mVenueId);
        JsonObject seating = allowed(open, null);
        seating.addProperty("IsSeatsRequired", venue.mIsSeatsRequired);
        JsonArray sections = new JsonArray();
        for (Section section : venue.mSections) {
            JsonArray rows = new JsonArray();
            for (IdName row : section.mRows) {
                JsonObject item = idName(row.mId, row.mName);
                item.addProperty("IsSpeculative", false);
                rows.add(item);
            }
            JsonObject item = idName(section.mId, section.mName);
            item.addProperty("IsSpeculative", false);
            item.add("Rows", rows);
            sections.add(item);
        }
        JsonObject seatingModel = new JsonObject();
        seatingModel.add("Sections", sections);
        seating.add("SeatingModel", seatingModel);

        JsonObject ticketType = allowed(open, error);
        JsonArray ticketTypes = new JsonArray();
        for (IdName type : options.mTicketTypes) {
            JsonObject item = new JsonObject();
            item.addProperty("Id", type.mId);
            item.addProperty("Label", type.mName);
            ticketTypes.add(item);
        }
        ticketType.add("TicketTypes", ticketTypes);

        JsonObject split = allowed(open, error);
        JsonArray splitIds = new JsonArray();
        for (IdName type : options.mSplitTypes) {
            splitIds.add(new JsonPrimitive(type.mId));
        }
        split.add("SplitIds", splitIds);

        JsonObject notes = allowed(open, error);
        JsonArray listingNotes = new JsonArray();
        for (IdName note : options.mListingNotes) {
            listingNotes.add(idName(note.mId, note.mName));
        }
        notes.add("ListingNotes", listingNotes);

        JsonObject location = allowed(open, error);
        JsonArray addresses = new JsonArray();
        for (Address address : mState.addresses(user.mId)) {
            addresses.add(idName(address.mUserAddressId, address.mAddressName));
        }
        location.add("TicketLocationAddresses", addresses);

        JsonObject ship = allowed(open, null);
        ship.addProperty("FulfillmentTypeId", options.mShipFulfillmentTypeId);
        JsonObject courier = allowed(open, null);
        courier.addProperty("FulfillmentTypeId", options.mCourierFulfillmentTypeId);

        JsonObject json = new JsonObject();
        json.add("EditTicketQuantityConstraint", quantity);
        json.add("EditTicketPriceConstraint", price);
        json.add("EditSeatingConstraint", seating);
        json.add("EditTicketTypeConstraint", ticketType);
        json.add("EditSplitConstraint", split);
        json.add("EditListingNotesConstraint", notes);
        json.add("EditTicketLocationAddressConstraint", location);
        json.add("OptInLMSConstraint", allowed(open, null));
        json.add("OptOutLMSConstraint", allowed(true, null));
        json.add("ShipToLanrodexConstraint", ship);
        json.add("ScheduleLMSCourierPickupConstraint", courier);
        json.add("UploadETicketConstraint", allowed(open, null));
        json.add("ViewETicketConstraint", allowed(true, null));
        json.add("MarkBackConstraint", allowed(open, null));
        json.add("ActivateListingConstraint", allowed(open, null));
        json.add("DeactivateListingConstraint", allowed(true, null));
        json.add("DeleteListingConstraint", allowed(true, null));
        return Reply.json(200, json);
    }

    private Event event(Call call) {
        Event event = mState.event(Shapes.intParam(call, "EVENT_ID"));
        if (event == null) {
            throw Reply.fail(404, "Event not found.", call.pathParam("EVENT_ID"));
        }
        return event;
    }

    /**
     * CurrencyCode, a known one, else the event's currency.
     */
    private String currency(Call call, Event event) {
        String code = call.query("CurrencyCode");
        if (code == null || code.isEmpty()) {
            return event.mDefaultCurrencyCode;
        }
        Currency currency = mState.currency(code);
        if (currency == null) {
            throw Reply.fail(400, "The request is invalid.", "unknown CurrencyCode " + code);
        }
        return currency.mCode;
    }

    private BigDecimal price(Listing listing, String currency) {
        return mState.convert(listing.amount("WebsitePriceVal"), listing.text("CurrencyCode"), currency);
    }

    /**
     * {"IsAllowed":..} with "ErrorContent" when an error is given.
     */
    private static JsonObject allowed(boolean isAllowed, String error) {
        JsonObject json = new JsonObject();
        json.addProperty("IsAllowed", isAllowed);
        if (error != null) {
            json.addProperty("ErrorContent", error);
        }
        return json;
    }

    private static JsonObject idName(int id, String name) {
        JsonObject json = new JsonObject();
        json.addProperty("Id", id);
        json.addProperty("Name", name);
        return json;
    }
}
