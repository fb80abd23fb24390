/*
 * Holds shared integer codes, string keys and paths for listings, splits, notifications, payments
 * and self-service orders, plus two lookups that turn a split id into a display label or a
 * resource name. The split ids, labels and resource names form three parallel tables, and
 * getSplitResourceById and getSplitLabelById join them with switches that fall back to an error
 * value. Codes from different groups reuse the same numbers, so an int only has meaning together
 * with the group it was read from.
 */
package com.lanrodex.pluginlib.utils;

public class GlobalConstants {
	public static final int ID_STORE_LIST = -100;
	
    /**
     * Computed in int arithmetic: 86400 * 1000 = 86,400,000, which fits in an int, but a span of
     * 25 days (2,160,000,000) would pass Integer.MAX_VALUE and wrap negative, so a longer timeout
     * needs a long literal.
     */
    public static final int AUTH_TOKEN_TIMEOUT = 86400 * 1000; // 86400 seconds per day converted to milliseconds;

	/**
	 * Same value as AUTH_TOKEN_TIMEOUT, but a separate constant, so changing one leaves the other
	 * at 24 hours.
	 */
	public static final int HOURS_24 = 86400 * 1000; // 86400 seconds per day converted to milliseconds;

	/******************************************************/
	
    public static final int NETWORK_LISTING_ACTION_UPDATE = 1;
    /**
     * Action codes are only 1 and 2, and they form their own scale apart from the field codes
     * below, which also start at 1.
     */
    public static final int NETWORK_LISTING_ACTION_DELETE = 2;

	/******************************************************/
    public static final int NETWORK_LISTING_UPDATE_PUBLISHED = 1;
    /**
     * Field codes run from 1 to 19 with no gaps and stay below the standalone 99 value.
     */
    public static final int NETWORK_LISTING_UPDATE_QUANTITY = 2;
    public static final int NETWORK_LISTING_UPDATE_WEBSITE_PRICE = 3;
    public static final int NETWORK_LISTING_UPDATE_PRICING_STRATEGY = 4;
    public static final int NETWORK_LISTING_UPDATE_PRICING_FLOOR = 5;
    public static final int NETWORK_LISTING_UPDATE_PROCEEDS = 6;
    public static final int NETWORK_LISTING_UPDATE_E_TICKET_TYPE = 7;
    public static final int NETWORK_LISTING_UPDATE_SECTION = 8;
    public static final int NETWORK_LISTING_UPDATE_ROW = 9;
    public static final int NETWORK_LISTING_UPDATE_SEAT = 10;
    public static final int NETWORK_LISTING_UPDATE_SPLIT = 11;
    public static final int NETWORK_LISTING_UPDATE_CURRENCY = 12;
    public static final int NETWORK_LISTING_UPDATE_NOTES = 13;
    public static final int NETWORK_LISTING_UPDATE_COST = 14;
    public static final int NETWORK_LISTING_UPDATE_FACE_VALUE = 15;
	public static final int NETWORK_LISTING_UPDATE_MAX_DISPLAY_QTY = 16;
	public static final int NETWORK_LISTING_UPDATE_TICKET_LOCATION_ADDRESS = 17;
	public static final int NETWORK_LISTING_UPDATE_LMS_STATE = 18;
	public static final int NETWORK_LISTING_UPDATE_SEATING = 19;
    
	/**
	 * Set at 99, well outside the 1 to 19 run of field codes, so it does not collide with the next
	 * field code added in sequence.
	 */
	public static final int NETWORK_LISTING_UPDATE_UNPUBLISHED = 99;
	
	/**
	 * Zero stands for all statuses, which leaves 1 to 3 for single states.
	 */
	public static final int NETWORK_LISTING_STATUS_ALL = 0;
	public static final int NETWORK_LISTING_STATUS_PUBLISHED = 1;
	public static final int NETWORK_LISTING_STATUS_UNPUBLISHED = 2;
	public static final int NETWORK_LISTING_STATUS_UNDELIVERABLE = 3;
	
    
    /**
     * Bundles and intents are keyed by the string value, not by the constant name, and several
     * values below differ from their names, so writer and reader have to use the same constant.
     */
    public static final String BUNDLE_ACTION_BAR_TITLE = "BUNDLE_ACTION_BAR_TITLE";
    
