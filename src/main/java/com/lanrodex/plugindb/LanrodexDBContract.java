/*
 * Defines the shared vocabulary between a content provider and its callers: one authority, the
 * path names that select each resource, and, for each table or joined view, its table name, MIME
 * types, column projection and matching cursor positions. Nested classes build request URIs from
 * BASE_CONTENT_URI, often adding the current user's id as a user_id query parameter through
 * appendUserParam. They read ids back out of path segments by position. Several classes also
 * assemble SQL joins, WHERE clauses, sort orders and LIKE searches as plain strings. A projection
 * array and its INDEX_ constants must therefore change together, and any WHERE naming
 * search_string only works in a query whose projection defines that alias.
 */
package com.lanrodex.plugindb;

import android.net.Uri;

import com.lanrodex.pluginlib.model.contract.Contract;
import com.lanrodex.pluginlib.utils.LibConfig;

import java.util.Date;

public class LanrodexDBContract {

    /**
     * Authority used by every URI built in this class; a provider only receives URIs whose
     * authority matches the one it is registered under, so changing this string also means
     * changing that registration.
     */
    public final static String	CONTENT_AUTHORITY 					= "com.lanrodex.sellertool.provider.release";

    /**
     * Root of every CONTENT_URI below; each nested class appends one of the path names that
     * follow, so for example Transaction.CONTENT_URI is this root followed by /transactions.
     */
    public static final Uri		BASE_CONTENT_URI					= Uri.parse( "content://" + CONTENT_AUTHORITY );
    /**
     * Path names mostly come in pairs: a plural name for the whole collection and a singular name
     * followed by one id segment, which the get...Id helpers read back at segment position 1.
     */
    public static final String	PATH_TRANSACTIONS					= "transactions";
    /**
     * Used as a second segment under transactions; PATH_NETWORK_LISTINGS_BY_STATUS_LIST has the
     * same text, so only the first segment tells the two lists apart.
     */
    public static final String	PATH_TRANSACTIONS_BY_STATUS_LIST	= "byStatus";
    public static final String	PATH_TRANSACTIONS_STATUS_ID			= "transactionStatus";
    public static final String	PATH_TRANSACTIONS_STATUSES			= "transactionStatuses";
    public static final String	PATH_TRANSACTION_ID					= "transaction";
    public static final String	PATH_TRANSACTION_ACTION				= "transactionAction";
    public static final String	PATH_TRANSACTION_ACTIONS			= "transactionActions";
    public static final String	PATH_NETWORK_LISTINGS				= "networkListings";
    /**
     * Same text as PATH_TRANSACTIONS_BY_STATUS_LIST; TableNetworkListingItems puts it after
     * networkListings, which is what distinguishes the two URIs.
     */
    public static final String	PATH_NETWORK_LISTINGS_BY_STATUS_LIST = "byStatus";
    public static final String	PATH_NETWORK_LISTINGS_OUTDATED		= "outdated";
    public static final String	PATH_NETWORK_LISTINGS_SEARCH		= "bySearch";

    /**
     * The ticket type pair continues the singular/plural pattern; ETicketTypes builds its id URI
     * from the singular name and its list URI from the plural one.
     */
    public static final String	PATH_TICKET_TYPE_ID					= "ticketType";
    public static final String	PATH_TICKET_TYPES					= "ticketTypes";
    public static final String	PATH_NETWORK_LISTING_ID				= "networkListing";
    public static final String	PATH_NETWORK_LISTING_AGGREGATE		= "networkListingView";
    public static final String	PATH_NETWORK_LISTING_TICKET_TYPES	= "networkListingTicketTypes";
    public static final String	PATH_NETWORK_LISTING_TICKET_TYPE_ID	= "networkListingTicketType";
    public static final String	PATH_NETWORK_LISTING_NOTES			= "networkListingNotes";
    public static final String	PATH_NOTES							= "notes";
    public static final String	PATH_NOTE_ID						= "note";
    public static final String	PATH_EVENTS							= "events";
    public static final String	PATH_EVENT_ID						= "event";
    public static final String	PATH_EVENT_VENUE					= "eventVenues";
    public static final String	PATH_EVENT_VENUE_ID					= "eventVenue";
    public static final String	PATH_VENUES							= "venues";
    public static final String	PATH_VENUE_ID						= "venue";
    public static final String	PATH_LISTING_EVENT_VENUE			= "listingEventVenues";
    public static final String	PATH_CATEGORIES						= "categories";
    public static final String	PATH_CATEGORY_ID					= "category";
    public static final String	PATH_ACTIONS						= "actions";
    public static final String	PATH_ACTIONS_ID						= "action";
    public static final String	PATH_STATUS_GROUPS					= "status_groups";
    public static final String	PATH_STATUS_GROUPS_JOIN				= "status_join_groups";
    public static final String	PATH_STATUS_GROUP_STATUSES			= "status_group_statuses";
    public static final String	PATH_SELLER_PREFERENCES				= "sellerPreferences";
    public static final String	PATH_SELLER_PREFERENCE_ID			= "sellerPreference";
    public static final String	PATH_LOCATIONS						= "locations";
    public static final String	PATH_LOCATIONS_ID					= "location";
    public static final String	PATH_REWARD_ITEMS					= "rewardItems";
    public static final String	PATH_REWARD_ITEM					= "rewardItem";
    public static final String	PATH_SELLER_INCENTIVES				= "sellerIncentives";
    public static final String	PATH_SELLER_INCENTIVE				= "sellerIncentive";
    public static final String	PATH_USERS							= "users";
    /**
     * Holds two segments in one string. Passing it to appendPath would encode the slash as %2F and
     * yield a single segment, whereas Users.CONTENT_URI_CLEAR_PASSWORDS reaches the same
     * two-segment path by appending clear to its CONTENT_URI.
     */
    public static final String	PATH_USERS_CLEAR					= "users/clear";
    public static final String	PATH_USER_ID						= "user";
    /**
     * Addresses use three names: the plural collection, the singular id path, and
     * by_user_address_id as a fixed extra segment under address for lookups by user address id.
     */
    public static final String	PATH_ADDRESS						= "addresses";
    public static final String	PATH_ADDRESS_ID						= "address";
    public static final String	PATH_ADDRESS_USER_ID				= "by_user_address_id";

    /**
     * Same text as PATH_USER_ID; ViewTables places it as a filter segment followed by the user id,
     * giving status_join_groups/user/7 for user 7.
     */
    public static final String	PATH_USER_FILTER					= "user";
    public static final String	PATH_REQUESTS						= "requests";
    public static final String	PATH_REQUEST_ITEM					= "request";
    public static final String	PATH_PICKUPS						= "pickups";
    /**
     * Written with underscores unlike most path names; SelfServiceStatus appends it with
     * appendEncodedPath, which keeps it exactly as written.
     */
    public static final String PATH_SELF_SERVICE_STATUS            = "self_service_status";

    public static final String URI_SCHEMA      = "content://";
    /**
     * The SQL fragments below are concatenated directly into queries, so most carry their own
     * leading and trailing spaces; for example "count" + STRING_EQUALS + "1" gives count = 1
     * without further padding.
     */
    public static final String STRING_EQUALS   = " = ";
    /**
     * Ends in a ? placeholder, so every WHERE built from it needs one selection argument supplied
     * for that position when the query runs.
     */
    public static final String STRING_EQUALS_QUESTION_MARK = STRING_EQUALS + "?";
    public static final String OPEN_BRACKET    = "(";
    public static final String CLOSE_BRACKET   = ")";
    public static final String SPACE           = " ";
    public static final String COMMA           = ",";
    public static final String DESC            = " DESC ";
    /**
     * Carries two trailing spaces where DESC has one; SQL ignores the extra whitespace, so sort
     * strings built from either are valid.
     */
    public static final String ASC             = " ASC  ";
    public static final String SELECT_DISTINCT = " SELECT DISTINCT ";
    public static final String FROM            = " FROM ";
    public static final String DOT             = ".";
    public static final String INNER_JOIN      = " INNER JOIN ";
    public static final String ON              = " ON ";
    /**
     * Opens a LIKE literal with the leading % and the opening quote; callers close it with the
     * word, a % and a quote, so " LIKE '%" + "rock" + "%' " gives LIKE '%rock%'.
     */
    public static final String LIKE_PERCENT    = " LIKE '%";
    public static final String AND             = " AND ";
    public static final String IN              = " IN ";
    public static final String NOT_IN          = " NOT IN ";
    /**
     * Has no IS, so it acts as a postfix test: listing_id NOT NULL, which SQLite accepts with the
     * same meaning as listing_id IS NOT NULL.
     */
    public static final String NOT_NULL      = " NOT NULL";

    /**
     * Returns a new Uri equal to uri with a user_id query parameter appended, holding the id that
     * LibConfig's singleton reports at the moment of the call. android.net.Uri is immutable, so
     * buildUpon leaves the argument unchanged, and any query parameters already on it are kept
     * ahead of user_id.
     */
    public static Uri appendUserParam(Uri uri) {
        if (LibConfig.instance().getUserId() <= 0) {
        }
        return uri.buildUpon().appendQueryParameter("user_id", String.valueOf(LibConfig.instance().getUserId())).build();
    }

    /**
     * Doubles single quotes so a search word stays inside its quoted LIKE literal.
     */
    private static String escapeQuotes(String value) {
        // Example: O'Neil becomes O''Neil, which SQL reads back as a single quote inside
        // '%O''Neil%'; a null value is passed through as null.
        return value == null ? null : value.replace( "'", "''" );
    }

    /**
     * Describes the transactions table: the list URI and the per-transaction URI, its MIME types,
     * a 19-column PROJECTION whose order the INDEX_ constants mirror, and an IN or NOT IN builder
     * over transaction ids.
     */
    public static class Transaction implements Contract.TransactionColumns {

        /**
         * Narrow one-column projections; a cursor built from any of them has its only column at
         * position 0, not at that column's INDEX_ value in the full PROJECTION.
         */
        public static final String[]  PROJECTION_TRANSACTION_ID        = { "transaction_id" };
        public static final String[]  PROJECTION_REGEX                 = { "tracking_regex" };
        public static final String[]  BUYER_ADDRESS_ID_PROJECTION      = { "buyer_address_id" };
        public static final String    TRANSACTION_DATE_SORT_ORDER      = "transaction_date" + ASC;

        /**
         * Positions into PROJECTION: each value must equal its column's place in that array, so
         * adding, removing or reordering a column there means renumbering these. For example
         * INDEX_STATUS is 2 because self_service_status_id is the third entry.
         */
        public final static int       INDEX_ID                         = 0;
        public final static int       INDEX_TRANSACTION_ID             = 1;
        public final static int       INDEX_STATUS                     = 2;
        public final static int       INDEX_QUANTITY                   = 3;
        public final static int       INDEX_DELIVERY_PLAN_ID           = 4;
        public final static int       INDEX_DELIVERY_PLAN              = 5;
        public final static int       INDEX_TRACKING_REGEX             = 6;
        public final static int       INDEX_TICKET_LOCATION            = 7;
        public final static int       INDEX_TICKET_TYPE                = 8;
        public final static int       INDEX_SELLER_PROCEEDS            = 9;
        public final static int       INDEX_PROCEED_CURRENCY           = 10;
        public final static int       INDEX_SHIP_BY_DATE               = 11;
        public final static int       INDEX_TRANSACTION_DATE           = 12;
        public final static int       INDEX_EVENT_ID                   = 13;
        public final static int       INDEX_SECTION                    = 14;
        public final static int       INDEX_ROW                        = 15;
        public final static int       INDEX_SEAT                       = 16;
        public final static int       INDEX_USER_ID                    = 17;
        public final static int       INDEX_BUYER_ADDRESS_ID           = 18;

        /**
         * CONTENT_URI selects the collection under transactions, while CONTENT_ID_URI is the base
         * under transaction to which buildTransactionUriById appends one id.
         */
        public static final Uri       CONTENT_URI                      = BASE_CONTENT_URI.buildUpon().appendPath( PATH_TRANSACTIONS ).build();
        public static final Uri       CONTENT_ID_URI                   = BASE_CONTENT_URI.buildUpon().appendPath( LanrodexDBContract.PATH_TRANSACTION_ID ).build();

        /**
         * Android convention: vnd.android.cursor.dir marks a cursor of many rows and
         * vnd.android.cursor.item a single row, which is why each class pairs a CONTENT_TYPE with
         * a CONTENT_ITEM_TYPE.
         */
        public static final String    CONTENT_TYPE                     = "vnd.android.cursor.dir/vnd.lanrodex.transactions";
        public static final String    CONTENT_ITEM_TYPE                = "vnd.android.cursor.item/vnd.lanrodex.transaction";

        public static final String    TABLE_NAME                       = "transactions";
        /**
         * Sorts by transaction_id ascending; ASC supplies its own leading space, so no separator
         * is needed in the concatenation.
         */
        public static final String    DEFAULT_SORT_ORDER               = "transaction_id" + ASC;
        public static final String[]  PROJECTION                      = {
            "_id",
            "transaction_id",
            "self_service_status_id",
            "quantity",
            "delivery_plan_id",
            "delivery_plan",
            "tracking_regex",
            "ticket_location_country",
            "ticket_type",
            "seller_proceed", // 9
            "proceed_currency", // 10
            "ship_by_date",
            "transaction_date",
            "event_id",
            "section", // 14
            "row", // 15
            "seat", // 16
            "user_id",
            "buyer_address_id"
        };

        public static Uri buildTransactionUri() {
            return appendUserParam( CONTENT_URI );
        }

        /**
         * Example: id 42 gives transaction/42 followed by ?user_id= and the current user id. The
         * query string is not a path segment, so getTransactionId still finds 42 at segment 1.
         */
        public static Uri buildTransactionUriById(int transactionId) {
            return appendUserParam( CONTENT_ID_URI.buildUpon().appendPath( String.valueOf( transactionId ) ).build() );
        }

        /**
         * Reads segment 1, the value after the transaction segment, as text without converting it
         * to a number. A URI with only one path segment makes get(1) throw
         * IndexOutOfBoundsException.
         */
        public static String getTransactionId(Uri uri) {
            return uri.getPathSegments().get( 1 );
        }

