/*
 * Defines and migrates the app's local SQLite schema (file vgg.db, version 3) through an Android
 * SQLiteOpenHelper kept as a process-wide singleton. On first open, onCreate builds every table in
 * one pass, and every statement goes through the private execSQL wrapper to New Relic's SQLite
 * instrumentation. The pickup and seller incentive tables come from shared helpers, so onUpgrade
 * builds them exactly as a fresh install does. onUpgrade brings a version 1 or 2 database to the
 * current schema by adding columns and tables, then rebuilds pickups and adds the incentive
 * tables. Many tables declare UNIQUE ... ON CONFLICT REPLACE keys, so writing a row with an
 * existing key replaces the stored row instead of failing.
 */
package com.lanrodex.plugindb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.lanrodex.pluginlib.utils.JLog;

/**
 * SQLiteOpenHelper opens vgg.db lazily on first use. It calls onCreate when the file is new and
 * onUpgrade when the stored version is below DATABASE_VERSION.
 */
public class LanrodexAppDatabase extends SQLiteOpenHelper {
    public static final String TAG = "DATABASE";
    private static final String DATABASE_NAME = "vgg.db";
    /**
     * Raising this value makes SQLiteOpenHelper call onUpgrade with the old value on existing
     * installs. The switch there has cases only for 1 and 2, so a case for 3 must be added or the
     * default branch throws.
     */
    private static final int DATABASE_VERSION = 3;
    /**
     * Shared instance created by instance(); it holds the Context from the first call.
     */
    private static LanrodexAppDatabase mInstance;

    private final Context mContext;

    /**
     * Trigger names for LanrodexAppDatabase
     */
    private interface Triggers {
        String PARENT_CHILD_DELETE = "parent_child_delete";
    }

    /**
     * References for LanrodexAppDatabase.
     */
    private interface References {
        String PARENT_ID = "REFERENCES categories(category_id)";
        String CHILD_ID = "REFERENCES categories(category_id)";
        String USER_ID = "REFERENCES users(_id)";
        /**
         * Appended right after a column type to form an inline clause, as in "event_id INTEGER
         * REFERENCES events(event_id)" in the transactions table.
         */
        String EVENT_ID = "REFERENCES events(event_id)";
        /**
         * Used by createPickupTable for address_id, and points at addresses.user_address_id rather
         * than addresses._id.
         */
        String USER_ADDRESS_ID = "REFERENCES addresses(user_address_id)";
        String TRANSACTION_ID = "REFERENCES transactions(transaction_id)";
    }

    /**
     * Builds the helper on the first call only. Later calls ignore their context argument and
     * return the instance built with the first one.
     */
    public static LanrodexAppDatabase instance(Context context) {
        if (mInstance == null) {
            mInstance = new LanrodexAppDatabase(context);
        }
        return mInstance;
    }

    private LanrodexAppDatabase(Context context) {
        // A null CursorFactory selects the default cursors. The name and version passed here
        // decide which file is opened and whether onCreate or onUpgrade runs.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        mContext = context;
    }

