/*
 * Keeps the local pickups table in line with a pickup list it receives. updateDataStore first
 * deletes local rows that are absent from the incoming list, then upserts every incoming pickup
 * inside one database transaction. processPickup, queryOrInsert, query, insertValues and
 * updateValues form the upsert chain, each returning a success flag to the caller. Reads go
 * through the content resolver, while writes go straight to the shared database helper. Observers
 * of the pickup URI are notified after each batch.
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
import com.lanrodex.pluginlib.model.Address;
import com.lanrodex.pluginlib.model.Carrier;
import com.lanrodex.pluginlib.model.Pickup;
import com.lanrodex.pluginlib.model.PickupList;
import com.lanrodex.pluginlib.scenario.ScenarioDataStoreProvider;
import com.lanrodex.pluginlib.utils.JLog;
import com.lanrodex.pluginlib.utils.LibConfig;

import java.util.Date;

public class PickupDataProvider
    implements ScenarioDataStoreProvider
{
    private Context mContext;
    private LanrodexAppDatabase mOpenHelper;
    private static final String TAG = "PICKUP_DATA_PROVIDER";

    public PickupDataProvider(Context context)
    {
        mContext = context;
        mOpenHelper = LanrodexAppDatabase.instance(mContext);
        // A user id of 0 is treated as unset and is resolved first, because every upserted row is
        // stamped with the current user id.
        if (LibConfig.instance().getUserId() == 0) {
            UserDataProvider userDataProvider = new UserDataProvider(mContext);
            userDataProvider.updateUserId();
        }
    }

    // Delete stale records, then insert and update the rest
    @Override
    public void updateDataStore(Object object) {
        if (object instanceof PickupList) {
            SQLiteDatabase database = mOpenHelper.getWritableDatabase();
            Log.w(TAG, "Update Data Store " + ((PickupList)object).size());
            // Deletion runs first, so the local snapshot it compares against is taken before new
            // rows arrive. An empty list therefore deletes every local pickup, and processPickups
            // then writes nothing and sends no notification.
            deletePickups((PickupList) object);
            processPickups((PickupList) object, database);
        }

    }

    /**
     * Upserts one pickup in its own transaction through the same path as a batch update. It does
     * not delete other rows.
     */
    public void insertNewPickup(Pickup pickup)
    {
        SQLiteDatabase database = mOpenHelper.getWritableDatabase();
        Uri uri = LanrodexDBContract.Pickup.buildPickupUri();

        database.beginTransaction();
        try {
            processPickup(pickup, database);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // The notification sits in finally, so observers are told even when the transaction
            // rolls back.
            notifyChange(uri);
        }
    }

    // Delete local pickups that are missing from the given list
    private void deletePickups(PickupList pickupList)
    {
        PickupList allDBPickups;

        // Get All Pickups
        allDBPickups = getAllPickups();

        // Check if we can find existing Pickups on local DB, if not then delete it on the local DB
        for (Pickup dbPickup: allDBPickups)
        {
            // Matching depends on PickupList.contains. A local pickup the incoming list does not
            // contain is removed by its id.
            if(!pickupList.contains(dbPickup))
            {
                deletePickupWithId(dbPickup.mId);
            }
        }
    }

    public void deletePickupWithId(int pickupId)
    {
        JLog.w(TAG, "deletePickupWithId " + pickupId);
        SQLiteDatabase database = mOpenHelper.getWritableDatabase();
        // The id is an int, so the concatenated clause is always a plain number comparison, for
        // example "pickup_id = 42".
        String whereClause = "pickup_id = " + pickupId;
        if (!(database instanceof SQLiteDatabase)) {
            database.delete("pickups",
                    whereClause,
                    null);
        } else {
            // The delete goes through the instrumentation wrapper. It deletes rows directly and
            // sends no change notification.
            SQLiteInstrumentation.delete(database, "pickups",
                    whereClause,
                    null
            );
        }
    }

    // GETTER
    public PickupList getAllPickups()
    {
        PickupList pickupList = new PickupList();
        Cursor cursor = getPickupsCursor();

        // Returns an empty list, never null, when the query yields no cursor or no rows.
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                pickupList.add(createPickupObject(cursor));
            }
        }

        if (cursor != null)
            cursor.close();

        return pickupList;
    }

    // DML
    protected int processPickups(PickupList pickups, SQLiteDatabase database)
    {
        JLog.w(TAG, "Pickups: " + pickups.size());

        int successCount = 0;

        boolean success;
        Uri URI;

        // With an empty list, no transaction is opened, no change is notified and the method
        // returns 0.
        if (pickups.size() > 0) {

            URI = LanrodexDBContract.Pickup.buildPickupUri();
            database.beginTransaction();

            try {
                for (Pickup item : pickups) {
                    success = processPickup(item, database);

                    if (success)
                        successCount++;
                }
                // The transaction is marked successful only when the loop finishes without
                // throwing. Failed inserts are caught lower down, so they only lower successCount
                // and do not roll back the other rows.
                database.setTransactionSuccessful();
            }
            finally {
                database.endTransaction();
                notifyChange(URI);
            }
        }

        JLog.w(TAG, "SuccessCount: " + successCount);

        return successCount;
    }

    protected boolean processPickup(Pickup pickup, SQLiteDatabase database) {
        boolean success;
        ContentValues values = ContentValueModelMap.mapContentValue(pickup.modelMap());
        // The user id is added after mapping, so it overrides any user_id the model map may
        // contain.
        values.put("user_id", Integer.valueOf(LibConfig.instance().getUserId()));

        success = queryOrInsert(database, "pickups", LanrodexDBContract.Pickup.PROJECTION, "pickup_id",
                pickup.mId, values);

        return success;
    }

    /**
     * Upserts a single row keyed on selectionKey. If id is 0 or negative, nothing is written and
     * the method returns false. For id 42, the method looks for "pickup_id = 42", inserts when no
     * row exists and otherwise updates. For tables other than "pickups", an existing row is left
     * alone and the result is false.
     */
    protected boolean queryOrInsert(SQLiteDatabase db, String tableName, String[] projection, String selectionKey, int id, ContentValues values)
    {
        boolean success = false;
        boolean existing;
        String selection;
        String[] selectionArgs;

        if (id > 0) {
            selection = selectionKey + " = " + id;
            existing = query(db, tableName, projection,
                    selection, null, null);

            if (!existing) {
                // new records are inserted here
                success = insertValues(db, tableName, values);
                JLog.w(TAG, "Inserted : " + id);
            }
            else {
                // Pickup update here
                if (tableName.equals("pickups")) {
                    // The update binds the id as an argument, so the where clause becomes
                    // "pickup_id = ?" with the argument "42".
                    String whereClause = selectionKey + " = ?";
                    selectionArgs = new String[] { String.valueOf(id) };
                    success = updateValues(db, tableName, values, whereClause, selectionArgs);
                }
            }
        }

        return success;
    }

    /**
     * Reports only whether at least one row matches. Any exception is logged and reported as
     * false, which makes queryOrInsert attempt an insert.
     */
    protected synchronized boolean query(SQLiteDatabase database, String table, String[] projection, String selection,
                                         String[] selectionArgs, String orderBy)
    {
        boolean exists = false;

        try {
            SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
            queryBuilder.setTables(table);
            Cursor cursor = queryBuilder.query(database, projection, // Columns - null selects all columns
                    selection,
                    selectionArgs,
                    null, // groupBy
                    null, // having
                    orderBy
            );

            if (cursor != null && cursor.getCount() > 0) {
                exists = true;
            }
            cursor.close();
        } catch (Exception e) {
            JLog.e(e);
        }

        return exists;
    }

    /**
     * insertOrThrow returns the new row id. A SQLException, for example a constraint violation, is
     * logged and turned into false instead of aborting the surrounding batch.
     */
    protected synchronized boolean insertValues(SQLiteDatabase database, String table, ContentValues values)
    {
        boolean success = false;
        long newRowId = -1;
        try {
            if (!(database instanceof SQLiteDatabase)) {
                newRowId = database.insertOrThrow(table, null, values);
            } else {
                newRowId = SQLiteInstrumentation.insertOrThrow(database,table, null, values);
            }

            if (newRowId >= 0) {
                success = true;
            }
        } catch (SQLException sqle) {
            JLog.e(TAG, "exception thrown inserting values, not necessarily fatal");
            JLog.e(sqle);
        }

        return success;
    }

    protected synchronized boolean updateValues(SQLiteDatabase database, String table, ContentValues values, String selection,
                                                String[] selectionArgs)
    {
        boolean success;
        int update;

        if (!(database instanceof SQLiteDatabase)) {
            update = database.update(table, values, selection, selectionArgs);
        } else {
            update = SQLiteInstrumentation.update(database, table, values, selection, selectionArgs);
        }

        // Success means that exactly one row changed. Zero rows, or more than one, is reported as
        // failure.
        if (update == 1) {
            success = true;
        } else {
            success = false;
        }

        return success;
    }

    private Cursor getPickupsCursor()
    {
        // Has no filter, so every pickup row the resolver returns is included, with the earliest
        // start date first.
        return mContext.getContentResolver().query(
                LanrodexDBContract.Pickup.buildPickupUri(),
                LanrodexDBContract.Pickup.PROJECTION,
                null,
                null,
                "start_date ASC "
        );
    }

    /**
     * The column positions must match Pickup.PROJECTION: 0 pickup id, 1 and 2 carrier id and name,
     * 3 and 4 start and end in epoch milliseconds, 5 and 6 address id and name.
     */
    private Pickup createPickupObject(Cursor cursor)
    {
        Pickup pickup = new Pickup();
        pickup.mId = cursor.getInt(0);

        Carrier carrier = new Carrier();
        carrier.mCarrierId = cursor.getInt(1);
        carrier.mCarrierName = cursor.getString(2);
        pickup.mCarrier = carrier;

        Date startDate = new Date(cursor.getLong(3));
        Date endDate = new Date(cursor.getLong(4));

        pickup.mStartDateTimeLocal = startDate;
        pickup.mEndDateTimeLocal = endDate;

        Address address = new Address();
        address.mAddressId = cursor.getInt(5);
        address.mAddressName = cursor.getString(6);
        pickup.mAddress = address;

        return pickup;
    }

    private void notifyChange(Uri uri)
    {
        JLog.w(TAG, "notifyChange: " + uri);
        // Passing a null observer means that every observer registered on this URI is notified.
        mContext.getContentResolver().notifyChange(uri, null);
    }

}
