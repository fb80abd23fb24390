/*
 * Holds the shared constants the API client builds its requests from: the service base address,
 * OAuth parameter names, query and body field names, HTTP header names and methods, and relative
 * request paths. Paths that need a runtime value contain a braced holder such as {EVENT_ID}. Most
 * holders are declared twice: once with braces, as the token appears in the templates, and once as
 * the bare name. Every member is static, so no instance is needed. The two base URL fields are the
 * only non-final ones, and only the first of them is read when the second is built during class
 * initialisation.
 */
package com.lanrodex.api.util;

public class GlobalConstants {

	/**
	 * API REQUEST/TOKEN BASE URL
	 */
	public static String URL_API_REQUEST_BASE = "https://api.lanrodex.net";
    /**
     * Computed once, when the class initialises, from the base above followed by
     * /Public/SimpleOAuthAccessRequest. Assigning a new value to URL_API_REQUEST_BASE later does
     * not update this field. The qualified reference to URL_TOKEN_REQUEST, which is declared
     * further down, reads the right text only because that field is a compile-time constant.
     */
    public static String TOKEN_REQUEST_BASE_URL = URL_API_REQUEST_BASE+GlobalConstants.URL_TOKEN_REQUEST;
	
	/**
	 * TOKEN TIMEOUT VALUE
	 */
	public static final int TOKEN_TIMEOUT_VALUE = 60 * 60 * 4 * 3750;
	
	/**
	 * FIXED DETAILS 
	 * 
	 */
	/* Parameter Labels */
	public static final String PARAM_CONSUMER_KEY_NAME = "oauth_consumer_key";
	/**
	 * These are bare OAuth 1.0 parameter names with no separators. The two _VALUE constants are
	 * the fixed values paired with the signature method and version names.
	 */
	public static final String PARAM_NONCE_NAME = "oauth_nonce";
	public static final String PARAM_SIGNATURE_METHOD_NAME = "oauth_signature_method";
	public static final String PARAM_SIGNATURE_METHOD_VALUE = "HMAC-SHA1";
	public static final String PARAM_TIMESTAMP_NAME = "oauth_timestamp";
	public static final String PARAM_VERSION_NAME = "oauth_version";
	public static final String PARAM_VERSION_VALUE = "1.0";
	public static final String PARAM_SCOPE_NAME = "scope";
	/**
	 * Holds the same text as PARAM_API_DATA_FIELD_FB_ACCESSTOKEN further down.
	 */
	public static final String PARAM_ACCESSTOKEN_LABEL = "accessToken";
	/**
	 * Not required for token request but is used reference to the token object
	 */
	public static final String PARAM_OAUTH_TOKEN_NAME = "oauth_token";
	
	/**
	 * Parameter that is not hashed but still needs to be appended at the end 
	 */
	public static final String PARAM_OAUTH_SIGNATURE_NAME = "&oauth_signature=";
	
	/* Query String Parameters as Laid out by the API docs */
	public static final String QUERY_CURRENCY_CODE = "CurrencyCode";
	public static final String QUERY_FIELDS = "Fields";
	public static final String QUERY_PAGE = "page";
	public static final String QUERY_EVENTID = "EventId";
	public static final String QUERY_WEBSITE_VALUE = "WebsitePriceVal";
	public static final String QUERY_PROCEEDS_VALUE = "ProceedsVal";
	public static final String QUERY_DATE_FROM = "DateFrom";
	public static final String QUERY_DATE_TO = "DateTo";
	public static final String QUERY_MINTIMESTAMP = "MinTimeStamp";
	/**
	 * QUERY_LCID is the bare key, while PARAM_LCID further down holds the same key with the equals
	 * sign already attached.
	 */
	public static final String QUERY_LCID = "lcid";
	