        /**
         * Builds transaction_id IN (...) or NOT IN (...) with the ids written as literals, so no
         * selection arguments are needed. The loop writes every id except the last followed by " ,
         * ", and the last one closes the list: {3, 5, 9} with inList true gives transaction_id IN
         * (3 , 5 , 9), and {7} gives transaction_id IN (7). ids must hold at least one element,
         * because ids[ids.length - 1] throws ArrayIndexOutOfBoundsException on an empty array.
         */
        public static String setTransactionWhere(boolean inList, Integer[] ids) {
            StringBuilder where = new StringBuilder();
            where.append( "transaction_id" ).append( inList ? IN : NOT_IN ).append( OPEN_BRACKET );
            for (int i = 0; i < (ids.length - 1); i++) {
                where.append( String.valueOf( ids[i] ) ).append( SPACE ).append( COMMA ).append( SPACE );
            }
            where.append( String.valueOf( ids[ids.length - 1] ) ).append( CLOSE_BRACKET );
            return where.toString();
        }

    }

    /**
     * Describes transaction_statuses, per-status summary rows with count, sort order, name, user
     * id, quantity and proceeds. It follows the same URI pair, projection-index pairing and
     * IN-list builder pattern as Transaction, but is keyed on self_service_status_id.
     */
    public static class TransactionStatus implements Contract.TransactionStatusColumns {

        /**
         * One-column projection; the status id is at position 0 of a cursor built from it.
         */
        public static final String[] PROJECTION_STATUS_ID                 = new String[] { "self_service_status_id" };

        /**
         * Positions into PROJECTION, whose trailing comments restate each number; both must be
         * kept in step when columns change.
         */
        public final static int      INDEX_ID                             = 0;
        public final static int      INDEX_STATUS_ID                      = 1;
        public final static int      INDEX_STATUS_COUNT                   = 2;
        public final static int      INDEX_STATUS_SORT_ORDER              = 3;
        public final static int      INDEX_STATUS_NAME                    = 4;
        public final static int      INDEX_USER_ID                        = 5;
        public final static int      INDEX_QUANTITY                       = 6;
        public final static int      INDEX_PROCEEDS                       = 7;

        public static final Uri      CONTENT_URI                          = BASE_CONTENT_URI.buildUpon().appendPath( PATH_TRANSACTIONS_STATUSES ).build();
        public static final Uri      CONTENT_ID_URI                       = BASE_CONTENT_URI.buildUpon().appendPath( PATH_TRANSACTIONS_STATUS_ID ).build();

        public static final String   CONTENT_TYPE                         = "vnd.android.cursor.dir/vnd.lanrodex.transaction_statuses";
        public static final String   CONTENT_ITEM_TYPE                    = "vnd.android.cursor.item/vnd.lanrodex.transaction_status";

        public static final String   TABLE_NAME                           = "transaction_statuses";
        /**
         * Orders statuses by their sort_order column rather than by id; ViewTables uses the same
         * column as its second sort key within each group.
         */
        public static final String   DEFAULT_SORT_ORDER                   = "sort_order" + ASC;
        public static final String[] PROJECTION                           = {
            "_id",
            "self_service_status_id",// 1
            "count",// 2
            "sort_order",// 3
            "status_name",// 4
            "user_id",// 5
            "quantity",// 6
            "proceeds" // 7
        };

        /**
         * Condition with a literal 0 and no placeholder, so it needs no selection argument and can
         * be joined to other conditions with AND.
         */
        public static String         WHERE_STATUS_COUNT_HIGHER_THAN_ZERO = "count" + " > 0 ";

        public static Uri buildTransactionStatusUri() {
            return appendUserParam( CONTENT_URI );
        }

        /**
         * Example: status 4 gives transactionStatus/4 followed by the user_id parameter;
         * getTransactionStatusId reads 4 back from segment 1.
         */
        public static Uri buildTransactionStatusUriById(int statusId) {
            return appendUserParam( CONTENT_ID_URI.buildUpon().appendPath( String.valueOf( statusId ) ).build() );
        }

        public static String getTransactionStatusId(Uri uri) {
            return uri.getPathSegments().get( 1 );
        }

        /**
         * Same construction as Transaction.setTransactionWhere but over self_service_status_id:
         * inList false with {1, 2} gives self_service_status_id NOT IN (1 , 2). At least one id is
         * required, because the last element is read outside the loop.
         */
        public static String setStatusWhere(boolean  inList, Integer[] ids) {
            StringBuilder where = new StringBuilder();
            where.append( "self_service_status_id" ).append( inList ? IN : NOT_IN ).append( OPEN_BRACKET );
            for (int i = 0; i < (ids.length - 1); i++) {
                where.append( String.valueOf( ids[i] ) ).append( SPACE ).append( COMMA ).append( SPACE );
            }
            where.append( String.valueOf( ids[ids.length - 1] ) ).append( CLOSE_BRACKET );
            return where.toString();
        }

    }


    /**
     * Links transactions to actions through two id columns in transaction_action. Its id URIs
     * carry the transaction id at segment 1 and the action id at segment 2, and no builder in this
     * class adds the user_id parameter.
     */
    public static class TransactionAction implements Contract.TransactionActionsColums {

        public final static int     INDEX_TRANSACTION_ID = 0;
        public final static int     INDEX_ACTION_ID      = 1;

        public static final Uri     CONTENT_URI          = BASE_CONTENT_URI.buildUpon().appendPath( PATH_TRANSACTION_ACTIONS ).build();
        public static final Uri     CONTENT_URI_ID       = BASE_CONTENT_URI.buildUpon().appendPath( PATH_TRANSACTION_ACTION ).build();

        public static final String  CONTENT_TYPE         = "vnd.android.cursor.dir/vnd.lanrodex.transaction_actions";
        public static final String  CONTENT_ITEM_TYPE    = "vnd.android.cursor.item/vnd.lanrodex.transaction_action";

        public static final String  TABLE_NAME           = "transaction_action";
        public static final String  DEFAULT_SORT_ORDER   = "transaction_id" + ASC;

        public static final String[] PROJECTION = { "transaction_id", "action_id" };

        /**
         * Appends only the transaction id, giving transactionAction/42; getActionId reads segment
         * 2, so a URI from this method alone has no action id for it to return.
         */
        public static Uri buildUriById(String transactionId) {
            return CONTENT_URI_ID.buildUpon().appendPath( transactionId ).build();
        }

        public static String getTransactionId(Uri uri) {
            return uri.getPathSegments().get( 1 );
        }

        /**
         * Segment 2 exists only when the URI has three path segments, e.g. transactionAction/42/7
         * gives 7; shorter URIs make get(2) throw IndexOutOfBoundsException.
         */
        public static String getActionId(Uri uri) {
            return uri.getPathSegments().get( 2 );
        }

    }


    /**
     * Describes network_listings, a 55-column table with one row per listing carrying its user_id,
     * quantities, prices, seating and many can_ flags. The INDEX_ constants are declared out of
     * numeric order, but each equals its column's place in PROJECTION.
     */
    public static class NetworkListing implements Contract.NetworkListing {

        /**
         * The constants are grouped by topic rather than by number: reading PROJECTION from the
         * top, min_quantity and max_quantity are entries 7 and 8, which is why INDEX_MIN_QUANTITY
         * and INDEX_MAX_QUANTITY appear further down with those values.
         */
        public final static int     INDEX_NETWORK_LISTING_ID         = 0;
        public final static int     INDEX_LISTING_ID                 = 1;
        public final static int     INDEX_IS_UNDELIVERABLE           = 2;

        public final static int     INDEX_AVAILABLE_TICKETS          = 5;
        public final static int     INDEX_QUANTITY_SOLD              = 6;

        public final static int     INDEX_CURRENCY_CODE              = 13;
        public final static int     INDEX_WEBSITE_PRICE              = 14;
        public final static int     INDEX_WEBSITE_PRICE_VALUE        = 15;

        /**
         * event_id sits at 12 in PROJECTION, between split_type and currency_code, even though it
         * is declared here after the price positions.
         */
        public final static int     INDEX_EVENT_ID                   = 12;
        public final static int     INDEX_MIN_WEBSITE_PRICE          = 16;
        public final static int     INDEX_MAX_WEBSITE_PRICE          = 17;
        public final static int     INDEX_PROCEEDS                   = 18;
        public final static int     INDEX_PROCEEDS_VALUE             = 19;
        public final static int     INDEX_CAN_EDIT_PRICE             = 20;
        public final static int     INDEX_SECTION                    = 21;
        public final static int     INDEX_ROW                        = 22;
        public final static int     INDEX_MAX_QUANTITY               = 8;
        public final static int     INDEX_MIN_QUANTITY               = 7;
        public final static int     INDEX_SEATS                      = 23;
        public final static int     INDEX_E_TICKET_TYPE_ID           = 24;
        /**
         * The column names in PROJECTION are shorter than these constant names:
         * INDEX_LMS_STATE_TEXT points at lms_text and INDEX_CAN_UPLOAD_E_TICKETS at
         * can_upload_tickets.
         */
        public final static int     INDEX_LMS_STATE_TEXT             = 25;
        public final static int     INDEX_CAN_OPT_IN_LMS             = 26;
        public final static int     INDEX_CAN_OPT_OUT_LMS            = 27;
        public final static int     INDEX_CAN_UPLOAD_E_TICKETS       = 28;
        public final static int     INDEX_CAN_MARK_BACK              = 29;
        public final static int     INDEX_IS_PUBLISHED               = 3;
        public final static int     INDEX_IS_PRE_UPLOADED            = 4;
        public final static int     INDEX_HAS_PENDING_SALES          = 9;
        public final static int     INDEX_SPLIT_TYPE                 = 11;
        public final static int     INDEX_CAN_EDIT_QUANTITY          = 10;
        public final static int     INDEX_MY_COST                    = 30;
        public final static int     INDEX_FACE_VALUE                 = 31;
        public final static int     INDEX_MAX_DISPLAY                = 32;
        public final static int     INDEX_CUSTOM_COLUMN_1            = 33;
        public final static int     INDEX_CUSTOM_COLUMN_2            = 34;
        public final static int     INDEX_CUSTOM_COLUMN_3            = 35;
        public final static int     INDEX_CUSTOM_COLUMN_4            = 36;

        public final static int     INDEX_PRICING_STRATEGY           = 37;
        public final static int     INDEX_PRICING_FLOOR              = 38;
        public final static int     INDEX_TICKET_CLASS               = 39;
        
        /**
         * user_id at position 40 is the column that the user conditions in
         * TableNetworkListingItems compare against.
         */
        public final static int     INDEX_USER_ID                    = 40;

        public final static int     INDEX_CAN_PUBLISH                = 41;
        public final static int     INDEX_CAN_UNPUBLISH              = 42;
        public final static int     INDEX_CAN_DELETE                 = 43;

        public final static int     INDEX_CAN_EDIT_SPLIT_TYPE        = 44;
        public final static int     INDEX_CAN_EDIT_LISTING_NOTE      = 45;
        public final static int     INDEX_CAN_EDIT_SEATING           = 46;
        public final static int     INDEX_CAN_EDIT_TICKET_LOCATION_ADDRESS = 47;

        public final static int     INDEX_CAN_SHIP_TO_LANRODEX        = 48;
        public final static int     INDEX_CAN_SCHEDULE_LMS_PICKUP    = 49;
        public final static int     INDEX_CAN_VIEW_ETICKET           = 50;
        public final static int     INDEX_CAN_EDIT_ETICKET_TYPE      = 51;
        public final static int     INDEX_IS_LAST_MINUTE             = 52;
        
        /**
         * The last two columns, 53 and 54, close PROJECTION; a column appended after them would
         * take position 55.
         */
        public final static int     INDEX_TICKET_LOCATION_ADDRESS_ID = 53;
        public final static int     INDEX_TICKET_LOCATION_ADDRESS_NAME = 54;
        

        /**
         * Orders by listing_id ascending, whereas DEFAULT_SORT_ORDER orders by network_listing_id.
         */
        public final static String  LISTING_ORDER                    = "listing_id" + " ASC ";

        public final static String  LISTING_USER_INDEX               = "network_listing_user";
        public static final Uri     CONTENT_URI                      = BASE_CONTENT_URI.buildUpon().appendPath( PATH_NETWORK_LISTINGS ).build();
        /**
         * Base for a single listing: buildNetworkListingUriById appends the id under
         * networkListing, and getIdFromUri reads it back from segment 1.
         */
        public static final Uri     CONTENT_ID_URI_BASE              = BASE_CONTENT_URI.buildUpon().appendPath( PATH_NETWORK_LISTING_ID ).build();

        public static final String  CONTENT_TYPE                     = "vnd.android.cursor.dir/vnd.lanrodex.networkListings";
        public static final String  CONTENT_ITEM_TYPE                = "vnd.android.cursor.item/vnd.lanrodex.networkListing";

        public static final String  TABLE_NAME                       = "network_listings";
        public static final String  DEFAULT_SORT_ORDER               = "network_listing_id" + " ASC ";
        /**
         * The order here defines the INDEX_ values above, and the trailing markers at split_type
         * (11) and can_opt_out_lms (27) serve as checkpoints when counting. The first column is
         * network_listing_id; there is no _id entry.
         */
        public static final String[] PROJECTION                      = {
            "network_listing_id",
            "listing_id",
            "undeliverable",
            "is_published",
            "is_preuploaded",
            "available_tickets",
            "quantity_sold",
            "min_quantity",
            "max_quantity",
            "has_pending",
            "can_edit_qty",
            "split_type", // 11
            "event_id",
            "currency_code",
            "website_price",
            "website_price_val",
            "min_web_price",
            "max_web_price",
            "proceeds",
            "proceeds_val",
            "can_edit_price",
            "section",
            "row",
            "seats",
            "eticket_type",
            "lms_text",
            "can_opt_in_lms",
            "can_opt_out_lms", // 27
            "can_upload_tickets", "can_mark_back", "my_cost", "face_value", "max_display", "custom1",
            "custom2", "custom3", "custom4", "pricing_strategy", "pricing_floor", "ticket_class",
            "user_id", "can_publish", "can_unpublish", "can_delete", "can_edit_split", "can_edit_note",
            "can_edit_seating", "can_edit_location_address", "can_ship_to_lanrodex_", "can_schedule_lms_pickup",
            "can_view_eticket", "can_edit_ticket_type", "is_last_minute", "location_address_id",
            "location_address_name"
        };

