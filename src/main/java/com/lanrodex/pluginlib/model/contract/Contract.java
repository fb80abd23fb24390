/*
 * Collects string constants that name the columns of each kind of record, one nested interface per
 * record kind; Contract itself has no fields or methods of its own. Interface fields are
 * implicitly public static final, so callers write, for example, Contract.EventColumns.EVENT_ID.
 * Interfaces that extend UserContextColumns also expose USER_ID, and VenueColumns gains every
 * address name through AddressBaseColumns. The same string often appears in several interfaces, so
 * changing a value in one place leaves the others as they were.
 */
package com.lanrodex.pluginlib.model.contract;

public class Contract {

    /**
     * Extends UserContextColumns, so USER_ID belongs to this set without being listed.
     */
    public interface TransactionColumns extends UserContextColumns {
        String TRANSACTION_ID = "transaction_id";
        String EVENT_ID = "event_id";
        String TRANSACTION_DATE = "transaction_date";
        /**
         * The value self_service_status_id is the same string as
         * TransactionStatusColumns.STATUS_ID, so both sets name one column the same way.
         */
        String TRANSACTION_STATUS = "self_service_status_id";
        String TICKET_LOCATION = "ticket_location_country";
        String BUYER_ADDRESS_ID = "buyer_address_id";
        String TICKET_TYPE = "ticket_type";
        String DELIVERY_PLAN_ID = "delivery_plan_id";
        String DELIVERY_PLAN = "delivery_plan";
        String PROCEED_CURRENCY_CODE = "proceed_currency";
        String SELLER_PROCEED = "seller_proceed";
        String QUANTITY = "quantity";
        String SEAT = "seat";
        String ROW = "row";
        String SECTION = "section";
        String TRACKING_REGEX = "tracking_regex";
        String SHIP_BY_DATE = "ship_by_date";
        // Orphan Transactions
        String ORPHAN = "orphan";
    }

    /**
     * STATUS_QUANTITY reuses "quantity", the value of TransactionColumns.QUANTITY. STATUS_ID here
     * differs from the plain status_id used by SelfServiceStatusColumns.
     */
    public interface TransactionStatusColumns extends UserContextColumns {
        String STATUS_ID = "self_service_status_id";
        String STATUS_NAME = "status_name";
        String STATUS_SORT_ORDER = "sort_order";
        String STATUS_COUNT = "count";
        String STATUS_PROCEEDS = "proceeds";
        String STATUS_QUANTITY = "quantity";
        /**
         * The search_string value also appears as SEARCH_COLUMN in EventColumns,
         * TableNetworkListingItems and VenueColumns.
         */
        String SEARCH_COLUMN = "search_string";
    }

    public interface RequestHistoryColumns extends UserContextColumns {
        String URL = "url";
        String VERSION_NUMBER = "version_number";
        String LCID = "lcid";
    }

    /**
     * Shares the action_id value with ActionColumns.ACTION_ID, and transaction_id with
     * TransactionColumns.TRANSACTION_ID.
     */
    public interface TransactionActionsColums {
        String TRANSACTION_ID = "transaction_id";
        String ACTION_ID = "action_id";
    }

    public interface ActionColumns {
        String ACTION_ID = "action_id";
        String ACTION_LABEL = "action_label";
        String ACTION_ORDER = "action_order";
    }

    public interface ShippingDetailsColumns {
        String SHIPPING_DETAILS_ID = "shipping_detail_id";
        String DELIVERY_METHOD = "delivery_method";
        String LABEL = "label";
        String LABEL_FORMAT = "label_format";
    }

    public interface ActivationEntityColumns {
        String ACTIVATION_ID = "activation_id";
        String ACTIVATION_TYPE_ID = "activation_type_id";
        String ACTIVATION_NAME = "activation_name";
        String ACTIVATION_DESCRIPTION = "activation_description";
        String ACTIVATION_PRICE = "activation_price";
        String CURRENCY_CODE = "activation_price_currency_code";
        String ADDRESS_REQUIRED = "is_address_required";
        String COBRAND_MEMBERSHIP_REQUIRED = "cobrand_membership_required";
        String CONTENT_ID = "content_id";
        /**
         * This LCID value is upper case, while RequestHistoryColumns and ContactUsMessageColumns
         * use a lower-case lcid; wherever names are matched case-sensitively, these are different
         * columns.
         */
        String LCID = "LCID";
    }