	/******************************************************/
    public static final String BUNDLE_CURRENT_SELECTION ="MENU_CURRENT_SELECTION";
    public static final String BUNDLE_MARKET_LISTING_FILTER ="BUNDLE_MARKET_LISTING_FILTER";
    public static final String BUNDLE_SEARCH ="BUNDLE_SEARCH";
	
	public static final String BUNDLE_LIST_INDEX = "LIST_POSITION_INDEX";
	public static final String BUNDLE_LIST_TOP = "LIST_POSITION_TOP";

	/**
	 * The stored key drops the underscore between EVENT and ID, so a key typed by hand from the
	 * constant name would not match.
	 */
	public static final String EXTRA_EVENT_ID = "EXTRA_EVENTID";
	public static final String EXTRA_EVENT_NAME = "EXTRA_EVENT_NAME";
	public static final String EXTRA_EVENT_START_DATE = "EXTRA_EVENT_START_DATE";
	public static final String EXTRA_VENUE_NAME = "EXTRA_VENUE_NAME";
	public static final String EXTRA_VENUE_CITY = "EXTRA_VENUE_CITY";
	public static final String EXTRA_VENUE_COUNTRY_NAME = "EXTRA_VENUE_COUNTRY_NAME";
	/**
	 * The value says CATEGORY_ID while the constant says PARENT_ID; code refers to the name, but
	 * the value is what gets stored.
	 */
	public static final String EXTRA_CATEGORY_PARENT_ID = "EXTRA_CATEGORY_ID";
	/**
	 * Uses a dot, not an underscore, after EXTRA, so any key built by hand has to copy that
	 * exactly.
	 */
	public static final String EXTRA_CATEGORY_NAME = "EXTRA.CATEGORY_NAME";
	public static final String EXTRA_LISTING_ID = "EXTRA_LISTING_ID";
	public static final String EXTRA_FRESH_CREATE = "EXTRA_FRESH_CREATE";
	public static final String EXTRA_IS_MANUAL_REFRESH = "EXTRA_IS_MANUAL_REFRESH";
	public static final String EXTRA_MIN_PRICE = "EXTRA_MIN_PRICE";
	public static final String EXTRA_MAX_PRICE = "EXTRA_MAX_PRICE";
	public static final String EXTRA_MARKET_LISTING_MULTIDRAG = "EXTRA_MARKET_LISTING_MULTIDRAG";
	