        /**
         * Create Uri for listing by listing id
         * 
         * @param listingId
         */
        public static Uri buildNetworkListingUriById(String listingId) {
            // No user_id parameter is added, unlike buildNetworkListingUri, so the URI carries
            // only networkListing and the id.
            return CONTENT_ID_URI_BASE.buildUpon().appendPath( listingId ).build();
        }

        public static Uri buildNetworkListingUri() {
            return appendUserParam( CONTENT_URI );
        }


        public static String getIdFromUri(Uri uri) {
            return uri.getPathSegments().get( 1 );
        }

        /**
         * Same IN or NOT IN construction as Transaction.setTransactionWhere, applied to
         * listing_id: inList true with {100, 200} gives listing_id IN (100 , 200). The array must
         * be non-empty, because its last element is read outside the loop.
         */
        public static String setListingIdsWhere(boolean inList, Integer[] listingIds) {
            StringBuilder where = new StringBuilder();
            where.append( "listing_id" ).append( inList ? IN : NOT_IN ).append( OPEN_BRACKET );
            for (int i = 0; i < (listingIds.length - 1); i++) {
                where.append( String.valueOf( listingIds[i] ) ).append( SPACE ).append( COMMA ).append( SPACE );
            }
            where.append( String.valueOf( listingIds[listingIds.length - 1] ) ).append( CLOSE_BRACKET );
            return where.toString();
        }

    }

    /**
     * Joins network_listings to events and venue for listing screens. It defines the three
     * second-level URIs under networkListings, the join, three projections over it, and WHERE
     * builders for status tabs, past events, search text and per-user views. The full and search
     * projections share one column order and therefore the INDEX_ constants; the summary
     * projection is ordered differently.
     */
    public static class TableNetworkListingItems {

        public static final String             CONTENT_TYPE                                      = "vnd.android.cursor.dir/vnd.lanrodex.networkListingsByStatus";

        /**
         * networkListings/byStatus; the status is carried as a status_id query parameter added by
         * buildNetworkListingStatusUriById, not as a path segment.
         */
        public static final Uri                TABLE_NETWORK_LISTINGS_CONTENT_URI                = BASE_CONTENT_URI.buildUpon().appendPath( PATH_NETWORK_LISTINGS )
                                                                                                    .appendPath( PATH_NETWORK_LISTINGS_BY_STATUS_LIST ).build();
        public static final Uri                TABLE_NETWORK_LISTINGS_OUTDATED_CONTENT_URI       = BASE_CONTENT_URI.buildUpon().appendPath( PATH_NETWORK_LISTINGS )
                                                                                                    .appendPath( PATH_NETWORK_LISTINGS_OUTDATED ).build();
        public static final Uri                TABLE_NETWORK_LISTINGS_SEARCH_CONTENT_URI         = BASE_CONTENT_URI.buildUpon().appendPath( PATH_NETWORK_LISTINGS )
                                                                                                    .appendPath( PATH_NETWORK_LISTINGS_SEARCH ).build();

        /**
         * Expands to network_listings INNER JOIN events ON network_listings.event_id =
         * events.event_id INNER JOIN venue ON events.venue_id = venue.venue_id. The inner joins
         * drop any listing whose event or venue row is missing.
         */
        public static final String             TABLE_NETWORK_LISTINGS_BY_STATUS_LIST             = NetworkListing.TABLE_NAME + INNER_JOIN + Event.TABLE_NAME + ON
                                                                                                    + NetworkListing.TABLE_NAME + DOT + "event_id"
                                                                                                    + STRING_EQUALS + Event.TABLE_NAME + DOT + "event_id"
                                                                                                    + INNER_JOIN + Venue.TABLE_NAME + ON + Event.TABLE_NAME + DOT
                                                                                                    + "venue_id" + STRING_EQUALS + Venue.TABLE_NAME + DOT
                                                                                                    + "venue_id";
        /**
         * Both columns are qualified with the table name so they stay unambiguous in the join; the
         * single ? takes the user id as the one selection argument.
         */
        public static final String             TABLE_NETWORK_LISTINGS_BY_STATUS_LIST_WHERE       = NetworkListing.TABLE_NAME + DOT + "listing_id" + NOT_NULL + AND + NetworkListing.TABLE_NAME + DOT + "user_id" + STRING_EQUALS_QUESTION_MARK;
        /**
         * Adds is_published = 1 to the base condition with a literal value, so the whole string
         * still has exactly one placeholder.
         */
        public static final String             TABLE_NETWORK_LISTINGS_BY_STATUS_LIST_WHERE_PUBLISHED       = TABLE_NETWORK_LISTINGS_BY_STATUS_LIST_WHERE
                                                                                                    + AND + "is_published" + STRING_EQUALS + "1";
        /**
         * Sorts by the event's local start time, earliest first.
         */
        public static final String             TABLE_NETWORK_LISTINGS_BY_STATUS_LIST_SORT_ORDER  = Event.TABLE_NAME + DOT + "start_date_time_local" + ASC;

        /**
         * This column order fixes the INDEX_ constants below. Every name is qualified with its
         * table because the joined tables share column names such as event_id and venue_id.
         */
        public static final String[]           TABLE_NETWORK_LISTINGS_BY_STATUS_LIST_PROJECTION  = {
            NetworkListing.TABLE_NAME + DOT + "user_id",
            NetworkListing.TABLE_NAME + DOT + "listing_id",
            NetworkListing.TABLE_NAME + DOT + "network_listing_id",
            NetworkListing.TABLE_NAME + DOT + "available_tickets",
            NetworkListing.TABLE_NAME + DOT + "min_quantity",
            NetworkListing.TABLE_NAME + DOT + "max_quantity",
            NetworkListing.TABLE_NAME + DOT + "lms_text",
            NetworkListing.TABLE_NAME + DOT + "website_price",
            NetworkListing.TABLE_NAME + DOT + "website_price_val",
            NetworkListing.TABLE_NAME + DOT + "is_published",
            NetworkListing.TABLE_NAME + DOT + "undeliverable",
            NetworkListing.TABLE_NAME + DOT + "section",
            NetworkListing.TABLE_NAME + DOT + "ticket_class",
            NetworkListing.TABLE_NAME + DOT + "pricing_strategy",
            NetworkListing.TABLE_NAME + DOT + "pricing_floor",
            NetworkListing.TABLE_NAME + DOT + "min_web_price",
            NetworkListing.TABLE_NAME + DOT + "max_web_price",
            NetworkListing.TABLE_NAME + DOT + "proceeds",
            NetworkListing.TABLE_NAME + DOT + "proceeds_val",
            NetworkListing.TABLE_NAME + DOT + "currency_code", // 19
            NetworkListing.TABLE_NAME + DOT + "can_edit_price",
            NetworkListing.TABLE_NAME + DOT + "can_edit_qty",
            NetworkListing.TABLE_NAME + DOT + "can_publish",
            NetworkListing.TABLE_NAME + DOT + "can_unpublish",
            Event.TABLE_NAME + DOT + "event_id",
            Event.TABLE_NAME + DOT + "event_name",
            Event.TABLE_NAME + DOT + "start_date_time_local",
            Venue.TABLE_NAME + DOT + "venue_id",
            Venue.TABLE_NAME + DOT + "name",
            Venue.TABLE_NAME + DOT + "city",
            Venue.TABLE_NAME + DOT + "country_name"
        };

        /**
         * Holds 26 columns in a different order from the full projection, so the INDEX_ constants
         * do not apply to it: is_published is entry 7 here, as its trailing note marks, while
         * INDEX_PUBLISHED is 9. A cursor over this projection needs positions counted from this
         * list or lookups by column name.
         */
        public static final String[]           TABLE_NETWORK_LISTINGS_BY_STATUS_LIST_SUMMARY_PROJECTION  = {
            NetworkListing.TABLE_NAME + DOT + "user_id",
            NetworkListing.TABLE_NAME + DOT + "listing_id",
            NetworkListing.TABLE_NAME + DOT + "network_listing_id",
            NetworkListing.TABLE_NAME + DOT + "available_tickets",
            NetworkListing.TABLE_NAME + DOT + "lms_text",
            NetworkListing.TABLE_NAME + DOT + "website_price",
            NetworkListing.TABLE_NAME + DOT + "website_price_val",
            NetworkListing.TABLE_NAME + DOT + "is_published", // 7
            NetworkListing.TABLE_NAME + DOT + "undeliverable",
            NetworkListing.TABLE_NAME + DOT + "section",
            NetworkListing.TABLE_NAME + DOT + "currency_code",
            Event.TABLE_NAME + DOT + "event_id",
            Event.TABLE_NAME + DOT + "event_name",
            Event.TABLE_NAME + DOT + "start_date_time_local",
            Venue.TABLE_NAME + DOT + "venue_id",
            Venue.TABLE_NAME + DOT + "name", 
            Venue.TABLE_NAME + DOT + "city", 
            Venue.TABLE_NAME + DOT + "country_name",
            NetworkListing.TABLE_NAME + DOT + "can_publish",
            NetworkListing.TABLE_NAME + DOT + "can_edit_price",
            NetworkListing.TABLE_NAME + DOT + "can_edit_qty",
            NetworkListing.TABLE_NAME + DOT + "can_unpublish",
            NetworkListing.TABLE_NAME + DOT + "proceeds",
            NetworkListing.TABLE_NAME + DOT + "proceeds_val",
            NetworkListing.TABLE_NAME + DOT + "min_quantity",
            NetworkListing.TABLE_NAME + DOT + "max_quantity"
        };

        /**
         * Positions into TABLE_NETWORK_LISTINGS_BY_STATUS_LIST_PROJECTION; positions 0 to 30 are
         * also valid for the search projection, which repeats those same 31 columns before adding
         * search_string.
         */
        public static final int                      INDEX_USER_ID                    = 0;
        public static final int                      INDEX_LISTING_ID                 = 1;
        public static final int                      INDEX_NETWORK_LISTING_ID         = 2;
        public static final int                      INDEX_AVAILABLE_TICKETS          = 3;
        public static final int                      INDEX_MIN_QUANTITY               = 4;
        public static final int                      INDEX_MAX_QUANTITY               = 5;
        public static final int                      INDEX_LMS_STATE_TEXT             = 6;
        public static final int                      INDEX_WEBSITE_PRICE              = 7;
        public static final int                      INDEX_WEBSITE_PRICE_VAL          = 8;
        public static final int                      INDEX_PUBLISHED                  = 9;
        public static final int                      INDEX_UNDELIVERABLE              = 10;
        public static final int                      INDEX_SECTION                    = 11;
        public static final int                      INDEX_TICKET_CLASS               = 12;
        public static final int                      INDEX_PRICING_STRATEGY           = 13;
        public static final int                      INDEX_PRICING_FLOOR              = 14;
        public static final int                      INDEX_MIN_WEBSITE_PRICE          = 15;
        public static final int                      INDEX_MAX_WEBSITE_PRICE          = 16;
        public static final int                      INDEX_PROCEEDS                   = 17;
        public static final int                      INDEX_PROCEEDS_VAL               = 18;
        public static final int                      INDEX_CURRENCY_CODE              = 19;
        public static final int                      INDEX_CAN_EDIT_PRICE             = 20;
        public static final int                      INDEX_CAN_EDIT_QTY               = 21;
        public static final int                      INDEX_CAN_PUBLISH                = 22;
        public static final int                      INDEX_CAN_UNPUBLISH              = 23;

        public static final int                      INDEX_EVENT_ID                   = 24;
        public static final int                      INDEX_EVENT_NAME                 = 25;
        public static final int                      INDEX_START_DATE_TIME_LOCAL      = 26;

        public static final int                      INDEX_VENUE_ID                   = 27;
        public static final int                      INDEX_VENUE_NAME                 = 28;
        public static final int                      INDEX_VENUE_CITY                 = 29;
        public static final int                      INDEX_VENUE_COUNTRY_NAME         = 30;
        /**
         * Only the search projection has a column at 31; on a cursor from the plain list
         * projection this position is out of range.
         */
        public static final int                      INDEX_SEARCH_COLUMN              = 31;

        /**
         * The last entry concatenates event name, venue name, city, listing id and section with ||
         * and names the result search_string, so the LIKE clauses from getSearchWhere can match
         * words in any of them. The parts are joined without a separator, and in SQLite a NULL in
         * any part makes the whole search_string NULL.
         */
        public static final String[]                 TABLE_NETWORK_LISTINGS_BY_STRING_SEARCH_PROJECTION = {
            NetworkListing.TABLE_NAME + DOT + "user_id",
            NetworkListing.TABLE_NAME + DOT + "listing_id",
            NetworkListing.TABLE_NAME + DOT + "network_listing_id",
            NetworkListing.TABLE_NAME + DOT + "available_tickets",
            NetworkListing.TABLE_NAME + DOT + "min_quantity",
            NetworkListing.TABLE_NAME + DOT + "max_quantity",
            NetworkListing.TABLE_NAME + DOT + "lms_text",
            NetworkListing.TABLE_NAME + DOT + "website_price",
            NetworkListing.TABLE_NAME + DOT + "website_price_val",
            NetworkListing.TABLE_NAME + DOT + "is_published",
            NetworkListing.TABLE_NAME + DOT + "undeliverable",
            NetworkListing.TABLE_NAME + DOT + "section",
            NetworkListing.TABLE_NAME + DOT + "ticket_class",
            NetworkListing.TABLE_NAME + DOT + "pricing_strategy",
            NetworkListing.TABLE_NAME + DOT + "pricing_floor",
            NetworkListing.TABLE_NAME + DOT + "min_web_price",
            NetworkListing.TABLE_NAME + DOT + "max_web_price",
            NetworkListing.TABLE_NAME + DOT + "proceeds",
            NetworkListing.TABLE_NAME + DOT + "proceeds_val",
            NetworkListing.TABLE_NAME + DOT + "currency_code", // 19
            NetworkListing.TABLE_NAME + DOT + "can_edit_price",
            NetworkListing.TABLE_NAME + DOT + "can_edit_qty",
            NetworkListing.TABLE_NAME + DOT + "can_publish",
            NetworkListing.TABLE_NAME + DOT + "can_unpublish",
            Event.TABLE_NAME + DOT + "event_id",
            Event.TABLE_NAME + DOT + "event_name",
            Event.TABLE_NAME + DOT + "start_date_time_local",
            Venue.TABLE_NAME + DOT + "venue_id",
            Venue.TABLE_NAME + DOT + "name",
            Venue.TABLE_NAME + DOT + "city",
            Venue.TABLE_NAME + DOT + "country_name",

            Event.TABLE_NAME + DOT + "event_name" + " || " + Venue.TABLE_NAME + DOT + "name" + " || " + Venue.TABLE_NAME + DOT + "city" + " || "+ NetworkListing.TABLE_NAME + DOT + "listing_id" + " || " + NetworkListing.TABLE_NAME + DOT + "section" + " AS 'search_string'"
        };

