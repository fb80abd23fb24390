/*
 * Builds fixed retrofit Response objects and a long run of static sample data for the API layer,
 * with no server involved. Raw Lanrodex entities become JSON-bodied Responses through
 * createResponseFromItem, and become model objects through their convert() method, which are then
 * wrapped in the *ApiResponse types. The same data is thus available in both raw and converted
 * shapes. Fields initialize top to bottom at class load, so each may refer only to fields declared
 * above it. Converted objects are built once at load, but Response bodies are serialized again on
 * every read, so a later change to a shared entity shows in every Response that wraps it.
 */
package com.lanrodex.api.boundary.mock;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.lanrodex.api.entity.response.DetailedHttpResponse;
import com.lanrodex.api.entity.response.Link;
import com.lanrodex.api.entity.response.LanrodexActionResponseEntity;
import com.lanrodex.api.entity.response.LanrodexActionResponseEntityList;
import com.lanrodex.api.entity.response.LanrodexActivationEntity;
import com.lanrodex.api.entity.response.LanrodexActivationEntityList;
import com.lanrodex.api.entity.response.LanrodexBatchResponse;
import com.lanrodex.api.entity.response.LanrodexBatchResponseList;
import com.lanrodex.api.entity.response.LanrodexCategory;
import com.lanrodex.api.entity.response.LanrodexCategoryList;
import com.lanrodex.api.entity.response.LanrodexCobrandConfiguration;
import com.lanrodex.api.entity.response.LanrodexCobrandMembership;
import com.lanrodex.api.entity.response.LanrodexCobrandMembershipList;
import com.lanrodex.api.entity.response.LanrodexCobrandOpInsList;
import com.lanrodex.api.entity.response.LanrodexCobrandOptIns;
import com.lanrodex.api.entity.response.LanrodexCobrandTicket;
import com.lanrodex.api.entity.response.LanrodexCobrandTicketList;
import com.lanrodex.api.entity.response.LanrodexConstraintAllowed;
import com.lanrodex.api.entity.response.LanrodexConstraintAllowedAndFulfillment;
import com.lanrodex.api.entity.response.LanrodexConstraintEditListingNote;
import com.lanrodex.api.entity.response.LanrodexConstraintEditSeating;
import com.lanrodex.api.entity.response.LanrodexConstraintEditSplit;
import com.lanrodex.api.entity.response.LanrodexConstraintEditTicketPrice;
import com.lanrodex.api.entity.response.LanrodexConstraintEditTicketQuantity;
import com.lanrodex.api.entity.response.LanrodexConstraintEditTicketType;
import com.lanrodex.api.entity.response.LanrodexConstraintLocationAddress;
import com.lanrodex.api.entity.response.LanrodexConstraintResponseEntity;
import com.lanrodex.api.entity.response.LanrodexCountry;
import com.lanrodex.api.entity.response.LanrodexCountryList;
import com.lanrodex.api.entity.response.LanrodexCurrency;
import com.lanrodex.api.entity.response.LanrodexEvent;
import com.lanrodex.api.entity.response.LanrodexEventList;
import com.lanrodex.api.entity.response.LanrodexGeography;
import com.lanrodex.api.entity.response.LanrodexGeographyList;
import com.lanrodex.api.entity.response.LanrodexHeader;
import com.lanrodex.api.entity.response.LanrodexIdNameEntity;
import com.lanrodex.api.entity.response.LanrodexLink;
import com.lanrodex.api.entity.response.LanrodexListing;
import com.lanrodex.api.entity.response.LanrodexListingList;
import com.lanrodex.api.entity.response.LanrodexMetroArea;
import com.lanrodex.api.entity.response.LanrodexMetroAreaList;
import com.lanrodex.api.entity.response.LanrodexNetworkListingList;
import com.lanrodex.api.entity.response.LanrodexReason;
import com.lanrodex.api.entity.response.LanrodexReasonList;
import com.lanrodex.api.entity.response.LanrodexRewardStructure;
import com.lanrodex.api.entity.response.LanrodexRow;
import com.lanrodex.api.entity.response.LanrodexSale;
import com.lanrodex.api.entity.response.LanrodexSaleList;
import com.lanrodex.api.entity.response.LanrodexSeatingModel;
import com.lanrodex.api.entity.response.LanrodexSection;
import com.lanrodex.api.entity.response.LanrodexSellerIncentives;
import com.lanrodex.api.entity.response.LanrodexSellerPreferences;
import com.lanrodex.api.entity.response.LanrodexShippingDetails;
import com.lanrodex.api.entity.response.LanrodexTransaction;
import com.lanrodex.api.entity.response.LanrodexTransactionList;
import com.lanrodex.api.entity.response.LanrodexTransactionStatus;
import com.lanrodex.api.entity.response.LanrodexTransactionStatusesList;
import com.lanrodex.api.entity.response.LanrodexUser;
import com.lanrodex.api.entity.response.LanrodexUserRole;
import com.lanrodex.api.entity.response.LanrodexUserRoleResponseEntity;
import com.lanrodex.api.entity.response.LanrodexVenue;
import com.lanrodex.api.entity.response.LanrodexVenueList;
import com.lanrodex.api.entity.shared.LanrodexAddress;
import com.lanrodex.api.entity.shared.LanrodexETicketType;
import com.lanrodex.api.entity.shared.LanrodexNetworkListing;
import com.lanrodex.api.response.BatchResponseListApiResponse;
import com.lanrodex.api.response.EventsApiResponse;
import com.lanrodex.api.response.HttpApiResponse;
import com.lanrodex.api.response.ListingConstraintsApiResponse;
import com.lanrodex.api.response.ListingListApiResponse;
import com.lanrodex.api.response.NetworkListingListApiResponse;
import com.lanrodex.api.response.SelfServiceActionApiResponseList;
import com.lanrodex.api.response.SellerIncentivesApiResponse;
import com.lanrodex.api.response.SellerPreferencesApiResponse;
import com.lanrodex.api.response.TransactionApiResponse;
import com.lanrodex.api.response.TransactionListApiResponse;
import com.lanrodex.api.response.TransactionStatusListApiResponse;
import com.lanrodex.api.response.UserApiResponse;
import com.lanrodex.api.response.UserRoleApiResponse;
import com.lanrodex.api.util.JsonExclusionStrategy;
import com.lanrodex.pluginlib.model.Action;
import com.lanrodex.pluginlib.model.ActionResponseList;
import com.lanrodex.pluginlib.model.Address;
import com.lanrodex.pluginlib.model.BatchResponseEntity;
import com.lanrodex.pluginlib.model.BatchResponseList;
import com.lanrodex.pluginlib.model.Event;
import com.lanrodex.pluginlib.model.EventList;
import com.lanrodex.pluginlib.model.HeaderEntity;
import com.lanrodex.pluginlib.model.HttpResponseData;
import com.lanrodex.pluginlib.model.ListingList;
import com.lanrodex.pluginlib.model.NetworkListingList;
import com.lanrodex.pluginlib.model.RewardStructure;
import com.lanrodex.pluginlib.model.SellerIncentives;
import com.lanrodex.pluginlib.model.SellerPreferencesEntity;
import com.lanrodex.pluginlib.model.Transaction;
import com.lanrodex.pluginlib.model.TransactionList;
import com.lanrodex.pluginlib.model.TransactionStatus;
import com.lanrodex.pluginlib.model.TransactionStatusList;
import com.lanrodex.pluginlib.model.User;
import com.lanrodex.pluginlib.model.Venue;
import com.lanrodex.pluginlib.workflow.Constraint;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import retrofit.client.Header;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

/**
 * All members are static. Static fields run their initializers in declaration order when the class
 * first loads, so moving a declaration below a field that uses it leaves that field holding null.
 */
public class MockAPIUtils {

    /**
     * Returns a 200 "ok" Response whose body is the Gson JSON of item, taken with item's runtime
     * class so subclass fields are included. The body is not stored: length() and in() each
     * serialize item again, so both reflect the item's state at the moment of the call. A null
     * item is accepted here, and the NullPointerException from item.getClass() comes only when the
     * body is read.
     */
    public static Response createResponseFromItem(final Object item) {
        // Writes each Date as its epoch milliseconds, so a Date 1000 ms after the epoch becomes
        // the JSON number 1000 rather than Gson's default formatted string.
        JsonSerializer<Date> ser = new JsonSerializer<Date>() {
            @Override
            public JsonElement serialize(Date src, Type typeOfSrc,
                                         JsonSerializationContext context) {
                // The null check keeps getTime() from being called on a null Date; the serializer
                // then hands Gson null instead of a number.
                return src == null ? null : new JsonPrimitive(src.getTime());
            }
        };

        // The exclusion strategy and the Date adapter apply only to Responses from this method;
        // createResponseHTTPFAIL uses a plain Gson. One Gson is built per call and captured by the
        // anonymous TypedInput.
        final Gson gson = new GsonBuilder().setExclusionStrategies(new JsonExclusionStrategy()).registerTypeAdapter(Date.class, ser).create();
        // Each call passes a fresh, empty, mutable header list, so Responses built here do not
        // share headers with each other.
        return new Response(200, "ok", new ArrayList<Header>(), new TypedInput() {
            @Override
            public String mimeType() {
                // The charset named here matches the UTF-8 encoding used in length() and in(), so
                // a reader that decodes by this type gets the same text back.
                return "application/json; charset=UTF-8";
            }

            @Override
            public long length() {
                // Counts UTF-8 bytes, not characters: a body of {"a":"é"} is 9 characters but 10
                // bytes, because é takes two bytes.
                return gson.toJson(item, item.getClass()).getBytes(Charset.forName("UTF-8")).length;
            }

            @Override
            public InputStream in() throws IOException {
                // Each call returns a new stream over a fresh serialization, so the body can be
                // read any number of times, unlike a network stream.
                return new ByteArrayInputStream(gson.toJson(item, item.getClass()).getBytes(Charset.forName("UTF-8")));
            }
        });
    }