	public static final String EXTRA_NETWORK_LISTING_ID = "EXTRA_NETWORK_LISTING_ID";
	public static final String EXTRA_CURRENCY_CODE = "EXTRA_CURRENCY_CODE";
	public static final String EXTRA_NETWORK_LISTING_WEBSITE_PRICE = "EXTRA_NETWORK_LISTING_WEBSITE_PRICE";
	public static final String EXTRA_NETWORK_LISTING_PROCEEDS = "EXTRA_NETWORK_LISTING_PROCEEDS";
	public static final String EXTRA_NETWORK_LISTING_PRICING_FLOOR = "EXTRA_NETWORK_LISTING_PRICING_FLOOR";
	public static final String EXTRA_NETWORK_LISTING_WEBSITE_PRICE_STRING = "EXTRA_NETWORK_LISTING_WEBSITE_PRICE_STRING";
	public static final String EXTRA_NETWORK_LISTING_PROCEEDS_STRING = "EXTRA_NETWORK_LISTING_PROCEEDS_STRING";
	public static final String EXTRA_NETWORK_LISTING_STATUS = "EXTRA_NETWORK_LISTING_STATUS";
	public static final String EXTRA_NETWORK_LISTING_STATUS_LABEL = "EXTRA_NETWORK_LISTING_STATUS_LABEL";
	public static final String EXTRA_NETWORK_LISTING_AVAILABLE_TICKETS = "EXTRA_NETWORK_LISTING_AVAILABLE_TICKETS";
	public static final String EXTRA_NETWORK_LISTING_PRICING_MODE = "EXTRA_NETWORK_LISTING_PRICING_MODE";
	public static final String EXTRA_NETWORK_LISTING_PRICING_STRATEGY_ID = "EXTRA_NETWORK_LISTING_PRICING_STRATEGY_ID";
	public static final String EXTRA_NETWORK_LISTING_SECTION = "EXTRA_NETWORK_LISTING_SECTION";
	public static final String EXTRA_NETWORK_LISTING_TICKET_CLASS = "EXTRA_NETWORK_LISTING_TICKET_CLASS";
	public static final String EXTRA_NETWORK_LISTING_TICKET_LOCATION_ADDRESS_ID = "EXTRA_NETWORK_LISTING_TICKET_LOCATION_ADDRESS_ID";
		
		
	/**
	 * The stored key is the shorter EXTRA_MESSAGE, not the constant name.
	 */
	public static final String EXTRA_NOTIFICATION_MESSAGE = "EXTRA_MESSAGE";
	public static final String EXTRA_INSTRUCTION_MESSAGE = "EXTRA_INSTRUCTION_MESSAGE";
	public static final String EXTRA_TRANSACTION_REG_EX = "EXTRA_TRANSACTION_REGEX";
    public static final String EXTRA_TRANSACTION_STATUS = "EXTRA_TRANSACTION_STATUS";
    public static final String EXTRA_TRANSACTION_STATUS_NAME = "EXTRA_TRANSACTION_STATUS_NAME";
    public static final String EXTRA_TRANSACTION_ID = "EXTRA_TRANSACTION_ID";
    public static final String EXTRA_TRACKING_TOKEN = "EXTRA_TRACKING_TOKEN";
    // Split
    public static final String SPLIT_NONE = "None";
    /**
     * These labels are what getSplitLabelById returns; they pair with the ids and resource names
     * below by split type, not by their order of declaration.
     */
    public static final String SPLIT_PAIRS = "Pairs";
    public static final String SPLIT_ANY = "Any";
    public static final String SPLIT_AVOID_ONE = "AvoidOne";
    public static final String SPLIT_AVOID_ONE_AND_THREE = "AvoidOneAndThree";
    /**
     * Fallback text that getSplitLabelById returns for an id outside 1 to 5.
     */
    public static final String SPLIT_ERROR = "Wrong Split type";
		
    // Split IDs
    public static final int SPLIT_ANY_ID = 1;
    /**
     * Ids 1 to 5 are the case labels of both lookup methods, and case labels need compile-time
     * constants, so these have to stay static final. Their order (any, none, avoid one, avoid one
     * and three, pairs) differs from the label order above.
     */
    public static final int SPLIT_NONE_ID = 2;
    public static final int SPLIT_AVOID_ONE_ID = 3;
    public static final int SPLIT_AVOID_ONE_AND_THREE_ID = 4;
    public static final int SPLIT_PAIRS_ID = 5;
    