        /**
         * networkListings/byStatus with only the user_id parameter and no status_id.
         */
        public static Uri buildUriByUserId() {
            return appendUserParam( TABLE_NETWORK_LISTINGS_CONTENT_URI );
        }

        /**
         * Creates Network Listing by status Uri
         * 
         * @param statusId Status id
         * @return Uri
         */
        public static Uri buildNetworkListingStatusUriById(int statusId) {
            // Example: status 2 for user 7 gives networkListings/byStatus?user_id=7&status_id=2;
            // user_id comes first because appendUserParam runs before status_id is appended. The
            // meaningful status values are the 0 to 3 that getStatusWhere maps to conditions.
            return appendUserParam( TABLE_NETWORK_LISTINGS_CONTENT_URI ).buildUpon().appendQueryParameter( "status_id", String.valueOf( statusId ) ).build();
        }

        public static Uri buildNetworkListingOutdatedUri() {
            // The extra buildUpon().build() copies the URI unchanged, so the result is
            // networkListings/outdated with only user_id.
            return appendUserParam( TABLE_NETWORK_LISTINGS_OUTDATED_CONTENT_URI ).buildUpon().build();
        }

        public static Uri buildNetworkListingSearch(int selectedTab) {
            // selectedTab is sent as status_id, so tab positions travel as the same 0 to 3 codes
            // that getStatusWhere understands.
            return appendUserParam( TABLE_NETWORK_LISTINGS_SEARCH_CONTENT_URI ).buildUpon().appendQueryParameter( "status_id", String.valueOf( selectedTab ) ).build();
        }

        /**
         * Returns the where statement for the query, based on the statusId parameter.
         * 
         * @param statusId the id of the listing status
         * @return String where clause
         */
        public static String getStatusWhere(int statusId) {
            String where = "";

            String listingIdSearchClause = NetworkListing.TABLE_NAME + DOT + "listing_id" + NOT_NULL;
            String userIdClause = NetworkListing.TABLE_NAME + DOT + "user_id" + STRING_EQUALS_QUESTION_MARK;
            // Codes: 0 is every listing of the user, 1 published, 2 unpublished, 3 undeliverable.
            // Each condition starts from listing_id NOT NULL AND network_listings.user_id = ?, so
            // the caller passes the user id as the one selection argument. Any other code leaves
            // where as the empty string, which contains no placeholder.
            switch (statusId) {
                case 0:
                    where = listingIdSearchClause + AND + userIdClause;
                    break;
                case 1:
                    where = listingIdSearchClause + AND + userIdClause + AND + "is_published" + STRING_EQUALS + "1";
                    break;
                case 2:
                    where = listingIdSearchClause + AND + userIdClause + AND + "is_published" + STRING_EQUALS + "0";
                    break;
                case 3:
                    where = listingIdSearchClause + AND + userIdClause + AND + "undeliverable" + STRING_EQUALS + "1";
                    break;
            }

            return where;
        }

        /**
         * Returns the where statement for selecting only from listings that have events which occurred in the
         * past.
         */
        public static final String getOldListingsWhere(){
            StringBuilder sb = new StringBuilder();
            // Writes events.start_date_time_local <= followed by the value Utils.getNow() returns
            // at this call, as a literal, so each call reflects the moment it was made and needs
            // no selection argument.
            sb.append(Event.TABLE_NAME + DOT + "start_date_time_local" + " <= " + Utils.getNow());

            return sb.toString();
        }
        
        /**
         * Joins up to three conditions with AND, using the where flag to record whether anything
         * has been written so that no leading AND appears. Example: {"rock", "paris"} with event
         * 12 and venue 0 gives search_string LIKE '%rock%' AND search_string LIKE '%paris%' AND
         * network_listings.event_id = 12. A null query with both ids at 0 gives the empty string;
         * ids of 0 or below add no filter.
         */
        public static final String getSearchWhere(String[] searchQuery, int selectEventId, int selectedVenueId) {
            StringBuilder sb = new StringBuilder();

            boolean where = false;
            // Add search query to where statement
            if (searchQuery != null) {
                // Only the first word is checked for emptiness: a non-null array must have at
                // least one element, since searchQuery[0] is read before the loop, and an empty
                // first word skips every word of the query.
                if ((searchQuery[0] != null) && (searchQuery[0].length() > 0)) {
                    where = true;
                    // search_string exists only in
                    // TABLE_NETWORK_LISTINGS_BY_STRING_SEARCH_PROJECTION, so this clause must be
                    // used in a query with that projection.
                    sb.append( "search_string" + LIKE_PERCENT );
                    for (int i = 0; i < searchQuery.length; i++) {
                            if (i > 0) {
                                sb.append( AND + "search_string" + LIKE_PERCENT );
                            }
                            sb.append( escapeQuotes( searchQuery[i] ) + "%' " );// end of search statement
                    }
                }
            }

            if (selectEventId > 0) {
                // only add AND when search has been added
                if (where) {
                    sb.append( AND );
                }
                where = true;
                // The id is concatenated as a numeric literal, so this part needs no selection
                // argument.
                sb.append( NetworkListing.TABLE_NAME + DOT + "event_id" + STRING_EQUALS + selectEventId );
            }

            if (selectedVenueId > 0) {
                // only add AND when a condition has been added
                if (where) {
                    sb.append( AND );
                }
                where = true;
                // Filters on the event's venue_id rather than the venue table's; because the join
                // matches them with events.venue_id = venue.venue_id, both hold the same value.
                sb.append( Event.TABLE_NAME + DOT + "venue_id" + STRING_EQUALS + selectedVenueId );
            }

            return sb.toString();
        }

        /**
         * Builds a table expression: the join in parentheses, then WHERE with the past-events
         * condition and the user id as a literal. Example: userId "7" gives the parenthesised join
         * followed by WHERE events.start_date_time_local <= (the current value) AND
         * network_listings.user_id = 7. userId goes in unquoted, so it has to be numeric text.
         */
        public static final String getViewTableForUser(String userId) {
            StringBuilder sb = new StringBuilder();
            sb.append( OPEN_BRACKET ).append( TABLE_NETWORK_LISTINGS_BY_STATUS_LIST ).append( CLOSE_BRACKET ).append( " WHERE " )
                .append( getOldListingsWhere() ).append( AND ).append( NetworkListing.TABLE_NAME ).append( DOT ).append( "user_id" )
                .append( STRING_EQUALS ).append( userId );
            return sb.toString();
        }

    }

    /**
     * Link table between network listings and notes, made of two id columns. Its URIs carry the
     * listing id at segment 1 and the note id at segment 2, both under networkListingNotes.
     */
    public static class NetworkListingNotes implements Contract.NetworkListingNotesColumns {

        public static final Uri     CONTENT_URI         = BASE_CONTENT_URI.buildUpon().appendPath( PATH_NETWORK_LISTING_NOTES ).build();

        public static final String  CONTENT_TYPE        = "vnd.android.cursor.dir/vnd.lanrodex.network_listing_notes";
        public static final String  CONTENT_ITEM_TYPE   = "vnd.android.cursor.item/vnd.lanrodex.network_listing_note";

        public static final String  TABLE_NAME          = "network_listing_notes";
        public static final String  DEFAULT_SORT_ORDER  = "network_listing_id" + ASC;

        public static final String[]  PROJECTION          = { "network_listing_id", "note_id" };

        public static final int     INDEX_NETWORK_LISTING_ID  = 0;
        public static final int     INDEX_NOTE_ID             = 1;

        /**
         * Appends the listing id to the collection URI itself, giving networkListingNotes/15; this
         * table has no separate singular path.
         */
        public static Uri buildUriById(String networkListingId) {
            return CONTENT_URI.buildUpon().appendPath( networkListingId ).build();
        }

        public static String getNetworkListingId(Uri uri) {
            return uri.getPathSegments().get( 1 );
        }

        /**
         * Segment 2 holds the note id, so networkListingNotes/15/3 gives 3; with only two segments
         * get(2) throws IndexOutOfBoundsException.
         */
        public static String getNoteId(Uri uri) {
            return uri.getPathSegments().get( 2 );
        }

    }

    /**
     * Link table between network listings and e-ticket types, shaped like NetworkListingNotes but
     * with a separate singular path, networkListingTicketType, for its id URIs.
     */
    public static class NetworkListingETicketTypes implements Contract.NetworkListingETicketTypeColumns {

        public static final Uri     CONTENT_ID_URI      = BASE_CONTENT_URI.buildUpon().appendPath( PATH_NETWORK_LISTING_TICKET_TYPE_ID ).build();
        public static final Uri     CONTENT_URI         = BASE_CONTENT_URI.buildUpon().appendPath( PATH_NETWORK_LISTING_TICKET_TYPES ).build();

        public static final String  CONTENT_TYPE        = "vnd.android.cursor.dir/vnd.lanrodex.networkListingTicketTypes";
        public static final String  CONTENT_ITEM_TYPE   = "vnd.android.cursor.item/vnd.lanrodex.networkListingTicketType";

        public static final String  TABLE_NAME          = "network_listing_eticket_types";
        public static final String  DEFAULT_SORT_ORDER  = "ticket_type_id" + ASC;

        public static final String[]  PROJECTION          = { "ticket_type_id", "network_listing_id" };

        public static final int     INDEX_TICKET_TYPE_ID      = 0;
        public static final int     INDEX_NETWORK_LISTING_ID  = 1;

        /**
         * Example: listing 15 gives networkListingTicketType/15; getNetworkListingId reads 15 from
         * segment 1, and getTicketTypeId needs a third segment to read.
         */
        public static Uri buildUriById(String networkListingId) {
            return CONTENT_ID_URI.buildUpon().appendPath( networkListingId ).build();
        }

        public static String getNetworkListingId(Uri uri) {
            return uri.getPathSegments().get( 1 );
        }

        public static String getTicketTypeId(Uri uri) {
            return uri.getPathSegments().get( 2 );
        }

    }

    /**
     * Lookup table of ticket type ids and their labels; buildUriById takes an int, and
     * getTicketTypeId returns that same id as text from segment 1.
     */
    public static class ETicketTypes implements Contract.TicketTypeColumns {

        public static final Uri     CONTENT_ID_URI      = BASE_CONTENT_URI.buildUpon().appendPath( PATH_TICKET_TYPE_ID ).build();
        public static final Uri     CONTENT_URI         = BASE_CONTENT_URI.buildUpon().appendPath( PATH_TICKET_TYPES ).build();

        public static final String  CONTENT_TYPE        = "vnd.android.cursor.dir/vnd.lanrodex.ticketTypes";
        public static final String  CONTENT_ITEM_TYPE   = "vnd.android.cursor.item/vnd.lanrodex.ticketType";

        public static final String  TABLE_NAME          = "eticket_types";
        public static final String  DEFAULT_SORT_ORDER  = "ticket_type_id" + ASC;

        public static final String[]  PROJECTION          = { "ticket_type_id", "ticket_type_label" };

        public static final int     INDEX_TICKET_TYPE_ID     = 0;
        public static final int     INDEX_TICKET_TYPE_LABEL  = 1;


        public static Uri buildUriById(int ticketTypeId) {
            return CONTENT_ID_URI.buildUpon().appendPath( String.valueOf( ticketTypeId ) ).build();
        }

        public static String getTicketTypeId(Uri uri) {
            return uri.getPathSegments().get( 1 );
        }
    }


    /**
     * Describes the locations table: one row per position reading with latitude, longitude,
     * accuracy and timestamp, addressed by _id.
     */
    public static class Locations implements Contract.LocationColumns {
        /**
         * Table name for locations table
         */
        public static final String  TABLE_NAME                = "locations";


        /**
         * The content provider URI for this table.
         */
                                    // base uri/locations
        public static final Uri     CONTENT_URI               = BASE_CONTENT_URI.buildUpon().appendPath( PATH_LOCATIONS ).build();
                                    // base uri/location
        public static final Uri     CONTENT_ID_URI_BASE       = BASE_CONTENT_URI.buildUpon().appendEncodedPath( PATH_LOCATIONS_ID ).build();

        /**
         * The MIME type for a content provider.
         */
        public static final String  CONTENT_TYPE              = "vnd.android.cursor.dir/vnd.lanrodex.locations";
        public static final String  CONTENT_ITEM_TYPE         = "vnd.android.cursor.item/vnd.lanrodex.location";

        /**
         * _id DESC lists the row with the highest _id first.
         */
        public static final String  DEFAULT_SORT_ORDER        = "_id DESC";
        public static final String[]  PROJECTION                = { "_id", "latitude", "longitude", "accuracy", "timestamp" };

        /**
         * Package-private, so only code in com.lanrodex.plugindb can use these positions.
         */
        static final int            INDEX_ID                  = 0;
        static final int            INDEX_LATITUDE            = 1;
        static final int            INDEX_LONGITUDE           = 2;
        static final int            INDEX_ACCURACY            = 3;
        static final int            INDEX_TIMESTAMP           = 4;



        /**
         * Construct the Uri to retrieve information about a specific location
         *
         * @param locationId The unique ID for this location.
         */
        public static Uri buildLocationUri(String locationId) {
            // Builds from CONTENT_ID_URI_BASE, giving location/<id>. getLocationId reads segment 1,
            // which holds the id in this form.
            return CONTENT_ID_URI_BASE.buildUpon().appendPath( locationId ).build();
        }

        /**
         * Retrieves the location ID from the location Uri.
         *
         * @param locationUri The location Uri.
         * @return The location ID
         */
        public static String getLocationId(Uri locationUri) {
            // Returns the segment as text; a URI holding only the location segment makes get(1)
            // throw IndexOutOfBoundsException.
            return locationUri.getPathSegments().get( 1 );
        }
    }

    /**
     * Describes the categories table with the same URI layout and package-private positions as
     * Locations; each row has a category id, name, flags for children and events, and an image
     * URL.
     */
    public static class Categories implements Contract.CategoryColumns {
        /**
         * Table name for categories table
         */
        public static final String  TABLE_NAME                = "categories";

