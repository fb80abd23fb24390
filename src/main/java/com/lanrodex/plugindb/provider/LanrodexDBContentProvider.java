/*
 * Exposes the app's SQLite tables to content resolvers. A static UriMatcher turns each incoming
 * URI into an integer code, and query, getType, insert, update, delete and bulkInsert each switch
 * on that code to pick a table or join, a default order and any row filter. Row filters come from
 * the URI itself, either an id segment or a user_id query parameter. They are inlined as escaped
 * SQL literals by quote and joined to the caller's selection with AND. Writes go through the
 * helper's writable database and then notify observers of the changed URI, which cursors returned
 * by query watch through their notification URI. Those six operations are synchronized on the
 * provider instance, so calls into one provider run one at a time, and passwords in the users
 * table are encrypted by encode on insert and update.
 */
package com.lanrodex.plugindb.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.lanrodex.plugindb.SimpleCrypto;
import com.lanrodex.plugindb.Utils;
import com.lanrodex.plugindb.LanrodexAppDatabase;
import com.lanrodex.plugindb.LanrodexDBContract;
import com.lanrodex.pluginlib.utils.JLog;

/**
 * Each URI family below gets its own block of codes, with the directory form usually at the round
 * number and item, filtered or join forms just above it. The codes are only compared for equality
 * in the switches and are all distinct from each other and from UriMatcher.NO_MATCH, so a new code
 * only has to stay distinct.
 */
public class LanrodexDBContentProvider extends ContentProvider {

    /** Database. */
    private LanrodexAppDatabase mOpenHelper;

    /** Uri matcher. */
    private static final UriMatcher mUriMatcher = buildUriMatcher();

    /**
     * Log tag for the JLog warnings that query writes when the status-group join is requested or
     * when no readable database is available.
     */
    public static final String TAG = "LANRODEX_CONTENT_PROVIDER";

    /**
     * The code that is used for a matcher to return when a URI match for
     * locations directory is found.
     */
    private static final int LOCATIONS = 100;

    /**
     * The code that is used for a matcher to return when a URI match for a
     * location id is found.
     */
    private static final int LOCATIONS_ID = 101;

    /**
     * The code that is used for a matcher to return when a URI match for
     * category directory is found.
     */
    private static final int CATEGORIES = 200;

    /**
     * The code that is used for a matcher to return when a URI match for a
     * category id is found.
     */
    private static final int CATEGORY_ID = 201;

    /**
     * The code that is used for a matcher to return when a URI match for user
     * directory is found.
     */
    private static final int USERS = 300;

    /**
     * The code that is used for a matcher to return when a URI match for a user
     * id is found.
     */
    private static final int USER_ID = 301;

    /**
     * The code that is used for a matcher to return when a URI match for
     * clearing stored user passwords is found.
     */
    private static final int USERS_CLEAR = 302;

    /**
     * The code that is used for a matcher to return when a URI match for transaction
     * statuses is found.
     */
    private static final int TRANSACTION_STATUSES = 400;

    /**
     * The code that is used for a matcher to return when a URI match for a
     * transaction status is found.
     */
    private static final int TRANSACTION_STATUS_ID = 401;

    /**
     * The code that is used for a matcher to return when a URI match for a
     * transactions is found.
     */
    private static final int TRANSACTIONS = 500;

    /**
     * The code that is used for a matcher to return when a URI match for a
     * transactions by status is found.
     */
    private static final int TRANSACTIONS_BY_STATUS = 502;

    /**
     * The code that is used for a matcher to return when a URI match for a
     * transaction is found.
     */
    private static final int TRANSACTION_ID = 501;

    /**
     * The code that is used for a matcher to return when a URI match for all
     * transaction action is found.
     */
    private static final int TRANSACTION_ACTIONS = 701;

    /**
     * The code that is used for a matcher to return when a URI match for a
     * specific transaction action is found.
     */
    private static final int TRANSACTION_ACTION_ID = 702;

    /**
     * The code that is used for a matcher to return when a URI match for the
     * addresses table is found.
     */
    private static final int ADDRESSES = 801;

    /**
     * The code that is used for a matcher to return when a URI match for an
     * address id is found.
     */
    private static final int ADDRESS_ID = 802;

    /**
     * Matches the two-segment path address/<a>/<b>. Query, update and delete then filter on the
     * user_address_id column, using the value that the contract's getUserAddressId extracts from
     * the URI.
     */
    private static final int ADDRESS_BY_USER_ADDRESS_ID = 803;

    /**
     * The code that is used for a matcher to return when a URI match for events
     * is found.
     */
    private static final int EVENTS = 601;

    /**
     * The code that is used for a matcher to return when a URI match for an
     * event id is found.
     */
    private static final int EVENT_ID = 602;

    /**
     * The code that is used for a matcher to return when a URI match for all
     * actions is found.
     */
    private static final int ACTIONS = 703;

    /**
     * The code that is used for a matcher to return when a URI match for a
     * specific action url is found.
     */
    private static final int ACTIONS_ID = 704;

    /**
     * The code that is used for a matcher to return when a URI match for
     * venues is found.
     */
    private static final int VENUES = 900;

    /**
     * The code that is used for a matcher to return when a URI match for a
     * venue id is found.
     */
    private static final int VENUE_ID = 901;

    /**
     * The code that is used for a matcher to return when a URI match for self
     * service statuses directory is found.
     */
    private static final int SELF_SERVICE_STATUSES = 1000;

    /**
     * The code that is used for a matcher to return when a URI match for self
     * service status groups is found.
     */
    private static final int SELF_SERVICE_STATUS_GROUPS = 1001;

    /**
     * The code that is used for a matcher to return when a URI match for self
     * service status group statuses is found.
     */
    public static final int SELF_SERVICE_STATUS_GROUP_STATUSES = 1002;

    /**
     * The code that is used for a matcher to return when a URI match for self
     * service status group join is found.
     */
    public static final int SELF_SERVICE_STATUS_GROUP_JOIN = 1003;

    /**
     * The code that is used for a matcher to return when a URI match for
     * pickups is found.
     */
    private static final int PICKUPS = 1100;

    /**
     * The code that is used for a matcher to return when a URI match for network
     * listings is found.
     */
    private static final int NETWORK_LISTINGS = 1200;

    /**
     * The code that is used for a matcher to return when a URI match for a
     * network listing is found.
     */
    private static final int NETWORK_LISTING_ID = 1201;

    /**
     * The code that is used for a matcher to return when a URI match for network
     * listings aggregate view is found.
     */
    private static final int NETWORK_LISTING_AGGREGATE = 1202;

    /**
     * The code that is used for a matcher to return when a URI match for network
     * listings by transaction status is found.
     */
    private static final int NETWORK_LISTINGS_BY_STATUS = 1203;

    /**
     * The code that is used for a matcher to return when a URI match for network
     * listing notes is found.
     */
    private static final int NETWORK_LISTING_NOTES = 1204;

    /**
     * The code that is used for a matcher to return when a URI match for network
     * listing note is found.
     */
    private static final int NETWORK_LISTING_NOTE_ID = 1205;

    /**
     * The code that is used for a matcher to return when a URI match for network
     * listing ticket types is found.
     */
    private static final int NETWORK_LISTING_TICKET_TYPES = 1206;

    /**
     * The code that is used for a matcher to return when a URI match for network
     * listing ticket types id is found.
     */
    private static final int NETWORK_LISTING_TICKET_TYPE_ID = 1207;

    /**
     * The code that is used for a matcher to return when a URI match for network
     * listings by transaction status and search is found.
     */
    private static final int NETWORK_LISTINGS_SEARCH = 1208;

    /**
     * The code that is used for a matcher to return when a URI match for network
     * listings by outdated statuses.
     */
    private static final int NETWORK_LISTINGS_OUTDATED = 1209;

    /**
     * The code that is used for a matcher to return when a URI match for normal
     * notes.
     */
    private static final int NOTES = 1300;

    /**
     * The code that is used for a matcher to return when a URI match for a
     * normal note.
     */
    private static final int NOTE_ID = 1301;

    /**
     * The code that is used for a matcher to return when a URI match for
     * ticket types.
     */
    private static final int ETICKET_TYPES = 1400;

    /**
     * The code that is used for a matcher to return when a URI match for a
     * ticket type.
     */
    private static final int ETICKET_TYPE_ID = 1401;

    /**
     * The code that is used for a matcher to return when a URI match for a single
     * request version number.
     */
    private static final int REQUEST_VERSION_NUMBER = 1500;

    /**
     * The code that is used for a matcher to return when a URI match for multiple
     * request version numbers.
     */
    private static final int REQUEST_VERSION_NUMBERS = 1501;

    /**
     * The code that is used for a matcher to return when a URI match for event
     * venues is found.
     */
    private static final int EVENT_VENUE = 1600;

    /**
     * The code that is used for a matcher to return when a URI match for an
     * individual event venue is found.
     */
    private static final int EVENT_VENUE_ID = 1601;

    /**
     * The code that is used for a matcher to return when a URI match for
     * listing event venues is found.
     */
    private static final int LISTING_EVENT_VENUE = 1603;

    /**
     * The code that is used for a matcher to return when a URI match for seller
     * preferences.
     */
    private static final int SELLER_PREFERENCES = 1700;

    /**
     * The code that is used for a matcher to return when a URI match for an
     * individual seller incentive.
     */
    private static final int SELLER_INCENTIVE = 1800;

    /**
     * The code that is used for a matcher to return when a URI match for a
     * seller incentive id.
     */
    private static final int SELLER_INCENTIVE_ID = 1802;