    /**
     * Returns a 200 "ok" Response with a null body, so code that reads the body must check for
     * null first; each call makes a new Response and header list.
     */
    public static Response createResponseHTTPOK() {
        return new Response(200, "ok", new ArrayList<Header>(), null);
    }

    /**
     * Builds a Response with the given status, data.mDescription as its reason and data's JSON as
     * body. data is dereferenced at once, so a null data throws NullPointerException here, unlike
     * a null item in createResponseFromItem. errorCode is passed through unchecked, so any int,
     * even 200, is accepted.
     */
    public static Response createResponseHTTPFAIL(final int errorCode, final DetailedHttpResponse data) {
        return new Response(errorCode, data.mDescription, new ArrayList<Header>(), new TypedInput() {
           // Plain Gson with no exclusion strategy and no Date adapter, so fields that
           // JsonExclusionStrategy would skip are written here and Date fields take Gson's default
           // form. It is created once per TypedInput, not on each read.
           final Gson gson = new Gson();
           @Override
           public String mimeType() {
               return "application/json; charset=UTF-8";
           }

           @Override
           public long length() {
               // As in createResponseFromItem, the length is the UTF-8 byte count of a fresh
               // serialization of data.
               return gson.toJson(data, data.getClass()).getBytes(Charset.forName("UTF-8")).length;
           }

           @Override
           public InputStream in() throws IOException {
               // The reason phrase was read from mDescription once, at construction, but the body
               // is serialized again on each read, so a later change to data alters the body and
               // not the reason.
               return new ByteArrayInputStream(gson.toJson(data, data.getClass()).getBytes(Charset.forName("UTF-8")));
           }
        });
    }

    /**
     * Reads the stream line by line into one string and ends every line with "\n". So "a\r\nb"
     * becomes "a\nb\n": line endings are normalized and a final newline is added even when the
     * source had none, while an empty stream gives "". Bytes are decoded with the platform default
     * charset, since the InputStreamReader is given none. The stream is neither closed nor reset
     * here, so the caller keeps ownership of it.
     */
    public static String readFile(InputStream inputStream) throws IOException {
        StringBuilder fileData = new StringBuilder();
        // These constructors sit outside the try, so a null inputStream throws
        // NullPointerException to the caller instead of being caught below.
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        // An exception inside the loop, IOException included, is printed and swallowed, so the
        // caller gets the text read up to that point rather than an error.
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine has already dropped the original terminator; appending "\n" after every
                // line, the last one included, is what makes the result end with a newline.
                fileData.append(line).append("\n");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fileData.toString();
    }

    /**
     * LINK_ONE and LINK_TWO hold the same values but are two separate objects. They must stay
     * above LANRODEX_LINK_ONE and LINK_LIST, which read them during class load.
     */
    private static final Link LINK_ONE = new Link("https://qa.api.example/Public/Category/GB/Children/3", "text/xml", "bookmark", "_self");
    private static final Link LINK_TWO = new Link("https://qa.api.example/Public/Category/GB/Children/3", "text/xml", "bookmark", "_self");

    /**
     * Listings, shipping details, venues and sales all hold this one instance, so a change to it
     * shows in each of their Responses.
     */
    public static final LanrodexLink LANRODEX_LINK_ONE = new LanrodexLink(LINK_ONE);

    /**
     * Copied into an ArrayList, so unlike a bare Arrays.asList result it can grow. All four
     * categories hold this same list, three of them in both link slots, so an added link appears
     * in each of them and in every category Response read afterwards.
     */
    private static final List<Link> LINK_LIST = new ArrayList<Link>(Arrays.asList(LINK_ONE, LINK_TWO));

    /**
     * The start date is 1000000 ms, about 16.7 minutes, after class load, so it lies in the future
     * only for that long within a run. Each event reads the clock separately, so the three dates
     * can differ by a few milliseconds.
     */
    public static final LanrodexEvent LANRODEX_EVENT_ONE = new LanrodexEvent(5, "Event Id 5", 32, 67, 32.00000f, new Date(System.currentTimeMillis() + 1000000), "GBP", true, true, false, null);
    public static final LanrodexEvent LANRODEX_EVENT_TWO = new LanrodexEvent(73, "Event Id 73", 0, 0, 0.00f, new Date(System.currentTimeMillis() + 1000000), "GBP", true, true, false, null);
    /**
     * The only event with "EUR" and with its third boolean set to true; the other two use "GBP".
     */
    public static final LanrodexEvent LANRODEX_EVENT_THREE = new LanrodexEvent(128973, "Event Id 128973", 12, 42, 116.70f, new Date(System.currentTimeMillis() + 1000000), "EUR", true, true, true, null);

    public static final LanrodexEventList BASE_EVENT_LIST = new LanrodexEventList(Arrays.asList(LANRODEX_EVENT_ONE, LANRODEX_EVENT_TWO, LANRODEX_EVENT_THREE));
    /**
     * convert() runs once, at class load. BASE_EVENT_LIST_API_RESPONSE wraps this result, while
     * RESPONSE_BASE_EVENT_LIST serializes BASE_EVENT_LIST itself on every read.
     */
    public static final EventList BASE_LIST = BASE_EVENT_LIST.convert();
    public static final EventsApiResponse BASE_EVENT_LIST_API_RESPONSE = new EventsApiResponse(BASE_LIST);

    /**
     * Dates in this body go through the adapter in createResponseFromItem, so each event's start
     * time appears as a number of milliseconds.
     */
    public static final Response RESPONSE_BASE_EVENT_LIST = createResponseFromItem(BASE_EVENT_LIST);

    public static final LanrodexListing LANRODEX_LISTING_ONE = new LanrodexListing(234, "One", 5, "GBP", true, "", "", "", "One", "34-38", 1234, "from", "to", new BigDecimal("32.00"),  LANRODEX_LINK_ONE);
    public static final LanrodexListing LANRODEX_LISTING_TWO = new LanrodexListing(34345, "Two",   1, "GBP", true, "", "", "", "Two", "12", 1234, "from", "to", new BigDecimal("21.00"),  LANRODEX_LINK_ONE);
    public static final LanrodexListing LANRODEX_LISTING_THREE = new LanrodexListing(23423, "3", 2, "GBP", true, "", "", "", "3", "21-22", 1234, "from", "to", new BigDecimal("87.65"), LANRODEX_LINK_ONE);
    /**
     * new BigDecimal("10") has scale 0 and serializes as 10, whereas "32.00" in LISTING_ONE keeps
     * scale 2 and serializes as 32.00.
     */
    public static final LanrodexListing LANRODEX_LISTING_FOUR = new LanrodexListing(567, "Blue",   3, "GBP", true, "", "", "", "Blue", "15-17", 1234, "from", "to", new BigDecimal("10"),LANRODEX_LINK_ONE);
    public static final LanrodexListing LANRODEX_LISTING_FIVE = new LanrodexListing(6745, "General Admission",  10, "GBP", true, "", "", "", "General Admission", "9-18" ,1234, "from", "to", new BigDecimal("908.76"), LANRODEX_LINK_ONE);
    public static final LanrodexListing LANRODEX_LISTING_SIX = new LanrodexListing(2347654, "Another", 2, "GBP", true, "", "", "", "Another", "3-4", 1234, "from", "to", new BigDecimal("23423.98"), LANRODEX_LINK_ONE);
    public static final LanrodexListing LANRODEX_LISTING_SEVEN = new LanrodexListing(345345, "319", 3, "GBP", true, "", "", "", "319", "12-13", 1234, "from", "to", new BigDecimal("12.12"), LANRODEX_LINK_ONE);

    /**
     * Holds all seven listings in declaration order, and each of them writes the one shared
     * LANRODEX_LINK_ONE into its JSON.
     */
    public static final LanrodexListingList LANRODEX_LISTING_RESULT = new LanrodexListingList(Arrays.asList(LANRODEX_LISTING_ONE, LANRODEX_LISTING_TWO, LANRODEX_LISTING_THREE, LANRODEX_LISTING_FOUR, LANRODEX_LISTING_FIVE, LANRODEX_LISTING_SIX, LANRODEX_LISTING_SEVEN));

    public static final Response RESPONSE_LANRODEX_LISTINGS_LIST = createResponseFromItem(LANRODEX_LISTING_RESULT);

    /**
     * CAT_ONE, TWO and FOUR pass LINK_LIST in both link slots; CAT_THREE passes null in the first,
     * and Gson omits null fields by default, so that key is missing from its JSON.
     */
    public static final LanrodexCategory LANRODEX_CAT_ONE = new LanrodexCategory(8768, "Test Category One", "categoryOne", LINK_LIST, LINK_LIST);
    public static final LanrodexCategory LANRODEX_CAT_TWO = new LanrodexCategory(23, "Test Category Two", "categoryTwo", LINK_LIST, LINK_LIST);
    public static final LanrodexCategory LANRODEX_CAT_THREE = new LanrodexCategory(654345, "Test Category Three", "categoryThree", null, LINK_LIST);
    public static final LanrodexCategory LANRODEX_CAT_FOUR = new LanrodexCategory(758, "Test Category Four", "categoryFour", LINK_LIST, LINK_LIST);

    public static final LanrodexCategoryList TEST_LANRODEX_CATEGORY_LIST = new LanrodexCategoryList(Arrays.asList(LANRODEX_CAT_ONE, LANRODEX_CAT_TWO, LANRODEX_CAT_THREE, LANRODEX_CAT_FOUR));