        /**
         * The content provider URI for this table.
         */
                                    // base uri/categories
        public static final Uri     CONTENT_URI               = BASE_CONTENT_URI.buildUpon().appendPath( PATH_CATEGORIES ).build();
                                    // base uri/category
        public static final Uri     CONTENT_ID_URI_BASE       = BASE_CONTENT_URI.buildUpon().appendEncodedPath( PATH_CATEGORY_ID ).build();

        /**
         * The MIME type for a content provider.
         */
        public static final String  CONTENT_TYPE              = "vnd.android.cursor.dir/vnd.lanrodex.categories";
        public static final String  CONTENT_ITEM_TYPE         = "vnd.android.cursor.item/vnd.lanrodex.category";

        /**
         * Highest _id first, as in Locations.
         */
        public static final String  DEFAULT_SORT_ORDER        = "_id DESC";
        public static final String[]  PROJECTION                = { "_id", "category_id", "category_name", "has_children",
            "has_events", "image_url" };

        static final int            INDEX_ID                  = 0;
        static final int            INDEX_CATEGORY_ID         = 1;
        static final int            INDEX_CATEGORY_NAME       = 2;
        static final int            INDEX_CATEGORY_HASCHILDREN = 3;
        static final int            INDEX_CATEGORY_HASEVENTS  = 4;
        static final int            INDEX_CATEGORY_IMAGEURL   = 5;


        /**
         * Construct the Uri to retrieve information about a specific category
         *
         * @param categoryId The unique ID for this category.
         */
        public static Uri buildCategoryUri(String categoryId) {
            // Example: category "12" gives category/12, and getCategoryId reads "12" back from
            // segment 1.
            return CONTENT_ID_URI_BASE.buildUpon().appendPath( categoryId ).build();
        }

        /**
         * Retrieves the category ID from the category Uri.
         *
         * @param categoryUri The category Uri.
         * @return The categoryID
         */
        public static String getCategoryId(Uri categoryUri) {
            return categoryUri.getPathSegments().get( 1 );
        }
    }

    /**
     * Describes the events table. The list views join it to listings and transactions through
     * event_id and to venue through venue_id, and its start_date_time_local column is what the
     * past-event and future-event conditions compare.
     */
    public static class Event implements Contract.EventColumns {

        /**
         * Positions into the 13-column PROJECTION; _id is at 0, so event_id is at 1 and venue_id
         * at 12.
         */
        public final static int     INDEX_ID                              = 0;
        public final static int     INDEX_EVENT_ID                        = 1;
        public final static int     INDEX_EVENT_NAME                      = 2;
        public final static int     INDEX_COUNTRY_CODE                    = 3;
        public final static int     INDEX_START_DATE_TIME_LOCAL           = 4;
        public final static int     INDEX_START_DATE_TIME_UTC             = 5;
        public final static int     INDEX_MINIMUM_PRICE                   = 6;
        public final static int     INDEX_HAS_LISTINGS                    = 7;
        public final static int     INDEX_CURRENCY_CODE                   = 8;
        public final static int     INDEX_TOTAL_AVAILABLE_TICKETS         = 9;
        public final static int     INDEX_TOTAL_LISTINGS                  = 10;
        public final static int     INDEX_IS_AVAILABLE_FOR_PUBLIC_PURCHASE      = 11;
        public final static int     INDEX_VENUE_ID                        = 12;

        public static final Uri     CONTENT_URI                           = BASE_CONTENT_URI.buildUpon().appendPath( PATH_EVENTS ).build();
        public static final Uri     CONTENT_ID_URI_BASE                   = BASE_CONTENT_URI.buildUpon().appendPath( PATH_EVENT_ID ).build();

        public static final String  CONTENT_TYPE                          = "vnd.android.cursor.dir/vnd.lanrodex.events";
        public static final String  CONTENT_ITEM_TYPE                     = "vnd.android.cursor.item/vnd.lanrodex.event";

        public static final String  TABLE_NAME                            = "events";
        public static final String  DEFAULT_SORT_ORDER                    = "event_id" + " ASC ";

        public static final String[]  PROJECTION                          = { "_id", "event_id", "event_name", "country_code", "start_date_time_local",
            "start_date_time_utc", "minimum_price", "has_listings", "currency_code", "total_available_tickets",
            "total_listings", "is_available_public_purchase", "venue_id" };

        /**
         * Example: event "55" gives event/55; no user_id parameter is added.
         */
        public static Uri buildUriByEventId(String eventId) {
            return CONTENT_ID_URI_BASE.buildUpon().appendPath( eventId ).build();
        }

        public static String getIdFromUri(Uri uri) {
            return uri.getPathSegments().get( 1 );
        }


    }

    /**
     * Describes the venue table; its projection ends with a search_string computed from name, city
     * and country_name, which getSearchWhere matches against.
     */
    public static class Venue implements Contract.VenueColumns {

        public final static int     INDEX_ID                              = 0;
        public final static int     INDEX_VENUE_ID                        = 1;
        public final static int     INDEX_VENUE_NAME                      = 2;
        public final static int     INDEX_VENUE_CITY                      = 3;
        public final static int     INDEX_VENUE_COUNTRY_NAME              = 4;
        public final static int     INDEX_SEARCH                          = 5;

        public static final Uri     CONTENT_URI                           = BASE_CONTENT_URI.buildUpon().appendPath( PATH_VENUES ).build();
        public static final Uri     CONTENT_ID_URI_BASE                   = BASE_CONTENT_URI.buildUpon().appendPath( PATH_VENUE_ID ).build();

        public static final String  CONTENT_TYPE                          = "vnd.android.cursor.dir/vnd.lanrodex.venues";
        public static final String  CONTENT_ITEM_TYPE                     = "vnd.android.cursor.item/vnd.lanrodex.venue";

        public static final String  TABLE_NAME                            = "venue";
        public static final String  DEFAULT_SORT_ORDER                    = "name" + " ASC ";

        /**
         * The alias search_string is defined here, so a WHERE from getSearchWhere only works in a
         * query that uses this projection. The three fields are joined without a separator, and a
         * NULL in any of them makes search_string NULL.
         */
        public static final String[]  PROJECTION                          = { "_id", "venue_id", "name", "city", "country_name",
            "name || city || country_name AS 'search_string'" };

        public static Uri buildUriById(String venueId) {
            return CONTENT_ID_URI_BASE.buildUpon().appendPath( venueId ).build();
        }

        public static String getIdFromUri(Uri uri) {
            return uri.getPathSegments().get( 1 );
        }

        /**
         * Returns null when there are no words, which a query treats as having no WHERE at all;
         * otherwise every word must appear somewhere in search_string. Example: {"arena", "lon"}
         * gives search_string LIKE '%arena%' AND search_string LIKE '%lon%' with a trailing space.
         */
        public static String getSearchWhere(String[] searchQuery) {
            String result = null;

            // Add search query to where statement
            if ((searchQuery != null) && (searchQuery.length > 0)) {
                StringBuilder sb = new StringBuilder();
                sb.append( "search_string" + LanrodexDBContract.LIKE_PERCENT );
                for (int i = 0; i < searchQuery.length; i++) {
                        if (i > 0) {
                            sb.append( LanrodexDBContract.AND + "search_string" + LanrodexDBContract.LIKE_PERCENT );
                        }
                        sb.append( escapeQuotes( searchQuery[i] ) + "%' " );// end of search statement
                }
                result = sb.toString();
            }

            return result;
        }
    }

    /**
     * Joins transactions to events and venue to list a user's transactions in one status. It holds
     * the join, a list projection and a search projection that share INDEX_ positions, and WHERE
     * builders that write the status id and transaction ids as literals.
     */
    public static class ViewTransactionStatusItems {

        public static final String  CONTENT_TYPE                                = "vnd.android.cursor.dir/vnd.lanrodex.transactionsByStatus";

        /**
         * Lies under transactions, giving transactions/byStatus, and carries only user_id once
         * built by buildUriByUserId.
         */
        public static final Uri     STATUS_GROUP_JOIN_CONTENT_URI               = BASE_CONTENT_URI.buildUpon().appendPath( PATH_TRANSACTIONS ).appendPath( PATH_TRANSACTIONS_BY_STATUS_LIST ).build();

        /**
         * Same shape as the listing join: transactions to events on event_id, then events to venue
         * on venue_id; the inner joins leave out transactions with no matching event or venue.
         */
        public static final String  VIEW_TRANSACTIONS_BY_STATUS_LIST            = Transaction.TABLE_NAME + INNER_JOIN + Event.TABLE_NAME + ON + Transaction.TABLE_NAME + DOT + "event_id" + STRING_EQUALS + Event.TABLE_NAME + DOT + "event_id" + INNER_JOIN + Venue.TABLE_NAME + ON + Event.TABLE_NAME + DOT + "venue_id" + STRING_EQUALS + Venue.TABLE_NAME + DOT + "venue_id";
        /**
         * Ends at " = " with no value, so a status id must follow; getStatusWhere and
         * setTransactionWhereByStatus append one as a literal.
         */
        public static final String  VIEW_TRANSACTIONS_BY_STATUS_LIST_WHERE      = Transaction.TABLE_NAME + DOT + "self_service_status_id" +  STRING_EQUALS;
        public static final String  VIEW_TRANSACTIONS_BY_STATUS_LIST_SORT_ORDER = Transaction.TABLE_NAME + DOT + "transaction_date" + ASC;

        /**
         * 15 columns whose order the INDEX_ constants follow; search_string is added only in the
         * search projection, at position 15.
         */
        public static final String[]  VIEW_TRANSACTIONS_BY_STATUS_LIST_PROJECTION   = { 
            Transaction.TABLE_NAME + DOT + "transaction_id", 
            Transaction.TABLE_NAME + DOT + "transaction_date",
            Transaction.TABLE_NAME + DOT + "self_service_status_id", 
            Transaction.TABLE_NAME + DOT + "seller_proceed",
            Transaction.TABLE_NAME + DOT + "proceed_currency", 
            Transaction.TABLE_NAME + DOT + "ship_by_date",
            Transaction.TABLE_NAME + DOT + "section", 
            Transaction.TABLE_NAME + DOT + "quantity",
            Event.TABLE_NAME + DOT + "event_id", 
            Event.TABLE_NAME + DOT + "event_name",
            Venue.TABLE_NAME + DOT + "venue_id", 
            Venue.TABLE_NAME + DOT + "name",
            Venue.TABLE_NAME + DOT + "city", 
            Event.TABLE_NAME + DOT + "start_date_time_local",
            Transaction.TABLE_NAME + DOT + "ticket_type"
        };
        
        /**
         * Repeats the list projection and appends event name, venue name, city, transaction id and
         * section, concatenated as search_string at position 15.
         */
        public static final String[]  VIEW_TRANSACTIONS_BY_STATUS_SEARCH_PROJECTION   = { 
            Transaction.TABLE_NAME + DOT + "transaction_id", 
            Transaction.TABLE_NAME + DOT + "transaction_date",
            Transaction.TABLE_NAME + DOT + "self_service_status_id", 
            Transaction.TABLE_NAME + DOT + "seller_proceed",
            Transaction.TABLE_NAME + DOT + "proceed_currency", 
            Transaction.TABLE_NAME + DOT + "ship_by_date",
            Transaction.TABLE_NAME + DOT + "section", 
            Transaction.TABLE_NAME + DOT + "quantity",
            Event.TABLE_NAME + DOT + "event_id", 
            Event.TABLE_NAME + DOT + "event_name",
            Venue.TABLE_NAME + DOT + "venue_id", 
            Venue.TABLE_NAME + DOT + "name",
            Venue.TABLE_NAME + DOT + "city", 
            Event.TABLE_NAME + DOT + "start_date_time_local",
            Transaction.TABLE_NAME + DOT + "ticket_type",
            Event.TABLE_NAME + DOT + "event_name" + " || " + Venue.TABLE_NAME + DOT + "name" + " || " +  Venue.TABLE_NAME + DOT + "city" + " || " + Transaction.TABLE_NAME + DOT + "transaction_id" + " || " + Transaction.TABLE_NAME + DOT + "section" 
                + " AS 'search_string'"
        };

        public final static int    INDEX_TRANSACTION_ID                         = 0;
        public final static int    INDEX_TRANSACTION_DATE                       = 1;
        public final static int    INDEX_TRANSACTION_STATUS                     = 2;
        public final static int    INDEX_TRANSACTION_SELLER_PROCEEDS            = 3;
        public final static int    INDEX_TRANSACTION_SELLER_PROCEEDS_CURRENCY   = 4;
        public final static int    INDEX_TRANSACTION_SHIP_BY_DATE               = 5;
        public final static int    INDEX_TRANSACTION_SECTION                    = 6;
        public final static int    INDEX_TRANSACTION_QUANTITY                   = 7;
        public final static int    INDEX_EVENT_ID                               = 8;
        public final static int    INDEX_EVENT_NAME                             = 9;
        public final static int    INDEX_VENUE_ID                               = 10;
        public final static int    INDEX_VENUE_NAME                             = 11;
        public final static int    INDEX_CITY                                   = 12;
        public final static int    INDEX_EVENT_DATE                             = 13;
        public final static int    INDEX_TICKET_TYPE                            = 14;
        /**
         * Valid only on a cursor built from VIEW_TRANSACTIONS_BY_STATUS_SEARCH_PROJECTION.
         */
        public final static int    INDEX_SEARCH_COLUMN                          = 15;

        /**
         * Uri for selecting all transactions for a user based on a given transaction status id.
         * 
         * @return Uri
         */
        public static Uri buildUriByUserId() {
            // Gives transactions/byStatus with user_id; the status is not in the URI, so it has to
            // come from the WHERE built by getStatusWhere or getSearchWhere.
            return appendUserParam( STATUS_GROUP_JOIN_CONTENT_URI );
        }