	/* API Response Data Fields */
	public static final String RESPONSE_RESULTS_NAME = "Results";
	public static final String PARAM_API_DATA_FIELD_EMAIL = "email";
	public static final String PARAM_API_DATA_FIELD_PASSWORD = "password";
	public static final String PARAM_API_DATA_FIELD_FIRSTNAME = "firstname";
	public static final String PARAM_API_DATA_FIELD_LASTNAME = "lastname";
	public static final String PARAM_API_DATA_FIELD_PHONENUMBER = "phonenumber";
	/**
	 * Same string as PARAM_ACCESSTOKEN_LABEL above.
	 */
	public static final String PARAM_API_DATA_FIELD_FB_ACCESSTOKEN = "accessToken";
	public static final String PARAM_API_DATA_FIELD_TICKED_OPT_IN_IDS = "tickedoptinids";
	
	/* Http Header Labels and Values */
	public static final String HEADER_RESPONSE_CONTENT_ENCODING_NAME = "Content-Encoding";
	/**
	 * HEADER_ACCEPT_ENCODING_GZIP is the value for Accept-Encoding, and Content-Encoding is the
	 * response header that reports whether gzip coding was applied.
	 */
	public static final String HEADER_ACCEPT_TYPE_LABEL = "Accept";
	public static final String HEADER_ACCEPT_ENCODING = "Accept-Encoding";
	public static final String HEADER_CONTENT_TYPE_LABEL = "Content-Type";
	public static final String HEADER_ACCEPT_ENCODING_GZIP = "gzip";
	
	/**
	 * The equals sign is included, so a value can be concatenated straight after it; for example,
	 * a value of 1033 gives lcid=1033.
	 */
	public static final String PARAM_LCID = "lcid=";

	
	/**
	 *	Flow Control Constants
	 *
	 */
	public static final String AND = "&";
	/**
	 * By query-string syntax, QUERY opens the query after the path and AND separates each further
	 * key=value pair.
	 */
	public static final String QUERY = "?";
	/**
	 * Standard HTTP status code for a successful response.
	 */
	public static final int HTTP_OK_RESPONSE = 200;
	
	
	/**
	 * API HOLDER STRINGS, these types of parameter values are required by the API and must be formatted as detailed by the API docs,
	 * these holder values will be replaced with the necessary value depending on the URL
	 */
	/* Event Path id Holders */
	public static final String URL_HOLDER_EVENT_ID = "{EVENT_ID}";
	/**
	 * Each holder pair follows the same rule: the braced form is the exact token inside the URL
	 * templates, and the _PATH form is the same name without braces.
	 */
	public static final String URL_HOLDER_EVENT_ID_PATH = "EVENT_ID";

	/* User OAuthToken and TransactionID content holders */
	public static final String URL_HOLDER_OAUTH_TOKEN = "{OAUTH_TOKEN}";
	public static final String URL_HOLDER_OAUTH_TOKEN_PATH = "OAUTH_TOKEN";

	/* User Transaction ID Paths */
	public static final String URL_HOLDER_TRANSACTION_ID = "{TRANSACTION_ID}";
	public static final String URL_HOLDER_TRANSACTION_ID_PATH = "TRANSACTION_ID";

	/* Date Path Holders */
	public static final String URL_HOLDER_START_TIME_YEAR = "{YEAR}";
	public static final String URL_HOLDER_START_TIME_MONTH = "{MONTH}";
	public static final String URL_HOLDER_START_TIME_DAY = "{DAY}";
	public static final String URL_HOLDER_START_TIME_YEAR_PATH = "YEAR";
	public static final String URL_HOLDER_START_TIME_MONTH_PATH = "MONTH";
	public static final String URL_HOLDER_START_TIME_DAY_PATH = "DAY";
	
	/* LISTING ID Holders */
	public static final String URL_HOLDER_LISTING_ID = "{LISTING_ID}";
	public static final String URL_HOLDER_LISTING_ID_PATH = "LISTING_ID";
	