    /**
     * Gains USER_ID through UserContextColumns and is itself extended by VenueColumns, so every
     * name added here also appears on venues.
     */
    public interface AddressBaseColumns extends UserContextColumns {
        String USER_ADDRESS_ID = "user_address_id";
        String COUNTRY_CODE = "country_code";
        String COUNTRY_NAME = "country_name";
        String ADDRESS_NAME = "address_name";
        String ADDRESS_LINE_1 = "address_line_1";
        String ADDRESS_LINE_2 = "address_line_2";
        String ADDRESS_LINE_3 = "address_line_3";
        String CITY = "city";
        String STATE_PROVINCE = "state_province";
        String POSTAL_CODE = "postal_code";
        String IS_PRIMARY = "is_primary";
        String SHIP_TO_FIRST_NAME = "ship_to_first_name";
        String SHIP_TO_LAST_NAME = "ship_to_last_name";
    }

    /**
     * Besides USER_ID, this set keeps only the payment type and BILLING_ADDRESS_ID, whose value
     * address_id is also PickupColumns.ADDRESS_ID.
     */
    public interface PaymentMethodBaseColumns extends UserContextColumns {
        String PAYMENT_METHOD_TYPE_ID = "payment_type_id";
        String BILLING_ADDRESS_ID = "address_id";
    }

    public interface PaymentMethodPaypalColumns {
        String PAYPAL_USERNAME = "paypal_user_name";
    }

    public interface PaymentMethodBankTransferColumns {
        String ACCOUNT_NAME = "account_name";
        String BANK_NAME = "bank_name";
        String BANK_CITY = "bank_city";
        String ACCOUNT_NUMBER = "account_number";
        String BANK_CHECK_DIGIT = "bank_check_digit";
        String BRANCH_CODE = "branch_code";
        String SORT_CODE = "sort_code";
    }

    public interface PaymentMethodIbanColumns {
        /**
         * ACCOUNT_NAME and ACCOUNT_NUNMBER have the same values as ACCOUNT_NAME and ACCOUNT_NUMBER
         * in PaymentMethodBankTransferColumns.
         */
        String ACCOUNT_NAME = "account_name";
        String ACCOUNT_NUNMBER = "account_number";
        String SWIFT_NUMBER = "swift_number";
    }

    public interface OptInsColumns {
        String OPT_INS_ID = "optIns_id";
        String CAPTION = "caption";
        String TICKED = "ticked";
    }

    public interface NoteColumns {
        String NOTE_CONTENT = "content";
    }

    /**
     * Holds just two id names; network_listing_id matches NetworkListing.NETWORK_LISTING_ID and
     * NetworkListingETicketTypeColumns.NETWORK_LISTING_ID.
     */
    public interface NetworkListingNotesColumns {
        String NETWORK_LISTING_ID = "network_listing_id";
        String NOTE_ID = "note_id";
    }

    public interface NetworkListingETicketTypeColumns {
        String NETWORK_LISTING_ID = "network_listing_id";
        String TICKET_TYPE_ID = "ticket_type_id";
    }

    /**
     * PUBLISHED and UNDELIVERABLE here are separate constants from the ones in NetworkListing.
     * PUBLISHED even has a different value (published rather than is_published), while
     * UNDELIVERABLE has the same value.
     */
    public interface NetworkListingAggregates {

        String TOTAL = "total";
        String PUBLISHED = "published";
        String UNPUBLISHED = "unpublished";
        String STARTS_IN_TWO_DAYS = "starts_in_two_days";
        String STARTS_IN_BETWEEN_TWO_DAYS_AND_ONE_WEEK = "starts_in_between_two_days_and_one_week";
        String STARTS_IN_OVER_ONE_WEEK = "starts_in_over_one_week";
        String UNDELIVERABLE = "undeliverable";
        String BY_EVENT = "by_event";
        String BY_VENUE = "by_venue";
    }