        /**
         * Generates where statement for searching when getting all transaction ordered to a user based on a
         * specified status.
         * 
         * @param statusId
         * @param searchQuery
         * @return String where statement
         */
        public static final String getSearchWhere(int statusId, String[] searchQuery) {
            StringBuilder sb = new StringBuilder();

            String result = null;

            // With no words the result is null, so the status filter is dropped as well and the
            // query gets no WHERE; with words it is the status condition AND one LIKE per word.
            // Example: status 3 with {"rock"} gives transactions.self_service_status_id = 3 AND
            // search_string LIKE '%rock%'. search_string exists only in the search projection, so
            // the query must use that projection.
            if ((searchQuery != null) && (searchQuery.length > 0)) {
                // Build where clause
                String statusWhereClause = getStatusWhere( statusId );
                sb.append( statusWhereClause );

                sb.append( AND );

                sb.append( "search_string" + LanrodexDBContract.LIKE_PERCENT );
                for (int i = 0; i < searchQuery.length; i++) {
                        if (i > 0) {
                            sb.append( LanrodexDBContract.AND + "search_string" + LanrodexDBContract.LIKE_PERCENT );
                        }
                        sb.append( escapeQuotes( searchQuery[i] ) + "%' " );// end of search statement
                }
                result = sb.toString();
            }

            return result;

        }

        /**
         * Get status where
         * 
         * @param statusId
         * @return where statement
         */
        public static String getStatusWhere(int statusId) {

            // Appends the id as a literal: status 5 gives transactions.self_service_status_id = 5,
            // needing no selection argument.
            StringBuilder sb = new StringBuilder();

            // Select where Statuses
            sb.append( VIEW_TRANSACTIONS_BY_STATUS_LIST_WHERE ).append( String.valueOf( statusId ) );

            return sb.toString();
        }

        /**
         * Returns a where string that selects the transactions of the given status with the specified ids
         * 
         * @param statusId status the transactions must have
         * @param inList determines whether the query should have an 'IN' clause or a 'NOT IN' clause.
         *            True :IN
         *            False: NOT IN
         * @param ids Ids to be selected
         * @return value string
         */
        public static String setTransactionWhereByStatus(int statusId, boolean inList, Integer[] ids) {
            // Example: status 2, inList false, ids {4, 8} give transactions.self_service_status_id
            // = 2 AND transactions.transaction_id NOT IN (4 , 8). An empty array gives "NOT IN ()",
            // which SQLite takes as true for every row ("IN ()" as false), and a null array throws
            // NullPointerException.
            StringBuilder where = new StringBuilder();
            where.append( VIEW_TRANSACTIONS_BY_STATUS_LIST_WHERE ).append( String.valueOf( statusId ) ).append( AND )
                .append( Transaction.TABLE_NAME ).append( DOT ).append( "transaction_id" )
                .append( inList ? IN : NOT_IN ).append( OPEN_BRACKET );
            // The separator is written before each id after the first, so the last element needs
            // no special handling.
            for (int i = 0; i < ids.length; i++) {
                where.append( i > 0 ? SPACE + COMMA + SPACE : "" ).append( String.valueOf( ids[i] ) );
            }
            where.append( CLOSE_BRACKET );
            return where.toString();
        }

    }

    /**
     * Joins status groups to their statuses and to each status's per-user totals:
     * self_service_status_group to self_service_status_group_statuses on group_id, then to
     * transaction_statuses on the status id, then to self_service_status. Each result row is one
     * status within its group, with its count, quantity and proceeds, ordered by group and then by
     * status.
     */
    public static class ViewTables {

        /**
         * Positions into TABLE_STATUS_GROUP_STATUS_JOIN_PROJECTION: 0 to 2 are group columns, 3 to
         * 8 status columns.
         */
        public static final int     TABLE_STATUS_GROUP_STATUS_JOIN_INDEX_GROUP_ID            = 0;
        public static final int     TABLE_STATUS_GROUP_STATUS_JOIN_INDEX_GROUP_NAME          = 1;
        public static final int     TABLE_STATUS_GROUP_STATUS_JOIN_INDEX_GROUP_SORT_ORDER    = 2;

        public static final int     TABLE_STATUS_GROUP_STATUS_JOIN_INDEX_STATUS_ID           = 3;
        public static final int     TABLE_STATUS_GROUP_STATUS_JOIN_INDEX_STATUS_NAME         = 4;
        public static final int     TABLE_STATUS_GROUP_STATUS_JOIN_INDEX_STATUS_COUNT        = 5;
        public static final int     TABLE_STATUS_GROUP_STATUS_JOIN_INDEX_STATUS_SORT_ORDER   = 6;
        public static final int     TABLE_STATUS_GROUP_STATUS_JOIN_INDEX_STATUS_QUANTITY     = 7;
        public static final int     TABLE_STATUS_GROUP_STATUS_JOIN_INDEX_STATUS_PROCEEDS     = 8;

        /**
         * Every link is an inner join, so a group appears only together with statuses that have a
         * transaction_statuses row; adding WHERE_COUNT further keeps only statuses whose count is
         * above 0.
         */
        public static final String  TABLE_STATUS_GROUP_STATUS_JOIN                           = SelfServiceStatusGroup.TABLE_NAME + INNER_JOIN + StatusGroupStatuses.TABLE_NAME + ON
                                                                                                     + SelfServiceStatusGroup.TABLE_NAME + DOT + "group_id"
                                                                                                     + STRING_EQUALS + StatusGroupStatuses.TABLE_NAME + DOT + "group_id"
                                                                                                     + INNER_JOIN + TransactionStatus.TABLE_NAME + ON + StatusGroupStatuses.TABLE_NAME + DOT
                                                                                                     + "status_id" + STRING_EQUALS + TransactionStatus.TABLE_NAME + DOT
                                                                                                     + "self_service_status_id"
                                                                                                     + INNER_JOIN + SelfServiceStatus.TABLE_NAME + ON + TransactionStatus.TABLE_NAME + DOT
                                                                                                     + "self_service_status_id" + STRING_EQUALS + SelfServiceStatus.TABLE_NAME + DOT
                                                                                                     + "status_id";
        /**
         * Literal condition with no placeholder; it is meant to be joined with WHERE_USER_ID by
         * AND.
         */
        public static final String  TABLE_STATUS_GROUP_STATUS_JOIN_WHERE_COUNT       = TransactionStatus.TABLE_NAME + DOT + "count" + " > 0 ";
        /**
         * One ? for the user id; the trailing space lets another fragment follow directly.
         */
        public static final String  TABLE_STATUS_GROUP_STATUS_JOIN_WHERE_USER_ID     = TransactionStatus.TABLE_NAME + DOT + "user_id" + STRING_EQUALS_QUESTION_MARK + SPACE;
        /**
         * Groups are ordered first and statuses within each group second, both ascending: groups
         * with group_sort_order 1 and 2 each list their statuses by sort_order before the next
         * group starts.
         */
        public static final String  TABLE_STATUS_GROUP_STATUS_JOIN_SORT_ORDER        =
                                                                                             SelfServiceStatusGroup.TABLE_NAME + DOT + "group_sort_order" + ASC
                                                                                                     + COMMA + SPACE + TransactionStatus.TABLE_NAME + DOT + "sort_order" + ASC;

        public static final String[]  TABLE_STATUS_GROUP_STATUS_JOIN_PROJECTION      = { SelfServiceStatusGroup.TABLE_NAME + DOT + "group_id",
            SelfServiceStatusGroup.TABLE_NAME + DOT + "group_name",
            SelfServiceStatusGroup.TABLE_NAME + DOT + "group_sort_order",
            SelfServiceStatus.TABLE_NAME + DOT + "status_id",
            TransactionStatus.TABLE_NAME + DOT + "status_name",
            TransactionStatus.TABLE_NAME + DOT + "count",
            TransactionStatus.TABLE_NAME + DOT + "sort_order",
            TransactionStatus.TABLE_NAME + DOT + "quantity",
            TransactionStatus.TABLE_NAME + DOT + "proceeds" };


        public static final Uri       STATUS_GROUP_JOIN_CONTENT_URI                        = BASE_CONTENT_URI.buildUpon().appendPath( PATH_STATUS_GROUPS_JOIN ).build();

        /**
         * Puts the user in the path instead of a query parameter: user 7 gives
         * status_join_groups/user/7, unlike the builders that use appendUserParam.
         */
        public static Uri buildStatusGroupJoinUriByUser(int userId) {
            return STATUS_GROUP_JOIN_CONTENT_URI.buildUpon().appendPath( PATH_USER_FILTER ).appendPath( String.valueOf( userId ) ).build();
        }

    }

    /**
     * Note bodies keyed by _id; NetworkListingNotes links them to listings. buildUriById gives
     * note followed by the id, which getNoteId reads back from segment 1.
     */
    public static class Notes implements Contract.NoteColumns {

        public static final String  TABLE_NAME            = "notes";

        public static final Uri     CONTENT_URI           = BASE_CONTENT_URI.buildUpon().appendPath( PATH_NOTES ).build();
        public static final Uri     CONTENT_ID_URI        = BASE_CONTENT_URI.buildUpon().appendPath( PATH_NOTE_ID ).build();

        public static final String  CONTENT_TYPE          = "vnd.android.cursor.dir/vnd.lanrodex.notes";
        public static final String  CONTENT_ITEM_TYPE     = "vnd.android.cursor.item/vnd.lanrodex.note";

        public static final String  DEFAULT_SORT_ORDER    = "_id" + ASC;

        public static final String[]  PROJECTION            = { "_id", "content" };

        public static final int     INDEX_BASE_ID         = 0;
        public static final int     INDEX_NOTE_CONTENT    = 1;

        public static Uri buildUriById(int id) {
            return CONTENT_ID_URI.buildUpon().appendPath( String.valueOf( id ) ).build();
        }

        public static String getNoteId(Uri uri) {
            return uri.getPathSegments().get( 1 );
        }

    }

    /**
     * One-row summary over network_listings and events: total listings, published, unpublished and
     * undeliverable counts, and the number of distinct future events, reached through a single URI
     * carrying user_id.
     */
    public static class ViewNetworkListingAggregates implements Contract.NetworkListingAggregates {

        public static final Uri     NETWORK_LISTING_AGGREGATE_CONTENT_URI  = BASE_CONTENT_URI.buildUpon().appendPath( PATH_NETWORK_LISTING_AGGREGATE ).build();



        public static final String CONTENT_TYPE                      = "vnd.android.cursor.dir/vnd.lanrodex.networkListingAggregate";

        //wheres
        public static final String NETWORK_LISTINGS_UP_TO_DATE                       = NetworkListing.TABLE_NAME + DOT + "listing_id" + " IS NOT NULL";
        public static final String NETWORK_LISTING_AGGREGATE_WHERE                   = NETWORK_LISTINGS_UP_TO_DATE;

        /**
         * Positions of the five aliased aggregate columns, in projection order.
         */
        public final static int     INDEX_COUNT_TOTAL           = 0;
        public final static int     INDEX_COUNT_PUBLISHED       = 1;
        public final static int     INDEX_COUNT_UNPUBLISHED     = 2;
        public final static int     INDEX_COUNT_UNDELIVERABLE   = 3;
        public final static int     INDEX_COUNT_EVENTS          = 4;

        /**
         * Each CASE yields 1 for a matching row and NULL otherwise, and COUNT skips NULLs: five
         * listings with three at is_published = 1 give total 5 and published 3. The by_event
         * column refers to events, so the query needs that table joined in. Utils.getNow() is
         * evaluated once, when this static array is initialized, so that cutoff stays fixed for as
         * long as the class is loaded.
         */
        public static final String[] NETWORK_LISTING_AGGREGATE_PROJECTION = {
                "COUNT(network_listings.network_listing_id) AS 'total'",
                "(COUNT (CASE WHEN network_listings.is_published = 1 THEN 1 ELSE NULL END)) as 'published'",
                "(COUNT (CASE WHEN network_listings.is_published = 0 THEN 1 ELSE NULL END)) as 'unpublished'",
                "(COUNT (CASE WHEN network_listings.undeliverable = 1 THEN 1 ELSE NULL END)) as 'undeliverable'",
                "(COUNT (DISTINCT CASE WHEN events.start_date_time_local > " + Utils.getNow() + " THEN events.event_id END)) as 'by_event'"
        };

        public static Uri buildUriByUserId() {
            return appendUserParam( NETWORK_LISTING_AGGREGATE_CONTENT_URI );
        }


    }

    /**
     * Groups a user's listings by event and venue for future events. Each row is one event with
     * its venue, the number of listings as COUNT(*), the sum of their available tickets, and a
     * search_string built from event name, venue name and city.
     */
    public static class ViewListingsEventVenue {

        public static final String  CONTENT_TYPE                     = "vnd.android.cursor.item/vnd.lanrodex.viewListingEventVenue";

        public final static int     INDEX_EVENT_ID                   = 0;
        public final static int     INDEX_EVENT_NAME                 = 1;
        public final static int     INDEX_EVENT_DATE                 = 2;
        public final static int     INDEX_VENUE_ID                   = 3;
        public final static int     INDEX_VENUE_NAME                 = 4;
        public final static int     INDEX_VENUE_CITY                 = 5;
        public final static int     INDEX_SEARC_COLUMN               = 6;
        public final static int     INDEX_COUNT                      = 7;
        public final static int     INDEX_AVAILABLE_TICKETS          = 8;

        public static final Uri     LISTINGS_EVENT_VENUE_JOIN_CONTENT_URI      = BASE_CONTENT_URI.buildUpon().appendPath( PATH_LISTING_EVENT_VENUE ).build();

        /**
         * Starts from events, joins venue and then network_listings, so events with no listings
         * drop out of the inner join.
         */
        public static final String  LISTINGS_EVENT_VENUE_JOIN                  = Event.TABLE_NAME + INNER_JOIN + Venue.TABLE_NAME + ON + Event.TABLE_NAME + DOT + "venue_id" + STRING_EQUALS + Venue.TABLE_NAME + DOT + "venue_id" + INNER_JOIN + NetworkListing.TABLE_NAME + ON + Event.TABLE_NAME + DOT + "event_id" + STRING_EQUALS + NetworkListing.TABLE_NAME + DOT + "event_id";
        public static final String  LISTINGS_EVENT_VENUE_SORT_ORDER            = Event.TABLE_NAME + DOT + "start_date_time_local" + ASC + COMMA + SPACE + Event.TABLE_NAME + DOT + "event_name" + ASC + COMMA + SPACE + Venue.TABLE_NAME + DOT + "name" + ASC;
        /**
         * Groups by event and venue; an event row has a single venue_id, so this yields one row
         * per event, and COUNT(*) counts that event's listings.
         */
        public static final String  LISTINGS_EVENT_VENUE_GROUPING              = Event.TABLE_NAME + DOT + "event_id" + COMMA + SPACE + Venue.TABLE_NAME  + DOT + "venue_id";


