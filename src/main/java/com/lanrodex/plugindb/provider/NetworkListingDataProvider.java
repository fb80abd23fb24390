/*
 * Stores listings received from the network in the local SQLite database and reads them back as
 * model objects. updateDataStore takes a NetworkListingList, deletes rows for its deleted GUIDs,
 * then writes every listing together with its event, venue, notes and e-ticket types in one
 * transaction on the shared writable database. The read methods query content URIs through the
 * ContentResolver and map cursor columns by fixed index into NetworkListing, MarketListingItem,
 * Event and Venue objects, so the column order of each projection or view must match the indexes
 * used here. Removal of outdated listings runs on an RxJava io thread, triggered through a
 * PublishSubject.
 */
package com.lanrodex.plugindb.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.util.Log;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.lanrodex.plugindb.LanrodexAppDatabase;
import com.lanrodex.plugindb.LanrodexDBContract;
import com.lanrodex.plugindb.modelMap.ContentValueModelMap;
import com.lanrodex.pluginlib.model.ETicketType;
import com.lanrodex.pluginlib.model.Event;
import com.lanrodex.pluginlib.model.Listing;
import com.lanrodex.pluginlib.model.ListingList;
import com.lanrodex.pluginlib.model.MarketListingItem;
import com.lanrodex.pluginlib.model.MarketListingItemList;
import com.lanrodex.pluginlib.model.NetworkListing;
import com.lanrodex.pluginlib.model.NetworkListingList;
import com.lanrodex.pluginlib.model.Venue;
import com.lanrodex.pluginlib.scenario.ScenarioDataStoreProvider;
import com.lanrodex.pluginlib.utils.JLog;
import com.lanrodex.pluginlib.utils.LibConfig;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * Implements ScenarioDataStoreProvider so that scenario code can push fetched data in through
 * updateDataStore. Writes go straight to the database helper, while reads and single deletes go
 * through the ContentResolver.
 */
public class NetworkListingDataProvider implements ScenarioDataStoreProvider {
    private static final String TAG = "LISTING_DATA_PROVIDER";
    private Context mContext;
    /**
     * Shared helper from LanrodexAppDatabase.instance; updateDataStore writes through its writable
     * database inside its own transaction rather than through the content provider.
     */
    private LanrodexAppDatabase mOpenHelper;

    public NetworkListingDataProvider(Context context) {
        this.mContext = context;
        this.mOpenHelper = LanrodexAppDatabase.instance(mContext);

        // A user id of 0 in LibConfig makes the constructor ask UserDataProvider to update it,
        // because processListing later copies that same config value into the user_id column of
        // each stored listing row.
        if (LibConfig.instance().getUserId() == 0)
            new UserDataProvider(mContext).updateUserId();
    }

    @Override
    public void updateDataStore(Object source) {
        if (source instanceof NetworkListingList) {
            Log.w(TAG, "Update Data Store");

            SQLiteDatabase db = mOpenHelper.getWritableDatabase();

            NetworkListingList networkListingList = (NetworkListingList) source;
            // A null or empty deleted-GUID list skips both the deletes and their change
            // notification.
            if (networkListingList.getDeletedGuids() != null && networkListingList.getDeletedGuids().size() > 0) {
                deleteListingsWithGuid(networkListingList.getDeletedGuids(), db);
                // Needed even when the list itself is empty, since processListings returns without
                // notifying when it has no listings.
                notifyChange(LanrodexDBContract.NetworkListing.buildNetworkListingUri());
            }

            processListings(networkListingList, db);
        }
    }

    /**
     * Triggers old-listing cleanup. A PublishSubject does not replay, so only observers subscribed
     * before an emission receive it; deleteOldListings completes the subject after deleting.
     */
    private PublishSubject<Boolean> mCleanSubject = PublishSubject.create();

    /**
     * Subscribes the cleanup observer before emitting; emitting first would drop the item because
     * no one would be listening. The delete then runs on an io scheduler thread, so this method
     * returns before any rows are removed.
     */
    public void startDeleteOldListingProcess() {
        cleanProcess();
        mCleanSubject.onNext(true);
    }

    public boolean deleteNetworkListing(String networkListingId) {
        // Deletes by id URI; only a count of exactly one gives true, so 0 (id not found) and any
        // larger count both return false.
        int row = mContext.getContentResolver().delete(LanrodexDBContract.NetworkListing.buildNetworkListingUriById(networkListingId), null, null);
        return row == 1;
    }