	/* METROAREA ID Holders */
	public static final String URL_HOLDER_METROAREA_ID = "{METROAREA_ID}";
	public static final String URL_HOLDER_METROAREA_ID_PATH = "METROAREA_ID";
	/**
	 * Holds the same two strings as URL_HOLDER_METROAREA_ID and its _PATH partner, so either pair
	 * matches the {METROAREA_ID} token.
	 */
	public static final String URL_HOLDER_METRO_AREA_ID = "{METROAREA_ID}";
	public static final String URL_HOLDER_METRO_AREA_ID_PATH = "METROAREA_ID";

	/* VENUE ID Holders */
	public static final String URL_HOLDER_VENUE_ID = "{VENUE_ID}";
	public static final String URL_HOLDER_VENUE_ID_PATH = "VENUE_ID";
	
	/* FACEBOOK TOKEN ID */
	public static final String URL_HOLDER_FACEBOOK_TOKEN = "{FACEBOOK_TOKEN}";
	public static final String URL_HOLDER_FACEBOOK_TOKEN_PATH = "FACEBOOK_TOKEN";

	/* Search text query parameter */
	public static final String URL_HOLDER_QUERY_PARAM_SEARCHTEXT = "searchtext";
	
	
	/********************* REQUEST URLS **********************/
	
	/*
	 * TOKEN RETRIEVAL 
	 */
	public static final String URL_TOKEN_REQUEST = "/Public/SimpleOAuthAccessRequest";
	
	/*
	 * Http Structure details
	 */
	public static final String HTTP_POST = "POST";
	public static final String HTTP_DELETE = "DELETE";
	public static final String HTTP_PUT = "PUT";
	/**
	 * Method names are uppercase, as HTTP request lines require.
	 */
	public static final String HTTP_GET = "GET";
	
	/*
	 * Service URL Paths
	 */
	
	public static final String SERVICE_TYPE_PRIVATE_INTERNAL = "PrivateInternal";
	public static final String SERVICE_TYPE_PRIVATE = "Private";
	public static final String SERVICE_TYPE_INTERNAL = "Internal";
	public static final String SERVICE_TYPE_PUBLIC = "Public";

	
	/**
	 * REQUEST STRUCTURES
	 */
	public static final String APPLICATION_JSON = "application/json";
	/**
	 * Name of the HTTP header that carries credentials; APPLICATION_JSON above is the media type
	 * for JSON bodies.
	 */
	public static final String AUTHORIZATION = "Authorization";

	/**
	 * 	INTERNAL URLS
	 */
	
	/*
	 * INTERNAL USER 
	 */
	
	public static final String URL_INTERNAL_REGISTER = "/Internal/Register";
	
	/**
	 * The template ends with the {OAUTH_TOKEN} holder as its last segment.
	 */
	public static final String URL_USER_BY_OAUTH_TOKEN = "/Internal/User/ByOAuthToken/"+URL_HOLDER_OAUTH_TOKEN;
	
	public static final String URL_USER_CHANGE_PASSWORD = "/Internal/User/ResetPassword";

	

	public static final String URL_PUSH_SUBSCRIBE = "/PrivateInternal/PushNotification/Subscribe";
	public static final String URL_PUSH_UNSUBSCRIBE = "/PrivateInternal/PushNotification/Unsubscribe";
	
	/**
	 * Ends with a slash and contains no holder, unlike the braced templates, so any text appended
	 * to it lands directly after the slash.
	 */
	public static final String URL_FACEBOOK_EXCHANGE_ACCESS_TOKEN = "/Internal/Facebook/ExchangeAccessToken/";
	public static final String URL_FACEBOOK_CREATE_NEW_ACCOUNT = "/Internal/Facebook/CreateNewAccount";
	
	/*
	 * Assigned to a user if linking with an existing viago account
	 */
	public static final String URL_FACEBOOK_LINK_ACCOUNT = "/PrivateInternal/Facebook/LinkFacebookAccount";
	
	/*
	 * Batch Url
	 */
	public static final String URL_POST_BATCH = "/Batch";
	