        /**
         * The aggregates at 7 and 8 have no alias, so they must be read by position through
         * INDEX_COUNT and INDEX_AVAILABLE_TICKETS.
         */
        public static final String[]  LISTINGS_EVENT_VENUE_PROJECTION            = { 
                Event.TABLE_NAME + DOT + "event_id", 
                Event.TABLE_NAME + DOT + "event_name", 
                Event.TABLE_NAME + DOT + "start_date_time_local", 
                Venue.TABLE_NAME + DOT + "venue_id", 
                Venue.TABLE_NAME + DOT + "name", 
                Venue.TABLE_NAME + DOT + "city", 
                Event.TABLE_NAME + DOT + "event_name" + " || " + Venue.TABLE_NAME + DOT + "name" + " || " + Venue.TABLE_NAME + DOT + "city" + " AS 'search_string'",
                "COUNT(*)", 
                "SUM(available_tickets)" };

        /**
         * Returns the default where for the Event view
         * 
         * @return where clause as String
         */
        public static String getUserFutureEventWhere() {
            // Example: user 7 gives network_listings.user_id = 7 AND events.start_date_time_local
            // > followed by the current time in milliseconds since the epoch, taken from new
            // Date().getTime() rather than Utils.getNow().
            StringBuilder sb = new StringBuilder();
            // The user id comes from LibConfig at call time and is written as a literal, so this
            // WHERE has no placeholders.
            sb.append( NetworkListing.TABLE_NAME ).append( DOT ).append( "user_id" ).append( STRING_EQUALS ).append( LibConfig.instance().getUserId() );

            // only select events that are in the future:
            sb.append( AND ).append( Event.TABLE_NAME ).append( DOT ).append( "start_date_time_local" ).append( " > " ).append( (new Date().getTime()) );

            return sb.toString();
        }

        /**
         * Returns the where search statement for a search string
         * 
         * @param searchQuery
         * @return where statement
         */
        public static String getSearchWhere(String[] searchQuery) {
            // Always starts with the user and future-event condition, so even a null or empty
            // query restricts the rows; each word then adds AND search_string LIKE '%word%'.
            // Example: {"jazz"} gives that condition followed by AND search_string LIKE '%jazz%'.
            StringBuilder sb = new StringBuilder();

            sb.append( getUserFutureEventWhere() );

            // Add search query to where statement
            if (searchQuery != null) {
                if ((searchQuery.length > 0)) {
                    sb.append( AND + "search_string" + LanrodexDBContract.LIKE_PERCENT );
                    for (int i = 0; i < searchQuery.length; i++) {
                            if (i > 0) {
                                sb.append( AND + "search_string" + LanrodexDBContract.LIKE_PERCENT );
                            }
                            sb.append( escapeQuotes( searchQuery[i] ) + "%' " );// end of search statement
                    }
                }
            }
            return sb.toString();
        }

    }

    /**
     * Table of status definitions that ViewTables joins on status_id; only its name, URI and MIME
     * types are defined here.
     */
    public static class SelfServiceStatus implements Contract.SelfServiceStatusColumns {

        public static final String  TABLE_NAME          = "self_service_status";

        public static final Uri     CONTENT_URI         = BASE_CONTENT_URI.buildUpon().appendEncodedPath( PATH_SELF_SERVICE_STATUS).build();

        public static final String  CONTENT_TYPE        = "vnd.android.cursor.dir/vnd.lanrodex.statuses";
        public static final String  CONTENT_ITEM_TYPE   = "vnd.android.cursor.item/vnd.lanrodex.status";


    }

    /**
     * Groups of statuses; group_sort_order gives both this table's default order and the first
     * sort key of the ViewTables join.
     */
    public static class SelfServiceStatusGroup implements Contract.SelfServiceStatusGroupColumns {

        public static final String  TABLE_NAME          = "self_service_status_group";

        public static final Uri     CONTENT_URI         = BASE_CONTENT_URI.buildUpon().appendEncodedPath( PATH_STATUS_GROUPS ).build();

        public static final String  CONTENT_TYPE        = "vnd.android.cursor.dir/vnd.lanrodex.status_groups";
        public static final String  CONTENT_ITEM_TYPE   = "vnd.android.cursor.item/vnd.lanrodex.status_group";

        public static final String  DEFAULT_SORT_ORDER  = "group_sort_order" + ASC;


    }

    /**
     * Link table from status groups to statuses through group_id and status_id, used in the
     * ViewTables join; it has only a collection URI.
     */
    public static class StatusGroupStatuses implements Contract.SelfServiceStatusGroupStatusesColumns {

        public static final String  TABLE_NAME          = "self_service_status_group_statuses";

        public static final Uri     CONTENT_URI         = BASE_CONTENT_URI.buildUpon().appendEncodedPath( PATH_STATUS_GROUP_STATUSES ).build();

        public static final String  CONTENT_TYPE        = "vnd.android.cursor.dir/vnd.lanrodex.status_group_statuses";


    }

    /**
     * Listing defaults per user: currency, ticket location, e-ticket type, split type, available
     * tickets and a timestamp, reached only through the collection URI with user_id.
     */
    public static class SellerPreferences implements Contract.SellerPreferencesColumns {

        public static final String     TABLE_NAME                          = "seller_preferences";
        public static final Uri        CONTENT_URI                         = BASE_CONTENT_URI.buildUpon().appendPath( PATH_SELLER_PREFERENCES ).build();

        public static final String     CONTENT_ITEM_TYPE                    = "vnd.android.cursor.item/vnd.lanrodex.sellerPreference";
        public static final String     CONTENT_TYPE                         = "vnd.android.cursor.dir/vnd.lanrodex.sellerPreferences";

        public static final String     DEFAULT_SORT_ORDER                   = "user_id" + ASC;
        public static final String     PROJECTION []                     = { "currency_code", "ticket_location_id", "eticket_type", "split_type",
            "available_tickets", "timestamp", "user_id" };

        public final static int        INDEX_CURRENCY_CODE                  = 0;
        public final static int        INDEX_TICKET_LOCATION_ID             = 1;
        public final static int        INDEX_ETICKET_TYPE                   = 2;
        public final static int        INDEX_SPLIT_TYPE                     = 3;
        /**
         * Points at available_tickets, entry 4 of PROJECTION.
         */
        public final static int        INDEX_ORIGINAL_AVAILABLE_TICKETS     = 4;
        public final static int        INDEX_TIMESTAMP                      = 5;
        public final static int        INDEX_USER_ID                        = 6;

        public static Uri buildSellerPreferencesUriByUser() {
            return appendUserParam( CONTENT_URI );
        }

    }

    public static class SellerIncentives implements Contract.SellerIncentiveColumns {

        public static final Uri    CONTENT_URI                      = BASE_CONTENT_URI.buildUpon().appendEncodedPath( PATH_SELLER_INCENTIVES ).build();
        public static final Uri    CONTENT_URI_ITEM                 = BASE_CONTENT_URI.buildUpon().appendEncodedPath( PATH_SELLER_INCENTIVE ).build();

        public static final String TABLE_NAME                       = "seller_incentives";
        /**
         * Newest first: year descending, then month descending, so month 2 of a later year comes
         * before month 12 of the year before.
         */
        public static final String DEFAULT_SORT_ORDER               = "year" + " DESC , " + "month" + " DESC ";

        public static final String CONTENT_TYPE                     = "vnd.android.cursor.dir/vnd.lanrodex.sellerIncentives";
        public static final String CONTENT_ITEM_TYPE                = "vnd.android.cursor.item/vnd.lanrodex.sellerIncentive";

        public static final String PROJECTION []                    = { "label", "year", "month", "currency_symbol", "proceeds",
        	"total_orders", "bad_orders", "_id" };

        /**
         * Two placeholders bound in order: the year first, then the month.
         */
        public static final String WHERE_YEAR_MONTH                 = "year" + " = ? AND " + "month" + " = ?";

        public final static int    INDEX_LABEL                      = 0;
        public final static int    INDEX_YEAR                       = 1;
        public final static int    INDEX_MONTH                      = 2;
        public final static int    INDEX_CURRENCY_SYMBOL            = 3;
        public final static int    INDEX_PROCEEDS                   = 4;
        public final static int    INDEX_TOTAL_ORDERS               = 5;
        public final static int    INDEX_BAD_ORDERS                 = 6;
        /**
         * _id is the last entry in PROJECTION, hence position 7 rather than 0.
         */
        public final static int    INDEX_ID                         = 7;

        /**
         * Applies appendUserParam to whichever of this class's URIs is passed, list or item.
         */
        public static Uri buildUserUri(Uri input) {
            return appendUserParam( input );
        }

        public static Uri buildUriFromId(int index) {
            return CONTENT_URI_ITEM.buildUpon().appendPath( String.valueOf( index ) ).build();
        }

        /**
         * Reads the last segment rather than a fixed position, so sellerIncentive/9 gives "9".
         */
        public static String getIdFromUri(Uri uri) {
            return uri.getLastPathSegment();
        }
    }


    /**
     * Record of requests by url, lcid and version number. Its URIs look a row up by id in the path
     * or by url as a query parameter, and both carry user_id.
     */
    public static class RequestHistory implements Contract.RequestHistoryColumns {

        public static final Uri        CONTENT_ID_URI_BASE  = BASE_CONTENT_URI.buildUpon().appendPath( PATH_REQUEST_ITEM ).build();
        public static final Uri        CONTENT_URI          = BASE_CONTENT_URI.buildUpon().appendPath( PATH_REQUESTS ).build();

        public static final String     CONTENT_TYPE         = "vnd.android.cursor.dir/vnd.lanrodex.requestHistory";
        public static final String     CONTENT_ITEM_TYPE    = "vnd.android.cursor.item/vnd.lanrodex.requestHistoryItem";

        public static final String     TABLE_NAME           = "request_history";
        public static final String     DEFAULT_SORT_ORDER   = "url" + " ASC ";

        public final static String[] DEFAULT_PROJECTION   = { "_id", "url", "lcid", "version_number" };

        public static final int        INDEX_ID             = 0;
        public static final int        INDEX_URL            = 1;
        public static final int        INDEX_LCID           = 2;
        public static final int        INDEX_VERSION_NUMBER = 3;

        /**
         * Create Uri for a request history item by id
         * 
         * @param networkListingId
         */
        public static Uri buildNetworkListingUriById(String networkListingId) {
            // Example: id "31" gives request/31 plus the user_id parameter, and
            // getRequestIdFromUri reads 31 back from the last segment.
            return appendUserParam( CONTENT_ID_URI_BASE.buildUpon().appendPath( networkListingId ).build() );
        }

        public static Uri buildRequestUrlSearchUri(String url) {
            // The url goes in as a query parameter, which Uri.Builder encodes, so slashes or
            // ampersands in it add no segments or parameters. The last path segment of the result
            // is request, so getRequestIdFromUri does not apply to it.
            return appendUserParam( CONTENT_ID_URI_BASE.buildUpon().appendQueryParameter( "url", url ).build() );
        }


        /**
         * Returns the request id stored in the last path segment of a Uri
         * 
         * @param uri Uri ending with the request id
         */
        public static int getRequestIdFromUri(Uri uri) {
            // Integer.valueOf throws NumberFormatException if the last segment is not a number,
            // and the boxed result is unboxed to int on return.
            return Integer.valueOf( uri.getLastPathSegment() );
        }
    }

    /**
     * Accounts stored on the device, keyed by _id, with URIs for the list, for one user, and for
     * the users/clear path.
     */
    public static class Users implements Contract.UserColumns {
        public static final String  TABLE_NAME                     = "users";

        public static final Uri     CONTENT_ID_URI_BASE            = BASE_CONTENT_URI.buildUpon().appendPath( PATH_USER_ID ).build();
        public static final Uri     CONTENT_URI                    = BASE_CONTENT_URI.buildUpon().appendPath( PATH_USERS ).build();
        /**
         * Two segments, users then clear, built by appending to CONTENT_URI so the slash stays a
         * separator; PATH_USERS_CLEAR holds the same path as a single string.
         */
        public static final Uri     CONTENT_URI_CLEAR_PASSWORDS    = CONTENT_URI.buildUpon().appendPath( "clear" ).build();

        public static final String  CONTENT_TYPE                   = "vnd.android.cursor.dir/vnd.lanrodex.users";
        public static final String  CONTENT_ITEM_TYPE              = "vnd.android.cursor.item/vnd.lanrodex.user";

        public static final String  DEFAULT_SORT_ORDER             = "email_address" + ASC;

        public static final String[]  PROJECTION_DEFAULT             = { "_id", "email_address", "first_name", "last_name", "password",
        	"is_powerseller" };

        public static final int     INDEX_DEFAULT_ID               = 0;
        public static final int     INDEX_DEFAULT_EMAIL            = 1;
        public static final int     INDEX_DEFAULT_FIRST_NAME       = 2;
        public static final int     INDEX_DEFAULT_LAST_NAME        = 3;
        public static final int     INDEX_DEFAULT_PASSWORD         = 4;
        public static final int     INDEX_DEFAULT_IS_POWERSELLER	= 5;

        /**
         * Construct the Uri to retrieve information about a specific user.
         * 
         * @param userId
         */
        public static Uri buildIdUri(String userId) {
            // Example: user "7" gives user/7, and getId returns "7" from segment 1.
            return CONTENT_ID_URI_BASE.buildUpon().appendPath( userId ).build();
        }

        /**
         * Retrieves the user ID from the user Uri.
         * 
         * @param uri
         */
        public static String getId(Uri uri) {
            return uri.getPathSegments().get( 1 );
        }

    }

    /**
     * Addresses per user, reachable three ways: address followed by an id for one address;
     * address/by_user_address_id followed by an id, with user_id, for lookup by user_address_id;
     * and the addresses collection with user_id.
     */
    public static class Address implements Contract.AddressBaseColumns {