    /**
     * Reads the first row of the per-user aggregates view and stores its columns 0 to 4 under keys
     * 0 to 4, e.g. a row (3, 1, 0, 5, 2) gives {0=3, 1=1, 2=0, 3=5, 4=2}. A null or empty cursor
     * returns an empty map, so callers must allow for missing keys.
     */
    public HashMap<Integer, Integer> getNetworkListingsCount() {
        HashMap<Integer, Integer> countMap = new HashMap<>();
        Cursor cursor = mContext.getContentResolver().
                query(LanrodexDBContract.ViewNetworkListingAggregates.buildUriByUserId(), null, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            countMap.put(0, cursor.getInt(0));
            countMap.put(1, cursor.getInt(1));
            countMap.put(2, cursor.getInt(2));
            countMap.put(3, cursor.getInt(3));
            countMap.put(4, cursor.getInt(4));
        }
        if (cursor != null)
            cursor.close();
        return countMap;
    }

    /**
     * Each row of the status URI becomes a summarised listing; a null cursor or no rows gives an
     * empty list, never null. moveToNext from the initial position before the first row visits
     * every row.
     */
    public NetworkListingList getNetworkListingsByStatus(int statusId) {
        NetworkListingList networkListingList = new NetworkListingList();
        Cursor cursor = mContext.getContentResolver().
                query(LanrodexDBContract.TableNetworkListingItems.buildNetworkListingStatusUriById(statusId), null, null, null, null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    networkListingList.add(createSummarisedNetworkListing(cursor));
                }
            }
            cursor.close();
        }

        return networkListingList;
    }

    /**
     * Returns a new empty NetworkListing, not null, when no row matches. If several rows match,
     * each iteration overwrites the result, so the last row wins; each row also issues further
     * queries for notes, e-ticket types and the event.
     */
    public NetworkListing getNetworkListingById(String networkListingId) {
        NetworkListing networkListing = new NetworkListing();

        Cursor cursor = mContext.getContentResolver().query(LanrodexDBContract.NetworkListing.buildNetworkListingUriById(networkListingId),
                LanrodexDBContract.NetworkListing.PROJECTION, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                networkListing = createCompleteNetworkListingObject(cursor);
            }
        }

        if (cursor != null)
            cursor.close();

        return networkListing;
    }

    /**
     * Wraps each Listing as a MarketListingItem keyed by listing id, marks the one whose id equals
     * listingId as editable, then marks as owned those ids that have network listings, copying
     * their website price range and currency. Example: ids 7 and 9 with listingId 9 make item 9
     * editable; a stored network listing for 7 makes item 7 owned. Null or empty input returns an
     * empty list.
     */
    public MarketListingItemList getMarketListings(ListingList listings, int listingId) {
        MarketListingItemList result = new MarketListingItemList();

        if (listings != null && listings.size() > 0) {
            listings.sortById();

            Map<Integer, MarketListingItem> marketListingMap = new HashMap<>();
            int i = 0;
            // Sized to the input and filled in iteration order, so it holds one id per listing
            // even when two listings share an id, while the map keeps only the last item for that
            // id.
            Integer[] networkListingIds = new Integer[listings.size()];
            for (Listing listing : listings) {
                MarketListingItem marketListingItem = new MarketListingItem(listing);

                if (listingId == marketListingItem.getListingId())
                    marketListingItem.setEditable(true);

                marketListingMap.put(listing.mListingId, marketListingItem);
                networkListingIds[i] = listing.mListingId;
                i++;
            }

            // May be null when none of the ids has a stored network listing;
            // updateFoundMarketListings treats null as nothing found.
            MarketListingItemList foundMarketListings = getNetworkListingsInListings(networkListingIds);
            marketListingMap = updateFoundMarketListings(marketListingMap, foundMarketListings);

            result.clear();
            // HashMap values come back in no defined order, so the following sortBySortPrice gives
            // the result its order.
            result.addAll(new ArrayList<>(marketListingMap.values()));
            result.sortBySortPrice();
        }

        return result;
    }

    /**
     * Each found item must have a listing id that is a key of the map, since get is dereferenced
     * without a check; the lookup query is built from the same ids. Only the owner flag, min and
     * max website price and currency are copied; the map is changed in place and returned.
     */
    private Map<Integer, MarketListingItem> updateFoundMarketListings(Map<Integer, MarketListingItem> originalMarketListings,
                                                                           MarketListingItemList foundMarketListings) {
        if (foundMarketListings != null) {
            for (MarketListingItem marketListingItem : foundMarketListings) {
                originalMarketListings.get(marketListingItem.mListingId).setOwner(true);
                originalMarketListings.get(marketListingItem.mListingId).mMinWebsitePrice = marketListingItem.mMinWebsitePrice;
                originalMarketListings.get(marketListingItem.mListingId).mMaxWebsitePrice = marketListingItem.mMaxWebsitePrice;
                originalMarketListings.get(marketListingItem.mListingId).mCurrencyCode = marketListingItem.mCurrencyCode;
            }
        }
        return originalMarketListings;
    }

    public NetworkListingList getNetworkListingsBySearchString(int statusId, String[] searchTextArray,
                                                               int eventId, int venueId) {
        // The where clause comes from getSearchWhere using the search terms, event id and venue
        // id; the status id goes into the URI instead.
        String where = LanrodexDBContract.TableNetworkListingItems.getSearchWhere(searchTextArray, eventId, venueId);

        NetworkListingList networkListingList = new NetworkListingList();
        Cursor cursor = mContext.getContentResolver().
                    query(LanrodexDBContract.TableNetworkListingItems.buildNetworkListingSearch(statusId),
                            LanrodexDBContract.TableNetworkListingItems.TABLE_NETWORK_LISTINGS_BY_STRING_SEARCH_PROJECTION, where, null, null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    // createNetworkListingObject reads columns by index, so it depends on the
                    // order of TABLE_NETWORK_LISTINGS_BY_STRING_SEARCH_PROJECTION.
                    networkListingList.add(createNetworkListingObject(cursor));
                }
            }
            cursor.close();
        }

        return networkListingList;
    }

    public MarketListingItemList getNetworkListingsInListings(Integer[] listingsIds) {
        // Returns null, not an empty list, when the cursor is null or has no rows;
        // getMarketListings relies on updateFoundMarketListings accepting that null.
        MarketListingItemList result = null;

        String where = LanrodexDBContract.NetworkListing.setListingIdsWhere(true, listingsIds);

        // Indexes 0 to 3 read below follow this exact column order.
        String[] projection = new String[] { "listing_id",
                "min_web_price",
                "max_web_price",
                "currency_code"};

        Cursor cursor = mContext.getContentResolver().
                query(LanrodexDBContract.NetworkListing.buildNetworkListingUri(), projection, where, null, "listing_id ASC ");
        if (cursor != null && cursor.getCount() > 0) {
            result = new MarketListingItemList();
            while (cursor.moveToNext()) {
                MarketListingItem marketListingItem = new MarketListingItem();
                marketListingItem.mListingId = cursor.getInt(0);
                // DECIMAL32 keeps seven significant digits with half-even rounding, so a stored
                // 98765.4321 becomes 98765.43.
                marketListingItem.mMinWebsitePrice = new BigDecimal(cursor.getDouble(1), MathContext.DECIMAL32);
                marketListingItem.mMaxWebsitePrice = new BigDecimal(cursor.getDouble(2), MathContext.DECIMAL32);
                marketListingItem.mCurrencyCode = cursor.getString(3);

                result.add(marketListingItem);
            }
        }

        if (cursor != null)
            cursor.close();

        return result;
    }

    protected int deleteOldListings() {
        // Deletes the rows selected by the outdated-listings URI, then completes the clean
        // subject, which ends its stream and makes the observer log completion.
        int deletedRows = mContext.getContentResolver().delete(LanrodexDBContract.TableNetworkListingItems.buildNetworkListingOutdatedUri(), null, null);
        mCleanSubject.onCompleted();
        return  deletedRows;
    }

    /**
     * All listings are written in one transaction: setTransactionSuccessful is reached only after
     * the whole loop, so an exception from any listing rolls back every write. endTransaction and
     * the change notification run in finally, even on failure. An empty list opens no transaction,
     * sends no notification and returns 0.
     */
    protected int processListings(NetworkListingList networkListingList, SQLiteDatabase db) {
        int listingsProcessed = 0;

        if (networkListingList.size() > 0) {
            Uri networkListingUri = LanrodexDBContract.NetworkListing.buildNetworkListingUri();

            db.beginTransaction();
            try {

                for (NetworkListing item : networkListingList) {
                    // processListing returns true on every path, so the count equals the list size
                    // whenever no exception is thrown.
                    if (processListing(item, db))
                        listingsProcessed += 1;
                }

                db.setTransactionSuccessful();
            }
            finally {
                db.endTransaction();
                notifyChange(networkListingUri);
            }
        }

        return listingsProcessed;
    }

    /**
     * Writes dependent rows first (event and venue, notes, e-ticket types), then upserts the
     * listing row by network_listing_id with the current user id added. Returns true whatever the
     * insert or update reported.
     */
    protected boolean processListing(NetworkListing item, SQLiteDatabase db) {
        if (item.mEvent != null) {
            processEvent(item.mEvent, db);
        }

        // Notes are only replaced when the list is non-empty; a null or empty list leaves earlier
        // stored notes in place.
        if (item.mNotes != null && item.mNotes.size() > 0) {
            processNotes(item, db);
        }

        if (item.mEticketTypes != null && item.mEticketTypes.size() > 0) {
            // Likewise a null or empty e-ticket list leaves existing links untouched.
            processETicketTypes(item, db);
        }

        ContentValues contentValues = ContentValueModelMap.mapContentValue(item.modelMap());
        // Adds user_id from LibConfig to the values built from the model map, overriding any
        // user_id value the model map supplied.
        contentValues.put("user_id", LibConfig.instance().getUserId());
        queryOrInsert(db, "network_listings", LanrodexDBContract.NetworkListing.PROJECTION,
                "network_listing_id", item.mNetworkListingId, contentValues);

        return  true;
    }

    protected synchronized boolean query(SQLiteDatabase db, String table,
                                final String[] projection, String where, String[] whereArgs, String sort) {
        boolean isInserted = false;
        try {
            SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
            qb.setTables(table);

            Cursor cursor = qb.query(db, projection, where, whereArgs, null, null, sort);
            if (cursor != null && cursor.getCount() > 0) {
                isInserted = true;
            }
            cursor.close();
        }
        catch (Exception e) {
            JLog.e(e);
        }

        return isInserted;
    }

    protected boolean queryOrInsert(SQLiteDatabase db, final String table, final String projection[], final String keyName,
                                    String keyValue, final ContentValues values) {
        boolean isInserted = false;

        if (keyValue != null && keyValue.length() > 0) {
            String where = keyName + " = ?";
            isInserted = query(db, table, projection, where, new String[]{keyValue}, null);
            if (!isInserted) {
                isInserted = insertValues(db, table, values);
            } else {
                if (table.equals("network_listings")) {
                    where = keyName + " = ?";
                    // Update succeeds only when exactly one row has this key, per updateValues.
                    isInserted = updateValues(db, table, values, where, new String[]{String.valueOf(keyValue)});
                }
            }
        }

        return isInserted;
    }

    protected boolean queryOrInsert(SQLiteDatabase db, final String table, final String projection[], final String keyName,
                                    int keyValue, final ContentValues values) {
        boolean isInserted = false;

        String where = keyName + " = '" + keyValue + "'";
        isInserted = query(db, table, projection, where, null, null);
        if (!isInserted) {
            isInserted = insertValues(db, table, values);
        } else {
            if (table.equals("network_listings")) {
                where = keyName + " = ?";
                isInserted = updateValues(db, table, values, where, new String[]{String.valueOf(keyValue)});
            }
        }

        return isInserted;
    }

    /**
     * Returns true when insertOrThrow gives a row id of 0 or more. A SQLException is logged and
     * the id stays -1, so the finally block does not return and the method falls through to false.
     */
    protected synchronized boolean insertValues(SQLiteDatabase db, String table, ContentValues values) {
        long insertedRecordId = -1;

        try {
            if (!(db instanceof SQLiteDatabase)) {
                insertedRecordId = db.insertOrThrow(table, null, values);
            } else {
                insertedRecordId = SQLiteInstrumentation.insertOrThrow(db, table,
                        null, values);
            }
        }
        catch (SQLException e) {
            JLog.e(TAG, "exception thrown inserting values, not necessarily fatal");
            JLog.e(e);
        }
        finally {
            //If the return value is -1 then something went wrong
            if (!(insertedRecordId < 0))
                return true;
        }
        return false;
    }

    /**
     * Success means exactly one row changed; 0 or several rows give false. Exceptions are not
     * caught here and reach processListings, rolling back its transaction.
     */
    protected synchronized boolean updateValues(SQLiteDatabase db, String table, ContentValues values, String where, String[] args) {
        int current;
        if (!(db instanceof SQLiteDatabase)) {
            current = db.update(table, values, where, args);
        } else {
            current = SQLiteInstrumentation.update(db, table, values, where, args);
        }

        //Only a single updated row counts as success
        if (current == 1)
            return true;
        return false;
    }

    //private methods
    private void deleteListingsWithGuid(List<String> guids, SQLiteDatabase db) {
        // Each GUID removes the network_listings rows with that network_listing_id; linked notes
        // and e-ticket link rows are not touched, and the deleted counts are ignored. These
        // deletes run outside any transaction opened in this class.
        for (String guid : guids) {
            String where = "network_listing_id = ?";
            String[] whereArgs = new String[]{String.valueOf(guid)};
            if (!(db instanceof SQLiteDatabase)) {
                db.delete("network_listings", where, whereArgs);
            } else {
                SQLiteInstrumentation.delete(
                        db, "network_listings", where, whereArgs);
            }
        }
    }

    private void cleanProcess() {
        // Each call adds one more subscriber that runs deleteOldListings on an io scheduler thread
        // for each emitted item; errors and completion are only logged.
        mCleanSubject.observeOn(Schedulers.io()).subscribe(new Observer<Boolean>() {
            @Override
            public void onCompleted() {
                JLog.w(TAG, "clean subject completed");
            }

            @Override
            public void onError(Throwable e) {
                JLog.e(TAG, "clean subject onError");
                JLog.e(e);
            }

            @Override
            public void onNext(Boolean deleteListings) {
                // The emitted value is ignored; any emission runs the delete.
                deleteOldListings();
            }
        });
    }

    private void notifyChange(Uri uri) {
        // A null observer argument means no observer is excluded: every observer registered for
        // this URI is notified.
        mContext.getContentResolver().notifyChange(uri, null);
    }

    /**
     * Writes the venue before the event, skipping a venue that is absent or has an id of 0 or
     * less; an event is written only when its id is above 0. Returns the event's upsert result, so
     * false for a skipped event, and ignores the venue's result.
     */
    private boolean processEvent(Event event, SQLiteDatabase db) {
        boolean result = false;

        if (event.mVenue != null && event.mVenue.mId > 0) {
            ContentValues contentValues = ContentValueModelMap.mapContentValue(event.mVenue.modelMap());
            queryOrInsert(db, "venue", new String[]{"venue_id"},
                    "venue_id", event.mVenue.mId, contentValues);
        }
        if (event != null && event.mEventId > 0) {
            ContentValues contentValues = ContentValueModelMap.mapContentValue(event.modelMap());
            result = queryOrInsert(db, "events", new String[]{"event_id"},
                    "event_id", event.mEventId , contentValues);
        }

        return result;
    }

    private void processETicketTypes(NetworkListing networkListing, SQLiteDatabase db) {
        // For each type, first makes sure the e-ticket type row exists, then adds the
        // listing-to-type link only if that pair is not already stored, so syncing again adds no
        // duplicate links. Links to types no longer in the list stay in the database.
        for (ETicketType eticketType : networkListing.mEticketTypes) {
            ContentValues contentValues = ContentValueModelMap.mapContentValue(eticketType.modelMap());
            queryOrInsert(db, "eticket_types", LanrodexDBContract.ETicketTypes.PROJECTION,
                    "ticket_type_id",
                    eticketType.mId, contentValues);

            boolean isInserted = query(db, "network_listing_eticket_types", LanrodexDBContract.NetworkListingETicketTypes.PROJECTION,
                    "network_listing_id = ? AND ticket_type_id = " + eticketType.mId,
                    new String[]{String.valueOf(networkListing.mNetworkListingId)}, null);
            if (!isInserted) {
                ContentValues contentValuesRelation = new ContentValues();
                contentValuesRelation.put("ticket_type_id", eticketType.mId);
                contentValuesRelation.put("network_listing_id", networkListing.mNetworkListingId);
                insertValues(db, "network_listing_eticket_types", contentValuesRelation);
            }
        }
    }

    /**
     * Replaces the listing's notes: existing notes and links are deleted first, then each string
     * gets a new notes row and a link row pointing at the new row id. Duplicate strings each get
     * their own row.
     */
    private void processNotes(NetworkListing networkListing, SQLiteDatabase db) {
        deleteExistingNotes(networkListing, db);

        for (String content : networkListing.mNotes) {
            long noteId = -1;
            ContentValues contentValues = new ContentValues();
            contentValues.put("content", content);

            if (!(db instanceof SQLiteDatabase)) {
                noteId = db.insert("notes", null,  contentValues);
            } else {
                noteId = SQLiteInstrumentation.insert(
                        db, "notes", null,  contentValues);
            }

            // insert returns -1 on failure, in which case no link row is created for that note.
            if (noteId > 0) {
                ContentValues contentValuesRelation = new ContentValues();
                contentValuesRelation.put("network_listing_id", networkListing.mNetworkListingId);
                contentValuesRelation.put("note_id", noteId);
                if (!(db instanceof SQLiteDatabase)) {
                    db.insert("network_listing_notes", null, contentValuesRelation);
                } else {
                    SQLiteInstrumentation.insert(
                            db, "network_listing_notes", null, contentValuesRelation);
                }
            }
        }
    }

    /**
     * Reads the link rows for the listing, deletes each linked note by its _id, then deletes the
     * link rows themselves. Notes must go first because their ids are only known from the link
     * rows. With no links, only the final link delete runs and removes nothing.
     */
    private void deleteExistingNotes(NetworkListing networkListing, SQLiteDatabase db) {
        String[] projection = LanrodexDBContract.NetworkListingNotes.PROJECTION;
        String[] listingArgs = new String[]{String.valueOf(networkListing.mNetworkListingId)};
        String where;
        Cursor cursor;
        if (!(db instanceof SQLiteDatabase)) {
            where = "network_listing_id = ?";
            cursor = db.query("network_listing_notes",
                    projection, where, listingArgs, null, null, null);
        } else {
            cursor = SQLiteInstrumentation.query(
                    db, "network_listing_notes", projection, "network_listing_id = ?", listingArgs, null, null, null);
        }

        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                // Column 1 of the NetworkListingNotes projection holds the note id; getNotes reads
                // the same index.
                int noteId  = cursor.getInt(1);

                where = "_id = "  + noteId;
                if (!(db instanceof SQLiteDatabase)) {
                    db.delete("notes", where, null);
                } else {
                    SQLiteInstrumentation.delete(
                            db, "notes", where, null);
                }
            }
        }

        if (cursor != null)
            cursor.close();

        /*
         * Delete the links between the listing and its notes
         */
        where = "network_listing_id = ?";
        if (!(db instanceof SQLiteDatabase)) {
            db.delete("network_listing_notes", where, listingArgs);
        } else {
            SQLiteInstrumentation.delete(
                    db, "network_listing_notes", where, listingArgs);
        }
    }

    /**
     * Maps the status-URI cursor by fixed indexes 1 to 25; column 0 is not read. It writes into
     * mEvent and mEvent.mVenue directly, so it needs a new NetworkListing to already hold an Event
     * that has a Venue. Integer flags are true only when equal to 1.
     */
    private NetworkListing createSummarisedNetworkListing(Cursor cursor) {
        NetworkListing networkListing = new NetworkListing();
        networkListing.mListingId = cursor.getInt(1);
        networkListing.mNetworkListingId = cursor.getString(2);
        networkListing.mAvailableTickets = cursor.getInt(3);
        networkListing.mLMSStateText = cursor.getString(4);
        networkListing.mWebsitePrice = cursor.getString(5);
        // Each price arrives twice: as a display string and as a double turned into a seven-digit
        // BigDecimal.
        networkListing.mWebsitePriceVal = new BigDecimal(cursor.getDouble(6), MathContext.DECIMAL32);
        networkListing.mIsPublished = cursor.getInt(7) == 1;
        networkListing.mIsUndeliverable = cursor.getInt(8) == 1;
        networkListing.mSection = cursor.getString(9);
        networkListing.mCurrencyCode = cursor.getString(10);
        networkListing.mEvent.mEventId = cursor.getInt(11);
        networkListing.mEvent.mEventName = cursor.getString(12);
        // The stored long is read as milliseconds since the epoch.
        networkListing.mEvent.mEventStartDate = new Date(cursor.getLong(13));
        networkListing.mEvent.mVenue.mId = cursor.getInt(14);
        networkListing.mEvent.mVenue.mName = cursor.getString(15);
        networkListing.mEvent.mVenue.mCity = cursor.getString(16);
        networkListing.mEvent.mVenue.mCountryName = cursor.getString(17);
        networkListing.mCanPublish = cursor.getInt(18) == 1;
        networkListing.mCanEditPrice = cursor.getInt(19) == 1;
        networkListing.mCanEditQty = cursor.getInt(20) == 1;
        networkListing.mCanUnpublish = cursor.getInt(21) == 1;
        networkListing.mProceeds = cursor.getString(22);
        networkListing.mProceedsVal = new BigDecimal(cursor.getDouble(23), MathContext.DECIMAL32);
        networkListing.mMinQuantity = cursor.getInt(24);
        networkListing.mMaxQuantity = cursor.getInt(25);

        return networkListing;
    }

    /**
     * Maps the search projection by index. An event, and within it a venue, is created only when
     * its id is above 0; e.g. an event id of 0 leaves mEvent as the new NetworkListing set it and
     * skips columns 25 to 30.
     */
    private NetworkListing createNetworkListingObject(Cursor cursor) {
        NetworkListing networkListing = new NetworkListing();

        networkListing.mNetworkListingId = cursor.getString(2);
        networkListing.mListingId = cursor.getInt(1);
        networkListing.mIsUndeliverable = cursor.getInt(10) == 1;
        networkListing.mIsPublished = cursor.getInt(9) == 1;
        networkListing.mAvailableTickets = cursor.getInt(3);
        networkListing.mMinQuantity = cursor.getInt(4);
        networkListing.mMaxQuantity = cursor.getInt(5);
        networkListing.mSection = cursor.getString(11);
        networkListing.mTicketClass = cursor.getInt(12);
        networkListing.mWebsitePrice = cursor.getString(7);
        networkListing.mWebsitePriceVal = new BigDecimal(cursor.getDouble(8), MathContext.DECIMAL32);
        networkListing.mLMSStateText = cursor.getString(6);
        networkListing.mPricingStrategy = cursor.getInt(13);
        networkListing.mPricingFloor = new BigDecimal(cursor.getDouble(14), MathContext.DECIMAL32);
        networkListing.mMinWebsitePrice = new BigDecimal(cursor.getDouble(15), MathContext.DECIMAL32);
        networkListing.mMaxWebsitePrice = new BigDecimal(cursor.getDouble(16), MathContext.DECIMAL32);
        networkListing.mProceeds = cursor.getString(17);
        networkListing.mProceedsVal = new BigDecimal(cursor.getDouble(18), MathContext.DECIMAL32);
        networkListing.mCurrencyCode = cursor.getString(19);
        networkListing.mCanEditPrice = cursor.getInt(20) == 1;
        networkListing.mCanEditQty = cursor.getInt(21) == 1;
        networkListing.mCanPublish = cursor.getInt(22) == 1;
        networkListing.mCanUnpublish = cursor.getInt(23) == 1;

        int eventId = cursor.getInt(24);
        if (eventId > 0) {
            Event event = new Event();
            event.mEventId = eventId;
            event.mEventName = cursor.getString(25);
            event.mEventStartDate = new Date(cursor.getLong(26));
            int venueId = cursor.getInt(27);
            if (venueId > 0) {
                Venue venue = new Venue();
                venue.mId = venueId;
                venue.mName = cursor.getString(28);
                venue.mCity = cursor.getString(29);
                venue.mCountryName = cursor.getString(30);
                event.mVenue = venue;
            }
            networkListing.mEvent = event;
        }
        return networkListing;
    }

    /**
     * Maps NetworkListing.PROJECTION by index, reading columns 0 to 39 and 41 to 54. Notes,
     * e-ticket types and the event each need extra queries per listing, and mEvent ends up null
     * when the event id is 0 or less or no event row exists.
     */
    private NetworkListing createCompleteNetworkListingObject(Cursor cursor) {
        NetworkListing networkListing = new  NetworkListing();

        networkListing.mNetworkListingId = cursor.getString(0);
        networkListing.mNotes = getNotes(networkListing.mNetworkListingId);
        networkListing.mEticketTypes = getETicketTypes(networkListing.mNetworkListingId);
        int eventId = cursor.getInt(12);
        networkListing.mEvent = getEvent(eventId);
        networkListing.mListingId = cursor.getInt(1);
        networkListing.mIsUndeliverable = cursor.getInt(2) == 1;
        networkListing.mIsPublished = cursor.getInt(3) == 1;
        networkListing.mAvailableTickets = cursor.getInt(5);
        networkListing.mMinQuantity = cursor.getInt(7);
        networkListing.mMaxQuantity = cursor.getInt(8);
        networkListing.mSection = cursor.getString(21);
        networkListing.mTicketClass = cursor.getInt(39);
        networkListing.mWebsitePrice = cursor.getString(14);
        networkListing.mWebsitePriceVal = new BigDecimal(cursor.getDouble(15), MathContext.DECIMAL32);
        networkListing.mLMSStateText = cursor.getString(25);
        networkListing.mPricingStrategy = cursor.getInt(37);
        networkListing.mPricingFloor = new BigDecimal(cursor.getDouble(38), MathContext.DECIMAL32);
        networkListing.mMinWebsitePrice = new BigDecimal(cursor.getDouble(16), MathContext.DECIMAL32);
        networkListing.mMaxWebsitePrice = new BigDecimal(cursor.getDouble(17), MathContext.DECIMAL32);
        networkListing.mProceeds = cursor.getString(18);
        networkListing.mProceedsVal = new BigDecimal(cursor.getDouble(19), MathContext.DECIMAL32);
        networkListing.mCurrencyCode = cursor.getString(13);
        networkListing.mIsPreUploaded = cursor.getInt(4) == 1;
        networkListing.mQuantitySold = cursor.getInt(6);
        networkListing.mHasPendingSales = cursor.getInt(9) == 1;
        networkListing.mCanEditPrice = cursor.getInt(20) == 1;
        networkListing.mCanEditQty = cursor.getInt(10) == 1;
        networkListing.mRow = cursor.getString(22);
        networkListing.mSeats = cursor.getString(23);
        networkListing.mEticketTypeId = cursor.getInt(24);
        networkListing.mCanOptInLMS = cursor.getInt(26) == 1;
        networkListing.mCanOptOutLMS = cursor.getInt(27) == 1;
        networkListing.mCanUploadEtickets = cursor.getInt(28) == 1;
        networkListing.mCanMarkBack = cursor.getInt(29) == 1;
        networkListing.mMyCost = new BigDecimal(cursor.getDouble(30), MathContext.DECIMAL32);
        networkListing.mFaceValue = new BigDecimal(cursor.getDouble(31), MathContext.DECIMAL32);
        networkListing.mMaxDisplay = cursor.getInt(32);
        networkListing.mCustomColumn1 = cursor.getInt(33);
        networkListing.mCustomColumn2 = cursor.getInt(34);
        networkListing.mCustomColumn3 = cursor.getString(35);
        networkListing.mCustomColumn4 = cursor.getString(36);
        networkListing.mSplitType = cursor.getInt(11);
        networkListing.mCanPublish = cursor.getInt(41) == 1;
        networkListing.mCanUnpublish = cursor.getInt(42) == 1;
        networkListing.mCanDelete = cursor.getInt(43) == 1;
        networkListing.mCanEditSplitType = cursor.getInt(44) == 1;
        networkListing.mCanEditListingNote = cursor.getInt(45) == 1;
        networkListing.mCanEditSeating = cursor.getInt(46) == 1;
        networkListing.mCanEditTicketLocationAddress = cursor.getInt(47) == 1;
        networkListing.mCanShipToLanrodex = cursor.getInt(48) == 1;
        networkListing.mCanScheduleLMSPickup = cursor.getInt(49) == 1;
        networkListing.mCanViewEticket = cursor.getInt(50) == 1;
        networkListing.mCanEditEticketType = cursor.getInt(51) == 1;
        networkListing.mIsLastMinute = cursor.getInt(52) == 1;
        networkListing.mTicketLocationAddressId = cursor.getInt(53);
        networkListing.mTicketLocationAddressName = cursor.getString(54);

        return networkListing;
    }

    /**
     * Two-step lookup: each link row gives a type id in column 0, which is resolved with a
     * separate query; ids with no matching type row are skipped. The list follows the link
     * cursor's order and is empty, never null, when nothing is linked.
     */
    private List<ETicketType> getETicketTypes(String networkListingId) {
        List<ETicketType> listETicketTypes = new ArrayList<>();
        Cursor cursor = mContext.getContentResolver().
                query(LanrodexDBContract.NetworkListingETicketTypes.buildUriById(networkListingId), null, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                int eticketTypeId = cursor.getInt(0);
                Cursor eticketCursor = mContext.getContentResolver().
                        query(LanrodexDBContract.ETicketTypes.buildUriById(eticketTypeId), null, null, null, null);
                if (eticketCursor != null && eticketCursor.getCount() > 0) {
                    eticketCursor.moveToFirst();
                    // Built from columns 0 and 1 of the e-ticket type row, in the order of that
                    // table's columns.
                    ETicketType eticketType = new ETicketType(eticketCursor.getInt(0), eticketCursor.getString(1));
                    listETicketTypes.add(eticketType);
                }
                if (eticketCursor != null)
                    eticketCursor.close();
            }
        }
        if (cursor != null)
            cursor.close();
        return listETicketTypes;
    }

    /**
     * Same two-step pattern as getETicketTypes: the note id comes from column 1 of each link row
     * and the text from column 1 of the notes row. Links whose note is missing are skipped, and
     * the result is empty, never null, when there are none.
     */
    private List<String> getNotes(String networkListingId) {
        List<String> notesList = new ArrayList<>();
        Cursor cursor = mContext.getContentResolver().
                query(LanrodexDBContract.NetworkListingNotes.buildUriById(networkListingId), null, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                int notesId = cursor.getInt(1);
                Cursor noteCursor = mContext.getContentResolver().
                        query(LanrodexDBContract.Notes.buildUriById(notesId), null, null, null, null);
                if (noteCursor != null && noteCursor.getCount() > 0) {
                    noteCursor.moveToFirst();
                    String note = noteCursor.getString(1);
                    notesList.add(note);
                }
                if (noteCursor != null)
                    noteCursor.close();
            }
        }

        if (cursor != null)
            cursor.close();

        return notesList;
    }

    /**
     * Returns null when the id is 0 or less or no event row exists. The venue id is taken from
     * column 12 of the event row and a venue is attached only if its row is found.
     */
    private Event getEvent(int eventId) {
        Event event = null;

        if (eventId > 0) {
            Cursor cursor = mContext.getContentResolver().
                    query(LanrodexDBContract.Event.buildUriByEventId(String.valueOf(eventId)), LanrodexDBContract.Event.PROJECTION, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                event = new Event();
                event.mEventId = eventId;
                event.mEventName = cursor.getString(2);
                event.mEventStartDate = new Date(cursor.getLong(4));
                // Columns 4 and 5 both hold epoch milliseconds, one for the start date and one for
                // the UTC start time.
                event.mStartDateTimeUTC = new Date(cursor.getLong(5));
                int venueId = cursor.getInt(12);
                Cursor venueCursor = mContext.getContentResolver().
                        query(LanrodexDBContract.Venue.buildUriById(String.valueOf(venueId)), LanrodexDBContract.Venue.PROJECTION, null, null, null);
                if (venueCursor != null && venueCursor.getCount() > 0) {
                    venueCursor.moveToFirst();
                    Venue venue = new Venue();
                    venue.mId = venueId;
                    venue.mName = venueCursor.getString(2);
                    venue.mCity = venueCursor.getString(3);
                    venue.mCountryName = venueCursor.getString(4);
                    event.mVenue = venue;
                }
                // The venue cursor is closed inside the branch, before the event cursor is closed
                // below.
                if (venueCursor != null)
                    venueCursor.close();
            }
            if (cursor != null)
                cursor.close();
        }
        return event;
    }

}