	/*
	 * UPDATE AND CREATE PRIVATE INTERNAL USER
	 */
	public static final String URL_PRIVATE_INTERNAL_USER = "/PrivateInternal/User";
	public static final String URL_PRIVATE_INTERNAL_USER_ROLES = "/PrivateInternal/User/Roles";
	
	/*
	 * Activations
	 */
	public static final String URL_PRIVATE_INTERNAL_ACTIVATE = "/PrivateInternal/Activation/Activate";
	public static final String URL_PRIVATE_INTERNAL_GET_ACTIVATIONS = "/PrivateInternal/Activation/GetActivations";
	

	/*
	 * Payment Methods
	 */
	public static final String URL_PAYMENT_GET_PAYMENT_METHODS= "/Internal/PaymentMethod/All";
	
	public static final String URL_PAYMENT_ADD_PAYMENT_METHOD = "/PrivateInternal/PaymentMethod";
	public static final String URL_PAYMENT_UPDATE_PAYMENT_METHOD = "/PrivateInternal/PaymentMethod/Update";
	public static final String URL_PAYMENT_DELETE_PAYMENT_METHOD = "/PrivateInternal/PaymentMethod/Delete";

	
	/*
	 * Add or Update Address
	 */
	public static final String URL_ADDRESS_ADD_UPDATE = "/PrivateInternal/Address";
	/**
	 * Built from URL_HOLDER_ADDRESS_ID, which is declared three lines below. The qualified forward
	 * reference yields /PrivateInternal/Address/{ADDRESS_ID} only because that holder is a
	 * compile-time constant. Removing its final modifier, or giving it a non-constant initialiser,
	 * would make this path end in null.
	 */
	public static final String URL_ADDRESS_DELETE = "/PrivateInternal/Address/"+GlobalConstants.URL_HOLDER_ADDRESS_ID;
	public static final String URL_ADDRESS_GET_ALL_ADDRESSES =  "/PrivateInternal/Address/All";
	public static final String URL_ADDRESS_SET_PRIMARY = "/PrivateInternal/Address/Primary";
	public static final String URL_HOLDER_ADDRESS_ID = "{ADDRESS_ID}";
	public static final String URL_HOLDER_ADDRESS_ID_PATH = "ADDRESS_ID";
	

	
	/*
	 * Cobrand Holder Strings
	 */
	public static final String URL_HOLDER_AFFILIATE_ID = "{AFFILIATE_ID}";
	public static final String URL_HOLDER_AFFILIATE_ID_PATH = "AFFILIATE_ID";

	/*
	 * Cobrand Request Urls
	 */
	
	public static final String URL_COBRAND_CONFIG = "/Internal/Cobrand/"+URL_HOLDER_AFFILIATE_ID;
	
	public static final String URL_COBRAND_SEASON_TICKETS = "/PrivateInternal/Cobrand/SeasonTickets/"+URL_HOLDER_AFFILIATE_ID;
	
	public static final String URL_COBRAND_MEMBERSHIPS = "/PrivateInternal/Cobrand/Memberships/"+URL_HOLDER_AFFILIATE_ID;
	
	public static final String URL_COBRAND_OPT_INS = "/Internal/Cobrand/GetOptIns/"+URL_HOLDER_AFFILIATE_ID;

	public static final String URL_MARKET_LISTINGS_BY_EVENT = "/PrivateInternal/Listing/ByEvent/"+URL_HOLDER_EVENT_ID;

	public static final String URL_LISTING_CONSTRAINTS_BY_EVENT = "/PrivateInternal/ListingAttributes/ActionConstraints/ByEvent/"+URL_HOLDER_EVENT_ID;

	/*
	 * User Sales Transactions
	 */
	