        public static final String TABLE_NAME                            = "addresses";
        public static final Uri    CONTENT_URI                           = BASE_CONTENT_URI.buildUpon().appendPath( PATH_ADDRESS ).build();
        public static final Uri    CONTENT_ID_URI                        = BASE_CONTENT_URI.buildUpon().appendPath( PATH_ADDRESS_ID ).build();
        /**
         * Adds the fixed segment by_user_address_id after address, so on these URIs the id sits at
         * segment 2 and segment 1 holds the fixed text.
         */
        public static final Uri    CONTENT_ID_URI_BY_USER_ADDRESS_ID_URI = CONTENT_ID_URI.buildUpon().appendPath( PATH_ADDRESS_USER_ID ).build();

        public static final String CONTENT_TYPE                          = "vnd.android.cursor.dir/vnd.lanrodex.addresses";
        public static final String CONTENT_ITEM_TYPE                     = "vnd.android.cursor.item/vnd.lanrodex.address";

        public static final String[] PROJECTION                        = { "is_primary", "address_name", "user_address_id", "ship_to_first_name",
            "ship_to_last_name", "address_line_1", "address_line_2", "address_line_3", "state_province", "city",
            "country_code", "country_name", "postal_code", "user_id" };

        public static final int INDEX_IS_PRIMARY         = 0;
        public static final int INDEX_ADDRESS_NAME       = 1;
        public static final int INDEX_USER_ADDRESS_ID    = 2;
        public static final int INDEX_SHIP_TO_FIRST_NAME = 3;
        public static final int INDEX_SHIP_TO_LAST_NAME  = 4;
        public static final int INDEX_ADDRESS_LINE_1     = 5;
        public static final int INDEX_ADDRESS_LINE_2     = 6;
        public static final int INDEX_ADDRESS_LINE_3     = 7;
        public static final int INDEX_STATE_PROVINCE     = 8;
        public static final int INDEX_CITY               = 9;
        public static final int INDEX_COUNTRY_CODE       = 10;
        public static final int INDEX_COUNTRY_NAME       = 11;
        public static final int INDEX_POSTAL_CODE        = 12;
        public static final int INDEX_USER_ID            = 13;

        /**
         * No user_id parameter is added, unlike the two builders below.
         */
        public static Uri buildBuyerAddressUri(int addressId) {
            return CONTENT_ID_URI.buildUpon().appendPath( String.valueOf( addressId ) ).build();
        }

        public static Uri buildPrivateAddressUri() {
            return appendUserParam( CONTENT_URI );
        }

        public static Uri buildPrivateAddressUriByUserAddressId(int id) {
            return appendUserParam( CONTENT_ID_URI_BY_USER_ADDRESS_ID_URI.buildUpon().appendPath( String.valueOf( id ) ).build() );
        }

        /**
         * Retrieves the address ID from the address Uri.
         * 
         * @param addressUri The address Uri.
         * @return The address ID, or -1 if it cannot be read.
         */
        public static int getAddressId(Uri addressUri)
        {
            // Works for address/42, which yields 42; on a by_user_address_id URI segment 1 is the
            // fixed text, parseInt fails, and the result is -1.
            int addressId = -1;

            try
            {
                addressId = Integer.parseInt( getAddressIdkey( addressUri ) );
            }
            catch (Exception e)
            {
                // keep -1 when the segment is missing or not a number
            }

            return addressId;
        }

        /**
         * Retrieves the address id segment from the address Uri.
         * 
         * @param addressUri The address Uri.
         * @return The address id key.
         */
        public static String getAddressIdkey(Uri addressUri)
        {
            // Returns segment 1 as text without checking that it is numeric; getAddressId does the
            // parsing.
            return addressUri.getPathSegments().get( 1 );
        }

        /**
         * Retrieves the user address ID from the address Uri.
         * 
         * @param addressUri The address Uri.
         * @return The user address ID.
         */
        public static String getUserAddressId(Uri addressUri)
        {
            // Example: address/by_user_address_id/9 gives "9"; a two-segment URI makes get(2)
            // throw IndexOutOfBoundsException.
            return addressUri.getPathSegments().get( 2 );
        }

    }

    /**
     * Actions that TransactionAction links to transactions, each with an id, a label and an order;
     * lists sort by action_order.
     */
    public static class Action implements Contract.ActionColumns {

        public static final String TABLE_NAME                     = "action";

        public static final Uri    CONTENT_ID_URI                 = BASE_CONTENT_URI.buildUpon().appendPath( PATH_ACTIONS_ID ).build();
        public static final Uri    CONTENT_URI                    = BASE_CONTENT_URI.buildUpon().appendPath( PATH_ACTIONS ).build();

        public static final String CONTENT_TYPE                   = "vnd.android.cursor.dir/vnd.lanrodex.actions";
        public static final String CONTENT_ITEM_TYPE              = "vnd.android.cursor.item/vnd.lanrodex.action";

        public static final String DEFAULT_SORT_ORDER             = "action_order" + ASC;

        public static final String[]  PROJECTION                   = { "action_id", "action_label", "action_order" };

        public static final int    INDEX_ACTION_ID                = 0;
        public static final int    INDEX_ACTION_LABEL             = 1;
        public static final int    INDEX_ACTION_ORDER             = 2;

        /**
         * Example: action 3 gives action/3, and getActionId reads "3" from segment 1.
         */
        public static Uri buildUriById(int actionId) {
            return CONTENT_ID_URI.buildUpon().appendPath( String.valueOf( actionId ) ).build();
        }

        public static String getActionId(Uri uri) {
            return uri.getPathSegments().get( 1 );
        }

    }

    /**
     * Joins events to venue for browsing events: one row per event with its venue and a
     * search_string over event name, venue name and city. Its WHERE helpers build either a LIKE
     * search or an event id match.
     */
    public static class ViewEventVenue {

        public static final Uri     EVENT_VENUE_ID_JOIN_CONTENT_URI               = BASE_CONTENT_URI.buildUpon().appendPath( PATH_EVENT_VENUE_ID ).build();
        public static final Uri     EVENT_VENUE_JOIN_CONTENT_URI                  = BASE_CONTENT_URI.buildUpon().appendPath( PATH_EVENT_VENUE ).build();

        public static final String  VIEW_EVENT_VENUE_JOIN                         = LanrodexDBContract.Event.TABLE_NAME + LanrodexDBContract.INNER_JOIN + LanrodexDBContract.Venue.TABLE_NAME + LanrodexDBContract.ON + LanrodexDBContract.Event.TABLE_NAME + LanrodexDBContract.DOT
                                                                                                     + "venue_id" + LanrodexDBContract.STRING_EQUALS + LanrodexDBContract.Venue.TABLE_NAME + LanrodexDBContract.DOT + "venue_id";
        public static final String  VIEW_EVENT_VENUE_SORT_ORDER                   = LanrodexDBContract.Event.TABLE_NAME + LanrodexDBContract.DOT + "event_name" + ASC
                                                                                                     + LanrodexDBContract.COMMA + LanrodexDBContract.SPACE + LanrodexDBContract.Event.TABLE_NAME + LanrodexDBContract.DOT + "start_date_time_local" + ASC;
        /**
         * Ends at " = ", so getEventIdWhere must append an id to it.
         */
        public static final String  VIEW_EVENT_VENUE_BY_EVENT_ID_WHERE            = LanrodexDBContract.Event.TABLE_NAME + LanrodexDBContract.DOT + "event_id" + LanrodexDBContract.STRING_EQUALS;
        

        /**
         * Seven columns; search_string at 6 is the alias that getSearchWhere matches.
         */
        public static final String[]  VIEW_EVENT_VENUE_PROJECTION                 = { LanrodexDBContract.Event.TABLE_NAME + LanrodexDBContract.DOT + "event_id", LanrodexDBContract.Event.TABLE_NAME + LanrodexDBContract.DOT + "event_name", LanrodexDBContract.Event.TABLE_NAME + LanrodexDBContract.DOT + "start_date_time_local",
            LanrodexDBContract.Venue.TABLE_NAME + LanrodexDBContract.DOT + "venue_id", LanrodexDBContract.Venue.TABLE_NAME + LanrodexDBContract.DOT + "name",
            LanrodexDBContract.Venue.TABLE_NAME + LanrodexDBContract.DOT + "city", LanrodexDBContract.Event.TABLE_NAME + LanrodexDBContract.DOT + "event_name" + " || " + LanrodexDBContract.Venue.TABLE_NAME + LanrodexDBContract.DOT + "name" + " || " + LanrodexDBContract.Venue.TABLE_NAME + LanrodexDBContract.DOT + "city"
                + " AS 'search_string'" };

        public final static int     INDEX_EVENT_ID                                = 0;
        public final static int     INDEX_EVENT_NAME                              = 1;
        public final static int     INDEX_EVENT_DATE                              = 2;
        public final static int     INDEX_VENUE_ID                                = 3;
        public final static int     INDEX_VENUE_NAME                              = 4;
        public final static int     INDEX_VENUE_CITY                              = 5;
        public final static int     INDEX_SEARCH_COLUMN                           = 6;

        public static final String  CONTENT_TYPE                                  = "vnd.android.cursor.item/vnd.lanrodex.viewEventVenue";

        /**
         * Returns a where String clause for searching on event name
         * 
         * @param searchQuery value keywords
         * @return search Where String
         */
        public static String getSearchWhere(String[] searchQuery) {
            // Null for a null or empty array, meaning no filter; otherwise one LIKE per word
            // joined by AND, so {"opera"} gives search_string LIKE '%opera%'.
            String result = null;
            StringBuilder sb = new StringBuilder();

            // Add search query to where statement
            if (searchQuery != null) {
                if ((searchQuery != null) && (searchQuery.length > 0)) {
                    sb.append( "search_string" + LanrodexDBContract.LIKE_PERCENT );
                    for (int i = 0; i < searchQuery.length; i++) {
                            // Append AND if searchquery item has more then 1 element
                            if (i > 0) {
                                sb.append( LanrodexDBContract.AND + "search_string" + LanrodexDBContract.LIKE_PERCENT );
                            }
                            // Append end strings to correctly close search
                            sb.append( escapeQuotes( searchQuery[i] ) + "%' " );

                    }
                    result = sb.toString();
                }
            }

            return result;
        }

        /**
         * Returns the where statement for selecting a specific event
         * 
         * @param eventId
         * @return Event where clause
         */
        public static String getEventIdWhere(int eventId) {
            // Delegates to the String overload: 42 gives events.event_id = 42.
            return getEventIdWhere( String.valueOf( eventId ) );
        }

        /**
         * Returns the where statement for selecting a specific event
         * 
         * @param eventId
         * @return Event where clause
         */
        public static String getEventIdWhere(String eventId) {
            StringBuilder sb = new StringBuilder();

            // eventId is appended as written, without quotes, so it has to be numeric text for the
            // clause to compare ids.
            sb.append( VIEW_EVENT_VENUE_BY_EVENT_ID_WHERE ).append( eventId );

            return sb.toString();
        }

        /**
         * Creates a content URI for selecting a particular event
         * 
         * @param value id to be queried for
         * 
         * @return Uri
         */
        public static final Uri buildUriByEventId(int value) {
            // Passes the event id as a query parameter, giving eventVenue?event_id=42, rather than
            // as a path segment; no user_id is added.
            return EVENT_VENUE_ID_JOIN_CONTENT_URI.buildUpon().appendQueryParameter( "event_id", String.valueOf( value ) ).build();
        }

    }

    /**
     * Scheduled pickups with carrier, start and end dates and an address, read through the
     * collection URI with user_id and sorted by start date.
     */
    public static class Pickup implements Contract.PickupColumns {

        public static final String  TABLE_NAME              = "pickups";
        public static final Uri     CONTENT_URI             = BASE_CONTENT_URI.buildUpon().appendPath( PATH_PICKUPS ).build();

        public static final String  CONTENT_TYPE            = "vnd.android.cursor.dir/vnd.lanrodex.pickups";
        public static final String  CONTENT_ITEM_TYPE       = "vnd.android.cursor.item/vnd.lanrodex.pickup";

        public static final String  DEFAULT_SORT_ORDER      = "start_date" + " ASC ";
        
        public static final String[]  PROJECTION              = { "pickup_id", "carrier_id", "carrier_name", "start_date", "end_date", 
    		"address_id", "address_name", "user_id" };
        
        public static final int     INDEX_PICKUP_ID         = 0;
        public static final int     INDEX_CARRIER_ID        = 1;
        public static final int     INDEX_CARRIER_NAME      = 2;
        public static final int     INDEX_START_DATE        = 3;
        public static final int     INDEX_END_DATE          = 4;
        public static final int     INDEX_ADDRESS_ID        = 5;
        public static final int     INDEX_ADDRESS_NAME      = 6;
        public static final int     INDEX_USER_ID           = 7;

        public static Uri buildPickupUri() {
            return appendUserParam( CONTENT_URI );
        }
    }

    /**
     * Reward tiers tied to a seller incentive, each with a level, tier name, proceeds threshold,
     * failure rate and cashback rate, sorted highest level first.
     */
    public static class RewardItem implements Contract.RewardItemColumns {

        public static final String  TABLE_NAME              = "reward_items";
        /**
         * The list and item URIs use appendEncodedPath; with these plain names the result is the
         * same as with appendPath.
         */
        public static final Uri     CONTENT_URI             = BASE_CONTENT_URI.buildUpon().appendEncodedPath( PATH_REWARD_ITEMS ).build();
        public static final Uri     CONTENT_URI_ITEM        = BASE_CONTENT_URI.buildUpon().appendEncodedPath( PATH_REWARD_ITEM ).build();

        public static final String  CONTENT_TYPE            = "vnd.android.cursor.dir/vnd.lanrodex.rewardItems";
        public static final String  CONTENT_ITEM_TYPE       = "vnd.android.cursor.item/vnd.lanrodex.rewardItem";

        public static final String  DEFAULT_SORT_ORDER      = "reward_level" + DESC;
        public static final String  PROJECTION []        = { "seller_incentive_id", "reward_level",
            "tier_name", "proceeds_threshold",
            "failure_rate", "cashback_rate" };

        /**
         * Positions into PROJECTION, which has no _id column, so seller_incentive_id is at 0.
         */
        public final static int        INDEX_SELLER_INCENTIVE_ID            = 0;
        public final static int        INDEX_REWARD_LEVEL                   = 1;
        public final static int        INDEX_TIER_NAME                      = 2;
        public final static int        INDEX_PROCEEDS_THRESHOLD             = 3;
        public final static int        INDEX_FAILURE_RATE                   = 4;
        public final static int        INDEX_CASHBACK_RATE                  = 5;
    }

}