    public static final Response RESPONSE_LANRODEX_CATEGORY_LIST = createResponseFromItem(TEST_LANRODEX_CATEGORY_LIST);
    /**
     * Serializes the same CAT_ONE object that sits first in TEST_LANRODEX_CATEGORY_LIST, so both
     * Responses change together if that category is altered.
     */
    public static final Response RESPONSE_LANRODEX_CATEGORY_1 = createResponseFromItem(LANRODEX_CAT_ONE);

    /**
     * Reason ids are 1, 2, 5 and 7, not consecutive, so a reason cannot be found by list position:
     * id 5 sits at index 2.
     */
    public static final LanrodexReason REASON_ONE = new LanrodexReason(1, "Test LanrodexReason 1");
    public static final LanrodexReason REASON_TWO = new LanrodexReason(2, "Test LanrodexReason 2");
    public static final LanrodexReason REASON_FIVE = new LanrodexReason(5, "Test LanrodexReason 5");
    public static final LanrodexReason REASON_SEVEN = new LanrodexReason(7, "Test LanrodexReason 7");

    public static final LanrodexReasonList REASONLIST_RESPONSE_1 = new LanrodexReasonList(Arrays.asList(REASON_ONE, REASON_TWO, REASON_FIVE, REASON_SEVEN));

    public static final Response REASON_LIST_API_RESPONSE = createResponseFromItem(REASONLIST_RESPONSE_1);

    /**
     * ADDRESS_2 uses the seven-argument constructor and ADDRESS_6 the thirteen-argument one.
     * ADDRESS_2 alone gets a Response, and ADDRESS_6 is reused as the address of V_TRANSACTION_3.
     */
    public static final LanrodexAddress LANRODEX_ADDRESS_2 = new LanrodexAddress("Address Line 2", "City 2", "CountryCode 2", "postal code 2", "rusty 2", "trombone 2", 102);
    /**
     * Holds the same thirteen values, in order, as BUYER_ADDRESS further down, so the raw and
     * converted buyer-address transactions carry matching addresses.
     */
    public static final LanrodexAddress LANRODEX_ADDRESS_6 = new LanrodexAddress("Flat 9 Maple court", "4 Kings Road", "Line 3", "some Name", "London", "UK", "United Kingdom", false, "N54 2SD", "John", "Smith", "That State", 0);

    public static final Response ADDRESS_API_RESPONSE_2 = createResponseFromItem(LANRODEX_ADDRESS_2);

    /**
     * Both entities pass 2057 in the same slot, while their other numbers and strings follow the
     * entity's own index, 1 or 2.
     */
    public static final LanrodexActivationEntity LANRODEX_ACTIVATION_ENTITY_1 = new LanrodexActivationEntity(1, 1, 1, "1", true, 2057, "1", "1", 1, true);
    public static final LanrodexActivationEntity LANRODEX_ACTIVATION_ENTITY_2 = new LanrodexActivationEntity(2, 2, 2, "2", true, 2057, "2", "2", 2, true);

    /**
     * Copied into an ArrayList so it can grow. LANRODEX_ACTIVATION_ENTITY_LIST wraps this list,
     * and ACTIVATION_LIST_API_RESPONSE serializes it afresh on each read.
     */
    public static final List<LanrodexActivationEntity> LANRODEX_ACTIVATION_ENTITIES = new ArrayList<LanrodexActivationEntity>(Arrays.asList(LANRODEX_ACTIVATION_ENTITY_1, LANRODEX_ACTIVATION_ENTITY_2));

    public static final LanrodexActivationEntityList LANRODEX_ACTIVATION_ENTITY_LIST = new LanrodexActivationEntityList(LANRODEX_ACTIVATION_ENTITIES);

    /**
     * Serializes entity 1 alone, the same object that heads LANRODEX_ACTIVATION_ENTITIES.
     */
    public static final Response ACTIVATION_API_RESPONSE = createResponseFromItem(LANRODEX_ACTIVATION_ENTITY_1);
    public static final Response ACTIVATION_LIST_API_RESPONSE = createResponseFromItem(LANRODEX_ACTIVATION_ENTITY_LIST);

    public static final LanrodexShippingDetails LANRODEX_SHIPPING_DETAILS_1 = new LanrodexShippingDetails(1, "1", "pdf", "1", LANRODEX_LINK_ONE);

    public static final Response SHIPPING_DET_API_RESPONSE = createResponseFromItem(LANRODEX_SHIPPING_DETAILS_1);

    /**
     * Same chain as the other list samples: items, a growable ArrayList, the list entity, then a
     * Response that serializes that entity on demand.
     */
    public static final LanrodexCobrandMembership COBRAND_MEMBERSHIP_1 = new LanrodexCobrandMembership(1, "1");
    public static final LanrodexCobrandMembership COBRAND_MEMBERSHIP_2 = new LanrodexCobrandMembership(2, "2");

    public static final List<LanrodexCobrandMembership> MEMBERSHIP_LIST = new ArrayList<LanrodexCobrandMembership>(Arrays.asList(COBRAND_MEMBERSHIP_1, COBRAND_MEMBERSHIP_2));

    public static final LanrodexCobrandMembershipList LANRODEX_COBRAND_MEMBERSHIP_LIST = new LanrodexCobrandMembershipList(MEMBERSHIP_LIST);

    public static final Response COBRAND_MEMBERSHIP_API_RESPONSE = createResponseFromItem(LANRODEX_COBRAND_MEMBERSHIP_LIST);

    /**
     * A single shared Response with no body. Its header list is the mutable ArrayList made in
     * createResponseHTTPOK, so a header added through one user of HTTP_OK is seen by every other.
     */
    public static final Response HTTP_OK = createResponseHTTPOK();

    /**
     * Each ticket fills every slot with its own index, 1 or 2, so any value read back shows which
     * ticket it came from.
     */
    public static final LanrodexCobrandTicket LANRODEX_COBRAND_TICKET_1 = new LanrodexCobrandTicket(1, "1", "1", "1", "1", 1, 1, "1", 1, "1", "1", 1, 1, "1", 1);
    public static final LanrodexCobrandTicket LANRODEX_COBRAND_TICKET_2 = new LanrodexCobrandTicket(2, "2", "2", "2", "2", 2, 2, "2", 2, "2", "2", 2, 2, "2", 2);

    public static final List<LanrodexCobrandTicket> TICKET_LIST = new ArrayList<LanrodexCobrandTicket>(Arrays.asList(LANRODEX_COBRAND_TICKET_1, LANRODEX_COBRAND_TICKET_2));
    public static final LanrodexCobrandTicketList LANRODEX_COBRAND_TICKET_LIST = new LanrodexCobrandTicketList(TICKET_LIST);
    public static final Response SEASON_TICKETS_API_RESPONSE = createResponseFromItem(LANRODEX_COBRAND_TICKET_LIST);

    public static final LanrodexCobrandConfiguration LANRODEX_COBRAND_CONFIGURATION = new LanrodexCobrandConfiguration(1, "1", "1", "1");
    public static final Response COBRAND_CONFIGURATION_API_RESPONSE = createResponseFromItem(LANRODEX_COBRAND_CONFIGURATION);

    /**
     * All three opt-ins pass true; LANRODEX_USER below holds the list built from them.
     */
    public static final LanrodexCobrandOptIns COBRAND_OPT_INS_1 = new LanrodexCobrandOptIns(1, "1", true);
    public static final LanrodexCobrandOptIns COBRAND_OPT_INS_2 = new LanrodexCobrandOptIns(2, "2", true);
    public static final LanrodexCobrandOptIns COBRAND_OPT_INS_3 = new LanrodexCobrandOptIns(3, "3", true);

    /**
     * As an ArrayList copy it allows add and remove, and LANRODEX_COBRAND_OPT_INS_LIST wraps this
     * list directly rather than copying it again.
     */
    public static final List<LanrodexCobrandOptIns> LANRODEX_COBRAND_OPT_INS = new ArrayList<LanrodexCobrandOptIns>(Arrays.asList(COBRAND_OPT_INS_1, COBRAND_OPT_INS_2, COBRAND_OPT_INS_3));
    public static final LanrodexCobrandOpInsList LANRODEX_COBRAND_OPT_INS_LIST = new LanrodexCobrandOpInsList(LANRODEX_COBRAND_OPT_INS);

    public static final Response COBRAND_OPT_INS_RESPONSE = createResponseFromItem(LANRODEX_COBRAND_OPT_INS_LIST);

    /**
     * Countries, geographies and metro areas hold LINK_ONE itself, the bare Link, not the
     * LanrodexLink wrapper that venues and sales use.
     */
    public static final LanrodexCountry LANRODEX_COUNTRY_1 = new LanrodexCountry("1", "1", LINK_ONE);
    public static final LanrodexCountry LANRODEX_COUNTRY_2 = new LanrodexCountry("2", "2", LINK_ONE);

    public static final List<LanrodexCountry> LANRODEX_COUNTRIES = new ArrayList<LanrodexCountry>(Arrays.asList(LANRODEX_COUNTRY_1, LANRODEX_COUNTRY_2));
    public static final LanrodexCountryList LANRODEX_COUNTRY_LIST = new LanrodexCountryList(LANRODEX_COUNTRIES);

    public static final Response COUNTRY_LIST_API_RESPONSE = createResponseFromItem(LANRODEX_COUNTRY_LIST);
    /**
     * Serializes COUNTRY_1, the same object at index 0 of LANRODEX_COUNTRIES.
     */
    public static final Response COUNTRY_API_RESPONSE = createResponseFromItem(LANRODEX_COUNTRY_1);