	/*
	 * URL HOLDERS
	 */
	public static final String URL_HOLDER_STATE_ID = "{STATE_ID}";
	public static final String URL_HOLDER_STATE_ID_PATH = "STATE_ID";
	/**
	 * Writes {STATUS_ID} literally; that text equals URL_HOLDER_SELF_SERVICE_STATUS_ID_PARAM
	 * below.
	 */
	public static final String URL_TRANSACTIONS_BY_STATUS = "/PrivateInternal/Transaction/Status/{STATUS_ID}";
	public static final String URL_TRANSACTION_BY_ID = "/PrivateInternal/Transaction/"+URL_HOLDER_TRANSACTION_ID;

	
	
	/*
	 * Self Serve URLS
	 */
	public static final String URL_GET_SCHEDULED_PICKUPS = "/PrivateInternal/Courier/Pickup/All";
	public static final String URL_TRANSACTION_STATUSES = "/PrivateInternal/StatusAggregates/Transaction";
	/**
	 * {ACTION} equals URL_HOLDER_SELF_SERVICE_ACTION, so the filled-in action becomes the last
	 * path segment.
	 */
	public static final String URL_TRANSACTION_SELF_SERVICE_ACTION_POST = "/PrivateInternal/Transaction/{ACTION}";
	public static final String URL_HOLDER_CARRIER_ID = "{CARRIER_ID}";
	public static final String URL_HOLDER_CARRIER_ID_PATH = "CARRIER_ID";
	/**
	 * The naming here runs opposite to the other pairs: the bare name has no suffix, and the
	 * braced token carries _PARAM instead of _PATH.
	 */
	public static final String URL_HOLDER_SELF_SERVICE_STATUS_ID = "STATUS_ID";
	public static final String URL_HOLDER_SELF_SERVICE_STATUS_ID_PARAM = "{STATUS_ID}";

	/**
	 * These templates write {TRANSACTION_ID} and {PICKUP_ID} as literal text. That text equals
	 * URL_HOLDER_TRANSACTION_ID and URL_HOLDER_PICKUP_ID, so those same holders fill them.
	 */
	public static final String URL_TRANSACTION_TRACK_SHIPMENT_SELF_SERVICE_ACTION = "/PrivateInternal/Delivery/TrackShipment/{TRANSACTION_ID}";
	public static final String URL_GET_VIEW_E_TICKETS = "/PrivateInternal/ETickets/ByTransactionId/{TRANSACTION_ID}";
	public static final String URL_DELETE_SCHEDULED_PICKUP = "/PrivateInternal/Courier/Pickup/{PICKUP_ID}";
	public static final String URL_TRANSACTION_DELIVERY_DROP_OFF_BY_TRANSACTION_ID = "/PrivateInternal/Delivery/DropOffInstructions/{TRANSACTION_ID}";
	public static final String URL_TRANSACTION_DELIVERY_BUYER_ADDRESS_BY_TRANSACTIONID_ACTION = "/PrivateInternal/Delivery/BuyerAddress/ByTransactionId/{TRANSACTION_ID}";
	/**
	 * Contains no holder, so the path is used exactly as written.
	 */
	public static final String URL_TRANSACTION_DELIVERY_ACTION = "/PrivateInternal/Delivery/TrackingNumber";
	
	public static final String URL_HOLDER_SELF_SERVICE_ACTION = "{ACTION}";
	public static final String URL_HOLDER_SELF_SERVICE_ACTION_PATH = "ACTION";

	

	/*
	 * Event URLs
	 */
	/* Public URLs */
	public static final String URL_SEARCH_EVENTS = "/Public/Event/Search";
	public static final String URL_EVENT_BY_EVENT_ID = "/Public/Event/"+URL_HOLDER_EVENT_ID;
	/**
	 * {CATEGORY_ID} is written literally and equals URL_HOLDER_CATEGORY_ID, which is declared
	 * further down.
	 */
	public static final String URL_EVENT_BY_CATEGORY_ID = "/Public/Event/ByCategory/{CATEGORY_ID}";
	public static final String URL_EVENT_BY_VENUE_ID = "/Public/Event/ByVenue/"+URL_HOLDER_VENUE_ID;
	public static final String URL_EVENT_BY_METRO_AREA_ID="/Public/Event/ByMetroArea/"+URL_HOLDER_METROAREA_ID;

