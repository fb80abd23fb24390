/*
 * A stand-in for the marketplace REST server, written from the app's callers.
 * The server's state, kept in memory and seeded from seed.json: API consumers (key and secret),
 * users (name, password, roles), and the tokens and sign-in sessions handed out while it runs;
 * the marketplace (currencies, venues, events, every seller's network listings), the sellers'
 * sales (transactions, their self-service statuses and delivery plans), addresses, couriers and
 * their pickups, seller preferences and incentives, and the devices subscribed to push messages.
 * StubServer answers one request at a time while holding this object's lock.
 */
package com.lanrodex.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StubState {

    /**
     * Tokens live for a day, as the app assumes (PublicAuthority and PrivateAuthority timeouts).
     */
    public static final long TOKEN_LIFETIME_MS = 86400000L;

    public static class Consumer {
        @SerializedName("Key")
        public String mKey;

        @SerializedName("Secret")
        public String mSecret;
    }

    public static class User {
        @SerializedName("Id")
        public int mId;

        @SerializedName("UserName")
        public String mUserName;

        @SerializedName("Password")
        public String mPassword;

        @SerializedName("FirstName")
        public String mFirstName;

        @SerializedName("LastName")
        public String mLastName;

        @SerializedName("Email")
        public String mEmail;

        @SerializedName("Roles")
        public List<String> mRoles = new ArrayList<String>();
    }

    /**
     * The shape of seed.json.
     */
    static class Seed {
        @SerializedName("Consumers")
        List<Consumer> mConsumers = new ArrayList<Consumer>();

        @SerializedName("Users")
        List<User> mUsers = new ArrayList<User>();

        @SerializedName("Currencies")
        List<Currency> mCurrencies = new ArrayList<Currency>();

        @SerializedName("Venues")
        List<Venue> mVenues = new ArrayList<Venue>();

        @SerializedName("Events")
        List<Event> mEvents = new ArrayList<Event>();

        @SerializedName("ListingOptions")
        ListingOptions mOptions = new ListingOptions();

        /**
         * Each listing in the JSON names of the app's LanrodexNetworkListing, plus SellerId.
         */
        @SerializedName("NetworkListings")
        List<JsonObject> mListings = new ArrayList<JsonObject>();

        @SerializedName("Statuses")
        List<Status> mStatuses = new ArrayList<Status>();

        @SerializedName("DeliveryPlans")
        List<DeliveryPlan> mDeliveryPlans = new ArrayList<DeliveryPlan>();

        @SerializedName("Transactions")
        List<Transaction> mTransactions = new ArrayList<Transaction>();

        @SerializedName("Addresses")
        List<Address> mAddresses = new ArrayList<Address>();

        @SerializedName("Carriers")
        List<Carrier> mCarriers = new ArrayList<Carrier>();

        @SerializedName("Pickups")
        List<Pickup> mPickups = new ArrayList<Pickup>();

        @SerializedName("SellerPreferences")
        List<Preferences> mPreferences = new ArrayList<Preferences>();

        @SerializedName("SellerIncentives")
        Incentives mIncentives = new Incentives();

        /**
         * The catalog's categories: LanrodexCategory's "Id", "Name", "ImageUrl", plus the
         * "CountryCode" whose top categories they are.
         */
        @SerializedName("Categories")
        List<JsonObject> mCategories = new ArrayList<JsonObject>();
    }

    /**
     * Rate: units of this currency to one unit of the base currency (the one with rate 1).
     */
    public static class Currency {
        @SerializedName("Code")
        public String mCode;

        @SerializedName("Name")
        public String mName;

        @SerializedName("Symbol")
        public String mSymbol;

        @SerializedName("Rate")
        public BigDecimal mRate;
    }

    public static class IdName {
        @SerializedName("Id")
        public int mId;

        @SerializedName("Name")
        public String mName;
    }

    /**
     * A section of a venue's seating plan, its ticket class and its rows.
     */
    public static class Section {
        @SerializedName("Id")
        public int mId;

        @SerializedName("Name")
        public String mName;

        /**
         * The ticket class (ListingOptions.TicketClasses) of the seats in this section.
         */
        @SerializedName("TicketClassId")
        public int mTicketClassId;

        @SerializedName("Rows")
        public List<IdName> mRows = new ArrayList<IdName>();
    }

    public static class Venue {
        @SerializedName("Id")
        public int mId;

        @SerializedName("Name")
        public String mName;

        @SerializedName("AddressLine1")
        public String mAddressLine1;

        @SerializedName("AddressLine2")
        public String mAddressLine2;

        @SerializedName("City")
        public String mCity;

        @SerializedName("StateProvince")
        public String mStateProvince;

        @SerializedName("CountryCode")
        public String mCountryCode;

        @SerializedName("CountryName")
        public String mCountryName;

        @SerializedName("PostalCode")
        public String mPostalCode;

        @SerializedName("TimeZoneId")
        public int mTimeZoneId;

        @SerializedName("TimeZoneDescription")
        public String mTimeZoneDescription;

        @SerializedName("IsSeatsRequired")
        public boolean mIsSeatsRequired;

        @SerializedName("Sections")
        public List<Section> mSections = new ArrayList<Section>();
    }

    /**
     * Dates are local date-times, "2031-06-14T19:30:00".
     */
    public static class Event {
        @SerializedName("Id")
        public int mId;

        @SerializedName("Name")
        public String mName;

        @SerializedName("VenueId")
        public int mVenueId;

        @SerializedName("StartDateTimeLocal")
        public String mStartDateTimeLocal;

        @SerializedName("StartDateTimeUtc")
        public String mStartDateTimeUtc;

        @SerializedName("DefaultCurrencyCode")
        public String mDefaultCurrencyCode;

        @SerializedName("IsAvailableForPublicListing")
        public boolean mIsAvailableForPublicListing;

        @SerializedName("IsAvailableForPublicPurchase")
        public boolean mIsAvailableForPublicPurchase;

        @SerializedName("HasPremiumListings")
        public boolean mHasPremiumListings;
    }

    /**
     * What sellers may choose when listing, and the fee between proceeds and website price:
     * website price = proceeds * (1 + SellerFeeRate).
     */
    public static class ListingOptions {
        @SerializedName("SellerFeeRate")
        public BigDecimal mSellerFeeRate = BigDecimal.ZERO;

        @SerializedName("MinQuantity")
        public int mMinQuantity;

        @SerializedName("MaxQuantity")
        public int mMaxQuantity;

        @SerializedName("MinPrice")
        public BigDecimal mMinPrice;

        @SerializedName("MaxPrice")
        public BigDecimal mMaxPrice;

        @SerializedName("TicketClasses")
        public List<IdName> mTicketClasses = new ArrayList<IdName>();

        /**
         * Numbered as the app reads split ids (GlobalConstants): 1 any, 2 sell all together, 5 pairs.
         */
        @SerializedName("SplitTypes")
        public List<IdName> mSplitTypes = new ArrayList<IdName>();

        /**
         * The e-ticket types (delivery types) of a listing: paper, e-ticket, mobile transfer.
         */
        @SerializedName("TicketTypes")
        public List<IdName> mTicketTypes = new ArrayList<IdName>();

        @SerializedName("ListingNotes")
        public List<IdName> mListingNotes = new ArrayList<IdName>();

        @SerializedName("ShipToLanrodexFulfillmentTypeId")
        public int mShipFulfillmentTypeId;

        @SerializedName("CourierPickupFulfillmentTypeId")
        public int mCourierFulfillmentTypeId;
    }

    /**
     * One seller's network listing: the fixed keys, and in mData the attributes the seller edits
     * (IsPublished, AvailableTickets, ProceedsVal, WebsitePriceVal, Section, ...), in the JSON
     * names of the app's LanrodexNetworkListing. mTimeStamp is the server clock of its last change
     * (of its deletion, once deleted).
     */
    public static class Listing {
        public String mId;
        public int mListingId;
        public int mSellerId;
        public int mEventId;
        public long mTimeStamp;
        public JsonObject mData;

        public boolean isPublished() {
            return mData.has("IsPublished") && mData.get("IsPublished").getAsBoolean();
        }

        public int intValue(String name) {
            return mData.has(name) && !mData.get(name).isJsonNull() ? mData.get(name).getAsInt() : 0;
        }

        public String text(String name) {
            return mData.has(name) && !mData.get(name).isJsonNull() ? mData.get(name).getAsString() : null;
        }

        public BigDecimal amount(String name) {
            return mData.has(name) && !mData.get(name).isJsonNull() ? mData.get(name).getAsBigDecimal() : null;
        }
    }

    /**
     * A self-service status of a sale and the actions (SelfServiceAction keys) it offers.
     */
    public static class Status {
        @SerializedName("Id")
        public int mId;

        @SerializedName("Label")
        public String mLabel;

        @SerializedName("SortOrder")
        public int mSortOrder;

        @SerializedName("Actions")
        public List<Integer> mActions = new ArrayList<Integer>();
    }

    /**
     * How a sale reaches the buyer. ConfirmedStatusId: the status a confirmed sale moves to.
     * CarrierTrackingUrl has "{0}" where the tracking number goes. Instructions and Address: the
     * drop-off or collection point.
     */
    public static class DeliveryPlan {
        @SerializedName("Id")
        public int mId;

        @SerializedName("Name")
        public String mName;

        @SerializedName("ConfirmedStatusId")
        public int mConfirmedStatusId;

        @SerializedName("TrackingRegex")
        public String mTrackingRegex;

        @SerializedName("CarrierTrackingUrl")
        public String mCarrierTrackingUrl;

        @SerializedName("Instructions")
        public String mInstructions;

        @SerializedName("Address")
        public Address mAddress;
    }

    /**
     * A user's address (UserId, UserAddressId: the id the app's calls use) or a buyer's or
     * drop-off point's (AddressId only).
     */
    public static class Address {
        @SerializedName("UserAddressId")
        public int mUserAddressId;

        @SerializedName("AddressId")
        public int mAddressId;

        @SerializedName("UserId")
        public int mUserId;

        @SerializedName("AddressName")
        public String mAddressName;

        @SerializedName("AddressLine1")
        public String mAddressLine1;

        @SerializedName("AddressLine2")
        public String mAddressLine2;

        @SerializedName("AddressLine3")
        public String mAddressLine3;

        @SerializedName("City")
        public String mCity;

        @SerializedName("StateProvince")
        public String mStateProvince;

        @SerializedName("PostalCode")
        public String mPostalCode;

        @SerializedName("CountryCode")
        public String mCountryCode;

        @SerializedName("CountryName")
        public String mCountryName;

        @SerializedName("IsPrimary")
        public boolean mIsPrimary;

        @SerializedName("ShipToFirstName")
        public String mShipToFirstName;

        @SerializedName("ShipToLastName")
        public String mShipToLastName;
    }

    /**
     * A sale of a seller's tickets. TicketTypeId: one of ListingOptions.TicketTypes. ETicketPages:
     * how many e-ticket images the buyer's tickets have (0 for none).
     */
    public static class Transaction {
        @SerializedName("Id")
        public int mId;

        @SerializedName("SellerId")
        public int mSellerId;

        @SerializedName("SelfServiceStatusId")
        public int mStatusId;

        @SerializedName("Quantity")
        public int mQuantity;

        @SerializedName("DeliveryPlanId")
        public int mDeliveryPlanId;

        @SerializedName("TicketTypeId")
        public int mTicketTypeId;

        @SerializedName("TicketLocationCountry")
        public String mTicketLocationCountry;

        @SerializedName("SellerProceeds")
        public BigDecimal mSellerProceeds;

        @SerializedName("SellerProceedsCurrency")
        public String mSellerProceedsCurrency;

        @SerializedName("MustShipByDate")
        public String mMustShipByDate;

        @SerializedName("TransactionDate")
        public String mTransactionDate;

        @SerializedName("EventId")
        public int mEventId;

        @SerializedName("Section")
        public String mSection;

        @SerializedName("Row")
        public String mRow;

        @SerializedName("SeatFrom")
        public String mSeatFrom;

        @SerializedName("SeatTo")
        public String mSeatTo;

        @SerializedName("BuyerAddress")
        public Address mBuyerAddress;

        @SerializedName("TrackingNumber")
        public String mTrackingNumber;

        @SerializedName("ETicketPages")
        public int mETicketPages;
    }

    /**
     * A pickup window, local date-times.
     */
    public static class Window {
        @SerializedName("Start")
        public String mStart;

        @SerializedName("End")
        public String mEnd;
    }

    /**
     * A courier, the countries it collects in and the pickup windows it offers.
     */
    public static class Carrier {
        @SerializedName("CarrierId")
        public int mCarrierId;

        @SerializedName("CarrierName")
        public String mCarrierName;

        @SerializedName("Countries")
        public List<String> mCountries = new ArrayList<String>();

        @SerializedName("PickupWindows")
        public List<Window> mWindows = new ArrayList<Window>();
    }

    /**
     * A courier pickup a user booked at one of their addresses, local date-times.
     */
    public static class Pickup {
        @SerializedName("Id")
        public int mId;

        @SerializedName("UserId")
        public int mUserId;

        @SerializedName("CarrierId")
        public int mCarrierId;

        @SerializedName("UserAddressId")
        public int mUserAddressId;

        @SerializedName("Start")
        public String mStart;

        @SerializedName("End")
        public String mEnd;
    }

    public static class Preferences {
        @SerializedName("UserId")
        public int mUserId;

        @SerializedName("CurrencyCode")
        public String mCurrencyCode;

        @SerializedName("TicketLocationAddressId")
        public int mTicketLocationAddressId;

        @SerializedName("EticketTypeId")
        public int mEticketTypeId;

        @SerializedName("SplitTypeId")
        public int mSplitTypeId;

        @SerializedName("OriginalAvailableTickets")
        public int mOriginalAvailableTickets;
    }

    /**
     * A reward tier: reached with at least Proceeds in the period and at most FailureRate of bad
     * orders; pays CashbackRate. Rates are fractions (0.05 = 5 %).
     */
    public static class Tier {
        @SerializedName("TierName")
        public String mTierName;

        @SerializedName("RewardLevel")
        public int mRewardLevel;

        @SerializedName("Proceeds")
        public BigDecimal mProceeds;

        @SerializedName("FailureRate")
        public BigDecimal mFailureRate;

        @SerializedName("CashbackRate")
        public BigDecimal mCashbackRate;
    }

    /**
     * The incentive scheme: the default period (local date-times) and the reward tiers, their
     * Proceeds in Currency.
     */
    public static class Incentives {
        @SerializedName("Currency")
        public String mCurrency;

        @SerializedName("PeriodFrom")
        public String mPeriodFrom;

        @SerializedName("PeriodTo")
        public String mPeriodTo;

        @SerializedName("Tiers")
        public List<Tier> mTiers = new ArrayList<Tier>();
    }

    /**
     * A device subscribed to push messages, as the app's LanrodexDevice sends it, and its user.
     */
    public static class Device {
        @SerializedName("DeviceId")
        public String mDeviceId;

        @SerializedName("ApplicationId")
        public int mApplicationId;

        @SerializedName("RegistrationToken")
        public String mRegistrationToken;

        @SerializedName("PushNotificationServiceId")
        public int mServiceId;

        public int mUserId;
    }

    /**
     * A public, request or access token. A request token gains mUser and mVerifier once a signed-in
     * user authorizes it; an access token carries the user it was authorized by.
     */
    public static class Token {
        public String mToken;
        public String mSecret;
        public Consumer mConsumer;
        /**
         * The granted scopes, e.g. [API.Private, API.PrivateInternal].
         */
        public List<String> mScopes;
        public String mCallback;
        public String mVerifier;
        public User mUser;
        public long mExpiry;

        public boolean hasScope(String scope) {
            return mScopes.contains(scope);
        }
    }

    private final Map<String, Consumer> mConsumers = new HashMap<String, Consumer>();
    private final List<User> mUsers;
    private final Map<String, Token> mPublicTokens = new HashMap<String, Token>();
    private final Map<String, Token> mRequestTokens = new HashMap<String, Token>();
    private final Map<String, Token> mAccessTokens = new HashMap<String, Token>();
    private final Map<String, User> mSessions = new HashMap<String, User>();
    private final SecureRandom mRandom = new SecureRandom();

    public final List<Currency> mCurrencies;
    public final List<Venue> mVenues;
    public final List<Event> mEvents;
    public final ListingOptions mOptions;
    public final List<Listing> mListings = new ArrayList<Listing>();
    /**
     * Deleted listings, each with the time of its deletion, for NetworkListing/All's DeletedItems.
     */
    public final List<Listing> mDeletedListings = new ArrayList<Listing>();
    public final List<Status> mStatuses;
    public final List<DeliveryPlan> mDeliveryPlans;
    public final List<Transaction> mTransactions;
    public final List<Address> mAddresses;
    public final List<Carrier> mCarriers;
    public final List<Pickup> mPickups;
    public final List<Preferences> mPreferences;
    public final Incentives mIncentives;
    public final List<JsonObject> mCategories;
    /**
     * How many times the catalog's categories were read.
     */
    public int mCategoryReads;
    public final List<Device> mDevices = new ArrayList<Device>();
    private long mClock;
    private int mLastListingId;
    private int mLastPickupId;

    StubState(Reader seed) {
        Seed data = new Gson().fromJson(seed, Seed.class);
        for (Consumer consumer : data.mConsumers) {
            mConsumers.put(consumer.mKey, consumer);
        }
        mUsers = data.mUsers;
        mCurrencies = data.mCurrencies;
        mVenues = data.mVenues;
        mEvents = data.mEvents;
        mOptions = data.mOptions;
        mStatuses = data.mStatuses;
        mDeliveryPlans = data.mDeliveryPlans;
        mTransactions = data.mTransactions;
        mAddresses = data.mAddresses;
        mCarriers = data.mCarriers;
        mPickups = data.mPickups;
        mPreferences = data.mPreferences;
        mIncentives = data.mIncentives;
        mCategories = data.mCategories;
        long seeded = tick();
        for (JsonObject json : data.mListings) {
            Listing listing = new Listing();
            listing.mId = json.remove("Id").getAsString();
            listing.mListingId = json.remove("ListingId").getAsInt();
            listing.mSellerId = json.remove("SellerId").getAsInt();
            listing.mEventId = json.remove("EventId").getAsInt();
            listing.mTimeStamp = seeded;
            listing.mData = json;
            mListings.add(listing);
            mLastListingId = Math.max(mLastListingId, listing.mListingId);
        }
        for (Pickup pickup : mPickups) {
            mLastPickupId = Math.max(mLastPickupId, pickup.mId);
        }
    }

    /**
     * The server clock: epoch milliseconds, strictly rising from one call to the next, so every
     * change has its own time stamp.
     */
    public synchronized long tick() {
        mClock = Math.max(System.currentTimeMillis(), mClock + 1);
        return mClock;
    }

    /**
     * The time of the latest change so far.
     */
    public synchronized long clock() {
        return mClock;
    }

    public synchronized int nextListingId() {
        return ++mLastListingId;
    }

    public synchronized int nextPickupId() {
        return ++mLastPickupId;
    }

    public synchronized Currency currency(String code) {
        for (Currency currency : mCurrencies) {
            if (currency.mCode.equalsIgnoreCase(code)) {
                return currency;
            }
        }
        return null;
    }

    /**
     * amount in currency from, converted into currency to and rounded to the cent. An unknown
     * currency leaves the amount as it is.
     */
    public synchronized BigDecimal convert(BigDecimal amount, String from, String to) {
        Currency source = currency(from);
        Currency target = currency(to);
        if (source == null || target == null || source == target) {
            return amount.setScale(2, RoundingMode.HALF_UP);
        }
        return amount.multiply(target.mRate).divide(source.mRate, 2, RoundingMode.HALF_UP);
    }

    public synchronized User user(int id) {
        for (User user : mUsers) {
            if (user.mId == id) {
                return user;
            }
        }
        return null;
    }

    public synchronized Venue venue(int id) {
        for (Venue venue : mVenues) {
            if (venue.mId == id) {
                return venue;
            }
        }
        return null;
    }

    public synchronized Event event(int id) {
        for (Event event : mEvents) {
            if (event.mId == id) {
                return event;
            }
        }
        return null;
    }

    /**
     * A live (not deleted) listing by its GUID, or null.
     */
    public synchronized Listing listing(String id) {
        for (Listing listing : mListings) {
            if (listing.mId.equalsIgnoreCase(id)) {
                return listing;
            }
        }
        return null;
    }

    public synchronized List<Listing> listings(int sellerId) {
        List<Listing> out = new ArrayList<Listing>();
        for (Listing listing : mListings) {
            if (listing.mSellerId == sellerId) {
                out.add(listing);
            }
        }
        return out;
    }

    /**
     * The published listings of an event, every seller's: what buyers see.
     */
    public synchronized List<Listing> marketListings(int eventId) {
        List<Listing> out = new ArrayList<Listing>();
        for (Listing listing : mListings) {
            if (listing.mEventId == eventId && listing.isPublished()) {
                out.add(listing);
            }
        }
        return out;
    }

    /**
     * The ticket class of a section of the event's venue (names match ignoring case); the first
     * ticket class for a section the seating plan does not know.
     */
    public synchronized int ticketClass(int eventId, String sectionName) {
        Venue venue = venue(event(eventId).mVenueId);
        for (Section section : venue.mSections) {
            if (section.mName.equalsIgnoreCase(sectionName == null ? "" : sectionName.trim())) {
                return section.mTicketClassId;
            }
        }
        return mOptions.mTicketClasses.get(0).mId;
    }

    public synchronized Status status(int id) {
        for (Status status : mStatuses) {
            if (status.mId == id) {
                return status;
            }
        }
        return null;
    }

    public synchronized DeliveryPlan deliveryPlan(int id) {
        for (DeliveryPlan plan : mDeliveryPlans) {
            if (plan.mId == id) {
                return plan;
            }
        }
        return null;
    }

    public synchronized List<Transaction> transactions(int sellerId) {
        List<Transaction> out = new ArrayList<Transaction>();
        for (Transaction transaction : mTransactions) {
            if (transaction.mSellerId == sellerId) {
                out.add(transaction);
            }
        }
        return out;
    }

    /**
     * One of the seller's transactions, or null.
     */
    public synchronized Transaction transaction(int sellerId, int id) {
        for (Transaction transaction : mTransactions) {
            if (transaction.mSellerId == sellerId && transaction.mId == id) {
                return transaction;
            }
        }
        return null;
    }

    public synchronized List<Address> addresses(int userId) {
        List<Address> out = new ArrayList<Address>();
        for (Address address : mAddresses) {
            if (address.mUserId == userId) {
                out.add(address);
            }
        }
        return out;
    }

    /**
     * One of the user's addresses by its UserAddressId, or null.
     */
    public synchronized Address address(int userId, int userAddressId) {
        for (Address address : addresses(userId)) {
            if (address.mUserAddressId == userAddressId) {
                return address;
            }
        }
        return null;
    }

    public synchronized Carrier carrier(int id) {
        for (Carrier carrier : mCarriers) {
            if (carrier.mCarrierId == id) {
                return carrier;
            }
        }
        return null;
    }

    public synchronized List<Pickup> pickups(int userId) {
        List<Pickup> out = new ArrayList<Pickup>();
        for (Pickup pickup : mPickups) {
            if (pickup.mUserId == userId) {
                out.add(pickup);
            }
        }
        return out;
    }

    public synchronized Preferences preferences(int userId) {
        for (Preferences preferences : mPreferences) {
            if (preferences.mUserId == userId) {
                return preferences;
            }
        }
        return null;
    }

    /**
     * The devices the user has subscribed to push messages.
     */
    public synchronized List<Device> devices(int userId) {
        List<Device> out = new ArrayList<Device>();
        for (Device device : mDevices) {
            if (device.mUserId == userId) {
                out.add(device);
            }
        }
        return out;
    }

    public synchronized Consumer consumer(String key) {
        return key == null ? null : mConsumers.get(key);
    }

    /**
     * User names match ignoring case; passwords must match exactly. Null when either is wrong.
     */
    public synchronized User checkPassword(String userName, String password) {
        for (User user : mUsers) {
            if (user.mUserName.equalsIgnoreCase(userName.trim())) {
                return user.mPassword.equals(password) ? user : null;
            }
        }
        return null;
    }

    public synchronized Token issuePublicToken(Consumer consumer, String scope) {
        Token token = newToken(consumer, scope);
        mPublicTokens.put(token.mToken, token);
        return token;
    }

    public synchronized Token issueRequestToken(Consumer consumer, String scope, String callback) {
        Token token = newToken(consumer, scope);
        token.mCallback = callback;
        mRequestTokens.put(token.mToken, token);
        return token;
    }

    /**
     * An unexpired request token, or null.
     */
    public synchronized Token requestToken(String token) {
        return live(mRequestTokens, token);
    }

    /**
     * Marks the request token as authorized by the user and returns its verifier; a token already
     * authorized by the same user keeps its verifier.
     */
    public synchronized String authorize(Token requestToken, User user) {
        if (requestToken.mUser != user) {
            requestToken.mUser = user;
            requestToken.mVerifier = newId(8);
        }
        return requestToken.mVerifier;
    }

    /**
     * Trades an authorized request token for an access token of the same user, consumer and
     * scopes. The request token can be traded once.
     */
    public synchronized Token issueAccessToken(Token requestToken) {
        mRequestTokens.remove(requestToken.mToken);
        Token token = newToken(requestToken.mConsumer, null);
        token.mScopes = requestToken.mScopes;
        token.mUser = requestToken.mUser;
        mAccessTokens.put(token.mToken, token);
        return token;
    }

    /**
     * An unexpired access token, or null.
     */
    public synchronized Token accessToken(String token) {
        return live(mAccessTokens, token);
    }

    /**
     * An unexpired public token, or null.
     */
    public synchronized Token publicToken(String token) {
        return live(mPublicTokens, token);
    }

    public synchronized String openSession(User user) {
        String id = newId(16);
        mSessions.put(id, user);
        return id;
    }

    public synchronized User session(String id) {
        return id == null ? null : mSessions.get(id);
    }

    private Token live(Map<String, Token> tokens, String token) {
        Token found = token == null ? null : tokens.get(token);
        if (found != null && found.mExpiry < System.currentTimeMillis()) {
            tokens.remove(token);
            return null;
        }
        return found;
    }

    /**
     * scope is a "|"-separated list such as "API.Private|API.PrivateInternal".
     */
    private Token newToken(Consumer consumer, String scope) {
        Token token = new Token();
        token.mToken = newId(16);
        token.mSecret = newId(16);
        token.mConsumer = consumer;
        token.mScopes = scope == null ? new ArrayList<String>() : Arrays.asList(scope.split("\\|"));
        token.mExpiry = System.currentTimeMillis() + TOKEN_LIFETIME_MS;
        return token;
    }

    private String newId(int bytes) {
        byte[] random = new byte[bytes];
        mRandom.nextBytes(random);
        StringBuilder out = new StringBuilder();
        for (byte b : random) {
            out.append(String.format("%02x", b & 0xff));
        }
        return out.toString();
    }
}