    public static final LanrodexGeography LANRODEX_GEOGRAPHY_1 = new LanrodexGeography(1, "1", LINK_ONE);
    public static final LanrodexGeography LANRODEX_GEOGRAPHY_2 = new LanrodexGeography(2, "2", LINK_ONE);

    public static final List<LanrodexGeography> LANRODEX_GEOGRAPHIES = new ArrayList<LanrodexGeography>(Arrays.asList(LANRODEX_GEOGRAPHY_1, LANRODEX_GEOGRAPHY_2));
    public static final LanrodexGeographyList LANRODEX_GEOGRAPHY_LIST = new LanrodexGeographyList(LANRODEX_GEOGRAPHIES);

    public static final Response GEOGRAPHY_LIST_API_RESPONSE = createResponseFromItem(LANRODEX_GEOGRAPHY_LIST);
    public static final Response GEOGRAPHY_API_RESPONSE = createResponseFromItem(LANRODEX_GEOGRAPHY_1);

    /**
     * Each metro area passes LINK_ONE in two slots, so its JSON repeats the same link twice.
     */
    public static final LanrodexMetroArea LANRODEX_METRO_AREA_1 = new LanrodexMetroArea(1, "1", LINK_ONE, LINK_ONE);
    public static final LanrodexMetroArea LANRODEX_METRO_AREA_2 = new LanrodexMetroArea(2, "2", LINK_ONE, LINK_ONE);

    public static final List<LanrodexMetroArea> LANRODEX_METRO_AREAS = new ArrayList<LanrodexMetroArea>(Arrays.asList(LANRODEX_METRO_AREA_1, LANRODEX_METRO_AREA_2));
    public static final LanrodexMetroAreaList LANRODEX_METRO_AREA_LIST = new LanrodexMetroAreaList(LANRODEX_METRO_AREAS);

    public static final Response METRO_AREA_LIST_API_RESPONSE = createResponseFromItem(LANRODEX_METRO_AREA_LIST);
    public static final Response METRO_AREA_API_RESPONSE = createResponseFromItem(LANRODEX_METRO_AREA_1);

    /**
     * Each venue fills its string and int slots with its own index and holds LANRODEX_LINK_ONE in
     * two slots. LANRODEX_VENUE_1 is also embedded in every network listing further down.
     */
    public static final LanrodexVenue LANRODEX_VENUE_1 = new LanrodexVenue(1, "1", "1", "1", "1", "1", "1", "1", "1", LANRODEX_LINK_ONE , LANRODEX_LINK_ONE, 1, "1");
    public static final LanrodexVenue LANRODEX_VENUE_2 = new LanrodexVenue(2, "2", "2", "2", "2", "2", "2", "2", "2", LANRODEX_LINK_ONE , LANRODEX_LINK_ONE, 2, "2");

    public static final List<LanrodexVenue> LANRODEX_VENUES = new ArrayList<LanrodexVenue>(Arrays.asList(LANRODEX_VENUE_1, LANRODEX_VENUE_2));
    public static final LanrodexVenueList LANRODEX_VENUE_LIST = new LanrodexVenueList(LANRODEX_VENUES);

    public static final Response LANRODEX_VENUE_SIMPLE_API_RESPONSE = createResponseFromItem(LANRODEX_VENUE_1);
    public static final Response LANRODEX_VENUE_MULTIPLE_API_RESPONSE = createResponseFromItem(LANRODEX_VENUE_LIST);

    /**
     * Shares the LANRODEX_COBRAND_OPT_INS list with COBRAND_OPT_INS_RESPONSE, so a change to that
     * list shows in both.
     */
    public static final LanrodexUser LANRODEX_USER = new LanrodexUser("1", "1", "1", "1", LANRODEX_COBRAND_OPT_INS);
    /**
     * Produced by convert() once, at class load. USER_RESPONSE wraps this object, while
     * USER_API_RESPONSE serializes LANRODEX_USER again on each read.
     */
    public static final User USER = LANRODEX_USER.convert();
    public static final UserApiResponse USER_RESPONSE = new UserApiResponse(USER);
    public static final Response USER_API_RESPONSE = createResponseFromItem(LANRODEX_USER);

    public static final LanrodexUserRole ROLE_1 = new LanrodexUserRole("role 1");
    public static final LanrodexUserRole ROLE_2 = new LanrodexUserRole("role 2");
    public static final LanrodexUserRole ROLE_3 = new LanrodexUserRole("role 3");
    public static final LanrodexUserRole ROLE_4 = new LanrodexUserRole("role 4");

    /**
     * Holds the four roles in order, 1 to 4; the same entity feeds both the raw Response and,
     * through convert(), ROLE_RESPONSE.
     */
    public static final LanrodexUserRoleResponseEntity USER_ROLE_RESPONSE_ENTITY = new LanrodexUserRoleResponseEntity(Arrays.asList(ROLE_1, ROLE_2, ROLE_3, ROLE_4));
    public static final Response USER_ROLE_API_RESPONSE = createResponseFromItem(USER_ROLE_RESPONSE_ENTITY);
    /**
     * convert() is called inline at class load, and the converted object is held only inside this
     * wrapper.
     */
    public static final UserRoleApiResponse ROLE_RESPONSE = new UserRoleApiResponse(USER_ROLE_RESPONSE_ENTITY.convert());

    public static final LanrodexSellerPreferences LANRODEX_SELLER_PREFERENCES = new LanrodexSellerPreferences("GBP", 1, 2, 3 ,4);
    /**
     * Converted once at load. SELLER_PREFERENCES_API_RESPONSE serializes the raw preferences,
     * while SELLER_PREFERENCES_RESPONSE wraps this converted object.
     */
    public static final SellerPreferencesEntity SELLER_PREFERENCES_ENTITY = LANRODEX_SELLER_PREFERENCES.convert();
    public static final Response SELLER_PREFERENCES_API_RESPONSE = createResponseFromItem(LANRODEX_SELLER_PREFERENCES);
    public static final SellerPreferencesApiResponse SELLER_PREFERENCES_RESPONSE = new SellerPreferencesApiResponse(SELLER_PREFERENCES_ENTITY);

    /**
     * Both sales hold LANRODEX_LINK_ONE in two slots, and their numbers and strings follow their
     * index.
     */
    public static final LanrodexSale LANRODEX_SALE_1 = new LanrodexSale(1, LANRODEX_LINK_ONE, LANRODEX_LINK_ONE , 1,  1,"1", true, true);
    public static final LanrodexSale LANRODEX_SALE_2 = new LanrodexSale(2, LANRODEX_LINK_ONE, LANRODEX_LINK_ONE , 2, 2,"2", true, true);

    public static final List<LanrodexSale> LANRODEX_SALES = new ArrayList<LanrodexSale>(Arrays.asList(LANRODEX_SALE_1, LANRODEX_SALE_2));
    public static final LanrodexSaleList LANRODEX_SALE_LIST = new LanrodexSaleList(LANRODEX_SALES);

    public static final Response SIMPLE_SALE_API_RESPONSE = createResponseFromItem(LANRODEX_SALE_1);
    public static final Response MULTIPLE_SALE_API_RESPONSE = createResponseFromItem(LANRODEX_SALE_LIST);

    /**
     * A second listing set, separate from LISTING_ONE to SEVEN: every slot holds the listing's
     * index, 1 or 2, and its BigDecimal is "1" or "2" with scale 0.
     */
    public static final LanrodexListing LANRODEX_LISTING_1 = new LanrodexListing(1, "1", 1, "1", true, "1", "1", "1", "1", "1", 1, "1", "1", new BigDecimal("1"), LANRODEX_LINK_ONE);
    public static final LanrodexListing LANRODEX_LISTING_2 = new LanrodexListing(2, "2", 2, "2", true, "2", "2", "2", "2", "2", 2, "2", "2", new BigDecimal("2"), LANRODEX_LINK_ONE);

    public static final List<LanrodexListing> LANRODEX_LISTINGS = new ArrayList<LanrodexListing>(Arrays.asList(LANRODEX_LISTING_1, LANRODEX_LISTING_2));
    public static final LanrodexListingList LANRODEX_LISTING_LIST = new LanrodexListingList(LANRODEX_LISTINGS);
    /**
     * Converted once, at class load. Later changes to LANRODEX_LISTING_LIST are not reflected here.
     */
    public static final ListingList LISTING_LIST = LANRODEX_LISTING_LIST.convert();
    /**
     * Wraps the converted LISTING_LIST. SIMPLE_LISTING_RESPONSE and MULTIPLE_LISTING_RESPONSE
     * serialize the raw entities, so both shapes of the same two listings are available.
     */
    public static final ListingListApiResponse LISTING_LIST_API_RESPONSE = new ListingListApiResponse(LISTING_LIST);

    public static final Response SIMPLE_LISTING_RESPONSE = createResponseFromItem(LANRODEX_LISTING_1);
    public static final Response MULTIPLE_LISTING_RESPONSE = createResponseFromItem(LANRODEX_LISTING_LIST);

    /**
     * Its id 17 is the same as the single action id, new int[]{17}, in V_TRANSACTION_3, which
     * pairs this Action with that raw transaction.
     */
    public static final Action ACTION_7 = new Action(17, "Enter Tracking Number", 6);

    /**
     * Same id and name as V_VENUE_1, the raw venue that V_TRANSACTION_1 to 3 hold.
     */
    public static final Venue VENUE1 = new Venue(34234, "O2, London");