    /**
     * Extends UserContextColumns for USER_ID. Pairs such as PROCEEDS and PROCEEDS_VAL, or
     * WEBSITE_PRICE and WEBSITE_PRICEVAL, have distinct values, so each pair names two separate
     * columns.
     */
    public interface NetworkListing extends UserContextColumns {
        String NETWORK_LISTING_ID = "network_listing_id";
        String LISTING_ID = "listing_id";
        String EVENT_ID = "event_id";
        String PROCEEDS = "proceeds";
        String PROCEEDS_VAL = "proceeds_val";
        String CURRENCY_CODE = "currency_code";
        String AVAILABLE_TICKETS = "available_tickets";
        String MIN_QUANTITY = "min_quantity";
        String MAX_QUANTITY = "max_quantity";
        String SPLIT_TYPE = "split_type";
        String ROW = "row";
        String SECTION = "section";
        String TICKET_CLASS = "ticket_class";
        String WEBSITE_PRICE = "website_price";
        String WEBSITE_PRICEVAL = "website_price_val";
        String FACE_VALUE = "face_value";
        String MY_COST = "my_cost";
        String CAN_DELETE = "can_delete";
        String CAN_VIEW_ETICKET = "can_view_eticket";
        String CAN_UPLOAD_ETICKETS = "can_upload_tickets";
        String CAN_UNPUBLISH = "can_unpublish";
        String CAN_PUBLISH = "can_publish";
        String MAX_DISPLAY = "max_display";
        String PRICING_STRATEGY = "pricing_strategy";
        String PRICING_FLOOR = "pricing_floor";
        String QUANTITY_SOLD = "quantity_sold";
        String MIN_WEBSITE_PRICE = "min_web_price";
        String MAX_WEBSITE_PRICE = "max_web_price";
        String PUBLISHED = "is_published";
        String HAS_PENDING_SALES = "has_pending";
        String TICKET_LOCATION_ADDRESS_ID = "location_address_id";
        String TICKET_LOCATION_ADDRESS_NAME = "location_address_name";
        String PREUPLOADED = "is_preuploaded";
        String ETICKET_TYPE_ID = "eticket_type";
        String UNDELIVERABLE = "undeliverable";
        String CAN_EDIT_ETICKET_TYPE = "can_edit_ticket_type";
        String CAN_EDIT_SEATING = "can_edit_seating";
        String CAN_EDIT_TICKET_LOCATION_ADDRESS = "can_edit_location_address";
        String CAN_EDIT_PRICE = "can_edit_price";
        String CAN_EDIT_QTY = "can_edit_qty";
        String CAN_EDIT_SPLIT_TYPE = "can_edit_split";
        String CAN_EDIT_LISTING_NOTE = "can_edit_note";
        String CAN_SHIP_TO_LANRODEX = "can_ship_to_lanrodex_";
        String CAN_SCHEDULE_LMS_PICKUP = "can_schedule_lms_pickup";
        String LMS_STATE_TEXT = "lms_text";
        String CAN_OPT_IN_LMS = "can_opt_in_lms";
        String CAN_OPT_OUT_LMS = "can_opt_out_lms";
        String CAN_MARK_BACK = "can_mark_back";
        String IS_LAST_MINUTE = "is_last_minute";
        String SEATS = "seats";
        /**
         * Only the values custom1 to custom4 are fixed here; nothing in this set gives the four
         * custom columns a meaning.
         */
        String CUSTOM_COLUMN_1 = "custom1";
        String CUSTOM_COLUMN_2 = "custom2";
        String CUSTOM_COLUMN_3 = "custom3";
        String CUSTOM_COLUMN_4 = "custom4";
    }

    /**
     * ADDRESS_ID is address_id, the same value as PaymentMethodBaseColumns.BILLING_ADDRESS_ID,
     * whereas AddressBaseColumns names its key user_address_id.
     */
    public interface PickupColumns extends UserContextColumns {
        String PICKUP_ID = "pickup_id";
        String CARRIER_ID = "carrier_id";
        String CARRIER_NAME = "carrier_name";
        String START_DATE = "start_date";
        String END_DATE = "end_date";
        String ADDRESS_ID = "address_id";
        String ADDRESS_NAME = "address_name";
    }

    /**
     * Extends UserContextColumns, so USER_ID sits beside the four location values.
     */
    public interface LocationColumns extends UserContextColumns {
        String LATITUDE = "latitude";
        String LONGITUDE = "longitude";
        String ACCURACY = "accuracy";
        String TIMESTAMP = "timestamp";
    }

    public interface ListingColums {
        String LISTING_ID = "listing_id";
        String QUANTITY = "quantity";
        String PRICE = "price";
        /**
         * Same value as TicketColumns.DEFAULT_PRICE; both are default_current_price.
         */
        String DEFAULT_PRICE = "default_current_price";
        String CURRENCY = "currency";
        String SEAT = "seat";
        String ROW = "row";
        String SECTION = "section";
        String SECTION_COLOUR = "section_colour";
        String IS_ETICKET = "is_eticket";
        String SPLITTING_ALLOWED = "splitting_allowed";
    }

    public interface HeadlineColumns {
        String HEADLINE_ID = "headline_id";
        String HEADLINE_NAME = "headline_name";
    }

    public interface GeographyColumns {
        String ID = "geography_id";
        String NAME = "name";
    }