    /**
     * Resource names returned by getSplitResourceById; SPLIT_RESOURCE_ERROR is what it returns for
     * an unknown id.
     */
    public static final String SPLIT_RESOURCE_ANY = "split_any";
    public static final String SPLIT_RESOURCE_NONE = "split_none";
    public static final String SPLIT_RESOURCE_PAIRS = "split_pairs";
    public static final String SPLIT_RESOURCE_AVOID_ONE = "split_avoid_one";
    public static final String SPLIT_RESOURCE_AVOID_ONE_AND_THREE = "split_avoid_one_and_three";
    public static final String SPLIT_RESOURCE_ERROR = "split_error";
    
    
	/*************** NotificationService ********************/
	public static final int TRANSACTION_REJECT_TIMEOUT = 48;
	public static final String PREFERENCES_SUFFIX = ".preferences";
	public static final String PREFERENCES_NOTIFICATIONS_SUBSCRIBED = "NOTIFICATIONS_SUBSCRIBED";
    public static final String PREFS_NOTIFICATIONS_COUNT = "NOTIFICATIONS_COUNT";
    public static final String PREF_REGISTRATION_ID = "REGISTRATION_ID";
    public static final String PREF_INCENTIVES_TIMESTAMP = "PREFERENCES_INCENTIVES_TIMESTAMP";
    public static final String PREF_SELLER_PREFERENCES_TIMESTAMP = "SELLER_PREFERENCES_TIMESTAMP";
	/**
	 * Request codes 1 and 2 are distinct, so a returned result can be told apart by its code; a
	 * new code needs a value other than these.
	 */
	public static final int REQUEST_CODE_PRICING = 1;
	public static final int REQUEST_CODE_SHOW_DETAILS = 2;
	
    /*************** NetworkListing ********************/
    public static final String SEAT_SEPARATOR = " - ";
	/**
	 * The strategy codes go section 1, ticket class 2 and event 3, with 0 for none;
	 * SIMILAR_BY_EVENT takes the next value, 4.
	 */
	public static final int NETWORK_LISTING_SIMILAR_BY_EVENT
	= 4; 
	public static final int NETWORK_LISTING_PRICING_STRATEGY_CHEAPEST_IN_EVENT 
	= 3; 
	public static final int NETWORK_LISTING_PRICING_STRATEGY_CHEAPEST_IN_TICKET_CLASS
	= 2; 
	public static final int NETWORK_LISTING_PRICING_STRATEGY_CHEAPEST_IN_SECTION
	= 1; 
	/**
	 * Zero is the none value, so an int field left at Java's default reads as no strategy.
	 */
	public static final int NETWORK_LISTING_PRICING_STRATEGY_NONE
	= 0; 

	/**
	 * Mode codes start at 1, so 0 matches neither create nor update.
	 */
	public static final int NETWORK_LISTING_MODE_CREATE
	= 1; 
	public static final int NETWORK_LISTING_MODE_UPDATE
	= 2; 
	
    /**
     * Tag values 1 to 4 are unique within this group only.
     */
    public static final int TAG_WEBSITE_PRICE = 1;
    public static final int TAG_PROCEEDS = 2;
    public static final int TAG_QUANTITY = 3;
    public static final int TAG_TICKET_TYPE = 4;

    /************** NetworkListing Base Address **************/
    public static final String NETWORK_LISTING_BASE_URL = "/PrivateInternal/NetworkListing/All";

    // INTENTS CONSTANS
    public static final String MESSAGE_RFC822 = "message/rfc822";
    /**
     * The scheme name is stored without its colon, and the MIME type above is the standard type
     * for a single email message.
     */
    public static final String MAILTO = "mailto";
    
    // PAYMENT METHODS
    public static final int IBAN_PAYMENT_METHOD = 33;
	/**
	 * Payment method ids are neither contiguous nor ordered, so they cannot be checked by range
	 * and each value has to be matched exactly.
	 */
	public static final int GERMAN_DIRECT_CREDIT_PAYMENT_METHOD = 10;
	public static final int FRENCH_DIRECT_CREDIT_PAYMENT_METHOD = 16;
	public static final int BACS_DIRECT_CREDIT_PAYMENT_METHOD = 7;
	public static final int SWISS_DIRECT_CREDIT_PAYMENT_METHOD = 17;
	public static final int SPANISH_DIRECT_CREDIT_PAYMENT_METHOD = 26;
    public static final int PAYPAL_PAYMENT_METHOD = 2;
	
	
    // NOTIFICATION 
    public static final int NOTIFICATION_SERVICE_ID = 2;