    /**
     * new Date() takes the class-load time, so these dates are the moment of loading, not a fixed
     * value. The two events match V_EVENT_1 and V_EVENT_2 in id, name, price and currency.
     */
    public static final Event TRANSACTION_EVENT_1 = new Event(1, "Event 1", false, VENUE1 , "GB", new Date(), 23.74f, "GBP", 15, true);
    public static final Event TRANSACTION_EVENT_2 = new Event(2, "Event 2", true, VENUE1 , "GB", new Date(), 32.74f, "GBP", 15, true);

    /**
     * Status ids run 0 to 5 and then 9, with no 6 to 8.
     */
    public static final LanrodexTransactionStatus V_STATUS_1 = new LanrodexTransactionStatus(0, "Complete", 2, 1);
    public static final LanrodexTransactionStatus V_STATUS_2 = new LanrodexTransactionStatus(1, "Under Review", 1, 5);
    public static final LanrodexTransactionStatus V_STATUS_3 = new LanrodexTransactionStatus(2, "Print Shipping Labels", 4, 3);
    public static final LanrodexTransactionStatus V_STATUS_4 = new LanrodexTransactionStatus(3, "Enter Tracking Numbers", 2, 2);
    public static final LanrodexTransactionStatus V_STATUS_5 = new LanrodexTransactionStatus(4, "Ship Tickets - Hand", 2, 6);
    public static final LanrodexTransactionStatus V_STATUS_6 = new LanrodexTransactionStatus(5, "Confirm Sale", 2, 4);
    public static final LanrodexTransactionStatus V_STATUS_7 = new LanrodexTransactionStatus(9, "Ship Tickets - Courier", 4, 7);

    /**
     * V_STATUS_7 (id 9) is placed before V_STATUS_5 (id 4), so the ids in list order are 0, 1, 2,
     * 3, 9, 4, 5 and index 4 holds id 9.
     */
    public static final LanrodexTransactionStatusesList V_STATUS_LIST = new LanrodexTransactionStatusesList(Arrays.asList(V_STATUS_1, V_STATUS_2, V_STATUS_3, V_STATUS_4, V_STATUS_7, V_STATUS_5, V_STATUS_6));


    /**
     * Each converted status repeats its raw counterpart's four values; COURIER, for one, is (9,
     * "Ship Tickets - Courier", 4, 7), like V_STATUS_7.
     */
    public static final TransactionStatus MOCK_TRANSACTION_STATUS_API_RESPONSE_COMPLETE = new TransactionStatus(0,"Complete",2,1);
    public static final TransactionStatus MOCK_TRANSACTION_STATUS_API_RESPONSE_REVIEW = new TransactionStatus(1,"Under Review",1,5);
    public static final TransactionStatus MOCK_TRANSACTION_STATUS_API_RESPONSE_PRINT = new TransactionStatus(2,"Print Shipping Labels",4,3);
    public static final TransactionStatus MOCK_TRANSACTION_STATUS_API_RESPONSE_ENTER = new TransactionStatus(3,"Enter Tracking Numbers",2,2);
    public static final TransactionStatus MOCK_TRANSACTION_STATUS_API_RESPONSE_COURIER = new TransactionStatus(9,"Ship Tickets - Courier",4,7);
    public static final TransactionStatus MOCK_TRANSACTION_STATUS_API_RESPONSE_HAND = new TransactionStatus(4,"Ship Tickets - Hand",2,6);
    public static final TransactionStatus MOCK_TRANSACTION_STATUS_API_RESPONSE_CONFIRM = new TransactionStatus(5,"Confirm Sale",2,4);


    /**
     * Listed in the same order as V_STATUS_LIST, ids 0, 1, 2, 3, 9, 4, 5, so element i here
     * matches element i there.
     */
    public static final TransactionStatusList MOCK_DEMO_TRANSACTION_STATUS_LIST_RESPONSE = new TransactionStatusList(Arrays.asList(
            MOCK_TRANSACTION_STATUS_API_RESPONSE_COMPLETE,
            MOCK_TRANSACTION_STATUS_API_RESPONSE_REVIEW,
            MOCK_TRANSACTION_STATUS_API_RESPONSE_PRINT,
            MOCK_TRANSACTION_STATUS_API_RESPONSE_ENTER,
            MOCK_TRANSACTION_STATUS_API_RESPONSE_COURIER,
            MOCK_TRANSACTION_STATUS_API_RESPONSE_HAND,
            MOCK_TRANSACTION_STATUS_API_RESPONSE_CONFIRM));

    public static final TransactionStatusListApiResponse MOCK_DEMO_TRANSACTION_STATUS_LIST_API_RESPONSE = new TransactionStatusListApiResponse(MOCK_DEMO_TRANSACTION_STATUS_LIST_RESPONSE);

    /**
     * Identical to MOCK_TRANSACTION_COMPLETE_1 except that its event is null;
     * MOCK_TRANSACTION_API_RESPONSE_0 wraps it, giving a transaction with no event.
     */
    public static final Transaction MOCK_TRANSACTION_COMPLETE_0 = new Transaction(1, 0, new BigDecimal("323.74"), "GBP", new Date(), new Date(), null , "Transaction Id 1", "row1", "1 - 5", null);
    /**
     * Matches V_TRANSACTION_1: id 1, 0, 323.74, GBP, "Transaction Id 1", "row1", with the seat
     * range "1 - 5" where V_TRANSACTION_1 holds "1" and "5" separately.
     */
    public static final Transaction MOCK_TRANSACTION_COMPLETE_1 = new Transaction(1, 0, new BigDecimal("323.74"), "GBP", new Date(), new Date(), TRANSACTION_EVENT_1 , "Transaction Id 1", "row1", "1 - 5", null);
    /**
     * Matches V_TRANSACTION_2 the same way: id 2, 10, 23.70, and "2 - 6" against "2" and "6".
     */
    public static final Transaction MOCK_TRANSACTION_COMPLETE_2 = new Transaction(2, 10,new BigDecimal("23.70"), "GBP", new Date(), new Date(), TRANSACTION_EVENT_2, "Transaction Id 2", "row2", "2 - 6", null);

    public static final Address BUYER_ADDRESS = new Address("Flat 9 Maple court","4 Kings Road", "Line 3", "some Name", "London", "UK", "United Kingdom", false, "N54 2SD", "John", "Smith", "That State", 0);

    /**
     * Counterpart of V_TRANSACTION_3: id 7, 21, 2, 2, the same shipping strings, 64.44, event 2,
     * "TFFS", "34" and seats "3 - 4" against "3" and "4". Its action list holds ACTION_7 (id 17)
     * where V_TRANSACTION_3 holds {17}, and BUYER_ADDRESS matches LANRODEX_ADDRESS_6.
     */
    public static final Transaction MOCK_TRANSACTION_WITH_BUYER_ADDRESS = new Transaction(7, 21, 2, 2, "UPS", "", "United Kingdom", "", new BigDecimal("64.44"), "Â£", new Date(), new Date(), TRANSACTION_EVENT_2, "TFFS", "34", "3 - 4", Arrays.asList(ACTION_7), BUYER_ADDRESS, "");

    public static final TransactionList MOCK_TRANSACTION_LIST_BUYER_ADDRESS = new TransactionList(Arrays.asList(MOCK_TRANSACTION_WITH_BUYER_ADDRESS));

    public static final TransactionListApiResponse MOCK_TRANSACTION_LIST_API_RESPONSE_BUYER_ADDRESS = new TransactionListApiResponse(MOCK_TRANSACTION_LIST_BUYER_ADDRESS);

    /**
     * Holds COMPLETE_1 and COMPLETE_2, both with events, not COMPLETE_0, in the same order as
     * V_TRAN_LIST_COMPLETE.
     */
    public static final TransactionList MOCK_TRANSACTION_LIST_COMPLETE_0 = new TransactionList(Arrays.asList(MOCK_TRANSACTION_COMPLETE_1 , MOCK_TRANSACTION_COMPLETE_2));
    public static final TransactionListApiResponse MOCK_TRANSACTION_LIST_API_RESPONSE_COMPLETE_0 = new TransactionListApiResponse(MOCK_TRANSACTION_LIST_COMPLETE_0);
    public static final TransactionApiResponse MOCK_TRANSACTION_API_RESPONSE_0 = new TransactionApiResponse(MOCK_TRANSACTION_COMPLETE_0);

    /**
     * The field is final but the array's elements are not: writing ACTIONS[0] changes the actions
     * seen through V_TRANSACTION_COMPLETE_1, which holds this array.
     */
    public static final int ACTIONS[] = new int[]{1, 2, 3, 4, 5};

    public static final LanrodexTransaction V_TRANSACTION_COMPLETE_1 = new LanrodexTransaction(1, 0, new BigDecimal("23.74"), "GBP", new Date(), "General Admission", "row", "1","2", ACTIONS);
    /**
     * Uses the ten-argument event constructor, without the trailing null that LANRODEX_EVENT_ONE
     * passes; the date is the class-load time.
     */
    public static final LanrodexEvent V_EVENT_1 = new LanrodexEvent(1, "Event 1", 0, 15, 23.74f, new Date(), "GBP" , true, true, false);
    public static final LanrodexEvent V_EVENT_2 = new LanrodexEvent(2, "Event 2", 1, 15, 32.74f, new Date(), "GBP" , true, true, false);
    public static final LanrodexVenue V_VENUE_1 = new LanrodexVenue(34234, "O2, London");