    /**
     * The code that is used for a matcher to return when a URI match for a list of
     * seller incentives.
     */
    private static final int SELLER_INCENTIVES = 1801;

    /**
     * The code that is used for a matcher to return when a URI match for an
     * individual seller reward.
     */
    private static final int REWARD_ITEM = 1850;

    /**
     * The code that is used for a matcher to return when a URI match for a list of
     * reward items.
     */
    private static final int REWARD_ITEMS = 1851;

    protected static final String STRING_ASTERISK = "*";
    /**
     * The leading and trailing spaces let this sit directly between two where fragments, e.g. "a =
     * '1'" + AND + "b = '2'" gives "a = '1' AND b = '2'", with no extra padding needed at each
     * join.
     */
    protected static final String AND = " AND ";
    protected static final String STRING_EQUALS = " = ";
    protected static final String APOSTROPHE = "'";

    /** {@inheritDoc} */
    @Override
    public boolean onCreate() {
        // No database is opened here. Each operation asks the helper for getReadableDatabase or
        // getWritableDatabase at call time, so a failure to open shows up in the first query or
        // write rather than at load. Returning true tells the platform that the provider loaded.
        mOpenHelper = LanrodexAppDatabase.instance(getContext());
        return true;
    }

    /**
     * Queries the table or join selected by the uri.
     */
    @Override
    public synchronized Cursor query(final Uri uri, String[] projection, String selection,
            String[] selectionArgs, final String sortOrder) {
        // Every case below assigns queryBuilder, and the default case throws instead, which is
        // what lets the compiler treat it as definitely assigned after the switch.
        SQLiteQueryBuilder queryBuilder;
        // Stays empty for cases that set no default order, such as addresses and the event-venue
        // joins. After the switch, the caller's sortOrder replaces it whenever one is given.
        String orderBy = "";
        // Only some of the join cases set a grouping. With a grouping, rows sharing the group key
        // collapse into one row per distinct key value.
        String groupBy = null;

        // An unregistered URI matches as NO_MATCH and falls to the default case, which throws
        // IllegalArgumentException. Registered codes with no case here throw the same way, among
        // them users/clear, requests, the three status tables and sellerIncentive/<id>.
        switch (mUriMatcher.match(uri)) {
            case LOCATIONS:
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("locations");
                orderBy = "_id DESC";
                break;

            case LOCATIONS_ID:
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("locations");
                orderBy = "_id DESC";
                // appendWhere stores this text as the builder's own where clause.
                // SQLiteQueryBuilder wraps that clause in parentheses and ANDs the caller's
                // selection after it, so a caller can narrow this id filter but not widen it.
                // quote makes the id a literal: 12 gives _id = '12', and a'b gives 'a''b'.
                queryBuilder.appendWhere("_id" + STRING_EQUALS
                        + quote(LanrodexDBContract.Locations.getLocationId(uri)));
                break;

            case CATEGORIES:
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("categories");
                orderBy = "_id DESC";
                break;

            case CATEGORY_ID:
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("categories");
                orderBy = "_id DESC";
                // Category items are filtered on the category_id column rather than _id, so the
                // value in the URI must be the category's own id, not the SQLite row id.
                queryBuilder.appendWhere("category_id" + STRING_EQUALS
                        + quote(LanrodexDBContract.Categories.getCategoryId(uri)));
                break;

            case USERS:
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("users");
                // User rows sort alphabetically by email_address. The trailing spaces inside ORDER
                // BY do no harm, and a caller sortOrder replaces this text entirely instead of
                // adding to it.
                orderBy = "email_address ASC  ";
                break;

            case USER_ID:
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("users");
                orderBy = "email_address ASC  ";
                queryBuilder.appendWhere("_id" + STRING_EQUALS + quote(LanrodexDBContract.Users.getId(uri)));
                break;

            case TRANSACTION_STATUSES:
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("transaction_statuses");
                // Statuses come back in the order of their sort_order column, for both the
                // directory form and the item form.
                orderBy = "sort_order ASC  ";
                break;

            case TRANSACTION_STATUS_ID:
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("transaction_statuses");
                orderBy = "sort_order ASC  ";
                // The item form filters on self_service_status_id, the same column the
                // status-group join uses to link transaction_statuses to self_service_status.
                queryBuilder.appendWhere("self_service_status_id"
                        + STRING_EQUALS + quote(LanrodexDBContract.TransactionStatus.getTransactionStatusId(uri)));
                break;

            case TRANSACTIONS:
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("transactions");
                orderBy = "transaction_id ASC  ";
                // The user id comes from the user_id query parameter, not from the path. If it is
                // absent, getQueryParameter returns null and quote turns it into the bare word
                // NULL. In SQL the comparison user_id = NULL is never true, so the cursor comes
                // back empty.
                String userID = uri.getQueryParameter("user_id");
                String transactionTable = "transactions";
                queryBuilder.appendWhere(transactionTable + "." + "user_id"
                        + STRING_EQUALS + quote(userID));
                break;

            case TRANSACTION_ID:
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("transactions");
                orderBy = "transaction_id ASC  ";
                queryBuilder.appendWhere("transaction_id" + STRING_EQUALS
                        + quote(LanrodexDBContract.Transaction.getTransactionId(uri)));
                // userID and transactionTable reuse the locals declared in the TRANSACTIONS case.
                // All cases of a Java switch share one scope, so these locals are assigned here
                // rather than declared again.
                userID = uri.getQueryParameter("user_id");
                transactionTable = "transactions";
                // appendWhere joins raw text with no separator, so this second fragment has to
                // begin with AND. For transaction 5 and user u1 the clause reads transaction_id =
                // '5' AND transactions.user_id = 'u1'.
                queryBuilder.appendWhere(AND + transactionTable + "." + "user_id"
                        + STRING_EQUALS + quote(userID));
                break;

            case TRANSACTIONS_BY_STATUS:
                queryBuilder = new SQLiteQueryBuilder();
                // Joins each transaction to its event and to the event's venue. Inner joins drop
                // any transaction whose event row or venue row is missing.
                queryBuilder.setTables("transactions INNER JOIN events ON transactions.event_id = events.event_id"
                        + " INNER JOIN venue ON events.venue_id = venue.venue_id");
                String userID2 = uri.getQueryParameter("user_id");
                queryBuilder.appendWhere("transactions" + "."
                        + "user_id" + STRING_EQUALS + quote(userID2));
                // Grouping by transaction_id returns one row per transaction. No default order is
                // set here, so the order is left to SQLite unless the caller passes sortOrder.
                groupBy = "transaction_id";
                break;

            case EVENTS:
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("events");
                orderBy = "event_id ASC ";
                break;

            case EVENT_ID:
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("events");
                orderBy = "event_id ASC ";
                queryBuilder.appendWhere("event_id" + STRING_EQUALS
                        + quote(LanrodexDBContract.Event.getIdFromUri(uri)));
                break;

            case TRANSACTION_ACTIONS:
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("transaction_action");
                orderBy = "transaction_id ASC  ";
                break;

            case TRANSACTION_ACTION_ID:
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("transaction_action");
                orderBy = "transaction_id ASC  ";
                // The transaction-action item form filters only on transaction_id, so it can
                // return several action rows belonging to one transaction.
                queryBuilder.appendWhere("transaction_id"
                        + STRING_EQUALS
                        + quote(LanrodexDBContract.TransactionAction.getTransactionId(uri)));
                break;

            case ACTIONS:
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("action");
                orderBy = "action_order ASC  ";
                break;

            case ACTIONS_ID:
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("action");
                orderBy = "action_order ASC  ";
                // The action item form filters on action_id from the URI and keeps the directory's
                // action_order sort.
                queryBuilder.appendWhere("action_id" + STRING_EQUALS
                        + quote(LanrodexDBContract.Action.getActionId(uri)));
                break;

            case ADDRESSES:
                queryBuilder = new SQLiteQueryBuilder();
                // Addresses have no default order, so only the caller's sortOrder can impose one.
                queryBuilder.setTables("addresses");
                break;

            case ADDRESS_ID:
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("addresses");
                queryBuilder.appendWhere("_id" + STRING_EQUALS + quote(LanrodexDBContract.Address.getAddressIdkey(uri)));
                break;

            case ADDRESS_BY_USER_ADDRESS_ID:
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("addresses");
                // The two-segment address form looks rows up by user_address_id instead of the
                // local _id.
                queryBuilder.appendWhere("user_address_id" + STRING_EQUALS
                        + quote(LanrodexDBContract.Address.getUserAddressId(uri)));
                break;

            case VENUES:
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("venue");
                orderBy = "name ASC ";
                break;

            case VENUE_ID:
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("venue");
                orderBy = "name ASC ";
                queryBuilder.appendWhere("venue_id" + STRING_EQUALS
                        + quote(String.valueOf(LanrodexDBContract.Venue.getIdFromUri(uri))));
                break;

            case SELF_SERVICE_STATUS_GROUP_JOIN:
                JLog.w(TAG, "######### query uri: " + uri);

                queryBuilder = new SQLiteQueryBuilder();

                // Chains four tables: each status group, the member status ids of each group, the
                // transaction_statuses rows that carry count and user_id, and the status
                // definitions. Because the joins are inner joins, only statuses present in all
                // four tables appear.
                String tables = "self_service_status_group INNER JOIN self_service_status_group_statuses"
                        + " ON self_service_status_group.group_id = self_service_status_group_statuses.group_id"
                        + " INNER JOIN transaction_statuses"
                        + " ON self_service_status_group_statuses.status_id = transaction_statuses.self_service_status_id"
                        + " INNER JOIN self_service_status"
                        + " ON transaction_statuses.self_service_status_id = self_service_status.status_id";

                queryBuilder.setTables(tables);

                // Projection, order, selection and selectionArgs are all replaced in this case, so
                // whatever the caller passed for them is ignored. Only a non-empty sortOrder can
                // still override the order after the switch.
                projection = LanrodexDBContract.ViewTables.TABLE_STATUS_GROUP_STATUS_JOIN_PROJECTION;

                orderBy = "self_service_status_group.group_sort_order ASC  , transaction_statuses.sort_order ASC  ";

                String statusTableCount = "transaction_statuses.count > 0 ";

                String statusTableUserId = "transaction_statuses.user_id = ? ";

                // Produces "transaction_statuses.count > 0  AND transaction_statuses.user_id = ?
                // ". This keeps only statuses with a positive count for the user, and the user id
                // is bound through selectionArgs rather than inlined.
                String request =
                        statusTableCount + AND
                                + statusTableUserId;

                selection = request;

                // The user id is the last path segment: status_join_groups/user/<id>
                String userId = uri.getPathSegments().get(2);
                // For status_join_groups/user/42 the path segments are [status_join_groups, user,
                // 42], so get(2) is "42" and it fills the single placeholder.
                selectionArgs = new String[] { userId };

                break;

            // Network listings are scoped to the user_id parameter. Without the parameter, the
            // NULL comparison leaves the cursor empty.
            case NETWORK_LISTINGS:
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("network_listings");
                String whereUserID = uri.getQueryParameter("user_id");
                queryBuilder.appendWhere("user_id" + STRING_EQUALS
                        + quote(whereUserID));
                orderBy = "network_listing_id ASC ";
                break;

            case NETWORK_LISTING_ID:
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("network_listings");
                orderBy = "network_listing_id ASC ";
                // The listing item form filters by network_listing_id alone, with no user filter.
                queryBuilder.appendWhere("network_listing_id"
                        + STRING_EQUALS
                        + quote(LanrodexDBContract.NetworkListing.getIdFromUri(uri)));
                break;

            case NETWORK_LISTING_AGGREGATE:
                queryBuilder = new SQLiteQueryBuilder();
                String aggregateTables = "network_listings INNER JOIN events"
                        + " ON network_listings.event_id = events.event_id"
                        + " INNER JOIN venue ON events.venue_id = venue.venue_id";
                queryBuilder.setTables(aggregateTables);
                // Fixes the projection to the contract's aggregate column list, discarding the
                // caller's projection.
                projection = LanrodexDBContract.ViewNetworkListingAggregates.NETWORK_LISTING_AGGREGATE_PROJECTION;
                String listingIdPredicate = "network_listings.listing_id"
                        + " IS NOT NULL";

                queryBuilder.appendWhere(listingIdPredicate);

                String aggregateWhereUserID = uri.getQueryParameter("user_id");

                // The three appendWhere fragments run together as network_listings.listing_id IS
                // NOT NULL AND user_id = '<id>' AND start_date_time_local > <now>. So only
                // listings that have a listing id, belong to the user and whose event starts after
                // now are returned.
                String userIdPredicate = AND + "user_id"
                        + STRING_EQUALS + quote(aggregateWhereUserID);

                queryBuilder.appendWhere(userIdPredicate);

                // The cutoff is read from Utils.getNow on every query and inlined as a number. The
                // same URI can therefore return fewer rows later, as events pass the cutoff.
                long now = Utils.getNow();

                String startDatePredicate = AND + "start_date_time_local"
                        + " > " + String.valueOf(now);

                queryBuilder.appendWhere(startDatePredicate);

                break;

            case NETWORK_LISTING_NOTES:
                // The note and ticket-type cases replace the caller's projection with the
                // contract's fixed column list, whatever the caller asked for.
                projection = LanrodexDBContract.NetworkListingNotes.PROJECTION;
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("network_listing_notes");
                orderBy = "network_listing_id ASC  ";
                break;

            case NETWORK_LISTING_NOTE_ID:
                projection = LanrodexDBContract.NetworkListingNotes.PROJECTION;
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("network_listing_notes");
                orderBy = "network_listing_id ASC  ";
                // The note item form filters on network_listing_id, so every note row of that
                // listing is returned rather than a single note.
                queryBuilder.appendWhere("network_listing_id"
                        + STRING_EQUALS
                        + quote(LanrodexDBContract.NetworkListingNotes.getNetworkListingId(uri)));
                break;

            case NETWORK_LISTING_TICKET_TYPES:
                projection = LanrodexDBContract.NetworkListingETicketTypes.PROJECTION;
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("network_listing_eticket_types");
                orderBy = "ticket_type_id ASC  ";
                break;

            case NETWORK_LISTING_TICKET_TYPE_ID:
                projection = LanrodexDBContract.NetworkListingETicketTypes.PROJECTION;
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("network_listing_eticket_types");
                orderBy = "ticket_type_id ASC  ";
                // Like the notes item form, this filters on network_listing_id and so returns all
                // ticket-type rows of one listing.
                queryBuilder.appendWhere("network_listing_id"
                        + STRING_EQUALS
                        + quote(LanrodexDBContract.NetworkListingETicketTypes.getNetworkListingId(uri)));
                break;

            case NOTES:
                projection = LanrodexDBContract.Notes.PROJECTION;
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("notes");
                orderBy = "_id ASC  ";
                break;

            case NOTE_ID:
                projection = LanrodexDBContract.Notes.PROJECTION;
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("notes");
                orderBy = "_id ASC  ";
                // Plain notes are looked up by their local _id.
                queryBuilder.appendWhere("_id" + STRING_EQUALS + quote(LanrodexDBContract.Notes.getNoteId(uri)));
                break;

            case ETICKET_TYPES:
                projection = LanrodexDBContract.ETicketTypes.PROJECTION;
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("eticket_types");
                orderBy = "ticket_type_id ASC  ";
                break;

            case ETICKET_TYPE_ID:
                projection = LanrodexDBContract.ETicketTypes.PROJECTION;
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("eticket_types");
                orderBy = "ticket_type_id ASC  ";
                queryBuilder.appendWhere("ticket_type_id" + STRING_EQUALS
                        + quote(String.valueOf(LanrodexDBContract.ETicketTypes.getTicketTypeId(uri))));
                break;

            case NETWORK_LISTINGS_BY_STATUS:
                // The by-status listing case replaces the projection, selection and arguments, and
                // keeps only the caller's sortOrder as an override.
                projection = LanrodexDBContract.TableNetworkListingItems.TABLE_NETWORK_LISTINGS_BY_STATUS_LIST_SUMMARY_PROJECTION;
                queryBuilder = new SQLiteQueryBuilder();
                tables = "network_listings INNER JOIN events"
                        + " ON network_listings.event_id = events.event_id"
                        + " INNER JOIN venue ON events.venue_id = venue.venue_id";
                queryBuilder.setTables(tables);
                orderBy = "events.start_date_time_local ASC  ";
                groupBy = "network_listing_id";

                StringBuilder searchWhere = new StringBuilder();

                // A caller selection comes first, followed by AND. With a null or empty selection,
                // the clause starts directly with the time filter.
                if (!TextUtils.isEmpty(selection)) {
                    searchWhere.append(selection).append(AND);
                }

                now = Utils.getNow();

                searchWhere.append("start_date_time_local").append(" > ")
                        .append(String.valueOf(now));

                // status_id is required here. A missing parameter makes Integer.parseInt(null)
                // throw NumberFormatException, and a non-numeric value throws the same exception.
                int statusId = Integer.parseInt(uri.getQueryParameter("status_id"));

                // The contract supplies the SQL fragment for the chosen status. The user id set
                // into selectionArgs below fills the first ? of the combined selection.
                String statusWhere = LanrodexDBContract.TableNetworkListingItems.getStatusWhere(statusId);

                searchWhere.append(AND).append(statusWhere);

                // Worked example: with no caller selection, a now of 1700 and a status fragment S,
                // the selection becomes start_date_time_local > 1700 AND S.
                selection = searchWhere.toString();

                aggregateWhereUserID = uri.getQueryParameter("user_id");

                // The caller's selectionArgs are discarded and replaced by an array holding only
                // the user_id parameter.
                selectionArgs = new String[] {aggregateWhereUserID};

                break;

            case EVENT_VENUE:
                queryBuilder = new SQLiteQueryBuilder();

                tables = "events INNER JOIN venue ON events.venue_id = venue.venue_id";

                queryBuilder.setTables(tables);

                // Groups the event-venue join by event name and venue name, so events that share
                // both names collapse into one row.
                groupBy = "event_name,name";
                break;

            case EVENT_VENUE_ID:
                queryBuilder = new SQLiteQueryBuilder();

                tables = "events INNER JOIN venue ON events.venue_id = venue.venue_id";

                queryBuilder.setTables(tables);

                // Unlike the other item cases, the event id comes from the event_id query
                // parameter, and the contract builds the where text from it.
                String eventIdWhere = LanrodexDBContract.ViewEventVenue
                        .getEventIdWhere(uri.getQueryParameter("event_id"));

                queryBuilder.appendWhere(eventIdWhere);

                break;

            case LISTING_EVENT_VENUE:
                queryBuilder = new SQLiteQueryBuilder();

                tables = "events INNER JOIN venue ON events.venue_id = venue.venue_id"
                        + " INNER JOIN network_listings ON events.event_id = network_listings.event_id";

                queryBuilder.setTables(tables);

                // Joining network_listings keeps only events that have at least one listing.
                // Grouping by event id and venue id then returns each such pair once.
                groupBy = "events.event_id, venue.venue_id";
                break;

            case NETWORK_LISTINGS_SEARCH:
                queryBuilder = new SQLiteQueryBuilder();
                tables = "network_listings INNER JOIN events"
                        + " ON network_listings.event_id = events.event_id"
                        + " INNER JOIN venue ON events.venue_id = venue.venue_id";
                queryBuilder.setTables(tables);
                String searchWhereUserID = uri.getQueryParameter("user_id");
                // The search case always applies the inlined user filter as the builder's own
                // where clause, whatever the caller passes.
                queryBuilder.appendWhere("user_id" + STRING_EQUALS
                        + quote(searchWhereUserID));
                orderBy = "events.start_date_time_local ASC  ";
                groupBy = "network_listing_id";

                searchWhere = new StringBuilder();
                // The status, time and caller conditions are built only when selection is
                // non-null, even if it is empty. With a null selection the query uses just the
                // inlined user filter and the caller's own selectionArgs.
                if (selection != null) {
                    statusId = Integer.parseInt(uri.getQueryParameter("status_id"));
                    statusWhere = LanrodexDBContract.TableNetworkListingItems.getStatusWhere(statusId);

                    searchWhere.append(statusWhere);

                    // If getStatusWhere returns an empty string, this check and the next one both
                    // fail, so selection becomes empty and the caller's condition is not applied.
                    if (searchWhere.length() > 0) {
                        searchWhere.append(AND).append("start_date_time_local")
                                .append(" > ").append(String.valueOf(Utils.getNow()));
                    }

                    if (searchWhere.length() > 0) {
                        // Order of the result: status fragment, then time cutoff, then the
                        // caller's text, e.g. S AND start_date_time_local > 1700 AND event_name =
                        // 'x'.
                        searchWhere.append(" AND ").append(selection);
                    }

                    selection = searchWhere.toString();
                    // The status clause's one ? is the user id.
                    selectionArgs = new String[] {searchWhereUserID};
                }
                break;

            case PICKUPS:
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("pickups");
                orderBy = "start_date ASC ";
                break;

            case NETWORK_LISTINGS_OUTDATED:
                queryBuilder = new SQLiteQueryBuilder();
                tables = "network_listings INNER JOIN events"
                        + " ON network_listings.event_id = events.event_id"
                        + " INNER JOIN venue ON events.venue_id = venue.venue_id";

                queryBuilder.setTables(tables);

                now = Utils.getNow();

                // This is the opposite time test to the aggregate view: it keeps only listings
                // whose event starts at or before now.
                queryBuilder.appendWhere("start_date_time_local"
                        + " <= " + String.valueOf(now));

                // Returns just the listing id column, whatever projection the caller asked for.
                projection = new String[] {
                        "network_listing_id"
                };

                String outdatedWhereUserID = uri.getQueryParameter("user_id");

                // Begins with AND because appendWhere concatenates fragments without a separator.
                queryBuilder.appendWhere(AND + "user_id"
                            + STRING_EQUALS + quote(outdatedWhereUserID));

                orderBy = "events.start_date_time_local ASC  ";

                // Grouping by network_listing_id yields each outdated listing id once, even if the
                // join produces it more than once.
                groupBy = "network_listing_id";
                break;

            case REQUEST_VERSION_NUMBER:
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("request_history");
                // Request history always uses the contract's default projection.
                projection = LanrodexDBContract.RequestHistory.DEFAULT_PROJECTION;
                orderBy = "url ASC ";

                queryBuilder.appendWhere("user_id"
                        + STRING_EQUALS + quote(uri
                        .getQueryParameter("user_id")));

                // When a url parameter is present, the clause is extended with AND url =, and
                // appendWhereEscapeString then quotes and escapes the value itself, e.g. a'b
                // becomes 'a''b'. Without the parameter, every request_history row of the user is
                // returned.
                if (uri.getQueryParameter("url") != null) {
                    queryBuilder.appendWhere(AND
                            + "url"
                            + STRING_EQUALS);
                    queryBuilder.appendWhereEscapeString(uri.getQueryParameter("url"));
                }

                break;

            case SELLER_PREFERENCES:
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("seller_preferences");
                orderBy = "user_id ASC  ";
                userID = uri.getQueryParameter("user_id");
                transactionTable = "seller_preferences";

                // Seller preferences are limited to the user_id parameter, qualified with the
                // table name.
                queryBuilder.appendWhere(transactionTable + "." + "user_id"
                        + STRING_EQUALS + quote(userID));
                break;

            case SELLER_INCENTIVE:
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("seller_incentives");
                // Incentives sort newest first: by year descending, then by month descending
                // within each year.
                orderBy = "year DESC , month DESC ";

                // SELLER_INCENTIVE and SELLER_INCENTIVES build the same query. Both return every
                // incentive row of the user, not a single row.
                queryBuilder.appendWhere("seller_incentives" + "."
                        + "user_id" + STRING_EQUALS + quote(uri
                        .getQueryParameter("user_id")));
                break;

            case SELLER_INCENTIVES:
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("seller_incentives");
                orderBy = "year DESC , month DESC ";

                queryBuilder.appendWhere("seller_incentives" + "."
                        + "user_id" + STRING_EQUALS + quote(uri
                        .getQueryParameter("user_id")));

                break;

            // Both reward URIs return every reward_items row, highest reward_level first, with no
            // user filter.
            case REWARD_ITEM:
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("reward_items");
                orderBy = "reward_level DESC ";
                break;

            case REWARD_ITEMS:
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("reward_items");
                orderBy = "reward_level DESC ";
                break;

            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        String finalOrderBy;

        // TextUtils.isEmpty treats null and "" alike, so either one falls back to the case's
        // default order.
        if (TextUtils.isEmpty(sortOrder)) {
            finalOrderBy = orderBy;
        } else {
            finalOrderBy = sortOrder;
        }

        Cursor cursor;

        // The readable database is fetched on every call. A null database is logged and null is
        // returned instead of a cursor.
        final SQLiteDatabase db = mOpenHelper.getReadableDatabase();
        if (db != null) {
            cursor = queryBuilder.query(db, projection, selection, selectionArgs, groupBy, null,
                    finalOrderBy);
            if (cursor != null && getContext() != null) {
                // Registers the cursor on the requested URI. Later notifyChange calls on that URI,
                // or on URIs beneath it, then reach the cursor's observers.
                cursor.setNotificationUri(getContext().getContentResolver(), uri);
            }
        } else {
            JLog.w(TAG, "ContentProvider - query: db is null");
            cursor = null;
        }

        return cursor;
    }

    /**
     * Gets the type.
     *
     * @param uri the uri
     * @return the type
     */
    @Override
    public synchronized String getType(final Uri uri) {
        // Maps each code to a MIME type: the dir prefix marks a set of rows and item marks one
        // row. Codes without a case throw UnsupportedOperationException rather than returning
        // null, among them actions, venue/<id>, users/clear, the event-venue, outdated and
        // status-group URIs.
        String type = null;
        final int match = mUriMatcher.match(uri);
        switch (match) {

            case LOCATIONS:
                type = "vnd.android.cursor.dir/vnd.lanrodex.locations";
                break;

            case LOCATIONS_ID:
                type = "vnd.android.cursor.item/vnd.lanrodex.location";
                break;

            case CATEGORIES:
                type = "vnd.android.cursor.dir/vnd.lanrodex.categories";
                break;

            case CATEGORY_ID:
                type = "vnd.android.cursor.item/vnd.lanrodex.category";
                break;

            case USERS:
                type = "vnd.android.cursor.dir/vnd.lanrodex.users";
                break;

            case USER_ID:
                type = "vnd.android.cursor.item/vnd.lanrodex.user";
                break;

            case TRANSACTION_STATUSES:
                type = "vnd.android.cursor.dir/vnd.lanrodex.transaction_statuses";
                break;

            case TRANSACTION_STATUS_ID:
                type = "vnd.android.cursor.item/vnd.lanrodex.transaction_status";
                break;

            case TRANSACTIONS:
                type = "vnd.android.cursor.dir/vnd.lanrodex.transactions";
                break;

            case TRANSACTIONS_BY_STATUS:
                type = "vnd.android.cursor.dir/vnd.lanrodex.transactionsByStatus";
                break;

            case TRANSACTION_ID:
                type = "vnd.android.cursor.item/vnd.lanrodex.transaction";
                break;

            case EVENTS:
                type = "vnd.android.cursor.dir/vnd.lanrodex.events";
                break;

            case EVENT_ID:
                type = "vnd.android.cursor.item/vnd.lanrodex.event";
                break;

            case TRANSACTION_ACTIONS:
                type = "vnd.android.cursor.dir/vnd.lanrodex.transaction_actions";
                break;

            case TRANSACTION_ACTION_ID:
                type = "vnd.android.cursor.item/vnd.lanrodex.transaction_action";
                break;

            case ADDRESSES:
                type = "vnd.android.cursor.dir/vnd.lanrodex.addresses";
                break;

            case ADDRESS_ID:
                type = "vnd.android.cursor.item/vnd.lanrodex.address";
                break;

            // Both address item forms report the same single-address type.
            case ADDRESS_BY_USER_ADDRESS_ID:
                type = "vnd.android.cursor.item/vnd.lanrodex.address";
                break;

            case VENUES:
                type = "vnd.android.cursor.dir/vnd.lanrodex.venues";
                break;

            case PICKUPS:
                type = "vnd.android.cursor.dir/vnd.lanrodex.pickups";
                break;

            case NETWORK_LISTINGS:
                type = "vnd.android.cursor.dir/vnd.lanrodex.networkListings";
                break;

            case NETWORK_LISTING_ID:
                type = "vnd.android.cursor.item/vnd.lanrodex.networkListing";
                break;

            case NETWORK_LISTING_AGGREGATE:
                type = "vnd.android.cursor.dir/vnd.lanrodex.networkListingAggregate";
                break;

            case NETWORK_LISTINGS_BY_STATUS:
                type = "vnd.android.cursor.dir/vnd.lanrodex.networkListingsByStatus";
                break;

            case NETWORK_LISTING_NOTES:
                type = "vnd.android.cursor.dir/vnd.lanrodex.network_listing_notes";
                break;

            case NETWORK_LISTING_NOTE_ID:
                type = "vnd.android.cursor.item/vnd.lanrodex.network_listing_note";
                break;

            case NETWORK_LISTING_TICKET_TYPES:
                type = "vnd.android.cursor.dir/vnd.lanrodex.networkListingTicketTypes";
                break;

            case NETWORK_LISTING_TICKET_TYPE_ID:
                type = "vnd.android.cursor.item/vnd.lanrodex.networkListingTicketType";
                break;

            // The search URI reports the same type as the by-status URI, since both read listing
            // rows from the same three-table join.
            case NETWORK_LISTINGS_SEARCH:
                type = "vnd.android.cursor.dir/vnd.lanrodex.networkListingsByStatus";
                break;

            case NOTES:
                type = "vnd.android.cursor.dir/vnd.lanrodex.notes";
                break;

            case NOTE_ID:
                type = "vnd.android.cursor.item/vnd.lanrodex.note";
                break;

            case ETICKET_TYPES:
                type = "vnd.android.cursor.dir/vnd.lanrodex.ticketTypes";
                break;

            case ETICKET_TYPE_ID:
                type = "vnd.android.cursor.item/vnd.lanrodex.ticketType";
                break;

            case REQUEST_VERSION_NUMBERS:
                type = "vnd.android.cursor.dir/vnd.lanrodex.requestHistory";
                break;

            case REQUEST_VERSION_NUMBER:
                type = "vnd.android.cursor.item/vnd.lanrodex.requestHistoryItem";
                break;

            case SELLER_PREFERENCES:
                type = "vnd.android.cursor.dir/vnd.lanrodex.sellerPreferences";
                break;

            case SELLER_INCENTIVE:
                type = "vnd.android.cursor.item/vnd.lanrodex.sellerIncentive";
                break;

            case SELLER_INCENTIVES:
                type = "vnd.android.cursor.dir/vnd.lanrodex.sellerIncentives";
                break;

            case REWARD_ITEM:
                type = "vnd.android.cursor.item/vnd.lanrodex.rewardItem";
                break;

            case REWARD_ITEMS:
                type = "vnd.android.cursor.dir/vnd.lanrodex.rewardItems";
                break;

            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }
        return type;
    }

    /**
     * Insert.
     *
     * @param uri   the uri
     * @param value the values
     * @return the content uri
     */
    @Override
    public synchronized Uri insert(final Uri uri, final ContentValues value) {
        Uri returnUri;
        // The writable database is fetched on every insert. returnUri is assigned by every case,
        // or the default throws, which satisfies definite assignment for the return.
        final SQLiteDatabase db = mOpenHelper.getWritableDatabase();

        switch (mUriMatcher.match(uri)) {

            case LOCATIONS:
                // db is declared as SQLiteDatabase, so the instanceof test is true for any
                // non-null db and the row goes through SQLiteInstrumentation.insertOrThrow. The
                // direct branch runs only when db is null, where the call throws
                // NullPointerException. A failed insert throws SQLException.
                long id = !(db instanceof SQLiteDatabase) ? db.insertOrThrow("locations",
                        null, value)
                        : SQLiteInstrumentation.insertOrThrow(db, "locations",
                                null, value);
                // The new URI appends the row id returned by the insert, e.g. row 12 gives the
                // locations item base plus /12. Observers of that URI are then notified.
                returnUri = ContentUris.withAppendedId(LanrodexDBContract.Locations.CONTENT_ID_URI_BASE, id);
                notifyChange(returnUri);
                break;

            case CATEGORIES:
                id = !(db instanceof SQLiteDatabase) ? db.insertOrThrow("categories",
                        null, value)
                        : SQLiteInstrumentation.insertOrThrow(db,
                                "categories",
                                null, value);
                // Unlike the other tables, the returned URI is built from the inserted category_id
                // value rather than from the SQLite row id.
                returnUri = LanrodexDBContract.Categories.buildCategoryUri(value.getAsString("category_id"));
                notifyChange(returnUri);
                break;

            case USERS:
                // Before the row is written, the password in the caller's own ContentValues is
                // replaced by its encrypted form. If encryption fails, encode logs the error and
                // returns null, and null is what gets stored.
                if (value.containsKey("password")) {
                    value.put("password",
                            encode((String) value.get("password")));
                }
                id = !(db instanceof SQLiteDatabase) ? db.insertOrThrow("users",
                        null, value)
                        : SQLiteInstrumentation.insertOrThrow(db,
                                "users",
                                null, value);
                returnUri = ContentUris.withAppendedId(LanrodexDBContract.Users.CONTENT_ID_URI_BASE, id);
                notifyChange(returnUri);
                break;

            case TRANSACTION_STATUSES:
                // The user_id query parameter is written into the row and overrides any user_id
                // already in value. A missing parameter stores null.
                String userID = uri.getQueryParameter("user_id");
                value.put("user_id", userID);
                id = !(db instanceof SQLiteDatabase) ? db.insertOrThrow("transaction_statuses",
                        null, value)
                        : SQLiteInstrumentation.insertOrThrow(db,
                                "transaction_statuses",
                                null, value);
                returnUri = ContentUris.withAppendedId(LanrodexDBContract.TransactionStatus.CONTENT_ID_URI, id);
                notifyChange(returnUri);
                break;

            case TRANSACTIONS:
                userID = uri.getQueryParameter("user_id");
                value.put("user_id", userID);
                id = !(db instanceof SQLiteDatabase) ? db.insertOrThrow("transactions",
                        null, value)
                        : SQLiteInstrumentation.insertOrThrow(db,
                                "transactions",
                                null, value);
                // The returned URI uses the transaction_id from the values rather than the row id.
                // It also keeps the user_id parameter, so reading the URI back applies the same
                // user filter.
                returnUri = LanrodexDBContract.Transaction.CONTENT_ID_URI.buildUpon().appendPath(
                        value.getAsString("transaction_id")).appendQueryParameter("user_id", userID).build();
                notifyChange(returnUri);
                break;

            case EVENTS:
                id = !(db instanceof SQLiteDatabase) ? db.insertOrThrow("events",
                        null, value)
                        : SQLiteInstrumentation.insertOrThrow(db,
                                "events",
                                null, value);
                returnUri = ContentUris.withAppendedId(LanrodexDBContract.Event.CONTENT_ID_URI_BASE,
                        id);
                notifyChange(returnUri);
                break;

            case TRANSACTION_ACTIONS:
                id = !(db instanceof SQLiteDatabase) ? db.insertOrThrow("transaction_action",
                        null, value)
                        : SQLiteInstrumentation.insertOrThrow(db,
                                "transaction_action", null, value);
                returnUri = ContentUris.withAppendedId(LanrodexDBContract.TransactionAction.CONTENT_URI, id);
                notifyChange(returnUri);
                break;

            case ADDRESSES:
                // For addresses, user_id is copied only when the parameter is present, so a row
                // keeps any user_id already set in value.
                if (uri.getQueryParameter("user_id") != null) {
                    value.put("user_id", uri.getQueryParameter("user_id"));
                }

                id = !(db instanceof SQLiteDatabase) ? db.insertOrThrow("addresses",
                        null, value)
                        : SQLiteInstrumentation.insertOrThrow(db,
                                "addresses", null, value);
                returnUri = ContentUris.withAppendedId(LanrodexDBContract.Address.CONTENT_ID_URI, id);
                notifyChange(returnUri);
                break;

            case VENUES:
                id = !(db instanceof SQLiteDatabase) ? db.insertOrThrow("venue",
                        null, value)
                        : SQLiteInstrumentation.insertOrThrow(db,
                                "venue", null, value);
                returnUri = ContentUris.withAppendedId(LanrodexDBContract.Venue.CONTENT_ID_URI_BASE, id);
                notifyChange(returnUri);
                break;

            case PICKUPS:
                userID = uri.getQueryParameter("user_id");
                value.put("user_id", userID);
                id = !(db instanceof SQLiteDatabase) ? db.insertOrThrow("pickups",
                        null, value)
                        : SQLiteInstrumentation.insertOrThrow(db,
                                "pickups", null, value);
                returnUri = ContentUris.withAppendedId(LanrodexDBContract.Pickup.CONTENT_URI, id);
                notifyChange(returnUri);
                break;

            case NETWORK_LISTINGS:
                userID = uri.getQueryParameter("user_id");
                value.put("user_id", userID);
                id = !(db instanceof SQLiteDatabase) ? db.insertOrThrow(
                        "network_listings", null, value)
                        : SQLiteInstrumentation.insertOrThrow(db,
                                "network_listings", null, value);
                returnUri = ContentUris.withAppendedId(LanrodexDBContract.NetworkListing.CONTENT_ID_URI_BASE, id);
                notifyChange(returnUri);
                break;

            case NETWORK_LISTING_NOTES:
                id = !(db instanceof SQLiteDatabase) ? db.insertOrThrow(
                        "network_listing_notes", null, value)
                        : SQLiteInstrumentation.insertOrThrow(db,
                                "network_listing_notes", null, value);
                returnUri = ContentUris.withAppendedId(
                        LanrodexDBContract.NetworkListingNotes.CONTENT_URI, id);
                notifyChange(returnUri);
                break;

            case NETWORK_LISTING_TICKET_TYPES:
                id = !(db instanceof SQLiteDatabase) ? db.insertOrThrow(
                        "network_listing_eticket_types", null, value)
                        : SQLiteInstrumentation.insertOrThrow(db,
                                "network_listing_eticket_types", null, value);
                returnUri = ContentUris.withAppendedId(
                        LanrodexDBContract.NetworkListingETicketTypes.CONTENT_URI, id);
                notifyChange(returnUri);
                break;

            case NOTES:
                id = !(db instanceof SQLiteDatabase) ? db.insertOrThrow("notes",
                        null, value)
                        : SQLiteInstrumentation.insertOrThrow(db,
                                "notes", null, value);
                returnUri = ContentUris.withAppendedId(LanrodexDBContract.Notes.CONTENT_ID_URI, id);
                notifyChange(returnUri);
                break;

            case ETICKET_TYPES:
                id = !(db instanceof SQLiteDatabase) ? db.insertOrThrow("eticket_types",
                        null, value)
                        : SQLiteInstrumentation.insertOrThrow(db,
                                "eticket_types",
                                null, value);
                returnUri = ContentUris.withAppendedId(LanrodexDBContract.ETicketTypes.CONTENT_URI, id);
                notifyChange(returnUri);
                break;

            case REQUEST_VERSION_NUMBER:
                id = !(db instanceof SQLiteDatabase) ? db.insertOrThrow("request_history",
                        null, value)
                        : SQLiteInstrumentation.insertOrThrow(db,
                                "request_history", null, value);
                returnUri = ContentUris.withAppendedId(LanrodexDBContract.RequestHistory.CONTENT_ID_URI_BASE, id);
                notifyChange(returnUri);
                break;

            case SELLER_PREFERENCES:
                userID = uri.getQueryParameter("user_id");
                value.put("user_id", userID);
                id = !(db instanceof SQLiteDatabase) ? db.insertOrThrow("seller_preferences",
                        null, value)
                        : SQLiteInstrumentation.insertOrThrow(db,
                                "seller_preferences",
                                null, value);
                returnUri = ContentUris.withAppendedId(LanrodexDBContract.SellerPreferences.CONTENT_URI, id);
                notifyChange(returnUri);
                break;

            case SELLER_INCENTIVE:
                userID = uri.getQueryParameter("user_id");
                value.put("user_id", userID);
                id = !(db instanceof SQLiteDatabase) ? db.insertOrThrow("seller_incentives",
                        null, value)
                        : SQLiteInstrumentation.insertOrThrow(db,
                                "seller_incentives", null, value);
                returnUri = ContentUris.withAppendedId(LanrodexDBContract.SellerIncentives.CONTENT_URI_ITEM, id);
                notifyChange(returnUri);
                break;

            case REWARD_ITEM:
                id = !(db instanceof SQLiteDatabase) ? db.insertOrThrow("reward_items",
                        null, value)
                        : SQLiteInstrumentation.insertOrThrow(db,
                                "reward_items", null, value);
                returnUri = ContentUris.withAppendedId(LanrodexDBContract.RewardItem.CONTENT_URI, id);
                notifyChange(returnUri);
                break;

                // Item, filtered and join URIs, such as location/<id> or networkListings/byStatus,
                // are not insert targets and throw UnsupportedOperationException.
                default:
                    throw new UnsupportedOperationException("Unknown uri: " + uri);
        }
        return returnUri;
    }

    /**
     * Delete.
     *
     * @param uri           the uri
     * @param selection     the selection
     * @param selectionArgs the selection args
     * @return the int
     */
    @Override
    public synchronized int delete(final Uri uri, final String selection,
            final String[] selectionArgs) {
        // Stays 0 when no writable database is available, in which case nothing is deleted and no
        // notification is sent.
        int numberOfRowsDeleted = 0;
        final SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        // Collects the conditions joined by AND: first the id taken from the URI, then the user_id
        // parameter, then the caller's selection.
        StringBuilder whereClause = new StringBuilder();
        String id;
        // Every case assigns table and the default case throws, so table is definitely assigned
        // after the switch.
        String table;
        String where;
        switch (mUriMatcher.match(uri)) {

            // Directory codes add no condition. Without a user_id parameter or a selection, every
            // row of the table is deleted.
            case LOCATIONS:
                table = "locations";
                break;

            case LOCATIONS_ID:
                table = "locations";
                id = LanrodexDBContract.Locations.getLocationId(uri);
                whereClause.append("_id" + STRING_EQUALS + quote(id));
                break;

            case CATEGORIES:
                table = "categories";
                break;

            case CATEGORY_ID:
                table = "categories";
                id = LanrodexDBContract.Categories.getCategoryId(uri);
                whereClause.append("category_id" + STRING_EQUALS + quote(id));
                break;

            case USERS:
                table = "users";
                break;

            case USER_ID:
                table = "users";
                id = LanrodexDBContract.Users.getId(uri);
                whereClause.append("_id" + STRING_EQUALS + quote(id));
                break;

            case TRANSACTION_STATUSES:
                table = "transaction_statuses";
                break;

            case TRANSACTION_STATUS_ID:
                table = "transaction_statuses";
                id = LanrodexDBContract.TransactionStatus.getTransactionStatusId(uri);
                whereClause.append("self_service_status_id"
                        + STRING_EQUALS + quote(id));
                break;

            case TRANSACTIONS:
                table = "transactions";
                break;

            case TRANSACTION_ID:
                table = "transactions";
                id = LanrodexDBContract.Transaction.getTransactionId(uri);
                whereClause.append("transaction_id"
                        + STRING_EQUALS + quote(id));
                break;

            case EVENTS:
                table = "events";
                break;

            case EVENT_ID:
                table = "events";
                id = LanrodexDBContract.Event.getIdFromUri(uri);
                whereClause.append("event_id"
                        + STRING_EQUALS + quote(id));
                break;

            case TRANSACTION_ACTIONS:
                table = "transaction_action";
                break;

            case TRANSACTION_ACTION_ID:
                table = "transaction_action";
                String transactionID = LanrodexDBContract.TransactionAction.getTransactionId(uri);
                String actionID = LanrodexDBContract.TransactionAction.getActionId(uri);
                // Deletes one action of one transaction: the transaction id and the action id are
                // both read from the URI and must both match.
                whereClause.append("transaction_id"
                        + STRING_EQUALS + quote(transactionID));
                whereClause.append(AND
                        + "action_id"
                        + STRING_EQUALS + quote(actionID));
                break;

            case ACTIONS:
                table = "action";
                break;

            case ACTIONS_ID:
                table = "action";
                id = LanrodexDBContract.Action.getActionId(uri);
                whereClause.append("action_id"
                        + STRING_EQUALS + quote(id));
                break;

            case ADDRESSES:
                table = "addresses";
                break;

            case ADDRESS_ID:
                table = "addresses";
                id = LanrodexDBContract.Address.getAddressIdkey(uri);
                whereClause.append("_id" + STRING_EQUALS + quote(id));
                break;

            case ADDRESS_BY_USER_ADDRESS_ID:
                table = "addresses";
                id = LanrodexDBContract.Address.getUserAddressId(uri);
                whereClause.append("user_address_id"
                        + STRING_EQUALS + quote(id));
                break;

            case VENUES:
                table = "venue";
                break;

            case PICKUPS:
                table = "pickups";
                break;

            // Like the other directory codes, a listings delete relies on the user_id parameter
            // and the selection to limit which rows go.
            case NETWORK_LISTINGS:
                table = "network_listings";
                break;

            case NETWORK_LISTING_ID:
                table = "network_listings";
                id = LanrodexDBContract.NetworkListing.getIdFromUri(uri);
                whereClause.append("network_listing_id"
                        + STRING_EQUALS + quote(id));
                break;

            case NETWORK_LISTING_NOTES:
                table = "network_listing_notes";
                break;

            case NETWORK_LISTING_NOTE_ID:
                table = "network_listing_notes";
                String networkListingID = LanrodexDBContract.NetworkListingNotes.getNetworkListingId(uri);
                String noteID = LanrodexDBContract.NetworkListingNotes.getNoteId(uri);
                // Deletes one note of one listing: both the listing id and the note id from the
                // URI must match.
                whereClause.append("network_listing_id"
                        + STRING_EQUALS + quote(networkListingID));
                whereClause.append(AND
                        + "note_id"
                        + STRING_EQUALS + quote(noteID));
                break;

            case NETWORK_LISTING_TICKET_TYPES:
                table = "network_listing_eticket_types";
                break;

            case NETWORK_LISTING_TICKET_TYPE_ID:
                table = "network_listing_eticket_types";
                id = LanrodexDBContract.NetworkListingETicketTypes.getNetworkListingId(uri);
                whereClause.append("network_listing_id"
                        + STRING_EQUALS + quote(id));
                break;

            case NETWORK_LISTINGS_OUTDATED:
                table = "network_listings";

                // Deletes every listing whose id appears in the contract's per-user view table.
                // When user_id is present, the general user filter below is ANDed on as well.
                whereClause.append("network_listings" + "."
                        + "network_listing_id" + " IN "
                        + "(" + " SELECT DISTINCT " + "network_listings" + "."
                        + "network_listing_id"
                        + " FROM " + LanrodexDBContract.TableNetworkListingItems
                        .getViewTableForUser(uri.getQueryParameter("user_id")) + ")");

                break;

            // Plain notes delete only by item id. The notes directory has no case here, so it
            // throws.
            case NOTE_ID:
                table = "notes";
                id = LanrodexDBContract.Notes.getNoteId(uri);
                whereClause.append("_id" + STRING_EQUALS + quote(id));
                break;

            case ETICKET_TYPES:
                table = "eticket_types";
                break;

            case ETICKET_TYPE_ID:
                table = "eticket_types";
                id = LanrodexDBContract.Notes.getNoteId(uri);
                whereClause.append("ticket_type_id" + " = " + quote(id));
                break;

            // The requests URI is accepted here and clears request_history rows that match the
            // user filter and the selection.
            case REQUEST_VERSION_NUMBERS:
                table = "request_history";
                break;

            case SELLER_PREFERENCES:
                table = "seller_preferences";
                break;

            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        // Worked example: for transaction/7?user_id=u1 with selection status = ?, the final where
        // is transaction_id = '7' AND user_id = 'u1' AND status = ?. The earlier values are
        // inlined literals, so selectionArgs binds only the caller's placeholders.
        String userId = uri.getQueryParameter("user_id");
        if (userId != null) {
            if (whereClause.length() > 0) {
                whereClause.append(AND);
            }
            where = "user_id" + " = " + quote(uri
                    .getQueryParameter("user_id"));
            whereClause.append(where);
        }

        if (selection != null) {
            if (whereClause.length() > 0) {
                whereClause.append(AND);
            }

            // The selection is appended without parentheses, and AND binds tighter than OR. A
            // caller using OR therefore has to bracket its own condition to keep it scoped.
            whereClause.append(selection);
        }

        if (db != null) {
            where = whereClause.toString();
            // An empty where string makes SQLiteDatabase.delete remove every row and return how
            // many were removed.
            numberOfRowsDeleted = !(db instanceof SQLiteDatabase) ? db.delete(
                    table, where, selectionArgs) : SQLiteInstrumentation.delete(db,
                    table, where, selectionArgs);

            // Observers of the request URI are notified even when no row matched.
            notifyChange(uri);
        }

        return numberOfRowsDeleted;
    }

    /**
     * Update.
     *
     * @param uri           the uri
     * @param values        the values
     * @param selection     the selection
     * @param selectionArgs the selection args
     * @return the int
     */
    @Override
    public synchronized int update(final Uri uri, ContentValues values,
            String selection, final String[] selectionArgs) {

        int numberOfRowsUpdated = 0;

        // The update builds its where clause in the same order as delete: id from the URI, then
        // user_id parameter, then the caller's selection.
        final SQLiteDatabase db = mOpenHelper.getWritableDatabase();

        StringBuilder whereClause = new StringBuilder();
        String whereUserId;
        String table;
        String id;
        switch (mUriMatcher.match(uri)) {

            case LOCATIONS:
                table = "locations";
                break;

            case LOCATIONS_ID:
                table = "locations";
                id = LanrodexDBContract.Locations.getLocationId(uri);
                whereClause.append("_id" + STRING_EQUALS + quote(id));
                break;

            case CATEGORIES:
                table = "categories";
                break;

            case CATEGORY_ID:
                table = "categories";
                id = LanrodexDBContract.Categories.getCategoryId(uri);
                whereClause.append("category_id" + STRING_EQUALS + quote(id));
                break;

            case USERS:
                table = "users";
                // Plaintext passwords in values are swapped for encode's output before the update,
                // which changes the caller's ContentValues.
                if (values.containsKey("password")) {
                    values.put("password",
                            encode((String) values.get("password")));
                }
                break;

            case USER_ID:
                table = "users";
                id = LanrodexDBContract.Users.getId(uri);
                whereClause.append("_id" + STRING_EQUALS + quote(id));
                if (values.containsKey("password")) {
                    values.put("password",
                            encode((String) values.get("password")));
                }
                break;

            case USERS_CLEAR:
                table = "users";
                // A fresh ContentValues replaces the caller's, so the caller's values are ignored
                // and left unchanged, and each matching row gets an empty password. A user_id
                // parameter still narrows the update through the shared user filter below.
                values = new ContentValues();
                values.put("password", "");
                // Replaces the caller's selection: clears every stored password
                selection = "password IS NOT NULL "
                        + AND
                        + "password NOT LIKE ''";
                break;

            case TRANSACTION_STATUSES:
                table = "transaction_statuses";
                break;

            case TRANSACTION_STATUS_ID:
                table = "transaction_statuses";
                id = LanrodexDBContract.TransactionStatus.getTransactionStatusId(uri);
                whereClause.append("self_service_status_id"
                        + STRING_EQUALS + quote(id));
                break;

            case TRANSACTIONS:
                table = "transactions";
                break;

            case TRANSACTION_ID:
                table = "transactions";
                id = LanrodexDBContract.Transaction.getTransactionId(uri);
                whereClause.append("transaction_id"
                        + STRING_EQUALS + quote(id));
                break;

            case EVENTS:
                table = "events";
                break;

            case EVENT_ID:
                table = "events";
                id = LanrodexDBContract.Event.getIdFromUri(uri);
                whereClause.append("event_id"
                        + STRING_EQUALS + quote(id));
                break;

            case TRANSACTION_ACTIONS:
                table = "transaction_action";
                break;

            case ADDRESSES:
                table = "addresses";
                break;

            case ADDRESS_ID:
                table = "addresses";
                id = LanrodexDBContract.Address.getAddressIdkey(uri);
                whereClause.append("_id" + STRING_EQUALS + quote(id));
                break;

            case ADDRESS_BY_USER_ADDRESS_ID:
                table = "addresses";
                id = LanrodexDBContract.Address.getUserAddressId(uri);
                whereClause.append("user_address_id"
                        + STRING_EQUALS + quote(id));
                break;

            case PICKUPS:
                table = "pickups";
                break;

            // Only the item form of network listings can be updated. The networkListings directory
            // has no case here and throws.
            case NETWORK_LISTING_ID:
                table = "network_listings";
                id = LanrodexDBContract.NetworkListing.getIdFromUri(uri);
                whereClause.append("network_listing_id"
                        + STRING_EQUALS + quote(id));
                break;

            case NETWORK_LISTING_NOTES:
                table = "network_listing_notes";
                break;

            case NOTES:
                table = "notes";
                break;

            case NOTE_ID:
                table = "notes";
                id = LanrodexDBContract.Notes.getNoteId(uri);
                whereClause.append("_id" + STRING_EQUALS + quote(id));
                break;

            case ETICKET_TYPES:
                table = "eticket_types";
                break;

            case ETICKET_TYPE_ID:
                table = "eticket_types";
                id = LanrodexDBContract.Notes.getNoteId(uri);
                whereClause.append("ticket_type_id" + " = " + quote(id));
                break;

            case SELLER_PREFERENCES:
                table = "seller_preferences";
                break;

            // SELLER_INCENTIVE_ID is handled only in update; query, insert, delete and getType all
            // throw for it.
            case SELLER_INCENTIVE_ID:
                table = "seller_incentives";
                id = LanrodexDBContract.SellerIncentives.getIdFromUri(uri);
                whereClause.append("_id" + STRING_EQUALS + quote(id));
                break;

            // For rewardItem, the update covers every reward_items row that matches the user_id
            // parameter and the selection, when they are given.
            case REWARD_ITEM:
                table = "reward_items";
                break;

            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        // With users/clear?user_id=u1, this clause limits the clearing to that user's row.
        String userId = uri.getQueryParameter("user_id");
        if (userId != null) {
            if (whereClause.length() > 0) {
                whereClause.append(AND);
            }
            whereUserId = "user_id"
                    + " = " + quote(uri.getQueryParameter("user_id"));
            whereClause.append(whereUserId);
        }

        if (selection != null) {
            if (whereClause.length() > 0) {
                whereClause.append(AND);
            }
            whereClause.append(selection);
        }

        // values with no columns make SQLiteDatabase.update throw IllegalArgumentException.
        // Otherwise it returns the number of rows changed, and the request URI is notified either
        // way.
        if (db != null) {
            whereUserId = whereClause.toString();
            numberOfRowsUpdated = !(db instanceof SQLiteDatabase) ? db
                    .update(table,
                            values,
                            whereUserId,
                            selectionArgs) : SQLiteInstrumentation.update(db, table,
                    values, whereUserId,
                    selectionArgs);

            notifyChange(uri);
        }

        return numberOfRowsUpdated;
    }

    /**
     * Bulk insert.
     *
     * @param uri    the uri
     * @param values the values
     * @return the int
     */
    @Override
    public synchronized int bulkInsert(final Uri uri, final ContentValues[] values) {
        // Stays 0 when no database is available. On success it becomes the length of the array,
        // since every row either inserts or aborts the whole batch.
        int numInserted = 0;
        // Get type of content we are trying to insert.
        int uriType = mUriMatcher.match(uri);
        // Get the table name for the db.insert transaction
        String tableName;
        // Only plain table directories accept batches. This is the only operation that writes the
        // three self-service status tables.
        switch (uriType) {
            case LOCATIONS:
                tableName = "locations";
                break;

            case CATEGORIES:
                tableName = "categories";
                break;

            case TRANSACTION_STATUSES:
                tableName = "transaction_statuses";
                break;

            case TRANSACTIONS:
                tableName = "transactions";
                break;

            case EVENTS:
                tableName = "events";
                break;

            case TRANSACTION_ACTIONS:
                tableName = "transaction_action";
                break;

            case PICKUPS:
                tableName = "pickups";
                break;

            case ACTIONS:
                tableName = "action";
                break;

            case ADDRESSES:
                tableName = "addresses";
                break;

            case NETWORK_LISTINGS:
                tableName = "network_listings";
                break;

            case NETWORK_LISTING_NOTES:
                tableName = "network_listing_notes";
                break;

            case SELF_SERVICE_STATUSES:
                tableName = "self_service_status";
                break;

            case SELF_SERVICE_STATUS_GROUPS:
                tableName = "self_service_status_group";
                break;

            case SELF_SERVICE_STATUS_GROUP_STATUSES:
                tableName = "self_service_status_group_statuses";
                break;

            case NOTES:
                tableName = "notes";
                break;

            case ETICKET_TYPES:
                tableName = "eticket_types";
                break;

            case SELLER_PREFERENCES:
                tableName = "seller_preferences";
                break;

            default:
                throw new UnsupportedOperationException(
                        "bulkInsert not implemented for this table");
        }

        SQLiteDatabase db = null;

        db = mOpenHelper.getWritableDatabase();
        if (db != null) {
            // All rows go in one transaction. Any exception before setTransactionSuccessful leaves
            // the transaction unmarked, so endTransaction in finally rolls back every row of the
            // batch.
            db.beginTransaction();
            try {
                // An empty array commits an empty transaction, still notifies observers and
                // returns 0.
                for (ContentValues cv : values) {
                    // The user_id parameter is read for each row and, when present, overwrites
                    // that row's own user_id. When it is absent, rows keep whatever user_id they
                    // carry.
                    String userId = uri.getQueryParameter("user_id");
                    if (userId != null) {
                        cv.put("user_id", userId);
                    }
                    long newID = !(db instanceof SQLiteDatabase) ? db.insertOrThrow(
                            tableName,
                            null, cv) : SQLiteInstrumentation.insertOrThrow(db,
                            tableName, null, cv);
                    // insertOrThrow already throws on a failed insert. This check also rejects a
                    // non-positive row id, which rolls the batch back through the finally block.
                    if (newID <= 0) {
                        throw new SQLException("Failed to insert row into " + uri);
                    }
                }
                db.setTransactionSuccessful();
                // Observers are notified before endTransaction commits. Since the provider's
                // operations are synchronized on this instance, a query made through this provider
                // waits until bulkInsert has returned.
                notifyChange(uri);
                numInserted = values.length;
            } finally {
                db.endTransaction();
            }
        }
        return numInserted;
    }

    /**
     * Builds the uri matcher.
     *
     * @return the uri matcher
     */
    private static UriMatcher buildUriMatcher() {
        // Runs once, during class initialisation, through the static mUriMatcher field. Any URI
        // that matches no pattern reports NO_MATCH.
        UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);

        // Every pattern is registered under this one authority, so URIs with any other authority
        // never match.
        final String packageName = "com.lanrodex.sellertool.provider.release";

        // Each * stands for exactly one path segment of any text, so location/5 matches but
        // location/5/x does not.
        matcher.addURI(packageName, "locations", LOCATIONS);

        matcher.addURI(packageName, "location/*", LOCATIONS_ID);

        matcher.addURI(packageName, "categories", CATEGORIES);

        matcher.addURI(packageName, "category/*", CATEGORY_ID);

        matcher.addURI(packageName, "users", USERS);

        matcher.addURI(packageName, "user/*", USER_ID);

        // users/clear hangs off the users node: its literal child clear gives the update-only
        // clear code, while users itself remains the directory code.
        matcher.addURI(packageName, "users/clear", USERS_CLEAR);

        matcher.addURI(packageName, "transactionStatuses", TRANSACTION_STATUSES);

        matcher.addURI(packageName, "transactionStatus/*", TRANSACTION_STATUS_ID);

        // transactions/byStatus is a literal child of transactions, so the plain transactions path
        // keeps its own code.
        matcher.addURI(packageName, "transactions/byStatus", TRANSACTIONS_BY_STATUS);

        matcher.addURI(packageName, "transactions", TRANSACTIONS);

        matcher.addURI(packageName, "transaction/*", TRANSACTION_ID);

        matcher.addURI(packageName, "addresses", ADDRESSES);

        // address/<a>/<b> and address/<a> share the first wildcard node and differ only in depth,
        // so their order of registration does not affect matching.
        matcher.addURI(packageName, "address/*/*", ADDRESS_BY_USER_ADDRESS_ID);

        matcher.addURI(packageName, "address/*", ADDRESS_ID);

        matcher.addURI(packageName, "events", EVENTS);

        matcher.addURI(packageName, "event/*", EVENT_ID);

        matcher.addURI(packageName, "transactionAction/*", TRANSACTION_ACTION_ID);

        matcher.addURI(packageName, "transactionActions", TRANSACTION_ACTIONS);

        matcher.addURI(packageName, "actions", ACTIONS);

        matcher.addURI(packageName, "action/*",
                ACTIONS_ID);

        matcher.addURI(packageName, "venues", VENUES);

        matcher.addURI(packageName, "venue/*",
                VENUE_ID);

        matcher.addURI(packageName, "self_service_status", SELF_SERVICE_STATUSES);

        matcher.addURI(packageName, "status_groups", SELF_SERVICE_STATUS_GROUPS);

        matcher.addURI(packageName, "status_group_statuses", SELF_SERVICE_STATUS_GROUP_STATUSES);

        // The user id is the third segment here, which query reads with getPathSegments().get(2).
        matcher.addURI(packageName, "status_join_groups/user/*", SELF_SERVICE_STATUS_GROUP_JOIN);

        matcher.addURI(packageName, "pickups", PICKUPS);

        matcher.addURI(packageName, "networkListings", NETWORK_LISTINGS);

        matcher.addURI(packageName, "networkListing/*", NETWORK_LISTING_ID);

        matcher.addURI(packageName, "networkListingView",
                NETWORK_LISTING_AGGREGATE);

        matcher.addURI(packageName,
                "networkListings/byStatus",
                NETWORK_LISTINGS_BY_STATUS);

        // requests and request are separate literal paths. The plural is handled by getType and
        // delete; the singular by query, insert and getType.
        matcher.addURI(packageName, "requests", REQUEST_VERSION_NUMBERS);

        matcher.addURI(packageName, "request", REQUEST_VERSION_NUMBER);

        matcher.addURI(packageName,
                "networkListings/bySearch",
                NETWORK_LISTINGS_SEARCH);
        matcher.addURI(packageName,
                "networkListings/outdated",
                NETWORK_LISTINGS_OUTDATED);

        matcher.addURI(packageName, "networkListingNotes",
                NETWORK_LISTING_NOTES);
        matcher.addURI(packageName, "networkListingNotes/*", NETWORK_LISTING_NOTE_ID);

        matcher.addURI(packageName, "notes", NOTES);
        matcher.addURI(packageName, "note/*", NOTE_ID);

        matcher.addURI(packageName, "ticketTypes", ETICKET_TYPES);
        matcher.addURI(packageName, "ticketType/*", ETICKET_TYPE_ID);

        matcher.addURI(packageName, "eventVenues", EVENT_VENUE);
        // eventVenue has no id segment; its event id travels in the event_id query parameter
        // instead.
        matcher.addURI(packageName, "eventVenue", EVENT_VENUE_ID);

        matcher.addURI(packageName, "listingEventVenues",
                LISTING_EVENT_VENUE);

        matcher.addURI(packageName, "networkListingTicketTypes",
                NETWORK_LISTING_TICKET_TYPES);

        matcher.addURI(packageName, "networkListingTicketType/*", NETWORK_LISTING_TICKET_TYPE_ID);

        matcher.addURI(packageName, "sellerPreferences", SELLER_PREFERENCES);

        matcher.addURI(packageName, "sellerIncentive", SELLER_INCENTIVE);

        // sellerIncentive on its own is the insert and query form. With one more segment, it maps
        // to the update-only id code.
        matcher.addURI(packageName, "sellerIncentive" + "/*", SELLER_INCENTIVE_ID);

        matcher.addURI(packageName, "sellerIncentives", SELLER_INCENTIVES);

        matcher.addURI(packageName, "rewardItem", REWARD_ITEM);

        matcher.addURI(packageName, "rewardItems", REWARD_ITEMS);

        return matcher;
    }

    /**
     * getContext can return null before the provider is attached, and notifications are skipped
     * then. Passing a null observer means no observer is excluded from the notice.
     */
    private void notifyChange(final Uri uri) {
        if (getContext() != null) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
    }

    /**
     * Renders a value as an SQL literal: null becomes the bare keyword NULL, and anything else
     * goes through sqlEscapeString, which wraps it in single quotes and doubles inner quotes. For
     * example, 7 gives '7' and it's gives 'it''s'. An = comparison with NULL matches no row.
     */
    private static String quote(final String value) {
        return value == null ? "NULL" : DatabaseUtils.sqlEscapeString(value);
    }

    /**
     * Hands out the same helper instance that the provider's own operations use, for code that
     * needs the database directly.
     */
    public LanrodexAppDatabase getOpenHelper() {
        return mOpenHelper;
    }

    /**
     * Encrypts a password with SimpleCrypto under a fixed key. Any exception is logged and null is
     * returned, so insert and update then store null instead of failing.
     */
    private String encode(final String password) {
        String result = null;
        try {
            result = SimpleCrypto.encrypt(password, "ENCRYPTION_KEY_PLACEHOLDER");
        } catch (Exception ex) {
            JLog.e(ex);
        }
        return result;
    }

    /**
     * Static inverse of encode using the same key, for code that reads the stored password column.
     * Like encode, it logs any failure and returns null.
     */
    public static String decode(final String password) {
        String result = null;
        try {
            result = SimpleCrypto.decrypt(password, "ENCRYPTION_KEY_PLACEHOLDER");
        } catch (Exception ex) {
            JLog.e(ex);
        }
        return result;
    }



}