    // Dispatcher scenarios
    public static final int DISPATCHER_CATEGORY_SCENARIO = 14;
    /**
     * Scenario codes run from 14 to 17 with no gaps.
     */
    public static final int DISPATCHER_EVENT_SCENARIO = 15;
    public static final int DISPATCHER_VENUE_SCENARIO = 16;
    public static final int DISPATCHER_LISTING_CATALOG_SCENARIO = 17;
    
    public static final String NOT_POWERSELLER_URL = "http://qa.www.ticketshop.example/landingpage/1072666?fv=2";
    
    // Market listing filters
    public static final int FILTER_MARKET_LISTING_ALL = 1;
    public static final int FILTER_MARKET_LISTING_TICKET = 2;
    public static final int FILTER_MARKET_LISTING_SECTION = 3;
    
    
    // Self Service
    public static final int SELF_SERVICE_ACTION_CHANGE_DELIVERY_ADDRESS = 1;
    /**
     * Action codes skip 5, 9, 15 and 19. Several equal SelfServiceAction keys (11 confirm, 16
     * buyer address, 17 tracking number, 18 delivery instructions, 20 drop-off instructions, 33
     * track shipment, 34 e-tickets), so renumbering one means checking that enum as well.
     */
    public static final int SELF_SERVICE_ACTION_CHANGE_PICKUP_IDENTITY = 2;
    public static final int SELF_SERVICE_ACTION_CHANGE_PAYMENT_METHOD = 3;
    public static final int SELF_SERVICE_ACTION_TRACK_ORDER = 4;
    public static final int SELF_SERVICE_ACTION_VIEW_PICKUP_INSTRUCTIONS = 6;
    public static final int SELF_SERVICE_ACTION_DOWNLOAD_E_TICKET = 7;
    public static final int SELF_SERVICE_ACTION_DOWNLOAD_TRANSFER_RECEIPTS = 8;
    public static final int SELF_SERVICE_ACTION_CANCEL_ORDER = 10;
    public static final int SELF_SERVICE_ACTION_CONFIRM_SALE = 11;
    public static final int SELF_SERVICE_ACTION_REPORT_A_PROBLEM = 12;
    public static final int SELF_SERVICE_ACTION_PRINT_SHIPPING_LABEL = 13;
    public static final int SELF_SERVICE_ACTION_SCHEDULE_COURIER_PICKUP = 14;
    public static final int SELF_SERVICE_ACTION_VIEW_BUYER_ADDRESS = 16;
    public static final int SELF_SERVICE_ACTION_ENTER_TRACKING_NUMBER = 17;
    public static final int SELF_SERVICE_ACTION_VIEW_DELIVERY_INSTRUCTIONS = 18;
    public static final int SELF_SERVICE_ACTION_VIEW_DROPOFF_INSTRUCTIONS = 20;
    public static final int SELF_SERVICE_ACTION_UPLOAD_E_TICKETS = 21;
    public static final int SELF_SERVICE_ACTION_UPLOAD_TRANSFER_RECEIPTS = 22;
	/**
	 * These three are status codes even though they sit among the actions; 24, 28 and 27 equal no
	 * action value here.
	 */
	public static final int SELF_SERVICE_STATUS_WAIT_FOR_BUYER_PICKUP =24;
	public static final int SELF_SERVICE_STATUS_PROCESSING_TRANSFER =28;
	public static final int SELF_SERVICE_STATUS_ON_THE_WAY = 27;
	public static final int SELF_SERVICE_ACTION_TRACK_SHIPMENT = 33;
	public static final int SELF_SERVICE_ACTION_VIEW_E_TICKETS = 34;