    /**
     * Uses the short constructor, so none of its arguments is an event or a venue, in line with
     * MOCK_TRANSACTION_COMPLETE_0.
     */
    public static final LanrodexTransaction V_TRANSACTION_0 = new LanrodexTransaction(1, 0, new BigDecimal("323.74"), "GBP", new Date(), "Transaction Id 1", "row1", "1", "5", null);
    public static final LanrodexTransaction V_TRANSACTION_1 = new LanrodexTransaction(1, 0, 0, 0, null, null, null, null, new BigDecimal("323.74"), "GBP", new Date(), new Date(), V_EVENT_1, V_VENUE_1, "Transaction Id 1", "row1", "1","5", null, null);
    public static final LanrodexTransaction V_TRANSACTION_2 = new LanrodexTransaction(2, 10,0, 0, null, null, null, null, new BigDecimal("23.70"), "GBP", new Date(), new Date(), V_EVENT_2, V_VENUE_1, "Transaction Id 2", "row2", "2", "6", null, null);
    /**
     * The only raw transaction given shipping strings, an action id array and an address;
     * V_TRANSACTION_1 and 2 pass null in those slots.
     */
    public static final LanrodexTransaction V_TRANSACTION_3 = new LanrodexTransaction(7, 21, 2, 2, "UPS", "", "United Kingdom", null, new BigDecimal("64.44"), "Â£", new Date(), new Date(), V_EVENT_2, V_VENUE_1, "TFFS", "34", "3", "4", new int[]{17}, LANRODEX_ADDRESS_6);

    /**
     * Same two transactions, in the same order, as MOCK_TRANSACTION_LIST_COMPLETE_0 holds in
     * converted form.
     */
    public static final LanrodexTransactionList V_TRAN_LIST_COMPLETE = new LanrodexTransactionList(Arrays.asList(V_TRANSACTION_1, V_TRANSACTION_2));

    /**
     * Raw counterpart of MOCK_TRANSACTION_LIST_BUYER_ADDRESS, with its one transaction.
     */
    public static final LanrodexTransactionList V_TRAN_LIST_BUYER_ADDRESS  = new LanrodexTransactionList(Arrays.asList(V_TRANSACTION_3));

    /**
     * The three entities differ only in their first value, 1 to 3. Each builds its own Integer[]
     * {1, 2, 3}, so changing one array leaves the others alone.
     */
    public final static LanrodexActionResponseEntity ACTION_RESPONSE_ENTITY_1 = new LanrodexActionResponseEntity(1, true, "error", 1, new Integer[]{1, 2, 3});
    public final static LanrodexActionResponseEntity ACTION_RESPONSE_ENTITY_2 = new LanrodexActionResponseEntity(2, true, "error", 1, new Integer[]{1, 2, 3});
    public final static LanrodexActionResponseEntity ACTION_RESPONSE_ENTITY_3 = new LanrodexActionResponseEntity(3, true, "error", 1, new Integer[]{1, 2, 3});

    public final static LanrodexActionResponseEntityList LANRODEX_ACTION_ENTITY_LIST = new LanrodexActionResponseEntityList(Arrays.asList(ACTION_RESPONSE_ENTITY_1, ACTION_RESPONSE_ENTITY_2, ACTION_RESPONSE_ENTITY_3));
    /**
     * Reuses ACTION_RESPONSE_ENTITY_2, the same object as the middle entry of
     * LANRODEX_ACTION_ENTITY_LIST, so both lists change if it is altered.
     */
    public final static LanrodexActionResponseEntityList LANRODEX_ACTION_ENTITY_SINGLE = new LanrodexActionResponseEntityList(Arrays.asList(ACTION_RESPONSE_ENTITY_2));

    /**
     * Converted at class load and wrapped by the SELF_SERVICE_API_RESPONSE fields, while the
     * BASIC_ACTION_RESPONSE fields serialize the raw lists on every read.
     */
    public final static ActionResponseList ACTION_RESPONSE_LIST = LANRODEX_ACTION_ENTITY_LIST.convert();
    public final static ActionResponseList ACTION_RESPONSE_SINGLE = LANRODEX_ACTION_ENTITY_SINGLE.convert();

    public final static SelfServiceActionApiResponseList SELF_SERVICE_API_RESPONSE_LIST = new SelfServiceActionApiResponseList(ACTION_RESPONSE_LIST);
    public final static SelfServiceActionApiResponseList SELF_SERVICE_API_RESPONSE_SINGLE = new SelfServiceActionApiResponseList(ACTION_RESPONSE_SINGLE);

    public final static Response BASIC_ACTION_RESPONSE_LIST = createResponseFromItem(LANRODEX_ACTION_ENTITY_LIST);
    public final static Response BASIC_ACTION_RESPONSE_SINGLE = createResponseFromItem(LANRODEX_ACTION_ENTITY_SINGLE);

    /**
     * A plain status, text and message object wrapped next in HTTP_API_RESPONSE_OK; unlike HTTP_OK
     * it is not a retrofit Response.
     */
    public static final HttpResponseData HTTP_RESPONSE_OK = new HttpResponseData(200, "request processed", "everything ok");

    public final static HttpApiResponse HTTP_API_RESPONSE_OK = new HttpApiResponse(HTTP_RESPONSE_OK);

    /**
     * The four ticket types have ids 0 to 3 and are listed in that order, so in
     * LANRODEX_E_TICKET_TYPE_LIST the index equals the id.
     */
    public final static LanrodexETicketType LANRODEX_E_TICKET_TYPE_0 = new LanrodexETicketType(0, "Paper ticket");

    public final static LanrodexETicketType LANRODEX_E_TICKET_TYPE_1 = new LanrodexETicketType(1, "Print at home / E-tickets (PDF)");

    public final static LanrodexETicketType LANRODEX_E_TICKET_TYPE_2 = new LanrodexETicketType(2, "Tessera del Tifoso");

    public final static LanrodexETicketType LANRODEX_E_TICKET_TYPE_3 = new LanrodexETicketType(3, "Season Ticket Card Exchange");

    /**
     * Arrays.asList gives a fixed-size list: set works, but add and remove throw. It is shared by
     * every network listing and by LANRODEX_CONSTRAINT_EDIT_TICKET_TYPE.
     */
    public final static List<LanrodexETicketType> LANRODEX_E_TICKET_TYPE_LIST = Arrays.asList(LANRODEX_E_TICKET_TYPE_0, LANRODEX_E_TICKET_TYPE_1, LANRODEX_E_TICKET_TYPE_2, LANRODEX_E_TICKET_TYPE_3);

    /**
     * new BigDecimal(3.23) takes the exact binary value of the double, which is not exactly 3.23.
     * It therefore does not equal new BigDecimal("3.23") and prints with many more digits.
     * Listings 1 to 5 pass the same arguments apart from their first two strings.
     */
    public final static LanrodexNetworkListing LANRODEX_NETWORK_LISTING_1 = new LanrodexNetworkListing("asfasfasfa", "1", true, false, true, 2, 3, 3, 4, true, true, 2, new Integer[]{1, 2, 4}, LANRODEX_EVENT_ONE, LANRODEX_VENUE_1, "dgsg", new String[]{"euro", "$"}, "34", new BigDecimal(3.23), new BigDecimal(3.23), new BigDecimal(3.23), "123", new BigDecimal(3.23), true, 2, "section", "row", "seat", new String[]{"note1", "sdggsdg"}, 2, LANRODEX_E_TICKET_TYPE_LIST, "LMS state text", true, true, true, true, new BigDecimal(3.23), new BigDecimal(3.23), 23, 2, 3, "Column 3", "colum 4", 12, new BigDecimal(3.23));

    /**
     * Each listing builds its own Integer[] and String[] arrays, equal in content to the others'
     * but separate objects. LANRODEX_EVENT_ONE and LANRODEX_VENUE_1, by contrast, are the same
     * objects in every listing.
     */
    public final static LanrodexNetworkListing LANRODEX_NETWORK_LISTING_2 = new LanrodexNetworkListing("dgd44sdg", "2", true, false, true, 2, 3, 3, 4, true, true, 2, new Integer[]{1, 2, 4}, LANRODEX_EVENT_ONE, LANRODEX_VENUE_1, "dgsg", new String[]{"euro", "$"}, "34", new BigDecimal(3.23), new BigDecimal(3.23), new BigDecimal(3.23), "123", new BigDecimal(3.23), true, 2, "section", "row", "seat", new String[]{"note1", "sdggsdg"}, 2, LANRODEX_E_TICKET_TYPE_LIST, "LMS state text", true, true, true, true, new BigDecimal(3.23), new BigDecimal(3.23), 23, 2, 3, "Column 3", "colum 4", 12, new BigDecimal(3.23));

    public final static LanrodexNetworkListing LANRODEX_NETWORK_LISTING_3 = new LanrodexNetworkListing("asf3ty4wwges", "3", true, false, true, 2, 3, 3, 4, true, true, 2, new Integer[]{1, 2, 4}, LANRODEX_EVENT_ONE, LANRODEX_VENUE_1, "dgsg", new String[]{"euro", "$"}, "34", new BigDecimal(3.23), new BigDecimal(3.23), new BigDecimal(3.23), "123", new BigDecimal(3.23), true, 2, "section", "row", "seat", new String[]{"note1", "sdggsdg"}, 2, LANRODEX_E_TICKET_TYPE_LIST, "LMS state text", true, true, true, true, new BigDecimal(3.23), new BigDecimal(3.23), 23, 2, 3, "Column 3", "colum 4", 12, new BigDecimal(3.23));

