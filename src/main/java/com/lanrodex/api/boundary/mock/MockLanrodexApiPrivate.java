/*
 * Implements LanrodexApiPrivate without any network calls. Each method returns one of four things:
 * null, a prebuilt response from MockAPIUtils, a response parsed from a bundled JSON resource, or
 * one built from data held by MockDataSource.instance(). Calls that change state are passed on to
 * that MockDataSource instance before MockAPIUtils.createResponseFromItem wraps the result. These
 * include confirming or rejecting transactions, address actions, tracking numbers and the success
 * path of network listing updates. Some results depend on the parity of the transaction id or on
 * Utils.getRandomInRange, so the same call can succeed or fail. Private helpers at the bottom
 * build the action and address entities that the self-service and delivery methods return.
 */
package com.lanrodex.api.boundary.mock;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.lanrodex.api.boundary.LanrodexApiPrivate;
import com.lanrodex.api.entity.LanrodexMembership;
import com.lanrodex.api.entity.request.ActionEnterTrackingDataEntity;
import com.lanrodex.api.entity.request.BaseTransactionActionEntity;
import com.lanrodex.api.entity.request.LanrodexBatchRequestList;
import com.lanrodex.api.entity.request.LanrodexDevice;
import com.lanrodex.api.entity.request.LanrodexFacebookToken;
import com.lanrodex.api.entity.request.LanrodexPaymentMethod;
import com.lanrodex.api.entity.request.LanrodexSchedulePickupEntity;
import com.lanrodex.api.entity.request.LanrodexUserAddressId;
import com.lanrodex.api.entity.response.DetailedHttpResponse;
import com.lanrodex.api.entity.response.LanrodexActionAddressResponseEntity;
import com.lanrodex.api.entity.response.LanrodexActionAddressResponseEntityList;
import com.lanrodex.api.entity.response.LanrodexActionResponseEntity;
import com.lanrodex.api.entity.response.LanrodexActionResponseEntityList;
import com.lanrodex.api.entity.response.LanrodexActionTrackShipmentResponseEntity;
import com.lanrodex.api.entity.response.LanrodexAddressResponseEntity;
import com.lanrodex.api.entity.response.LanrodexETicketsResponse;
import com.lanrodex.api.entity.response.LanrodexSale;
import com.lanrodex.api.entity.response.LanrodexSellerIncentives;
import com.lanrodex.api.entity.response.LanrodexSellerListing;
import com.lanrodex.api.entity.response.LanrodexSellerListingList;
import com.lanrodex.api.entity.response.LanrodexSellerPreferences;
import com.lanrodex.api.entity.response.LanrodexTransaction;
import com.lanrodex.api.entity.response.LanrodexUserRoleResponseEntity;
import com.lanrodex.api.entity.shared.LanrodexAddress;
import com.lanrodex.api.entity.shared.LanrodexNetworkListing;
import com.lanrodex.api.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.Header;
import retrofit.http.Path;
import retrofit.http.Query;

/**
 * Signature, header, lcid and page arguments are never read by any method here; only ids, action
 * names and request entities steer the results.
 */
public class MockLanrodexApiPrivate implements LanrodexApiPrivate {

    /**
     * Prefixed with no separator to the console messages below, giving output such as "MOCK
     * LANRODEX API PRIVATEtrack shipment: 7".
     */
    private static final String TAG = "MOCK LANRODEX API PRIVATE";
    /**
     * URL that getTrackShipment returns for even transaction ids, where no tracking number is set.
     */
    private static final String TRACK_SHIPMENT_TOKENISED = "http://auspost.com.au/track/track.html?exp=b&id=aa123456789aa";
    /**
     * URL that getTrackShipment returns for odd transaction ids, paired there with a fixed
     * tracking number.
     */
    private static final String TRACK_SHIPMENT_NONTOKENISED = "http://www.royalmail.com/track-trace";

    @Override
    public Response addAddress(LanrodexAddress address, String signature) {
        return null;
    }

    @Override
    public Response updateAddress(LanrodexAddress address, String signature) {
        // Unlike the other address calls, this one returns the canned ADDRESS_API_RESPONSE_2
        // whatever address is passed.
        return MockAPIUtils.ADDRESS_API_RESPONSE_2;
    }

    @Override
    public Response deleteAddress(int addressId, String signature) {
        return null;
    }

    @Override
    public Response getAllAddresses(String signature) {
        return null;
    }

    @Override
    public Response setPrimaryAddress(LanrodexUserAddressId addressId, String signature) {
        return null;
    }