	/*
	 * Event search Date URLS
	 */
	public static final String URL_EVENT_BY_START_TIME_NO_DAY = "/Public/Event/ByUtcStartDate/"+URL_HOLDER_START_TIME_YEAR+"/"+URL_HOLDER_START_TIME_MONTH;
	public static final String URL_EVENT_BY_START_TIME_WITH_DAY = "/Public/Event/ByUtcStartDate/"+URL_HOLDER_START_TIME_YEAR+"/"+URL_HOLDER_START_TIME_MONTH+"/"+URL_HOLDER_START_TIME_DAY;


	
	/*
	 * Listings Urls
	 */
	public static final String URL_LISTINGS_BY_EVENT = "/Public/Listing/ByEvent/"+URL_HOLDER_EVENT_ID;
	public static final String URL_LISTINGS_BY_ID = "/Public/Listing/"+URL_HOLDER_LISTING_ID;

	
	/*
	 * Geography URLS
	 */
	public static final String URL_GEOGRAPHY_ALL = "/Public/Geography/All";
	/**
	 * {GEOGRAPHY_ID} is written literally and equals URL_HOLDER_GEOGRAPHY_ID just below; the
	 * country templates follow the same pattern with {COUNTRY_CODE}.
	 */
	public static final String URL_GEOGRAPHY_BY_ID = "/Public/Geography/{GEOGRAPHY_ID}";
	
	public static final String URL_HOLDER_GEOGRAPHY_ID = "{GEOGRAPHY_ID}";
	public static final String URL_HOLDER_GEOGRAPHY_ID_PATH = "GEOGRAPHY_ID";

	
	/*
	 * Country URLS
	 */
	public static final String URL_COUNTRY_ALL= "/Public/Country/All";
	public static final String URL_COUNTRY_BY_ID = "/Public/Country/{COUNTRY_CODE}";
	public static final String URL_HOLDER_COUNTRY_CODE = "{COUNTRY_CODE}";
	public static final String URL_HOLDER_COUNTRY_CODE_PATH = "COUNTRY_CODE";
	
	/*
	 * META AREA URLS
	 */
	public static final String URL_METROAREA_ALL = "/Public/MetroArea/All";
	/**
	 * {METROAREA_ID} is written literally and equals URL_HOLDER_METROAREA_ID near the top.
	 */
	public static final String URL_METROAREA_BY_ID = "/Public/MetroArea/{METROAREA_ID}";

	/*
	 * Venue URLs
	 */
	public static final String URL_VENUE_BY_VENUE_ID = "/Public/Venue/"+URL_HOLDER_VENUE_ID;
	public static final String URL_VENUE_BY_METROAREA_ID = "/Public/Venue/ByMetroArea/"+URL_HOLDER_METROAREA_ID;
	

	/*
	 * Category URLS
	 */
	public static final String URL_CATEGORY_BY_COUNTRY_ID = "/Public/Category/{COUNTRY_CODE}/Top";
	public static final String URL_HOLDER_CATEGORY_ID = "{CATEGORY_ID}";
	public static final String URL_HOLDER_CATEGORY_ID_PATH = "CATEGORY_ID";
	public static final String URL_CATEGORY_BY_ID = "/Public/Category/"+URL_HOLDER_CATEGORY_ID;
	/**
	 * Two holders appear in one template. Each must be filled, because a token that is not
	 * replaced stays in the path as literal braced text.
	 */
	public static final String URL_CATEGORIES_CHILDREN_BY_COUNTRY = "/Public/Category/{COUNTRY_CODE}/Children/{PARENT_ID}";
	public static final String URL_HOLDER_PARENT_ID = "{PARENT_ID}";
	public static final String URL_HOLDER_PARENT_ID_PATH = "PARENT_ID";
	