	/**
	 * At -99 it is negative and outside every other status value, so it cannot be confused with a
	 * real status.
	 */
	public static final int SELF_SERVICE_STATUS_UNKNOWN = -99;
    /**
     * Status values overlap action values: the confirm-sale status is 33, the same as the
     * track-shipment action, and issue 17 equals enter-tracking-number, so a code has to be read
     * together with its kind.
     */
    public static final int SELF_SERVICE_STATUS_COMPLETE = 10;
    public static final int SELF_SERVICE_STATUS_CANCELLED = 14;
    public static final int SELF_SERVICE_STATUS_CONFIRM_SALE = 33;
    public static final int SELF_SERVICE_STATUS_ISSUE = 17;
    public static final int SELF_SERVICE_STATUS_UNDER_REVIEW = 18;
    public static final int SELF_SERVICE_STATUS_PRINT_SHIPPING_LABELS = 20;
    public static final int SELF_SERVICE_STATUS_ENTER_TRACKING_NUMBER = 21;
    public static final int SELF_SERVICE_STATUS_DROP_OFF_TICKETS = 36;
    public static final int SELF_SERVICE_STATUS_UPLOAD_E_TICKETS = 37;
    public static final int SELF_SERVICE_STATUS_TRANSFER_TDT_TICKETS = 38;
    
    /**
     * Distinct from SELF_SERVICE_STATUS_WAIT_FOR_BUYER_PICKUP (24); the two similar names carry
     * different values.
     */
    public static final int SELF_SERVICE_STATUS_WAITING_FOR_PICKUP = 41;
    public static final int SELF_SERVICE_STATUS_GET_PAID = 42;
    /**
     * Based on the given ID we retrieve the String resource name which has the
     * label correspondent to the selected ID
     * @param splitID split type id
     * @return the resource name, or {@link #SPLIT_RESOURCE_ERROR} for an unknown id
     */
    public static final String getSplitResourceById(int splitID){
    	
        // Starts at the error resource, so any id without a case, such as 0 or 6, returns that
        // fallback unchanged.
        String splitResource = SPLIT_RESOURCE_ERROR;
        
        // No default branch is needed because the initial value covers unmatched ids, and each
        // case breaks, so at most one assignment runs. For example, 5 matches SPLIT_PAIRS_ID and
        // returns SPLIT_RESOURCE_PAIRS.
        switch (splitID){
        
        case SPLIT_ANY_ID: 
        	splitResource = SPLIT_RESOURCE_ANY;
        	break;
        case SPLIT_NONE_ID : 
        	splitResource = SPLIT_RESOURCE_NONE;
        	break;
        // Case order has no effect on the result, because the ids are unique and only one case can
        // match.
        case SPLIT_PAIRS_ID : 
        	splitResource = SPLIT_RESOURCE_PAIRS;
        	break;
        case SPLIT_AVOID_ONE_ID : 
        	splitResource = SPLIT_RESOURCE_AVOID_ONE;
        	break;
        case SPLIT_AVOID_ONE_AND_THREE_ID: 
        	splitResource = SPLIT_RESOURCE_AVOID_ONE_AND_THREE;
        	break;        
        }
        
        return splitResource;
    }
    
    /**
     * Based on the given ID we retrieve the split label correspondent to the
     * selected ID
     * @param splitID split type id
     * @return the split label, or {@link #SPLIT_ERROR} for an unknown id
     */
    public static final String getSplitLabelById(int splitID){
    	
        // Defaults to SPLIT_ERROR, so getSplitLabelById(0) returns that text, while
        // getSplitLabelById(4) returns SPLIT_AVOID_ONE_AND_THREE.
        String splitResource = SPLIT_ERROR;
        
        switch (splitID){
        
        case SPLIT_ANY_ID: 
        	splitResource = SPLIT_ANY;
        	break;
        case SPLIT_NONE_ID : 
        	splitResource = SPLIT_NONE;
        	break;
        case SPLIT_PAIRS_ID : 
        	splitResource = SPLIT_PAIRS;
        	break;
        case SPLIT_AVOID_ONE_ID : 
        	splitResource = SPLIT_AVOID_ONE;
        	break;
        case SPLIT_AVOID_ONE_AND_THREE_ID: 
        	splitResource = SPLIT_AVOID_ONE_AND_THREE;
        	break;        
        }
        
        return splitResource;
    }
}