    @Override
    public Response addPaymentMethod(LanrodexPaymentMethod paymentMethod, String signature) {
        // All three payment method calls answer with a plain HTTP OK response and keep no record
        // of the payment method.
        return MockAPIUtils.createResponseHTTPOK();
    }

    @Override
    public Response updatePaymentMethod(LanrodexPaymentMethod paymentMethod, String signature) {
        return MockAPIUtils.createResponseHTTPOK();
    }

    @Override
    public Response deletePaymentMethod(LanrodexPaymentMethod paymentMethod, String signature) {
        return MockAPIUtils.createResponseHTTPOK();
    }

    @Override
    public Response getSaleDetailsByTransactionId(int transactionId, String signature) {
        // The same canned sale comes back for every transaction id, and getSalesByState likewise
        // ignores the state.
        return MockAPIUtils.SIMPLE_SALE_API_RESPONSE;
    }

    @Override
    public Response getSalesByState(String state, String signature) {
        return MockAPIUtils.MULTIPLE_SALE_API_RESPONSE;
    }

    @Override
    public Response updateSaleDetails(int transactionId, LanrodexSale sale, String signature) {
        return MockAPIUtils.createResponseHTTPOK();
    }

    @Override
    public Response getAllSellerListings(String signature) {
        Gson gson = null;
        try {
            gson = new Gson();
            // Reads sellerListings.json from the classpath root and parses it into a
            // LanrodexSellerListingList before wrapping it. A missing or malformed file lands in
            // the catch block, and the method then returns null.
            String data = MockAPIUtils.readFile(MockLanrodexApiPrivate.class.getResourceAsStream("/sellerListings.json"));
            return MockAPIUtils.createResponseFromItem(GsonInstrumentation.fromJson(gson, data, LanrodexSellerListingList.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return  null;
    }


    @Override
    public Response getSellerListingByListingId(int listingId, String signature) {

        return null;
    }

    @Override
    public Response getSellerListingByEventId(int eventId, String Signature) {
        return null;
    }

    @Override
    public Response updateSellerListing(int listingId, LanrodexSellerListing listing, String Signature) {

        return MockAPIUtils.createResponseHTTPOK();
    }


    @Override
    public Response getTransactionStatuses(int lcid, String signature) {
        Response response = null;
        try {
            // Builds the response from whatever status data MockDataSource.instance() currently
            // holds. Any exception is printed and null is returned.
            response = MockAPIUtils.createResponseFromItem(MockDataSource.instance().getStatuses());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    @Override
    public Response getTransactionsBySelfServiceStatus(int statusId, int lcid, String signature, Integer page) {
        Response response = null;
        try {
            // Only statusId is passed to the data source; page is not used, so each page value
            // yields the same result.
            response = MockAPIUtils.createResponseFromItem(MockDataSource.instance().getTransactions(statusId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    @Override
    public Response getTransactionById(int transactionId, int lcid, String header) {
        Response response = null;
        try {
            // An exception from the data source lookup or from wrapping is printed, and the method
            // then returns null.
            response = MockAPIUtils.createResponseFromItem(MockDataSource.instance().getTransaction(transactionId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    @Override
    public Response getShippingDetailsByTransactionId(int transactionId, String signature) {
        return MockAPIUtils.SHIPPING_DET_API_RESPONSE;
    }

    @Override
    public Response getCobrandMembershipsByAffiliateId(int affiliateId, String header) {
        return MockAPIUtils.COBRAND_MEMBERSHIP_API_RESPONSE;
    }

    @Override
    public Response getCobrandSeasonTicketsByAffiliateId(int affiliateId, String header) {
        return MockAPIUtils.SEASON_TICKETS_API_RESPONSE;
    }

    @Override
    public Response facebookLinkAccount(LanrodexFacebookToken facebookToken, String header) {
        return null;
    }

    @Override
    public Response activationActivate(LanrodexMembership membership, String header) {
        // The activation and user calls return fixed MockAPIUtils responses regardless of the
        // membership, affiliate id or header.
        return MockAPIUtils.ACTIVATION_API_RESPONSE;
    }

    @Override
    public Response activationGetActivations(int affiliateId, int lcid, String header) {
        return MockAPIUtils.ACTIVATION_LIST_API_RESPONSE;
    }

    @Override
    public Response userGetUser(String header) {
        return MockAPIUtils.USER_API_RESPONSE;
    }

    @Override
    public Response pushNotificationSubscribe(LanrodexDevice device, int lcid, String header) {

        return null;
    }

    @Override
    public Response pushNotificationUnsubscribe(LanrodexDevice device, String header) {

        return null;
    }

    @Override
    public Response postSelfServiceAction(String action, int lcid, BaseTransactionActionEntity entity, String header) {
        // Runs the helper that matches the action name, compared ignoring case, then marks some
        // results as failed before wrapping the list.
        LanrodexActionResponseEntityList resp = new LanrodexActionResponseEntityList();
        List<LanrodexActionResponseEntity> ids = null;
        // Only "confirm" and "reject" assign ids, and the loop below iterates over ids, so the
        // action must be one of these two.
        if (action.equalsIgnoreCase("confirm")) {
            ids = doConfirm(entity);
        } else if (action.equalsIgnoreCase("reject")) {
            ids = doReject(entity);
        }

        for (LanrodexActionResponseEntity id : ids) {
            // even transaction ids get a failed result with a random status
            if (id.getTransactionId() % 2 == 0) {
                id.setSuccessful(false);
                // The switch maps draws 1, 2 and 3 to status ids 0, 21 and 33. For example,
                // transaction 10 with a draw of 2 becomes unsuccessful with status 21, while
                // transaction 11 keeps the result the helper gave it. Any other draw leaves the
                // status id unchanged.
                int errorIndex = Utils.getRandomInRange(1, 3);
                switch (errorIndex) {
                    case 1:
                        id.setSelfServiceStatusId(0);
                        break;
                    case 2:
                        id.setSelfServiceStatusId(21);
                        break;
                    case 3:
                        id.setSelfServiceStatusId(33);
                        break;
                }
            }
        }
        // The list is stored as is, so the entities changed in the loop above are the ones that
        // get serialised.
        resp.mList = ids;
        return MockAPIUtils.createResponseFromItem(resp);
    }


    @Override
    public Response postDeliveryByTransactionId(String action,
                                                 int lcid, int transactionId,
                                                 String header) {
        return null;
    }

    @Override
    public Response getDeliveryBuyerAddressByTransactionId(int lcid, int transactionId, String header) {
        // doBuyerAddress also records the address action in MockDataSource, so this getter changes
        // mock state as a side effect.
        LanrodexActionAddressResponseEntityList resp = doBuyerAddress(transactionId);
        System.out.println(TAG + "getDeliveryBuyerAddressByTransactionId: result - " + resp.toString());
        return MockAPIUtils.createResponseFromItem(resp);
    }


    @Override
    public Response getDeliveryDropOffByTransactionId(int lcid, int transactionId, String header) {
        // Returns drop-off instructions (action 20, status 24). Like the buyer address call, it
        // writes that action into MockDataSource.
        LanrodexActionAddressResponseEntityList resp = doDropOffInstructions(transactionId);
        System.out.println(TAG + "getDeliveryDropOffByTransactionId: result - " + resp.toString());
        return MockAPIUtils.createResponseFromItem(resp);
    }

    @Override
    public Response putDeliveryTrackingNumber(int lcid, ActionEnterTrackingDataEntity entity, String header) {

        // The data source's return value for the tracking entity becomes the response body.
        // Exceptions are not caught here, unlike in the other data source calls.
        return MockAPIUtils.createResponseFromItem(MockDataSource.instance().enterTrackingNumber(entity));
    }


    @Override

    public Response getTrackShipment(int lcid, int transactionId, String header) {
        System.out.println(TAG + "track shipment: " + transactionId);
        LanrodexActionTrackShipmentResponseEntity resp = new LanrodexActionTrackShipmentResponseEntity();

        // Parity picks the variant. Transaction 42 gets the tokenised URL and no tracking number,
        // while transaction 7 gets the non-tokenised URL plus tracking number 12334798256.
        if (transactionId % 2 == 0) {
            resp.mUrl = TRACK_SHIPMENT_TOKENISED;
        } else {
            resp.mUrl = TRACK_SHIPMENT_NONTOKENISED;
            resp.mTrackingNumber = "12334798256";
        }
        System.out.println(TAG + "response entity: " + resp.toString());
        return MockAPIUtils.createResponseFromItem(resp);
    }

    @Override
    public Response getScheduledPickups(String header) {
        return null;
    }

    @Override
    public Response deleteScheduledPickup(int pickupId, String header) {
        return null;
    }

    @Override
    public Response getAvailablePickups(int lcid, String header) {
        return null;
    }

    @Override
    public Response schedulePickup(LanrodexSchedulePickupEntity entity, String header) {
        return null;
    }

    @Override
    public Response viewETickets(int lcid, int transactionId, String header) {
        LanrodexETicketsResponse response = new LanrodexETicketsResponse();
        // Every call returns the same eight image URLs whatever the lcid or transaction id.
        // Arrays.asList gives a fixed-size list backed by the array.
        response.mImageURLs = Arrays.asList(new String[]
                {"http://3.bp.blogspot.com/-tGtRpEexGjo/UlI_wkYAI9I/AAAAAAAAGGw/_ABlBUfuaY4/s1600/Android-Mobile-Phone-Wallpapers-480x800-5.jpg",
                 "http://www.wallsfeed.com/wallpapers/2012/10/HD-Wallpaper-800x480.jpg",
                 "http://www.dailymobile.net/wp-content/uploads/2012/06/windows-phone-480x800-wallpaper-478.jpg",
                 "http://wallpaperswiki.org/wallpapers/2012/11/Wallpaper-Vertical-Lines-Colors-Stripes-800x480.jpg",
                 "http://www.wallpaperpics.net/wallpapers/2013/03/Splash-Hd-Wallpaper-800x480.jpeg",
                 "http://hdwallpaper2013.com/wp-content/uploads/2013/02/Download-Forest-Background-Images-HD-Wallpaper.jpg",
                 "https://encrypted-tbn2.gstatic.com/images?q=tbn:ANd9GcSTUoEFY87Zk8hpG8T9OfrK3oBCkapbGV88jrQnBsxNRHhctO2ovw",
                 "http://www.espncricinfo.com/db/PICTURES/CMS/153300/153314.2.jpg"});

        return MockAPIUtils.createResponseFromItem(response);
    }

    @Override
    public Response getAllNetworkListings(int lcid, String header, Long minTimeStamp) {
        Response response = null;
        try {
            // minTimeStamp is not used, so every call returns the full set of network listings the
            // data source holds.
            response = MockAPIUtils.createResponseFromItem(MockDataSource.instance().getNetworkListings());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    @Override
    public Response updateNetworkListings(LanrodexNetworkListing list, String header) {
        System.out.println("MOCK API PRIVATE:updating network Listing");
        Response response = null;
        // With a draw of 2, the listing goes to networkListingUpdate and its result is returned.
        // With 1, the listing is untouched and a 409 failure is returned, with "Error 409" passed
        // as both DetailedHttpResponse constructor arguments. Any other draw follows the branch
        // its parity picks.
        int errorIndex = Utils.getRandomInRange(1, 2);
        if (errorIndex % 2 == 0) {
            response = MockAPIUtils.createResponseFromItem(MockDataSource.instance().networkListingUpdate(list));
        } else {
            String errorMessage = "Error 409";
            DetailedHttpResponse detResponse = new DetailedHttpResponse(errorMessage, errorMessage);
            response = MockAPIUtils.createResponseHTTPFAIL(409, detResponse);
        }
        return response;
    }


    @Override
    public Response revalueNetworkListingPrice(String networkListingId, String pathValue,
                                               int lcid, String currencyCode,
                                               String proceedsVal, String websiteValue,
                                               int eventId, String header) {

        System.out.println("MOCK API PRIVATE: revalueNetworkListingPrice");
        return null;
    }

    @Override
    public Response networkListingGetCheapest(int lcid, int eventId, String currencyCode, String header) {
        // Ignores the event id and currency and returns whatever MockDataSource.getCheapest gives,
        // with no exception handling.
        return MockAPIUtils.createResponseFromItem(MockDataSource.instance().getCheapest());
    }

    @Override
    public Response revalueNetworkListingPriceV2(int eventID, int ticketLocationAddressId, String value, int lcid,
                                                 String currencyCode, String proceedsVal, String websiteValue, String header) {
        return null;
    }


    @Override
    public Response marketListingsByEvent(int eventId, int lcid, String currency, String requestedFields, String signature,
                                          Integer page) {
        Response response = null;
        try {
            // Event, currency, requested fields and page are all ignored; the market listings come
            // straight from the data source.
            response = MockAPIUtils.createResponseFromItem(MockDataSource.instance().getMarketListings());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    @Override
    public Response deleteNetworkListing(@Path("NETWORK_LISTING_ID") String networkListingId, @Query("MinTimeStamp") Long minTimeStamp, @Header("Authorization") String header) {
        return null;
    }

    @Override
    public Response createNetworkListing(@Query("lcid") int lcid, @Body LanrodexNetworkListing listing, @Header("Authorization") String header) {
        return null;
    }

    @Override
    public Response batch(LanrodexBatchRequestList entity, String header) {
        Gson g = null;
        try {
            g = new Gson();
            // Reads batchResponse.json and parses it as a LanrodexUserRoleResponseEntity, the same
            // type userGetUserRoles uses, whatever batch requests are passed in.
            String data = MockAPIUtils.readFile(MockLanrodexApiPrivate.class.getResourceAsStream("/batchResponse.json"));
            return MockAPIUtils.createResponseFromItem(GsonInstrumentation.fromJson(g, data, LanrodexUserRoleResponseEntity.class));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public Response userGetUserRoles(@Header("Authorization") String header) {

        Gson g = null;
        try {
            g = new Gson();
            // The roles always come from userRolesPowerseller.json, so every caller appears with
            // that file's roles.
            String data = MockAPIUtils.readFile(MockLanrodexApiPrivate.class.getResourceAsStream("/userRolesPowerseller.json"));
            return MockAPIUtils.createResponseFromItem(GsonInstrumentation.fromJson(g, data, LanrodexUserRoleResponseEntity.class));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public Response getSellerIncentives(@Query("DateFrom") long dateFrom, @Query("DateTo") long dateTo, @Query("lcid") int lcid, @Header("Authorization") String header) {
        Gson g = null;
        try {
            g = new Gson();
            // The date range and lcid are not applied; the incentives in the file are returned as
            // they are.
            String data = MockAPIUtils.readFile(MockLanrodexApiPrivate.class.getResourceAsStream("/sellerIncentives.json"));
            return MockAPIUtils.createResponseFromItem(GsonInstrumentation.fromJson(g, data, LanrodexSellerIncentives.class));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public Response getSellerPreferences(@Header("Authorization") String header)
    {
        Gson g = null;
        try {
            g = new Gson();
            // Uses the same read-parse-wrap pattern: any failure to read or parse the file is
            // printed and yields null.
            String data = MockAPIUtils.readFile(MockLanrodexApiPrivate.class.getResourceAsStream("/sellerPreferences.json"));
            return MockAPIUtils.createResponseFromItem(GsonInstrumentation.fromJson(g, data, LanrodexSellerPreferences.class));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

	@Override
	public Response listingConstraintsByEvent(int lcid, int eventId, String header) {
		return null;
	}
	
	//private methods for mocking////////////////////////////////////////////////////////////////////////////////////////////
    
    private List<LanrodexActionResponseEntity> doConfirm(BaseTransactionActionEntity ids) { //list of tran ids
        //create list of response entities
        List<LanrodexActionResponseEntity> res = new ArrayList<LanrodexActionResponseEntity>();
        //go through list of transaction ids and create the response entity for each
        if (ids.getTransactionIds().size() == 1) {
            // The transaction returned by confirmTransaction supplies, through createEntity, the
            // id, status id and action ids of the response entity.
            LanrodexTransaction tran = MockDataSource.instance().confirmTransaction(ids.getTransactionIds().get(0));
            res.add(createEntity(tran));
        } else {
            for (int id : ids.getTransactionIds()) {
                LanrodexTransaction tran = MockDataSource.instance().confirmTransaction(id);
                res.add(createEntity(tran));
            }
        }

        //update the status counts
        MockDataSource.instance().updateStatuses();

        // With an empty id list, neither branch adds anything, yet updateStatuses still runs and
        // the count printed is 0.
        System.out.println(TAG + "do confirm returns : " + res.size());
        return res;
    }
    
    private List<LanrodexActionResponseEntity> doReject(BaseTransactionActionEntity ids) {
        //create list of response entities
        List<LanrodexActionResponseEntity> res = new ArrayList<LanrodexActionResponseEntity>();
        //only a single transaction id is handled
        if (ids.getTransactionIds().size() == 1) {
            LanrodexTransaction tran = MockDataSource.instance().rejectTransaction(ids.getTransactionIds().get(0));
            // Built directly rather than through createEntity, with status id -1 and null actions,
            // and marked successful before the even-id pass in postSelfServiceAction.
            res.add(new LanrodexActionResponseEntity(tran.mTransactionId, true, null, -1, null));
        }

        return res;
    }
    
    private LanrodexActionAddressResponseEntityList doBuyerAddress(int id) {
        LanrodexActionAddressResponseEntityList res = new LanrodexActionAddressResponseEntityList();

        List<LanrodexActionAddressResponseEntity> list = new ArrayList<LanrodexActionAddressResponseEntity>();
        //create response with message, error code, address if applicable, action
        LanrodexActionAddressResponseEntity buyerAddress = new LanrodexActionAddressResponseEntity();
        buyerAddress.setTransactionId(id);
        buyerAddress.setSuccessful(true);
        // Action 17 and status 21 are set here, and the same values are passed separately to
        // updateAddressAction below, so they must be changed together.
        buyerAddress.setActions(new Integer[] {17});
        buyerAddress.setSelfServiceStatusId(21);
        // The address is generated from the id rather than looked up; getAddress fills every other
        // field with fixed values.
        buyerAddress.mAddress = getAddress(id);

        list.add(buyerAddress);

        //update the status
        MockDataSource.instance().updateAddressAction(buyerAddress.getSelfServiceStatusId(), id, new int[]{17}, buyerAddress.mAddress);

        res.mList = list;
        return res;
    }
    
    private LanrodexActionAddressResponseEntityList doDeliveryInstructions(int id) {
        LanrodexActionAddressResponseEntityList res = new LanrodexActionAddressResponseEntityList();

        List<LanrodexActionAddressResponseEntity> list = new ArrayList<LanrodexActionAddressResponseEntity>();
        //create response with message, error code, address if applicable, action
        LanrodexActionAddressResponseEntity delIns = new LanrodexActionAddressResponseEntity();
        delIns.setTransactionId(id);
        delIns.setSuccessful(true);
        // Same shape as doBuyerAddress with action 18, status 36 and a fixed message. The action
        // and status are repeated in the updateAddressAction call, so both places must stay in
        // step.
        delIns.setActions(new Integer[] {18});
        delIns.setSelfServiceStatusId(36);
        delIns.mMessage = "this is a delivery instruction message";
        delIns.mAddress = getAddress(id);

        list.add(delIns);

        //update the status
        MockDataSource.instance().updateAddressAction(delIns.getSelfServiceStatusId(), id, new int[]{18}, delIns.mAddress);

        res.mList = list;
        return res;
    }
    
    private LanrodexActionAddressResponseEntityList doDropOffInstructions(int id) {
        LanrodexActionAddressResponseEntityList res = new LanrodexActionAddressResponseEntityList();

        List<LanrodexActionAddressResponseEntity> list = new ArrayList<LanrodexActionAddressResponseEntity>();
        //create response with message, error code, address if applicable, action
        LanrodexActionAddressResponseEntity drop = new LanrodexActionAddressResponseEntity();
        drop.setTransactionId(id);
        drop.setSuccessful(true);
        // Action 20 and status 24 are repeated in the updateAddressAction call below and must
        // match these.
        drop.setActions(new Integer[] {20});
        drop.setSelfServiceStatusId(24);
        drop.mMessage = "this is a drop off instruction message";
        drop.mAddress = getAddress(id);

        list.add(drop);

        //update the status
        MockDataSource.instance().updateAddressAction(drop.getSelfServiceStatusId(), id, new int[]{20}, drop.mAddress);

        res.mList = list;
        return res;
    }

    private LanrodexAddressResponseEntity getAddress(int id) {
        LanrodexAddressResponseEntity addr = new LanrodexAddressResponseEntity();
        addr.setShipToFirstName("Transaction");
        // The id becomes the last name, so transaction 42 gets the ship-to name "Transaction"
        // "42". The address lines, city, postal code and country are the same for every id.
        addr.setShipToLastName(String.valueOf(id));
        addr.setAddressLine1("kla;sjd;fa");
        addr.setAddressLine2("ldkfjksdfs");
        addr.setAddressLine3("sdklfjklsdjf");
        addr.setCity("London");
        addr.setPostalCode("DF32 234J");
        addr.setCountryName("United Kingdom");

        return addr;
    }

    private LanrodexActionResponseEntity createEntity(LanrodexTransaction tran) {
        //create integer array from the transaction action ids
        Integer[] actions = new Integer[tran.mActions.length];
        // Copies each action id into the Integer array the response entity constructor takes. A
        // transaction with three actions gives an array of length 3, and one with none gives an
        // empty array.
        for (int i = 0; i < actions.length; i++) {
            actions[i] = tran.mActions[i];
        }
        System.out.println(TAG + "action ids: " + actions.length);
        // Every entity starts with true as its second argument. For even transaction ids,
        // postSelfServiceAction later calls setSuccessful(false) and replaces the status id.
        return new LanrodexActionResponseEntity(tran.mTransactionId, true, null, tran.mSelfServiceStatusId, actions);
    }
}