	/**
	 * Same shape as the children path, but the last segment is {CHILD_ID} instead of {PARENT_ID}.
	 */
	public static final String URL_CATEGORIES_PARENTS_BY_COUNTRY = "/Public/Category/{COUNTRY_CODE}/Parents/{CHILD_ID}";
	/* Public CHILD_ID Replaces PARENT_ID */
	public static final String URL_HOLDER_CHILD_ID = "{CHILD_ID}";
	public static final String URL_HOLDER_CHILD_ID_PATH = "CHILD_ID";
	
	/**
	 * Holds exactly the same path as URL_POST_CREATE_NETWORK_LISTING below.
	 */
	public static final String URL_POST_UPDATE_NETWORK_LISTINGS = "/PrivateInternal/NetworkListing";
	
	public static final String URL_POST_CREATE_NETWORK_LISTING = "/PrivateInternal/NetworkListing";

	/* Self Serve Network Listing URLS*/
	public static final String URL_GET_AVAILABLE_PICKUPS = "/PrivateInternal/Courier/PickupWindow/ByAddress/{ADDRESS_ID}";
	public static final String URL_POST_SCHEDULE_PICKUP = "/PrivateInternal/Courier/Pickup";
	
	
	/*
	 * Contact Us
	 */
	public static final String URL_CONTACT_US_REASONS = "/Public/ContactUs/Subjects";
	public static final String URL_CONTACT_US_SUBMIT = "/Public/ContactUs/Submit";

	
	/*
	 * Private sale details
	 */
	public static final String URL_SALE_BY_TRANSACTION_ID = "/Private/Sale/"+URL_HOLDER_TRANSACTION_ID;
	/**
	 * URL_UPDATE_SALE below holds the same path as URL_SALE_BY_TRANSACTION_ID above.
	 */
	public static final String URL_SALES_BY_STATE = "/Private/Sale/ByState/"+URL_HOLDER_STATE_ID;
	public static final String URL_UPDATE_SALE = "/Private/Sale/"+URL_HOLDER_TRANSACTION_ID;
	public static final String URL_SHIPPINGDETAILS_BY_TRANSACTION_ID = "/Private/ShippingDetail/"+URL_HOLDER_TRANSACTION_ID;
	/**
	 * Appends {NETWORK_LISTING_ID} as literal text rather than by name; it equals
	 * URL_HOLDER_NETWORK_LISTING_ID declared further down.
	 */
	public static final String URL_DELETE_NETWORK_LISTING = "/PrivateInternal/NetworkListing/"+"{NETWORK_LISTING_ID}";
	
	/*
	 * Private seller listings
	 */
	public static final String URL_SELLERLISTINGS_GET_ALL = "/Private/SellerListing/All";
	public static final String URL_SELLERLISTINGS_BY_EVENT = "/Private/SellerListing/ByEvent/"+URL_HOLDER_EVENT_ID;
	public static final String URL_SELLERLISTINGS_BY_ID = "/Private/SellerListing/"+URL_HOLDER_LISTING_ID;
	/**
	 * Same path as URL_SELLERLISTINGS_BY_ID just above.
	 */
	public static final String URL_UPDATE_SELLERLISTING = "/Private/SellerListing/"+URL_HOLDER_LISTING_ID;
	
	public static final String URL_HOLDER_NETWORK_LISTING_ID = "{NETWORK_LISTING_ID}";
	public static final String URL_HOLDER_NETWORK_LISTING_ID_PATH = "NETWORK_LISTING_ID";
	