    public interface MetroAreaColumns {
        /**
         * References GeographyColumns instead of repeating literals, so the two sets stay equal.
         * Each is a constant expression that resolves to geography_id and name.
         */
        String ID = GeographyColumns.ID;
        String NAME = GeographyColumns.NAME;
    }

    /**
     * Declares no parent interface, so unlike TransactionColumns it carries no USER_ID.
     */
    public interface EventColumns {
        String EVENT_ID = "event_id";
        String TOTAL_LISTINGS = "total_listings";
        String COUNTRY_CODE = "country_code";
        String HAS_LISTINGS = "has_listings";
        String IS_AVAILABLE_FOR_PUBLIC_PURCHASE = "is_available_public_purchase";
        String IS_AVAILABLE_FOR_PUBLIC_LISTING = "is_available_public_listing";
        String CURRENCY_CODE = "currency_code";
        String DEFAULT_CURRENCY_CODE = "default_currency_code";
        String EVENT_NAME = "event_name";
        String VENUE_ID = "venue_id";
        String AVAILABLE_TICKETS = "available_tickets";
        String TOTAL_AVAILABLE_TICKETS = "total_available_tickets";
        String SEARCH_COLUMN = "search_string";
        String MINIMUM_PRICE = "minimum_price";
        String MAXIMUM_PRICE = "maximum_price";
        String HAS_PREMIUM_LISTINGS = "has_premium_listings";
        String START_DATE_TIME_LOCAL = "start_date_time_local";
        String START_DATE_TIME_UTC = "start_date_time_utc";
        String END_DATE_TIME_LOCAL = "end_date_time_local";
        String END_DATE_TIME_UTC = "end_date_time_utc";
        /**
         * A third availability name, with its own value, separate from the purchase and listing
         * flags above.
         */
        String AVAILABLE_FOR_PUBLIC = "available_public";
    }

    public interface CountryColumns {
        String CODE = "code";
        String NAME = "name";
    }

    public interface ContactUsReasonColumns {
        String REASON_ID = "reason_id";
        /**
         * Reason_Name keeps mixed case, as do postCode_req in CobrandConfigurationColumns and LCID
         * in ActivationEntityColumns; case-sensitive lookups must use these spellings exactly.
         */
        String REASON_NAME = "Reason_Name";
    }

    public interface ContactUsMessageColumns {
        String EMAIL = "email";
        String MESSAGE = "message";
        String LCID = "lcid";
        String TRANSACTION_ID = "transaction_id";
        String USERNAME = "username";
        String SUBJECT_ID = "subject_id";
    }

    public interface CobrandMembershipColumns {
        String MEMBER_ID = "member_id";
        String MEMBER_NAME = "member_name";
    }

    public interface CobrandConfigurationColumns {
        String CONFIGURATION_ID = "configuration_id";
        String NAME = "name";
        String CURRENCY_CODE = "currency_code";
        String SECTION_REQUIRED = "section_req";
        String BIRTH_REQUIRED = "birth_req";
        String POSTCODE_REQUIRED = "postCode_req";
        String MEMBER_ID_REQUIRED = "member_id_req";

    }

    public interface CategoryColumns {
        String CATEGORY_ID = "category_id";
        String NAME = "category_name";
        String HAS_CHILDREN = "has_children";
        String HAS_EVENTS = "has_events";
        String IMAGE_URL = "image_url";
    }

    public interface HttpBasicRequestColumns {
        String RESPONSE_CODE = "response_code";
        String RESPONSE_DETAILS = "response_details";
        String RESPONSE_MESSAGE = "response_message";
    }

    public interface UserColumns {
        String PHONE_NUMBER = "phone_number";
        String FIRST_NAME = "first_name";
        String LAST_NAME = "last_name";
        String PASSWORD = "password";
        String EMAIL = "email_address";
        String IS_POWERSELLER = "is_powerseller";
    }

    /**
     * Shared base: every interface that extends it, directly or through AddressBaseColumns, gains
     * USER_ID.
     */
    public interface UserContextColumns {
        String USER_ID = "user_id";
    }

    public interface TicketTypeColumns {
        String TICKET_TYPE_ID = "ticket_type_id";
        String TICKET_TYPE_LABEL = "ticket_type_label";

    }

    /**
     * Seats are named as a range here, SEAT_FROM and SEAT_TO, whereas TicketColumns and
     * TransactionColumns use a single seat name.
     */
    public interface TicketBaseColumns {
        String EVENT_ID = "event_id";
        String SEAT_FROM = "seat_from";
        String SEAT_TO = "seat_to";
        String SECTION = "section";
        String ROW = "row";
    }