    /**
     * Runs a statement through the New Relic SQLite instrumentation.
     */
    private static void execSQL(SQLiteDatabase db, String sql) {
        // db is typed SQLiteDatabase, so any non-null argument passes this test and takes the else
        // branch to SQLiteInstrumentation.execSQL.
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            SQLiteInstrumentation.execSQL(db, sql);
        }
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {
        // locations has no UNIQUE key besides _id, so every insert adds a new row.
        execSQL(db, "CREATE TABLE locations ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "latitude REAL,"
                + "longitude REAL,"
                + "accuracy REAL,"
                + "timestamp REAL)");

        // The replacement key is category_id, not _id. Inserting category_id 7 twice leaves one
        // row with the second insert's values, under a new _id when the insert does not supply
        // _id.
        execSQL(db, "CREATE TABLE categories ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "category_id INTEGER NOT NULL, "
                + "category_name TEXT, "
                + "has_children INTEGER NOT NULL DEFAULT 0, "
                + "has_events INTEGER NOT NULL DEFAULT 0, "
                + "image_url TEXT,"
                + "UNIQUE (category_id) ON CONFLICT REPLACE"
                + ")");

        // users has no UNIQUE clause, so repeated inserts of the same person add separate rows.
        // is_powerseller matches the column that the version 1 upgrade adds.
        execSQL(db, "CREATE TABLE users ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "first_name TEXT, "
                + "last_name TEXT, "
                + "phone_number TEXT, "
                + "email_address TEXT, "
                + "password TEXT, "
                + "is_powerseller INTEGER DEFAULT 0"
                + ")");

        execSQL(db, "CREATE TABLE self_service_status_group ("
                + "group_id INTEGER NOT NULL, "
                + "group_name TEXT "
                + ",group_sort_order INTEGER "
                + ",UNIQUE (group_id) ON CONFLICT REPLACE"
                + ")");

        execSQL(db, "CREATE TABLE self_service_status ("
                + "status_id INTEGER NOT NULL, "
                + "status_name TEXT"
                + ", UNIQUE (status_id) ON CONFLICT REPLACE"
                + ")");

        // Links group_id to status_id. The pair is unique, so inserting the same pair again
        // replaces the row instead of duplicating it.
        execSQL(db, "CREATE TABLE self_service_status_group_statuses ("
                + "group_id INTEGER NOT NULL, "
                + "status_id INTEGER NOT NULL"
                + ", UNIQUE (group_id, "
                + "status_id) ON CONFLICT REPLACE"
                + ")");

        // Unique per (self_service_status_id, user_id), so each user keeps one row per status.
        // proceeds and quantity are the columns the version 1 upgrade adds and must stay in step
        // with it.
        execSQL(db, "CREATE TABLE transaction_statuses ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "self_service_status_id INTEGER NOT NULL, "
                + "count INTEGER NOT NULL,"
                + "sort_order INTEGER NOT NULL, "
                + "status_name TEXT, "
                + "user_id INTEGER NOT NULL,  "
                + "quantity INTEGER, "
                + "proceeds TEXT, "
                + " UNIQUE (self_service_status_id"
                + ",user_id) ON CONFLICT REPLACE"
                + ")");

        // Keyed by (transaction_id, user_id), so the same transaction_id can be stored once per
        // user_id, and a repeat for the same user replaces the row.
        execSQL(db, "CREATE TABLE transactions ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "transaction_id INTEGER NOT NULL, "
                + "self_service_status_id INTEGER NOT NULL, "
                + "quantity INTEGER, "
                + "delivery_plan_id INTEGER , "
                + "delivery_plan TEXT, "
                + "tracking_regex TEXT, "
                + "ticket_location_country TEXT, "
                + "ticket_type TEXT, "
                + "seller_proceed REAL, "
                + "proceed_currency TEXT, "
                + "ship_by_date REAL, "
                + "transaction_date REAL, "
                + "event_id INTEGER " + References.EVENT_ID + ","
                + "section TEXT, "
                + "row TEXT, "
                + "seat TEXT, "
                + "user_id INTEGER NOT NULL, "
                + "buyer_address_id INTEGER, "
                + "UNIQUE (transaction_id,user_id) ON CONFLICT REPLACE"
                + ")");

        execSQL(db, "CREATE TABLE transaction_action ("
                + "transaction_id INTEGER NOT NULL, "
                + "action_id INTEGER NOT NULL"
                + ", UNIQUE (transaction_id"
                + ",action_id)" + " ON CONFLICT REPLACE"
                + ")");

        // Unlike transaction_action above, action has no UNIQUE clause, so inserting the same
        // action_id again adds a second row.
        execSQL(db, "CREATE TABLE action ("
                + "action_id INTEGER NOT NULL, "
                + "action_label TEXT NOT NULL, "
                + "action_order INTEGER NOT NULL"
                + ")");

        // addresses declares no UNIQUE clause, so user_address_id, the column named by
        // References.USER_ADDRESS_ID, can repeat.
        execSQL(db, "CREATE TABLE addresses ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "is_primary INTEGER, "
                + "address_name TEXT, "
                + "user_address_id INTEGER, "
                + "ship_to_first_name TEXT, "
                + "ship_to_last_name TEXT, "
                + "address_line_1 TEXT, "
                + "address_line_2 TEXT, "
                + "address_line_3 TEXT, "
                + "state_province TEXT, "
                + "city TEXT, "
                + "country_code TEXT, "
                + "country_name TEXT, "
                + "postal_code TEXT, "
                + "user_id INTEGER "
                + ")");

        execSQL(db, "CREATE TABLE events ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "event_id INTEGER NOT NULL, "
                + "event_name TEXT, "
                + "country_code TEXT, "
                + "start_date_time_local REAL, "
                + "end_date_time_local REAL, "
                + "start_date_time_utc REAL, "
                + "minimum_price REAL, "
                + "has_listings INTEGER, "
                + "currency_code TEXT, "
                + "total_available_tickets INTEGER, "
                + "total_listings INTEGER, "
                + "is_available_public_purchase INTEGER, "
                + "venue_id INTEGER, "
                + "UNIQUE (event_id) ON CONFLICT REPLACE"
                + ")");

        // Unlike events, venue declares no UNIQUE on venue_id, so the same venue_id can be stored
        // more than once.
        execSQL(db, "CREATE TABLE venue ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "venue_id INTEGER NOT NULL, "
                + "name TEXT, "
                + "time_zone_id TEXT, "
                + "time_zone_description TEXT, "
                + "address_line_1 TEXT, "
                + "address_line_2 TEXT, "
                + "address_line_3 TEXT, "
                + "postal_code TEXT, "
                + "state_province TEXT, "
                + "city TEXT, "
                + "country_code TEXT, "
                + "country_name TEXT "
                + ")");

        // Built by the shared helper, so fresh and upgraded databases get the same pickups
        // definition.
        createPickupTable(db);

        // The replacement key is the TEXT network_listing_id. The columns from can_publish through
        // location_address_name match, in order and default, the ones the version 1 upgrade
        // appends, so fresh and upgraded schemas line up.
        execSQL(db, "CREATE TABLE network_listings ("
                        + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "network_listing_id TEXT NOT NULL, "
                        + "listing_id INTEGER, "
                        + "undeliverable INTEGER, "
                        + "is_published INTEGER, "
                        + "is_preuploaded INTEGER, "
                        + "available_tickets INTEGER, "
                        + "quantity_sold INTEGER, "
                        + "min_quantity INTEGER, "
                        + "max_quantity INTEGER, "
                        + "has_pending INTEGER, "
                        + "can_edit_qty INTEGER, "
                        + "split_type INTEGER, "
                        + "event_id INTEGER, "
                        + "currency_code TEXT, "
                        + "website_price TEXT, "
                        + "website_price_val REAL, "
                        + "min_web_price REAL, "
                        + "max_web_price REAL, "
                        + "proceeds TEXT, "
                        + "proceeds_val REAL, "
                        + "can_edit_price INTEGER, "
                        + "section TEXT, "
                        + "row TEXT, "
                        + "seats TEXT, "
                        + "eticket_type INTEGER, "
                        + "lms_text TEXT, "
                        + "can_opt_in_lms INTEGER, "
                        + "can_opt_out_lms INTEGER, "
                        + "can_upload_tickets INTEGER, "
                        + "can_mark_back INTEGER, "
                        + "my_cost REAL, "
                        + "face_value REAL, "
                        + "max_display INTEGER, "
                        + "custom1 INTEGER, "
                        + "custom2 INTEGER, "
                        + "custom3 TEXT, "
                        + "custom4 TEXT, "
                        + "pricing_strategy INTEGER, "
                        + "pricing_floor REAL, "
                        + "ticket_class INTEGER, "
                        + "user_id INTEGER, "
                        + "can_publish INTEGER DEFAULT 0, "
                        + "can_unpublish INTEGER DEFAULT 0, "
                        + "can_delete INTEGER DEFAULT 0, "
                        + "can_edit_split INTEGER DEFAULT 0, "
                        + "can_edit_note INTEGER DEFAULT 0, "
                        + "can_edit_seating INTEGER DEFAULT 0, "
                        + "can_edit_location_address INTEGER DEFAULT 0, "
                        + "can_ship_to_lanrodex_ INTEGER DEFAULT 0, "
                        + "can_schedule_lms_pickup INTEGER DEFAULT 0, "
                        + "can_view_eticket INTEGER DEFAULT 0, "
                        + "can_edit_ticket_type INTEGER DEFAULT 0, "
                        + "is_last_minute INTEGER DEFAULT 0, "
                        + "location_address_id INTEGER , "
                        + "location_address_name TEXT, "
                        + "UNIQUE (network_listing_id) ON CONFLICT REPLACE"
                        + ")");

        // Holds one row per (url, user_id); the version 1 upgrade deletes rows for one url here.
        // SQLite treats NULLs as distinct in UNIQUE, so rows with a null user_id never replace
        // each other.
        execSQL(db, "CREATE TABLE request_history ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "url TEXT NOT NULL, "
                + "lcid INTEGER NOT NULL, "
                + "version_number INTEGER NOT NULL, "
                + "user_id INTEGER, "
                + "UNIQUE (url, user_id) ON CONFLICT REPLACE"
                + ")");

        execSQL(db, "CREATE TABLE network_listing_notes ("
                + "network_listing_id STRING NOT NULL, "
                + "note_id INTEGER NOT NULL"
                + ", UNIQUE (network_listing_id"
                + ",note_id) ON CONFLICT REPLACE"
                + ")");

        execSQL(db, "CREATE TABLE notes ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "content TEXT NOT NULL" +
                ")");

        execSQL(db, "CREATE TABLE eticket_types ("
                + "ticket_type_id INTEGER KEY,"
                + "ticket_type_label TEXT NOT NULL" +
                ")");

        execSQL(db, "CREATE TABLE network_listing_eticket_types ("
                + "ticket_type_id INTEGER KEY NOT NULL,"
                + "network_listing_id TEXT NOT NULL" +
                ")");

        // Same definition as the table the version 1 upgrade creates. It holds one row per
        // user_id, and each new insert for that user replaces the old one.
        execSQL(db, "CREATE TABLE seller_preferences ("
                + "user_id INTEGER KEY NOT NULL, "
                + "currency_code TEXT, "
                + "ticket_location_id INTEGER, "
                + "eticket_type INTEGER, "
                + "split_type INTEGER, "
                + "available_tickets INTEGER, "
                + "timestamp REAL, "
                + "UNIQUE (user_id) ON CONFLICT REPLACE)");

        // Creates seller_incentives and reward_items with the same helper the upgrade path runs.
        createSellerIncentivesTable(db);
    }