	/**
	 * There is no slash between Revalue and {VALUE}, so the value is joined directly to the word.
	 * For example, listing id 42 and value 5 give /PrivateInternal/NetworkListing/42/Revalue5.
	 */
	public static final String URL_NETWORK_LISTING_PRICE_REVALUE = "/PrivateInternal/NetworkListing/"+URL_HOLDER_NETWORK_LISTING_ID+"/Revalue{VALUE}";
	/**
	 * Identifies the listing by {EVENT_ID} and {TICKET_LOCATION_ADDRESS_ID} instead of a listing
	 * id, and keeps the same Revalue{VALUE} ending.
	 */
	public static final String URL_NETWORK_LISTING_PRICE_REVALUE_V2 = "/PrivateInternal/NetworkListing/"+"{EVENT_ID}/{TICKET_LOCATION_ADDRESS_ID}"+"/Revalue{VALUE}";
	
	/**
	 * Same prefix as URL_MARKET_LISTINGS_BY_EVENT, with a /Pricing segment added after the event
	 * holder.
	 */
	public static final String URL_NETWORK_LISTING_GET_CHEAPEST = "/PrivateInternal/Listing/ByEvent/"+URL_HOLDER_EVENT_ID+"/Pricing";
	
	public static final String URL_HOLDER_REVALUE = "{VALUE}";
	public static final String URL_HOLDER_REVALUE_PATH = "VALUE";
	
	public static final String URL_HOLDER_PICKUP_ID = "{PICKUP_ID}";
	public static final String URL_HOLDER_PICKUP_ID_PATH = "PICKUP_ID";

	public static final String URL_GET_ALL_NETWORK_LISTINGS = "/PrivateInternal/NetworkListing/All";
	
	public static final String URL_HOLDER_TICKET_LOCATION_ADDRESS_ID = "{TICKET_LOCATION_ADDRESS_ID}";
	public static final String URL_HOLDER_TICKET_LOCATION_ADDRESS_ID_PATH = "TICKET_LOCATION_ADDRESS_ID";
	
	
	public static final String URL_SELLER_PREFERENCES = "/PrivateInternal/ListingAttributes/UserPreferences";
	
	public static final String URL_GET_SELLER_INCENTIVES = "/PrivateInternal/ListingAttributes/SellerIncentives";
	
	/**
	 * The three constants are not linked to any string constant in this class.
	 */
	public static enum ListAction { LIST,DELIST,UPDATE };
	
	/**
	 * Standard charset name, in the form accepted by Java's URL encoding and decoding classes.
	 */
	public static final String URL_ENCODING = "UTF-8";

	/**
	 * Each holds a whole element whose value is true, not just a tag name, so a text search for it
	 * finds only that exact spelling with the value true.
	 */
	public static final String KEY_CONFIG_MEMBERID = "<RequiresMemberId>true</RequiresMemberId>";
	public static final String KEY_CONFIG_POSTCODE = "<RequiresPostcode>true</RequiresPostcode>";
	public static final String KEY_CONFIG_SECTIONROWSEAT = "<RequiresSectionRowSeat>true</RequiresSectionRowSeat>";
	public static final String KEY_CONFIG_DATE_OF_BIRTH = "<RequiresDateOfBirth>true</RequiresDateOfBirth>";
	/**
	 * Media type for form-encoded bodies, the counterpart of APPLICATION_JSON.
	 */
	public static final String POST_FORM_ENCODING = "application/x-www-form-urlencoded";
	
	/**
	 * Payment method identifiers as plain ints; the seven values are all distinct.
	 */
	public static final int IBAN_PAYMENT_METHOD = 33;
	public static final int PAYPAL_PAYMENT_METHOD = 2;
	public static final int BACS_DIRECT_CREDIT_PAYMENT_METHOD = 7;
	public static final int GERMAN_DIRECT_CREDIT_PAYMENT_METHOD = 10;
	public static final int SPANISH_DIRECT_CREDIT_PAYMENT_METHOD = 26;
	public static final int FRENCH_DIRECT_CREDIT_PAYMENT_METHOD = 16;
	public static final int SWISS_DIRECT_CREDIT_PAYMENT_METHOD = 17;
	public static final int CONNECTION_TIMEOUT = 30000;

}