    public interface TicketColumns {
        /**
         * TICKET_ID maps to season_ticket_id, not to ticket_id.
         */
        String TICKET_ID = "season_ticket_id";
        String TICKET_TYPE = "ticket_type_name";
        String CURRENCY_CODE = "price_currency_code";
        String PROCEED_CURRENCY_CODE = "seller_net_proceeds_currency_code";
        String SELLER_PROCEEDS = "seller_net_proceeds";
        String PRICE = "price";
        String DEFAULT_PRICE = "default_current_price";
        String SEAT = "seat";
        String TRANSACTION_ID = "transaction_id";
        String LISTING_ID = "listing_id";
    }

    public interface TableNetworkListingItems {

        String SEARCH_COLUMN = "search_string";
        /**
         * This STATUS_ID is status_id, matching SelfServiceStatusColumns rather than
         * TransactionStatusColumns.
         */
        String STATUS_ID = "status_id";
    }

    public interface SelfServiceStatusColumns  {

        String STATUS_ID = "status_id";
        String STATUS_NAME = "status_name";
    }

    public interface SelfServiceStatusGroupColumns {

        String GROUP_ID = "group_id";
        String GROUP_NAME = "group_name";
        String GROUP_SORT_ORDER = "group_sort_order";
    }

    public interface SelfServiceStatusGroupStatusesColumns {

        /**
         * Holds only a status id and a group id, with the same values as
         * SelfServiceStatusColumns.STATUS_ID and SelfServiceStatusGroupColumns.GROUP_ID.
         */
        String STATUS_ID = "status_id";
        String GROUP_ID = "group_id";
    }

    public interface SaleColumns {

        String SALE_ID = "sale_id";
        String CONFIRMED = "confirmed";
        String SHIPPED = "shipped";
        String NET_PROCEEDS = "net_proceeds";
        String CURRENCY = "currency";
        String QUANTITY = "quantity";
    }

    /**
     * Extends UserContextColumns, so this set of incentive names also carries USER_ID.
     */
    public interface SellerIncentiveColumns  extends UserContextColumns  {

        String LABEL = "label";
        String MONTH = "month";
        String YEAR = "year";
        String CURRENCY_SYMBOL = "currency_symbol";
        String PROCEEDS = "proceeds";
        String BAD_ORDERS = "bad_orders";
        String TOTAL_ORDERS = "total_orders";
    }

    public interface RewardItemColumns {

        String SELLER_INCENTIVE_ID = "seller_incentive_id";
        String TIER_NAME = "tier_name";
        String PROCEEDS_THRESHOLD = "proceeds_threshold";
        String CASHBACK_RATE = "cashback_rate";
        String FAILURE_RATE = "failure_rate";
        String REWARD_LEVEL = "reward_level";
    }

    public interface SellerListingsColumns {

        String LISTING_ID = "listing_id";
        String EVENT_ID = "event_id";
        String TICKET_TYPE = "ticket_type";
        String TYPE = "type";
        String STATUS = "status";
        String END_DATE = "listing_end_date";
        String PRICE_PER_TICKET = "price_per_ticket";
        String CURRENCY_CODE = "currency_code";
        String NET_PROCEEDS = "seller_net_proceeds";
        String QUANTITY = "quantity";
        String ORIGINAL_QUANTITY = "original_quantity";
        String SPLITTING = "splitting";
        String IN_HAND = "is_in_hand";
    }

    public interface SellerPreferencesColumns extends UserContextColumns {

        String TIMESTAMP = "timestamp";
        String CURRENCY_CODE = "currency_code";
        String TICKET_LOCATION_ID = "ticket_location_id";
        String ETICKET_TYPE = "eticket_type";
        /**
         * Its value available_tickets is the same string as NetworkListing.AVAILABLE_TICKETS and
         * EventColumns.AVAILABLE_TICKETS, despite the different constant name.
         */
        String ORIGINAL_AVAILABLE_TICKETS = "available_tickets";
        String SPLIT_TYPE = "split_type";
    }

    /**
     * Through AddressBaseColumns and UserContextColumns, this set also exposes the address names
     * and USER_ID. Its NAME is name, while the address name is ADDRESS_NAME with the value
     * address_name, so the two do not collide.
     */
    public interface VenueColumns extends AddressBaseColumns {

        String VENUE_ID = "venue_id";
        String NAME = "name";
        String TIMEZONE_ID = "time_zone_id";
        String TIMEZONE_DESC = "time_zone_description";
        String SEARCH_COLUMN = "search_string";
    }
}