    public final static LanrodexNetworkListing LANRODEX_NETWORK_LISTING_4 = new LanrodexNetworkListing("faf330030g32", "4", true, false, true, 2, 3, 3, 4, true, true, 2, new Integer[]{1, 2, 4}, LANRODEX_EVENT_ONE, LANRODEX_VENUE_1, "dgsg", new String[]{"euro", "$"}, "34", new BigDecimal(3.23), new BigDecimal(3.23), new BigDecimal(3.23), "123", new BigDecimal(3.23), true, 2, "section", "row", "seat", new String[]{"note1", "sdggsdg"}, 2, LANRODEX_E_TICKET_TYPE_LIST, "LMS state text", true, true, true, true, new BigDecimal(3.23), new BigDecimal(3.23), 23, 2, 3, "Column 3", "colum 4", 12, new BigDecimal(3.23));

    public final static LanrodexNetworkListing LANRODEX_NETWORK_LISTING_5 = new LanrodexNetworkListing("gde46624g", "5", true, false, true, 2, 3, 3, 4, true, true, 2, new Integer[]{1, 2, 4}, LANRODEX_EVENT_ONE, LANRODEX_VENUE_1, "dgsg", new String[]{"euro", "$"}, "34", new BigDecimal(3.23), new BigDecimal(3.23), new BigDecimal(3.23), "123", new BigDecimal(3.23), true, 2, "section", "row", "seat", new String[]{"note1", "sdggsdg"}, 2, LANRODEX_E_TICKET_TYPE_LIST, "LMS state text", true, true, true, true, new BigDecimal(3.23), new BigDecimal(3.23), 23, 2, 3, "Column 3", "colum 4", 12, new BigDecimal(3.23));

    /**
     * Differs from listings 1 to 5 in its two leading booleans. It is kept out of
     * LANRODEX_NETWORK_LISTING_LIST and is the sole entry of LANRODEX_NETWORK_LISTING_SINGLE_LIST.
     */
    public final static LanrodexNetworkListing LANRODEX_NETWORK_LISTING_6 = new LanrodexNetworkListing("ogbo435", "6", false, true, true, 2, 3, 3, 4, true, true, 2, new Integer[]{1, 2, 4}, LANRODEX_EVENT_ONE, LANRODEX_VENUE_1, "dgsg", new String[]{"euro", "$"}, "34", new BigDecimal(3.23), new BigDecimal(3.23), new BigDecimal(3.23), "123", new BigDecimal(3.23), true, 2, "section", "row", "seat", new String[]{"note1", "sdggsdg"}, 2, LANRODEX_E_TICKET_TYPE_LIST, "LMS state text", true, true, true, true, new BigDecimal(3.23), new BigDecimal(3.23), 23, 2, 3, "Column 3", "colum 4", 12, new BigDecimal(3.23));

    /**
     * Holds listings 1 to 5 in order; it is converted at class load into NETWORK_LISTING_LIST, the
     * source of NETWORK_LISTING_LIST_API_RESPONSE.
     */
    public final static LanrodexNetworkListingList LANRODEX_NETWORK_LISTING_LIST = new LanrodexNetworkListingList(Arrays.asList(LANRODEX_NETWORK_LISTING_1, LANRODEX_NETWORK_LISTING_2, LANRODEX_NETWORK_LISTING_3, LANRODEX_NETWORK_LISTING_4, LANRODEX_NETWORK_LISTING_5));

    public final static LanrodexNetworkListingList LANRODEX_NETWORK_LISTING_SINGLE_LIST = new LanrodexNetworkListingList(Arrays.asList(LANRODEX_NETWORK_LISTING_6));

    public final static NetworkListingList NETWORK_LISTING_LIST = LANRODEX_NETWORK_LISTING_LIST.convert();

    /**
     * Converted once at load from the one-entry list, so NETWORK_LISTING_SINGLE_LIST_API_RESPONSE
     * carries listing 6 alone.
     */
    public final static NetworkListingList NETWORK_LISTING_SINGLE_LIST = LANRODEX_NETWORK_LISTING_SINGLE_LIST.convert();

    public final static NetworkListingListApiResponse NETWORK_LISTING_LIST_API_RESPONSE = new NetworkListingListApiResponse(NETWORK_LISTING_LIST);

    public final static NetworkListingListApiResponse NETWORK_LISTING_SINGLE_LIST_API_RESPONSE = new NetworkListingListApiResponse(NETWORK_LISTING_SINGLE_LIST);

    /**
     * Same values as REWARD_STRUCTURE_1 to 3 below, tier for tier. LANRODEX_SELLER_INCENTIVES and
     * SELLER_INCENTIVES match in the same way.
     */
    public final static LanrodexRewardStructure LANRODEX_REWARD_STRUCTURE_1 = new LanrodexRewardStructure("Tier 1", 1, new BigDecimal("25000"), 1.00f, 1.0f);
    /**
     * Thresholds double from tier to tier, 25000, 50000, 100000, while the last value grows 1.0,
     * 2.5, 5.0.
     */
    public final static LanrodexRewardStructure LANRODEX_REWARD_STRUCTURE_2 = new LanrodexRewardStructure("Tier 2", 2, new BigDecimal("50000"), .50f, 2.5f);
    public final static LanrodexRewardStructure LANRODEX_REWARD_STRUCTURE_3 = new LanrodexRewardStructure("Tier 3", 3, new BigDecimal("100000"), .50f, 5.0f);

    public final static RewardStructure REWARD_STRUCTURE_1 = new RewardStructure("Tier 1", 1, new BigDecimal("25000"), 1.00f, 1.0f);
    public final static RewardStructure REWARD_STRUCTURE_2 = new RewardStructure("Tier 2", 2, new BigDecimal("50000"), .50f, 2.5f);
    public final static RewardStructure REWARD_STRUCTURE_3 = new RewardStructure("Tier 3", 3, new BigDecimal("100000"), .50f, 5.0f);


    /**
     * Built directly rather than by converting LANRODEX_SELLER_INCENTIVES, so the two match only
     * while both declarations are kept in step; SELLER_INCENTIVES_API_RESPONSE wraps this one.
     */
    public final static SellerIncentives SELLER_INCENTIVES = new SellerIncentives("April", "Â£", new BigDecimal("95123"), 1923, 1925, Arrays.asList(REWARD_STRUCTURE_1, REWARD_STRUCTURE_2, REWARD_STRUCTURE_3));
    public final static LanrodexSellerIncentives LANRODEX_SELLER_INCENTIVES = new LanrodexSellerIncentives("April", "Â£", new BigDecimal("95123"), 1923, 1925, Arrays.asList(LANRODEX_REWARD_STRUCTURE_1, LANRODEX_REWARD_STRUCTURE_2, LANRODEX_REWARD_STRUCTURE_3));

    public final static SellerIncentivesApiResponse SELLER_INCENTIVES_API_RESPONSE = new SellerIncentivesApiResponse(SELLER_INCENTIVES);

    public final static LanrodexCurrency LANRODEX_CURRENCY = new LanrodexCurrency("GBP", "Pounds");

    public final static LanrodexRow LANRODEX_ROW = new LanrodexRow(121, "dgsdsdgsdGBP", true);

    /**
     * The seating model holds one section, and that section holds one row.
     */
    public final static LanrodexSection LANRODEX_SECTION = new LanrodexSection(1, "asfaf", true, Arrays.asList(LANRODEX_ROW));

    public final static LanrodexSeatingModel LANRODEX_SEATING_MODEL = new LanrodexSeatingModel(Arrays.asList(LANRODEX_SECTION));

    public final static LanrodexConstraintAllowed LANRODEX_CONSTRAINT_ALLOWED = new LanrodexConstraintAllowed(true);

    public final static LanrodexConstraintAllowedAndFulfillment LANRODEX_CONSTRAINT_ALLOWED_AND_FULFILLMENT = new LanrodexConstraintAllowedAndFulfillment(true, 12);

    public final static LanrodexConstraintEditTicketQuantity LANRODEX_QUANTITY_CONSTRAINT = new LanrodexConstraintEditTicketQuantity(true, 0, 100, "sgsd");

    /**
     * Both bounds use the double constructor, so they carry the binary values of 3.23 and 33.23,
     * not the exact decimals; the currency list holds one entry.
     */
    public final static LanrodexConstraintEditTicketPrice LANRODEX_PRICE_CONSTRAINT = new LanrodexConstraintEditTicketPrice(true, new BigDecimal(3.23), new BigDecimal(33.23), Arrays.asList(LANRODEX_CURRENCY));

    public final static LanrodexConstraintEditSeating LANRODEX_CONSTRAINT_EDIT_SEATING = new LanrodexConstraintEditSeating(true, true, LANRODEX_SEATING_MODEL);

    public final static LanrodexConstraintEditTicketType LANRODEX_CONSTRAINT_EDIT_TICKET_TYPE = new LanrodexConstraintEditTicketType(true, "agsdg dasfa", LANRODEX_E_TICKET_TYPE_LIST);

    /**
     * The split values are 1, 2, 3 and 5, with 4 left out.
     */
    public final static LanrodexConstraintEditSplit LANRODEX_CONSTRAINT_EDIT_SPLIT = new LanrodexConstraintEditSplit(true, "adgagsdg asfasf", new int[]{1, 2, 3, 5});

    /**
     * Builds a one-entry LanrodexIdNameEntity list inline; LANRODEX_CONSTRAINT_LOCATION_ADDRESS
     * below does the same with its own entry.
     */
    public final static LanrodexConstraintEditListingNote LANRODEX_CONSTRAINT_EDIT_LISTING_NOTE = new LanrodexConstraintEditListingNote(true, "adgagsdg asfasf", Arrays.asList(new LanrodexIdNameEntity(1, "1")));

    public final static LanrodexConstraintLocationAddress LANRODEX_CONSTRAINT_LOCATION_ADDRESS = new LanrodexConstraintLocationAddress(true, "gsdgdgsd", Arrays.asList(new LanrodexIdNameEntity(1, "Address 1")));