    /**
     * Runs the steps for the stored version, then shared steps for every supported version. From 1
     * to 3 it runs each ALTER in case 1, creates seller_preferences and clears one request_history
     * url, then rebuilds pickups and creates the incentive tables. From 2 to 3 it runs only those
     * last three steps.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        JLog.d(TAG, "Upgrading database from version "
                + oldVersion + " to " + newVersion);

        if (oldVersion < newVersion) {
            switch (oldVersion) {
                case 1:
                    // ADD COLUMN with DEFAULT 0 fills existing rows with 0. Columns added without
                    // a default read as NULL in existing rows.
                    execSQL(db, "ALTER TABLE users "
                            + "ADD COLUMN is_powerseller INTEGER DEFAULT 0");
                    execSQL(db, "ALTER TABLE transaction_statuses "
                            + "ADD COLUMN proceeds TEXT");
                    execSQL(db, "ALTER TABLE transaction_statuses "
                            + "ADD COLUMN quantity INTEGER");

                    execSQL(db, "ALTER TABLE network_listings "
                            + "ADD COLUMN can_publish INTEGER DEFAULT 0");
                    execSQL(db, "ALTER TABLE network_listings "
                            + "ADD COLUMN can_unpublish INTEGER DEFAULT 0");
                    execSQL(db, "ALTER TABLE network_listings "
                            + "ADD COLUMN can_delete INTEGER DEFAULT 0");
                    execSQL(db, "ALTER TABLE network_listings "
                            + "ADD COLUMN can_edit_split INTEGER DEFAULT 0");
                    execSQL(db, "ALTER TABLE network_listings "
                            + "ADD COLUMN can_edit_note INTEGER DEFAULT 0");
                    execSQL(db, "ALTER TABLE network_listings "
                            + "ADD COLUMN can_edit_seating INTEGER DEFAULT 0");
                    execSQL(db, "ALTER TABLE network_listings "
                            + "ADD COLUMN can_edit_location_address INTEGER DEFAULT 0");
                    execSQL(db, "ALTER TABLE network_listings "
                            + "ADD COLUMN can_ship_to_lanrodex_ INTEGER DEFAULT 0");
                    execSQL(db, "ALTER TABLE network_listings "
                            + "ADD COLUMN can_schedule_lms_pickup INTEGER DEFAULT 0");
                    execSQL(db, "ALTER TABLE network_listings "
                            + "ADD COLUMN can_view_eticket INTEGER DEFAULT 0");
                    execSQL(db, "ALTER TABLE network_listings "
                            + "ADD COLUMN can_edit_ticket_type INTEGER DEFAULT 0");
                    execSQL(db, "ALTER TABLE network_listings "
                            + "ADD COLUMN is_last_minute INTEGER DEFAULT 0");
                    execSQL(db, "ALTER TABLE network_listings "
                            + "ADD COLUMN location_address_id INTEGER");
                    execSQL(db, "ALTER TABLE network_listings "
                            + "ADD COLUMN location_address_name TEXT");

                    // Matches the seller_preferences definition in onCreate, so both paths produce
                    // the same table.
                    execSQL(db, "CREATE TABLE seller_preferences ("
                            + "user_id INTEGER KEY NOT NULL, "
                            + "currency_code TEXT, "
                            + "ticket_location_id INTEGER, "
                            + "eticket_type INTEGER, "
                            + "split_type INTEGER, "
                            + "available_tickets INTEGER, "
                            + "timestamp REAL, "
                            + "UNIQUE (user_id) ON CONFLICT REPLACE)");

                    // Removes the stored entries for this url for every user_id.
                    execSQL(db, "DELETE FROM request_history"
                            + " WHERE url = '/PrivateInternal/NetworkListing/All'");
                    // The break keeps version 1 from falling into case 2. Both cases then continue
                    // to the shared steps after the switch.
                    break;
                case 2:
                    break;
                default:
                    // Any other old version throws, including 3 once DATABASE_VERSION is raised.
                    // SQLiteOpenHelper runs onUpgrade inside a transaction, so the exception
                    // leaves the file at its old version.
                    throw new IllegalStateException(
                            "onUpgrade() with unknown version" + oldVersion);
            }
            // pickups is dropped first because createPickupTable uses plain CREATE TABLE, which
            // fails when the table already exists. Any rows stored in pickups are lost by this
            // step.
            execSQL(db, "DROP TABLE IF EXISTS pickups");
            createPickupTable(db);

            // These tables are not dropped first, so this plain CREATE TABLE succeeds only while
            // neither seller_incentives nor reward_items exists yet.
            createSellerIncentivesTable(db);
        }
    }

    public static void deleteDatabase(Context context) {
        // Deletes the vgg.db file through Context.deleteDatabase; the boolean result is not
        // returned to the caller.
        context.deleteDatabase(DATABASE_NAME);
    }

    /**
     * Shared by onCreate and onUpgrade. address_id carries References.USER_ADDRESS_ID, so it
     * points at addresses.user_address_id rather than addresses._id.
     */
    private void createPickupTable(SQLiteDatabase db) {
        execSQL(db, "CREATE TABLE pickups ("
                + "pickup_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "carrier_id TEXT, "
                + "carrier_name TEXT, "
                + "start_date REAL, "
                + "end_date REAL, "
                + "address_id INTEGER " + References.USER_ADDRESS_ID + ","
                + "address_name TEXT, "
                + "user_id INTEGER, "
                + "UNIQUE (pickup_id) ON CONFLICT REPLACE)");
    }

    private void createSellerIncentivesTable(SQLiteDatabase db) {
        // seller_incentives holds one row per user per year and month. A second insert for the
        // same user_id, year and month replaces the first, while a different month adds a new row.
        execSQL(db, "CREATE TABLE seller_incentives ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "label TEXT, "
                + "year INTEGER, "
                + "month INTEGER, "
                + "proceeds REAL, "
                + "bad_orders INTEGER, "
                + "total_orders INTEGER, "
                + "currency_symbol TEXT, "
                + "user_id INTEGER, "
                + "UNIQUE (user_id,year,month) ON CONFLICT REPLACE)");
        // Unique per (seller_incentive_id, reward_level), so each reward_level appears at most
        // once for a given seller_incentive_id value, and a repeat replaces it.
        execSQL(db, "CREATE TABLE reward_items ("
                + "seller_incentive_id INTEGER, "
                + "tier_name TEXT, "
                + "reward_level INTEGER, "
                + "proceeds_threshold REAL, "
                + "failure_rate REAL, "
                + "cashback_rate REAL, "
                + "UNIQUE (seller_incentive_id,reward_level) ON CONFLICT REPLACE)");
    }
}
