/*
 * Copies server data (transaction lists, action responses and scheduled pickups) into the local
 * SQLite database, and reads transactions, buyer addresses, events and actions back out as model
 * objects. Writes arrive through updateDataStore on a writable SQLiteDatabase from the shared open
 * helper. Each write path runs inside a database transaction and then notifies content observers.
 * Reads and the buyer-address update go through the ContentResolver and the contract URIs instead.
 * The write paths share the synchronized helpers queryOrInsert, query, insertValues,
 * getIdInsertValues and updateValues. Any method that touches mContext or mOpenHelper needs an
 * instance built with the Context constructor.
 */
package com.lanrodex.plugindb.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.lanrodex.plugindb.LanrodexAppDatabase;
import com.lanrodex.plugindb.LanrodexDBContract;
import com.lanrodex.plugindb.modelMap.ContentValueModelMap;
import com.lanrodex.pluginlib.model.Action;
import com.lanrodex.pluginlib.model.ActionResponseEntity;
import com.lanrodex.pluginlib.model.ActionResponseList;
import com.lanrodex.pluginlib.model.Address;
import com.lanrodex.pluginlib.model.Event;
import com.lanrodex.pluginlib.model.Pickup;
import com.lanrodex.pluginlib.model.PickupList;
import com.lanrodex.pluginlib.model.Transaction;
import com.lanrodex.pluginlib.model.TransactionList;
import com.lanrodex.pluginlib.model.Venue;
import com.lanrodex.pluginlib.scenario.ScenarioDataStoreProvider;
import com.lanrodex.pluginlib.utils.GlobalConstants;
import com.lanrodex.pluginlib.utils.JLog;
import com.lanrodex.pluginlib.utils.LibConfig;
import com.lanrodex.pluginlib.utils.StringUtils;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TransactionDataProvider implements ScenarioDataStoreProvider {

    /**
     * Shared helper returned by LanrodexAppDatabase.instance; only the Context constructor sets
     * it, so it stays null otherwise.
     */
    private LanrodexAppDatabase mOpenHelper;
    private Context mContext;

    private static final String TAG = "TRANSACTION_DATA_PROVIDER";

    /**
     * Leaves mContext and mOpenHelper null, so every data method called on such an instance throws
     * NullPointerException.
     */
    public TransactionDataProvider() {}

	public TransactionDataProvider(Context context) {
		mContext = context;
		mOpenHelper = LanrodexAppDatabase.instance(mContext);

		// A user id of 0 makes the constructor ask UserDataProvider to refresh it. Later writes
		// stamp transactions and pickup addresses with LibConfig's user id, so the check runs once
		// per construction before any of them.
		if (LibConfig.instance().getUserId() == 0) {
			UserDataProvider userDataProvider = new UserDataProvider(mContext);
			userDataProvider.updateUserId();
		}
	}

    @Override
    public void updateDataStore(Object data) {
    	// The writable database is opened even when data matches none of the branches below. Data
    	// of any other type is ignored without error.
    	SQLiteDatabase db = mOpenHelper.getWritableDatabase();

    	if (data instanceof TransactionList) {
    		processTransactions((TransactionList)data, db);
    	} else if (data instanceof ActionResponseList) {
    		processActionResponse((ActionResponseList)data, db);
    	} else if (data instanceof ActionResponseEntity) {
    		processActionResponseEntity((ActionResponseEntity)data, db);
    	} else if (data instanceof PickupList) {
    		processScheduledPickups((PickupList)data, db);
    	}
    }

	/**
	 * Two lookups: the transaction row supplies buyer_address_id, then the address row is fetched
	 * by that id. Returns null when the transaction is missing, the id is 0 or negative, or the
	 * address row is absent.
	 */
	public Address getBuyerAddress(int transactionId) {
		Address buyerAddress = null;
		Cursor cursor;

		cursor = mContext.getContentResolver().query(LanrodexDBContract.Transaction.buildTransactionUriById(transactionId),
				LanrodexDBContract.Transaction.PROJECTION, null, null, "transaction_id ASC  ");
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();

			int buyerAddressId = cursor.getInt(LanrodexDBContract.Transaction.INDEX_BUYER_ADDRESS_ID);

			// Closed here because the variable is reassigned to the address cursor below. The
			// close after the if block then closes whichever cursor the variable last held.
			cursor.close();

			if (buyerAddressId > 0) {
				cursor = mContext.getContentResolver().query(LanrodexDBContract.Address.buildBuyerAddressUri(buyerAddressId),
						LanrodexDBContract.Address.PROJECTION, null, null, null);

				if (cursor != null && cursor.getCount() > 0) {
					cursor.moveToFirst();

					// Constructor arguments are read by position from Address.PROJECTION, and
					// column 0 equal to 1 becomes the boolean. Reordering that projection silently
					// shifts every field.
					buyerAddress = new Address(
							cursor.getString(5),
							cursor.getString(6),
							cursor.getString(7),
							cursor.getString(1),
							cursor.getString(9),
							cursor.getString(10),
							cursor.getString(11),
							cursor.getInt(0) == 1,
							cursor.getString(12),
							cursor.getString(3),
							cursor.getString(4),
							cursor.getString(8),
							cursor.getInt(2)
							);
				}
			}
		}
		if (cursor != null) {
			cursor.close();
		}
		return buyerAddress;
	}

	/**
	 * Links an address to a transaction. When the stored buyer_address_id is 0, a new address row
	 * is inserted and its id is written back to the transaction. Otherwise the existing address
	 * row is overwritten in place and the same id is rewritten. Returns true only when the final
	 * transaction update touches at least one row, so it returns false for a null address, a
	 * non-positive id, a missing transaction or a failed insert.
	 */
	public boolean updateBuyerAddress(Address buyerAddress, int transactionId) {
		Cursor cursor;
		Uri result;
		int buyerAddressId;

		boolean updateSuccessful = false;

		if (buyerAddress != null && transactionId > 0) {
			cursor = mContext.getContentResolver().query(LanrodexDBContract.Transaction.buildTransactionUriById(transactionId),
				LanrodexDBContract.Transaction.BUYER_ADDRESS_ID_PROJECTION, null, null, null);
			
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				
				buyerAddressId = cursor.getInt(0);
				cursor.close();
				
				if (buyerAddressId == 0) {
					result = mContext.getContentResolver().insert(
							LanrodexDBContract.Address.CONTENT_URI, ContentValueModelMap.mapContentValue(buyerAddress.modelMap()));
					if (result != null) {
						// The new row id is parsed from the URI returned by insert.
						updateSuccessful = (updateTransactionAddressId(LanrodexDBContract.Address.getAddressId(result), transactionId) > 0);
					}
				} else {					
					Uri uri = LanrodexDBContract.Address.buildBuyerAddressUri(buyerAddressId);
					// The count from this update is not checked; success depends only on the
					// transaction update on the next line.
					mContext.getContentResolver().update(uri, ContentValueModelMap.mapContentValue(buyerAddress.modelMap()), null, null);
					updateSuccessful = (updateTransactionAddressId(buyerAddressId, transactionId) > 0);
				}
			} else if (cursor != null) {
				cursor.close();
			}
		}
		return updateSuccessful;
	}

	/**
	 * Returns null when no row has this id. createTransactionDetailObject issues further resolver
	 * queries for the actions and the event, so one call costs several queries.
	 */
	public Transaction getTransactionDetail(int transactionId) {
		Transaction transaction = null;
		Cursor cursor = mContext.getContentResolver().query(
						LanrodexDBContract.Transaction.buildTransactionUriById(transactionId),
						LanrodexDBContract.Transaction.PROJECTION, null, null, "transaction_id ASC  ");
		if (cursor != null && cursor.getCount() != 0) {
			if (cursor.moveToFirst()) {
				transaction = createTransactionDetailObject(cursor);
			}
			cursor.close();
		} else if (cursor != null) {
			cursor.close();
		}
		return transaction;
	}

	/**
	 * Same query and mapping as getTransactionDetail, so both return equal objects for the same
	 * id.
	 */
	public Transaction getTransactionFromId(int transactionId) {
		Transaction transaction = null;
		Cursor cursor = mContext.getContentResolver().query(
						LanrodexDBContract.Transaction.buildTransactionUriById(transactionId),
						LanrodexDBContract.Transaction.PROJECTION, null, null, "transaction_id ASC  ");
		if (cursor != null && cursor.getCount() != 0) {
			if (cursor.moveToFirst()) {
				transaction = createTransactionDetailObject(cursor);
			}
			cursor.close();
		} else if (cursor != null) {
			cursor.close();
		}
		return transaction;
	}

	/**
	 * Non-empty keywords are split on spaces and combined with the status into a search clause,
	 * and that query has no sort order. Null or empty keywords select all of the user's rows with
	 * the status, sorted by transaction date ascending. The result is never null; it is an empty
	 * list when nothing matches.
	 */
	public TransactionList getStoredTransactionsByRequest(int transactionStatusId, String keywords) {
		
		TransactionList list = new TransactionList(); 
		Cursor cursor = null;

		if (!TextUtils.isEmpty(keywords)) {
			String where = LanrodexDBContract.ViewTransactionStatusItems.getSearchWhere(transactionStatusId, StringUtils.splitBySpaces(keywords));
			cursor = getSearchQueryCursor(where);
		} else {
			cursor = getTransactionByStatusCursor(transactionStatusId);
		}
		return processCursor(list, cursor);
	}

	private Cursor getTransactionByStatusCursor(int statusId) {
		return mContext.getContentResolver().query(LanrodexDBContract.ViewTransactionStatusItems.buildUriByUserId(),
				LanrodexDBContract.ViewTransactionStatusItems.VIEW_TRANSACTIONS_BY_STATUS_LIST_PROJECTION, 
				LanrodexDBContract.ViewTransactionStatusItems.getStatusWhere(statusId), 
				null, "transactions.transaction_date ASC  ");
	}

	private Cursor getSearchQueryCursor(String where) {
		return mContext.getContentResolver().query(LanrodexDBContract.ViewTransactionStatusItems.buildUriByUserId(),
				LanrodexDBContract.ViewTransactionStatusItems.VIEW_TRANSACTIONS_BY_STATUS_SEARCH_PROJECTION,
				where,
				null, null);
	}

	/**
	 * moveToNext from the initial position visits every row once. createBasicTransactionObject
	 * reads fixed column positions, so both view projections used here must keep that column
	 * layout.
	 */
	private TransactionList processCursor(TransactionList list, Cursor cursor) {
		if (cursor != null && cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				list.add(createBasicTransactionObject(cursor));
			}
		}

		if (cursor != null) {
			cursor.close();
		}
		return list;
	}

	/**
	 * Collects the ids that the status-based where clause selects from existingIds (with the false
	 * flag), sets their self_service_status_id to SELF_SERVICE_STATUS_UNKNOWN in a single update,
	 * and then returns the freshly read list for the status.
	 */
	public TransactionList handleOrphanTransactionByStatus(int transactionStatusId, Integer[] existingIds) {
		Cursor cursor = mContext.getContentResolver().query(LanrodexDBContract.ViewTransactionStatusItems.buildUriByUserId(),
				new String[] {"transactions.transaction_id"},
				LanrodexDBContract.ViewTransactionStatusItems.setTransactionWhereByStatus(transactionStatusId, false, existingIds), 
				null, "transactions.transaction_date ASC  ");

		Integer[] orphanedIds = null;
		if (cursor != null && cursor.getCount() > 0) {
			// The array is sized from the row count and filled in cursor order, so its length
			// equals the number of rows read.
			orphanedIds = new Integer[cursor.getCount()];
			int i = 0;

			while (cursor.moveToNext()) {
				orphanedIds[i] = cursor.getInt(0);
				i++;
			}
		}

		if (cursor != null) {
			cursor.close();
		}
		
		// With no matching ids the update is skipped entirely and no where clause is built.
		if (orphanedIds != null && orphanedIds.length > 0) {
			ContentValues values = new ContentValues();
			values.put("self_service_status_id", Integer.valueOf(GlobalConstants.SELF_SERVICE_STATUS_UNKNOWN));
			String where = LanrodexDBContract.Transaction.setTransactionWhere(true, orphanedIds);
			mContext.getContentResolver().update(LanrodexDBContract.Transaction.buildTransactionUri(), values, where, null);
		}
		// Null keywords send the re-read through the status query rather than the search query.
		return getStoredTransactionsByRequest(transactionStatusId, null);
	}

    /**
     * All entities share one database transaction. If any updateTransaction call throws,
     * setTransactionSuccessful is skipped, endTransaction rolls back every entity in the list, and
     * observers are not notified.
     */
    protected void processActionResponse(final ActionResponseList list, SQLiteDatabase db) {
    	Uri transactionUri = LanrodexDBContract.Transaction.CONTENT_URI;

        db.beginTransaction();
        try {
            for(ActionResponseEntity actionResponseEntity : list) {
            	updateTransaction(actionResponseEntity, db);
            }
            db.setTransactionSuccessful();
            notifyChange(transactionUri);
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Single-entity form of processActionResponse with the same commit-and-notify order.
     */
    protected void processActionResponseEntity(final ActionResponseEntity actionResponse, SQLiteDatabase db) {
    	Uri transactionUri = LanrodexDBContract.Transaction.CONTENT_URI;

        db.beginTransaction();
        try {
        	updateTransaction(actionResponse, db);
            db.setTransactionSuccessful();
            notifyChange(transactionUri);
        } finally {
            db.endTransaction();
        }
    }

    protected void processScheduledPickups(PickupList pickupList, SQLiteDatabase db) {
    	// Pickups are bulk-inserted through the resolver before the database transaction starts,
    	// so they are not rolled back if the address loop fails.
    	mContext.getContentResolver().bulkInsert(
    			LanrodexDBContract.Pickup.buildPickupUri(), 
    			ContentValueModelMap.mapListContentValues(new ArrayList<>(pickupList)));

        db.beginTransaction();
        try {
            for(Pickup pickup : pickupList) {
            	// queryOrInsert only inserts an address whose user_address_id is positive and not
            	// yet stored. Existing address rows are left unchanged, because its update branch
            	// applies only to the transactions table.
            	if (pickup.mAddress != null) {
            		ContentValues values = ContentValueModelMap.mapContentValue(pickup.mAddress.modelMap());
                	// Stamped here because the address model map is not relied on to carry the
                	// owner.
                	values.put("user_id", Integer.valueOf(LibConfig.instance().getUserId()));
            		queryOrInsert(db, "addresses", LanrodexDBContract.Address.PROJECTION, "user_address_id", pickup.mAddress.mUserAddressId, values);
            	}
            }
            db.setTransactionSuccessful();
            notifyChange(LanrodexDBContract.Address.buildPrivateAddressUri());
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Replaces the action rows first, then sets the status. Returns the number of transaction rows
     * updated. Both writes go through the caller's db, inside its database transaction: going
     * through the resolver there would wait for the provider's lock while holding the database,
     * which a provider call waiting for the database already holds.
     */
    protected int updateTransaction(final ActionResponseEntity actionResponseEntity, SQLiteDatabase db) {
    	updateActionsListResponse(actionResponseEntity.mTransactionId, actionResponseEntity.mActions, db);
    	
    	ContentValues contentValues = new ContentValues();
    	contentValues.put("self_service_status_id", Integer.valueOf(actionResponseEntity.mSelfServiceStatusId));
    	// The where clause is parameterised with the id. If no row matches it returns 0, but the
    	// action rows replaced above stay replaced.
    	return db.update("transactions", contentValues, "transaction_id = ?",
    			new String[] {String.valueOf(actionResponseEntity.mTransactionId)});
    }

    /**
     * Replace-all semantics: every action row for the transaction is deleted, then one row is
     * inserted per id. A null or empty list leaves the transaction with no actions. The count
     * includes inserts that failed, because the result of insertValues is not checked.
     */
    protected int updateActionsListResponse(final int transactionId, List<Integer> actionsList, SQLiteDatabase db) {
        int numActions = 0;
        
        String where = "transaction_id = " + transactionId;
		// db is declared as SQLiteDatabase, so for any non-null db the instanceof test is true and
		// the SQLiteInstrumentation wrapper performs the delete.
		if (!(db instanceof SQLiteDatabase)) {
        	db.delete("transaction_action", where, null);
		} else {
        	SQLiteInstrumentation.delete(db, "transaction_action", where, null);
		}
		
        if (actionsList != null && actionsList.size() > 0) {
	        for (Integer action: actionsList) {
	            ContentValues values = new ContentValues();
	            values.put("transaction_id", Integer.valueOf(transactionId));
	            values.put("action_id", action);
	            insertValues(db, "transaction_action", values);
	            numActions++;
	        }
        }
        
        return numActions;
    }

    /**
     * The whole list is written in one database transaction and the elapsed time is logged.
     * processTransaction always returns true, so the result equals the list size when nothing
     * throws.
     */
    protected int processTransactions(TransactionList transactions, SQLiteDatabase db) {
    	Uri transactionUri = LanrodexDBContract.Transaction.CONTENT_URI;
        int numItems = 0;

        final long start = System.currentTimeMillis();

		JLog.w(TAG, "########### start transaction insert: " + start);
        db.beginTransaction();
        try {
            for (Transaction transaction : transactions) {
	            if (processTransaction(transaction, db)) {
	                numItems++;
	            }

            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            final long now = System.currentTimeMillis();
            JLog.w(TAG, "########### total time to completion: " + (now - start));
            // Runs in finally, so observers are notified even when the loop throws and the work is
            // rolled back.
            notifyChange(transactionUri);
        }
        return numItems;
    }
    
    protected boolean processTransaction(Transaction transaction, SQLiteDatabase db) {

    	// Set on the model before mapping, so the user id lands in the ContentValues built below.
    	transaction.mUserId = LibConfig.instance().getUserId();

    	if (transaction.mEvent != null) {
        	processEvent(transaction.mEvent, db);
    	}
    	
        // The event, venue and action rows are written before the transaction row itself.
        processActions(db, transaction);

        ContentValues contentValues = ContentValueModelMap.mapContentValue(transaction.modelMap());
        if (transaction.mBuyerAddress != null) {
        	// A new address row is inserted on every call rather than reusing an existing one. If
        	// the insert fails, getIdInsertValues returns -1 and that value is stored as
        	// buyer_address_id.
        	contentValues.put("buyer_address_id", Long.valueOf(processBuyerAddress(db, transaction)));
        }

        queryOrInsert(db, "transactions", 
        		LanrodexDBContract.Transaction.PROJECTION, "transaction_id", 
        		transaction.mTransactionId, contentValues);

        return true;
    }

    protected long processBuyerAddress(SQLiteDatabase db, Transaction transaction) {
		return getIdInsertValues(db, "addresses",
	    		ContentValueModelMap.mapContentValue(transaction.mBuyerAddress.modelMap()));
	}

	/**
	 * Same delete-then-insert pattern as updateActionsListResponse, but the ids come from each
	 * Action's mId in the model.
	 */
	protected int processActions(SQLiteDatabase db, Transaction transaction) {
        int numActions = 0;
        
        String where = "transaction_id = " + transaction.mTransactionId;
		if (!(db instanceof SQLiteDatabase)) {
        	db.delete("transaction_action", where, null);
		} else {
        	SQLiteInstrumentation.delete(db, "transaction_action", where, null);
		}
		
        if (transaction.mActions != null && transaction.mActions.size() > 0) {
	        for (Action action: transaction.mActions) {
	            ContentValues values = new ContentValues();
	            values.put("transaction_id", Integer.valueOf(transaction.mTransactionId));
	            values.put("action_id", Integer.valueOf(action.mId));
	            insertValues(db, "transaction_action", values);
	            numActions++;
	        }
        }
        return numActions;
    }

    /**
     * Goes through the resolver, unlike the db-based sync writes, and returns the number of rows
     * updated.
     */
    private int updateTransactionAddressId(int buyerAddressId, int transactionId) {
    	ContentValues contentValues = new ContentValues();
    	contentValues.put("buyer_address_id", Integer.valueOf(buyerAddressId));
    	return mContext.getContentResolver().update(
	    			LanrodexDBContract.Transaction.buildTransactionUriById(transactionId), 
	    			contentValues, null, null);
    }

	/**
	 * The venue is stored before the event. Rows that already exist are not updated. Returns the
	 * event's queryOrInsert result, or false when the event id is 0 or negative.
	 */
	private boolean processEvent(Event event, SQLiteDatabase db) {
		boolean exists = false;

		if (event.mVenue != null && event.mVenue.mId > 0) {
			queryOrInsert(db, "venue", new String[] {"venue_id"}, 
					"venue_id", event.mVenue.mId, ContentValueModelMap.mapContentValue(event.mVenue.modelMap()));
		}

		if (event != null && event.mEventId > 0) {
			exists = queryOrInsert(db, "events", new String[] {"event_id"}, 
					"event_id", event.mEventId, ContentValueModelMap.mapContentValue(event.modelMap()));
		}
		return exists;
	}

    /**
     * Worked example: a transaction with id 42 that already exists fails no checks, so the query
     * finds it and updateValues runs with "transaction_id = ?" and ["42"], succeeding only if
     * exactly one row changes. An absent id is inserted instead. Existing rows in any other table
     * return true with no write. An id of 0 or below returns false and writes nothing.
     */
    protected boolean queryOrInsert(SQLiteDatabase db, String table, String[] projection, String fieldId, 
    		int id, ContentValues values) {

        boolean success = false;

        if (id > 0) {
            success = query(db, table, projection, fieldId + " = " + id, null, null);
            if (!success) {
                success = insertValues(db, table, values);
            } else {
            	if (table.equals("transactions")) {
            		String where = fieldId + " = ?";
            		success = updateValues(db, table, values, where, new String[] {String.valueOf(id)});
            	}
            }
        }
        return success;
    }

    /**
     * Reports whether at least one row matches. Any exception is printed and reported as false,
     * which makes queryOrInsert fall through to an insert. Synchronized on this instance, like the
     * other helpers.
     */
    protected synchronized boolean query(SQLiteDatabase db, String table, String[] projection, String selection, 
    		String[] selectionArgs, String sortOrder) {

        Cursor cursor = null;
        boolean success = false;

        try {
            final SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
            qb.setTables(table);

            cursor = qb.query(db, projection, selection, selectionArgs, null, null, sortOrder);
            success = (cursor != null && cursor.getCount() > 0);

            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally { }
        return success;
    }

    /**
     * Returns the new row id, or -1 when insertOrThrow raises SQLException (for example a
     * constraint violation). The exception is logged rather than rethrown, so the surrounding
     * database transaction continues.
     */
    protected synchronized long getIdInsertValues(SQLiteDatabase db, String table, ContentValues values) {
        long id = -1;
        
        try {
        	if (!(db instanceof SQLiteDatabase)) {
        		id = db.insertOrThrow(table, null, values);
        	} else {
        		id = SQLiteInstrumentation.insertOrThrow(db, table, null, values);
        	}
        } catch (SQLException ex) {
        	JLog.e(TAG, "exception thrown inserting values, not necessarily fatal");
        	JLog.e(ex);
        } finally {
        }
                
        return id;
    }

    /**
     * Same insert as getIdInsertValues, but reports only whether a row id of 0 or more came back.
     */
    protected synchronized boolean insertValues(SQLiteDatabase db, String table, ContentValues values) {
        long id = -1;
        
        try {
        	if (!(db instanceof SQLiteDatabase)) {
        		id = db.insertOrThrow(table, null, values);
        	} else {
        		id = SQLiteInstrumentation.insertOrThrow(db, table, null, values);
        	}
        } catch (SQLException ex) {
        	JLog.e(TAG, "exception thrown inserting values, not necessarily fatal");
        	JLog.e(ex);
        } finally {
        }
                
        return id >= 0;
        
    }

    /**
     * True only when exactly one row changed; 0 or several changed rows both give false.
     */
    protected synchronized boolean updateValues(SQLiteDatabase db, String table, ContentValues values, 
    		String where, String[] whereArgs) {

        int num = 0;        
        if (!(db instanceof SQLiteDatabase)) {
    		num = db.update(table, values, where, whereArgs);
    	} else {
    		num = SQLiteInstrumentation.update(db, table, values, where, whereArgs);
    	}
        return num == 1;
    }

	/**
	 * Maps a row of the status view by fixed column positions 0 to 14. It also loads the action
	 * list, which costs extra resolver queries per row.
	 */
	private Transaction createTransactionObject(Cursor cursor) {
		Transaction transaction = new Transaction();
		transaction.mTransactionId = cursor.getInt(0);

		int eventId = cursor.getInt(8);
		if (eventId != 0) {
			Event event = new Event();
			event.mEventId = eventId;
			event.mEventName = cursor.getString(9);
			event.mEventStartDate = new Date(cursor.getLong(13));
			
			int venueId = cursor.getInt(10);
			if (venueId > 0) {
				event.mVenue = new Venue(venueId, cursor.getString(11));
			}
			transaction.mEvent = event;
		}
		transaction.mSelfServiceStatusId = cursor.getInt(2);
		// DECIMAL64 keeps 16 significant digits, so stored amounts keep their cents.
		transaction.mSellerProceeds = new BigDecimal(cursor.getDouble(3),MathContext.DECIMAL64);
		transaction.mSellerProceedsCurrency = cursor.getString(4);
		transaction.mTransactionDate = new Date(cursor.getLong(1));
		transaction.mMustShipByDate = new Date(cursor.getLong(5));
		transaction.mSection = cursor.getString(6);
		transaction.mQuantity = cursor.getInt(7);
		transaction.mUserId = LibConfig.instance().getUserId();
		transaction.mTicketType = cursor.getString(14);
		transaction.mActions = createActionList(transaction.mTransactionId);
		return transaction;
	}
	
	/**
	 * Same positional layout as createTransactionObject but skips actions and ticket type, so list
	 * loading needs no queries per row.
	 */
	private Transaction createBasicTransactionObject(Cursor cursor) {
		Transaction transaction = new Transaction();
		transaction.mTransactionId = cursor.getInt(0);

		int eventId = cursor.getInt(8);
		if (eventId != 0) {
			Event event = new Event();
			event.mEventId = eventId;
			event.mEventName = cursor.getString(9);
			event.mEventStartDate = new Date(cursor.getLong(13));
			
			int venueId = cursor.getInt(10);
			if (venueId > 0) {
				event.mVenue = new Venue(venueId, cursor.getString(11));
			}
			transaction.mEvent = event;
		}
		transaction.mUserId = LibConfig.instance().getUserId();
		transaction.mSelfServiceStatusId = cursor.getInt(2);
		transaction.mTransactionDate = new Date(cursor.getLong(1));
        transaction.mMustShipByDate = new Date(cursor.getLong(5));
        transaction.mSection = cursor.getString(6);
        transaction.mQuantity = cursor.getInt(7);
        transaction.mSellerProceeds = new BigDecimal(cursor.getDouble(3),MathContext.DECIMAL64);
		transaction.mSellerProceedsCurrency = cursor.getString(4);
		return transaction;
	}

	/**
	 * Reads columns through the contract's INDEX_ constants, which must match
	 * Transaction.PROJECTION. The user id comes from the row here, not from LibConfig as in the
	 * basic mapping.
	 */
	private Transaction createTransactionDetailObject(Cursor cursor) {
		Transaction transaction = new Transaction();
		int transactionId = cursor.getInt(LanrodexDBContract.Transaction.INDEX_TRANSACTION_ID);
		int eventId = cursor.getInt(LanrodexDBContract.Transaction.INDEX_EVENT_ID);

		transaction.mActions = createActionList(transactionId);
		if (eventId != 0) {
			// createEvent may return null when the event row is missing, leaving mEvent null
			// despite a non-zero event id.
			transaction.mEvent = createEvent(eventId);
		}

		transaction.mTransactionId = transactionId;
		transaction.mSelfServiceStatusId = cursor.getInt(LanrodexDBContract.Transaction.INDEX_STATUS);
		transaction.mSellerProceeds = new BigDecimal(cursor.getDouble(LanrodexDBContract.Transaction.INDEX_SELLER_PROCEEDS),MathContext.DECIMAL64);
		transaction.mSellerProceedsCurrency = cursor.getString(LanrodexDBContract.Transaction.INDEX_PROCEED_CURRENCY);
		transaction.mTransactionDate = new Date(cursor.getLong(LanrodexDBContract.Transaction.INDEX_TRANSACTION_DATE));
        transaction.mMustShipByDate = new Date(cursor.getLong(LanrodexDBContract.Transaction.INDEX_SHIP_BY_DATE));
        transaction.mSection = cursor.getString(LanrodexDBContract.Transaction.INDEX_SECTION);
        transaction.mRow = cursor.getString(LanrodexDBContract.Transaction.INDEX_ROW);
        transaction.mSeat = cursor.getString(LanrodexDBContract.Transaction.INDEX_SEAT);
        transaction.mTrackingRegex = cursor.getString(LanrodexDBContract.Transaction.INDEX_TRACKING_REGEX);
        transaction.mUserId = cursor.getInt(LanrodexDBContract.Transaction.INDEX_USER_ID);
        transaction.mQuantity = cursor.getInt(LanrodexDBContract.Transaction.INDEX_QUANTITY);
        transaction.mDeliveryPlan = cursor.getString(LanrodexDBContract.Transaction.INDEX_DELIVERY_PLAN);
        transaction.mDeliveryPlanId = cursor.getInt(LanrodexDBContract.Transaction.INDEX_DELIVERY_PLAN_ID);
        transaction.mTicketLocationCountry = cursor.getString(LanrodexDBContract.Transaction.INDEX_TICKET_LOCATION);
        transaction.mTicketType = cursor.getString(LanrodexDBContract.Transaction.INDEX_TICKET_TYPE);

		return transaction;
	}

	/**
	 * Reads the event row by position and fills the remaining constructor arguments with fixed
	 * defaults. A venue is attached only when the venue id is positive and its row exists. Returns
	 * null when the event row is absent.
	 */
	private Event createEvent(int eventId) {
        Cursor cursor;
        Event eventObject = null;
        
        cursor = mContext.getContentResolver().query(LanrodexDBContract.Event.buildUriByEventId(String.valueOf(eventId)), 
        		LanrodexDBContract.Event.PROJECTION, null, null, null);
        
        if (cursor != null && cursor.moveToFirst()) {
            eventObject = new Event(eventId, cursor.getString(2), false, null, "", new Date(cursor.getLong(4)), 0f, "");
            int venueId = cursor.getInt(12);
            if (venueId > 0) {
            	Cursor venueCursor = mContext.getContentResolver().query(LanrodexDBContract.Venue.buildUriById(String.valueOf(venueId)), 
                		LanrodexDBContract.Venue.PROJECTION, null, null, "name ASC ");

            	if (venueCursor != null && venueCursor.getCount() > 0) {
            		venueCursor.moveToFirst();
                	Venue venue = new Venue(venueId, venueCursor.getString(2));
                	eventObject.mVenue = venue;
                }
            	if (venueCursor != null) {
            		venueCursor.close();
            	}
            }
        }
        if (cursor != null) {
        	cursor.close();
        }
        
        return eventObject;
    }

    /**
     * One query fetches the link rows, then one more query runs per link to load its action, so
     * the cost grows with the number of actions. Links whose action row is missing are skipped,
     * and column 1 of each link row supplies the action id.
     */
    private List<Action> createActionList(int transactionId) {
        List<Action> actionsList = new ArrayList<Action>();
        Cursor actionCursor = null;

        final String UNIQUE_TRANSACTION_ID = String.valueOf(transactionId);
        Cursor cursor = mContext.getContentResolver().query(LanrodexDBContract.TransactionAction.buildUriById(UNIQUE_TRANSACTION_ID), 
        		LanrodexDBContract.TransactionAction.PROJECTION, null, null, null);
        
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
            	actionCursor = mContext.getContentResolver().query(LanrodexDBContract.Action.buildUriById(cursor.getInt(1)), 
                		LanrodexDBContract.Action.PROJECTION, null, null, null);
            	
                if (actionCursor != null && actionCursor.getCount() > 0) {
                    actionCursor.moveToFirst(); 
                    
                    actionsList.add(new Action(actionCursor.getInt(0), actionCursor.getString(1), actionCursor.getInt(2)));
                }
                if (actionCursor != null) {
                	actionCursor.close();                	
                }
            }
        }           
        if (cursor != null) {
        	cursor.close();        	
        }
        return actionsList;
    }

	private void notifyChange(Uri transactionUri) {
		// A null observer argument means no registered observer is excluded from the notification.
		mContext.getContentResolver().notifyChange(transactionUri, null);
	}

}