    /**
     * Takes seventeen arguments: the seven specific constraints first, then
     * LANRODEX_CONSTRAINT_ALLOWED in eight slots and LANRODEX_CONSTRAINT_ALLOWED_AND_FULFILLMENT
     * in two. Those slots hold the same objects, so changing LANRODEX_CONSTRAINT_ALLOWED alters
     * all eight at once.
     */
    public final static LanrodexConstraintResponseEntity LANRODEX_CONSTRAINT_RESPONSE_ENTITY = new LanrodexConstraintResponseEntity(LANRODEX_QUANTITY_CONSTRAINT, LANRODEX_PRICE_CONSTRAINT, LANRODEX_CONSTRAINT_EDIT_SEATING, LANRODEX_CONSTRAINT_EDIT_TICKET_TYPE, LANRODEX_CONSTRAINT_EDIT_SPLIT, LANRODEX_CONSTRAINT_EDIT_LISTING_NOTE, LANRODEX_CONSTRAINT_LOCATION_ADDRESS, LANRODEX_CONSTRAINT_ALLOWED, LANRODEX_CONSTRAINT_ALLOWED, LANRODEX_CONSTRAINT_ALLOWED_AND_FULFILLMENT, LANRODEX_CONSTRAINT_ALLOWED_AND_FULFILLMENT, LANRODEX_CONSTRAINT_ALLOWED, LANRODEX_CONSTRAINT_ALLOWED, LANRODEX_CONSTRAINT_ALLOWED, LANRODEX_CONSTRAINT_ALLOWED, LANRODEX_CONSTRAINT_ALLOWED, LANRODEX_CONSTRAINT_ALLOWED);

    /**
     * Converted at class load and wrapped by LISTING_CONSTRAINTS_API_RESPONSE, while
     * LANRODEX_CONSTRAINT_API_RESPONSE serializes the raw entity on each read.
     */
    public final static Constraint CONSTRAINTS_ACTION_ENTITY = LANRODEX_CONSTRAINT_RESPONSE_ENTITY.convert();

    public final static Response LANRODEX_CONSTRAINT_API_RESPONSE = createResponseFromItem(LANRODEX_CONSTRAINT_RESPONSE_ENTITY);

    public final static ListingConstraintsApiResponse LISTING_CONSTRAINTS_API_RESPONSE = new ListingConstraintsApiResponse(CONSTRAINTS_ACTION_ENTITY);

    /**
     * One batch entry with a raw JSON body string, status 200 and a header; the string is stored
     * as given and not parsed here. Its page figures agree with each other, TotalResultCount 3299
     * and PageSize 100 giving TotalNumberOfPages 33 since 3299 / 100 rounds up to 33, yet its
     * Results array holds one entry.
     */
    public static final LanrodexBatchResponseList LANRODEX_BATCH_RESPONSE_LIST = new LanrodexBatchResponseList(Arrays.asList(
            new LanrodexBatchResponse(" {\"TotalResultCount\":3299,\"PageSize\":100,\"TotalNumberOfPages\":33,\"Currentpage\":1,\"MaximumTimeStamp\":956758992,\"Results\":[ {\"Id\":\"adedcb2cb6f34238a38387d77ad9c92a\",\"Section\":\"Upper Circle\",\"Row\":\"Z\",\"AvailableTickets\":2,\"QuantitySold\":0,\"Proceeds\":\"Â£84.00\",\"ProceedsVal\":84.00,\"CurrencyCode\":\"GBP\",\"WebsitePrice\":\"Â£84.00\",\"WebsitePriceVal\":84,\"Seats\":null,\"ETicketTypeId\":1,\"ListingId\":\"4933307\",\"IsPublished\":true,\"IsPreUploaded\":false,\"Notes\":null,\"LMSStateText\":null,\"HasPendingSales\":false,\"IsUndeliverable\":false,\"CanEditQty\":true,\"CanEditPrice\":true,\"CanUploadETickets\":true,\"CanMarkBack\":false,\"CanOptInLMS\":false,\"CanOptOutLMS\":false,\"CanPublish\":false,\"CanUnpublish\":true,\"Event\": {\"Id\":554502,\"Name\":\"The Curious Incident of the Dog in the Night-Time\",\"StartDateTimeUtc\":null,\"EndDateTimeUtc\":null,\"StartDateTimeLocal\":null,\"EndDateTimeLocal\":null,\"TotalListings\":null,\"TotalAvailableTickets\":null,\"MinimumPrice\":null,\"MaximumPrice\":null,\"DefaultCurrencyCode\":null,\"IsAvailableForPublicListing\":null,\"IsAvailableForPublicPurchase\":null,\"HasPremiumListings\":null,\"SiteUrls\":null,\"Listings\":null,\"ListingNotes\":null,\"Venue\":null},\"Venue\": {\"Id\":248,\"Name\":\"Gielgud Theatre\",\"AddressLine1\":null,\"AddressLine2\":null,\"City\":\"London\",\"StateProvince\":null,\"CountryCode\":null,\"CountryName\":\"United Kingdom\",\"PostalCode\":null,\"Events\":null,\"MetroArea\":null,\"TimeZoneId\":null,\"TimeZoneDescription\":null},\"CustomColumn1\":null,\"CustomColumn2\":null,\"CustomColumn3\":null,\"CustomColumn4\":null,\"SplitId\":1,\"Cost\":null,\"FaceValue\":null,\"MaxDisplayQuantity\":6,\"ETicketTypes\":[ {\"Id\":0,\"Label\":\"Paper tickets\"}, {\"Id\":1,\"Label\":\"Print at home / E-tickets (PDF)\"}],\"MinQuantity\":0,\"MaxQuantity\":200,\"MinPrice\":1,\"MaxPrice\":79228162514264337593543950335,\"PricingMode\":null,\"PricingFloor\":null,\"TicketClassId\":321,\"SeatFrom\":null,\"SeatTo\":null,\"CanDelete\":true,\"CanEditSplitType\":true,\"CanEditListingNote\":false,\"CanEditSeating\":true,\"CanEditTicketLocationAddress\":true,\"CanShipToLanrodex\":false,\"CanScheduleLMSCourierPickup\":false,\"CanViewETicket\":false,\"CanEditTicketType\":true,\"TicketLocationAddressId\":4233,\"TicketLocationAddressName\":\"Jane Sample, 1 Example Street\",\"AvailableNotes\":[ {\"Id\":0,\"Name\":\"Limited or restricted view\"}, {\"Id\":1,\"Name\":\"Ticket and hotel package\"}, {\"Id\":2,\"Name\":\"Ticket and meal package\"}, {\"Id\":10,\"Name\":\"Aisle seat\"}, {\"Id\":11,\"Name\":\"Includes VIP pass\"}, {\"Id\":12,\"Name\":\"Concession ticket - child\"}, {\"Id\":13,\"Name\":\"Concession ticket - student\"}, {\"Id\":14,\"Name\":\"Concession ticket - senior citizen\"}, {\"Id\":18,\"Name\":\"Wheelchair user only\"}, {\"Id\":32,\"Name\":\"Includes parking\"}, {\"Id\":42,\"Name\":\"Side or rear view\"}, {\"Id\":43,\"Name\":\"Alcohol free area\"}],\"IsLastMinute\":false}]}",200, "status", new LanrodexHeader("", "Accept-Encoding","26868","private","application/json; charset=utf-8", "Tue, 05 Aug 2014 10:21:26 GMT"))));

    /**
     * The 204 counterpart: an empty body string with the same header values as the 200 entry.
     */
    public static final LanrodexBatchResponseList LANRODEX_BATCH_RESPONSE_LIST_204 = new LanrodexBatchResponseList(Arrays.asList(
            new LanrodexBatchResponse("",204, "No Content", new LanrodexHeader("", "Accept-Encoding","26868","private","application/json; charset=utf-8", "Tue, 05 Aug 2014 10:21:26 GMT"))));

    /**
     * Converted-side mirror of the 200 batch entry without the body string: BatchResponseEntity
     * takes only status, text and header, and HeaderEntity gets the same six values as
     * LanrodexHeader.
     */
    public static final BatchResponseEntity BATCH_RESPONSE_ENTITY = new BatchResponseEntity(200, "status", new HeaderEntity("", "Accept-Encoding","26868","private","application/json; charset=utf-8", "Tue, 05 Aug 2014 10:21:26 GMT"));

    /**
     * Mirror of the 204 entry, with the same header values.
     */
    public static final BatchResponseEntity BATCH_RESPONSE_ENTITY_204 = new BatchResponseEntity(204, "No Content", new HeaderEntity("", "Accept-Encoding","26868","private","application/json; charset=utf-8", "Tue, 05 Aug 2014 10:21:26 GMT"));

    public static final BatchResponseList BATCH_RESPONSE_LIST = new BatchResponseList(Arrays.asList(BATCH_RESPONSE_ENTITY));

    public static final BatchResponseList BATCH_RESPONSE_LIST_204 = new BatchResponseList(Arrays.asList(BATCH_RESPONSE_ENTITY_204));

    /**
     * Pairs with LANRODEX_BATCH_RESPONSE_LIST, and the _204 wrapper below pairs with
     * LANRODEX_BATCH_RESPONSE_LIST_204; each wrapped list holds one entity.
     */
    public static final BatchResponseListApiResponse BATCH_RESPONSE_LIST_API_RESPONSE = new BatchResponseListApiResponse(BATCH_RESPONSE_LIST);

    public static final BatchResponseListApiResponse BATCH_RESPONSE_LIST_API_RESPONSE_204 = new BatchResponseListApiResponse(BATCH_RESPONSE_LIST_204);
}
