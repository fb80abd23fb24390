package com.lanrodex.plugindb.provider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.lanrodex.plugindb.QueryConfig;
import com.lanrodex.plugindb.R;
import com.lanrodex.plugindb.LanrodexDBContract;
import com.lanrodex.plugindb.modelMap.ContentValueModelMap;
import com.lanrodex.pluginlib.model.BaseModel;
import com.lanrodex.pluginlib.model.LabelCountItem;
import com.lanrodex.pluginlib.model.SelfServiceStatusGroupStatus;
import com.lanrodex.pluginlib.model.StatusGroup;
import com.lanrodex.pluginlib.model.TransactionStatus;
import com.lanrodex.pluginlib.model.TransactionStatusList;
import com.lanrodex.pluginlib.scenario.ScenarioDataStoreProvider;
import com.lanrodex.pluginlib.utils.JLog;
import com.lanrodex.pluginlib.utils.LibConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implementation of ScenarioDataStoreProvider to handle storing and updating
 * transaction status data in the datastore.
 */
public class TransactionStatusDataProvider implements ScenarioDataStoreProvider {
	// ------------------------
	// Variables
	// ------------------------
	private static final String TAG = "TRANSACTION_DATA_PROVIDER";
	private Context mContext;
	
	// ------------------------
	// Public Methods
	// ------------------------
	public TransactionStatusDataProvider(Context ctx) {
		mContext = ctx;
		if (LibConfig.instance().getUserId() == 0) new UserDataProvider(mContext).updateUserId();
	}
	
	public boolean installStatuses() {
		/* status group section */
		mContext.getContentResolver().bulkInsert(LanrodexDBContract.SelfServiceStatusGroup.CONTENT_URI, buildGroups());
		
		/* status section */
		mContext.getContentResolver().bulkInsert(LanrodexDBContract.SelfServiceStatus.CONTENT_URI, buildStatuses());
		
        /* status to group join data */
		mContext.getContentResolver().bulkInsert(LanrodexDBContract.StatusGroupStatuses.CONTENT_URI, buildStatusJoin());
		
		return true;
	}
	/**
	 * Get list of active Transaction Statuses for the current user
	 */
	public List<LabelCountItem> getActiveStatuses() {
		Cursor c = mContext.getContentResolver().query(LanrodexDBContract.ViewTables.buildStatusGroupJoinUriByUser(LibConfig.instance().getUserId()), null, null, null, null);
		List<LabelCountItem> labels = new ArrayList<LabelCountItem>();
		if (c != null) {
			while (c.moveToNext()) {
				LabelCountItem label = new TransactionStatus(
						c.getInt(3), 
						c.getString(4),
						c.getInt(5),
						c.getInt(6),
						c.getInt(7),
						c.getString(8));
				labels.add(label);
			}
			c.close();
		}	
		return labels;
	}
	
	/**
	 * Builds the QueryConfig used to requery the statuses that have a count > 0
	 */
	public QueryConfig queryActiveStatuses() {
		QueryConfig qc = new QueryConfig();
		qc.setUri(LanrodexDBContract.TransactionStatus.buildTransactionStatusUri());
		qc.setProjection(LanrodexDBContract.TransactionStatus.PROJECTION);
		qc.setSelection("count > 0");
		qc.setSelectionArgs(null);
		qc.setSortOrder("sort_order ASC  ");
		
		return qc;
	}

	@Override
	public void updateDataStore(Object updateValues) {
		// ------------------------
		//	Merges the transaction status list with datastore
		// 	Resets the Status values to 0 that are no longer in the new list
		// ------------------------
		if (updateValues instanceof TransactionStatusList) {
			updateDatabaseValues((TransactionStatusList)updateValues);
		}
	}
	
	/**
	 * Get the status label from a passed in status Id
	 * @param statusId - pass in the statusId for which you want the label for
	 * @return string of status label if Id found. Otherwise return null
	 */
	public String getStatusLabelFromStatusId(int statusId) {
		String returnMe = null;
		Cursor c = mContext.getContentResolver().query(LanrodexDBContract.TransactionStatus.buildTransactionStatusUriById(statusId), 
				new String[] { "status_name" }, 
				null, null, null);
		if (c != null) {
			if (c.moveToNext()) returnMe = c.getString(0);
			c.close();
		}
		return returnMe;
	}
	
	// ------------------------
	// Private Methods
	// ------------------------
	/**
	 * Updates the transaction status list with the merged datastore object
	 * @param newVals
	 */
	private void updateDatabaseValues(TransactionStatusList newVals) {
		if (mContext != null) {
			JLog.w(TAG, "Context not null");
			List<Integer> statusIdsToReset = new ArrayList<Integer>();
			Uri nUri = LanrodexDBContract.TransactionStatus.buildTransactionStatusUri();
			findOldStatuses(newVals, statusIdsToReset, nUri);
			updateStatusCountZero(statusIdsToReset, nUri);
			
			List<BaseModel> upsertList = new ArrayList<BaseModel>(newVals);
			bulkInsert(mContext.getContentResolver(), upsertList);
		}
	}
	
	/**
	 * 	Determines the status ids in sqlite that are no longer in the newly passed in status list. 
	 * 	If the sqlite status Id does not exist in the new status list then we add it to the 
	 * 	statusIdsToReset list.
	 * 
	 * @param newVals The new list of statuses to check against sqlite statuses
	 * @param statusIdsToReset Empty list of statuses to reset if need be.
	 * @param nUri the status uri to query statuses from the database
	 */
	private void findOldStatuses(TransactionStatusList newVals, List<Integer> statusIdsToReset, Uri nUri){
		Map<Integer, TransactionStatus> newListMap = newVals.listToMap();
		Cursor c = mContext.getContentResolver().query(nUri, LanrodexDBContract.TransactionStatus.PROJECTION_STATUS_ID, 
				null, null, "sort_order ASC  ");
		if (c != null && c.getCount() > 0) {
			while (c.moveToNext()) {
				if (!newListMap.containsKey(c.getInt(0))) statusIdsToReset.add(c.getInt(0));
			}
		}
		if (c != null) c.close();
	}
	
	/**
	 * 	Sets the count of any database statuses that do not exist in the new status list to 0
	 * 	This is because these statuses no longer exist as active in the user
	 * 	account and should not be retrieved from the database as active
	 * 
	 * @param statusIdsToReset 
	 * @param nUri
	 */
	private void updateStatusCountZero(List<Integer> statusIdsToReset, Uri nUri){
		if (statusIdsToReset.size() > 0) {
			ContentValues cv = new ContentValues();
			cv.put("count", 0);
			mContext.getContentResolver().update(nUri, cv, 
					LanrodexDBContract.TransactionStatus.setStatusWhere(true, 
							statusIdsToReset.toArray(new Integer[statusIdsToReset.size()])), 
							null);
		}
	}
	
	
	/**
	 * Bulk insert the new Transaction Status list into the database
	 * 
	 * @param resolver
	 * @param upsertList contain list of new values to insert into the database
	 */
	private void bulkInsert(ContentResolver resolver, List<BaseModel> upsertList){
		ContentValues[] cvs = ContentValueModelMap.mapListContentValues(upsertList);
		Uri nUri = LanrodexDBContract.TransactionStatus.buildTransactionStatusUri();
		resolver.bulkInsert(nUri, cvs);
	}
	
	private ContentValues[] buildGroups() {
		ContentValues values[] = {
			ContentValueModelMap.mapContentValue(
				new StatusGroup( 	
						1,
						mContext.getResources().getString(R.string.self_service_status_group_new),
						0, 
						null).modelMap()),
			ContentValueModelMap.mapContentValue(
				new StatusGroup( 
						2,
						mContext.getString(R.string.self_service_status_group_ship_tickets),
						1, 
						null).modelMap()),
			ContentValueModelMap.mapContentValue(
				new StatusGroup( 
					3,
					mContext.getString(R.string.self_service_status_group_in_transit),
					2, 
					null).modelMap()),
			ContentValueModelMap.mapContentValue(
				new StatusGroup( 
						4,
						mContext.getString(R.string.self_service_status_group_fulfilled),
						3, 
						null).modelMap()),
			ContentValueModelMap.mapContentValue(
				new StatusGroup( 
					5,
					mContext.getString(R.string.self_service_status_group_unfulfilled),
					4, 
					null).modelMap()),
		};
		return values;
	}
	
	private ContentValues[] buildStatuses() {
		ContentValues[] values = {
				ContentValueModelMap.mapContentValue(
						new LabelCountItem(10, 
								"Complete").modelMap()),
				ContentValueModelMap.mapContentValue(
						new LabelCountItem(14, 
								"Cancelled").modelMap()),
				ContentValueModelMap.mapContentValue(
						new LabelCountItem(17, 
								"Issue").modelMap()),
				ContentValueModelMap.mapContentValue(
						new LabelCountItem(18, 
								"Under Review").modelMap()),
				ContentValueModelMap.mapContentValue(
						new LabelCountItem(20, 
								"Print Shipping Labels").modelMap()),
				ContentValueModelMap.mapContentValue(
						new LabelCountItem(21, 
								"Enter Tracking Number").modelMap()),
				ContentValueModelMap.mapContentValue(
						new LabelCountItem(24, 
								"Wait for Buyer Pickup").modelMap()),
				ContentValueModelMap.mapContentValue(
						new LabelCountItem(27, 
								"On The Way").modelMap()),
				ContentValueModelMap.mapContentValue(
						new LabelCountItem(28, 
								"Processing Transfer").modelMap()),
				ContentValueModelMap.mapContentValue(
						new LabelCountItem(33, 
								"Confirm Sale").modelMap()),
				ContentValueModelMap.mapContentValue(
						new LabelCountItem(36, 
								"Drop Off Tickets").modelMap()),
				ContentValueModelMap.mapContentValue(
						new LabelCountItem(37, 
								"Upload E-Tickets").modelMap()),
				ContentValueModelMap.mapContentValue(
						new LabelCountItem(38, 
								"Transfer TDT Tickets").modelMap()),
				ContentValueModelMap.mapContentValue(
						new LabelCountItem(41, 
								"Wait For Pickup").modelMap()),
				ContentValueModelMap.mapContentValue(
						new LabelCountItem(42, 
								"Get Paid").modelMap()),
				ContentValueModelMap.mapContentValue(
						new LabelCountItem(50, 
								"Wait for Shipping Details").modelMap()),
		};
		return values;
	}
	
	/* group id to status id join rows */
	private ContentValues[] buildStatusJoin() {
		ContentValues[] values = {
				ContentValueModelMap.mapContentValue(
						new SelfServiceStatusGroupStatus(1, 
								18).modelMap()),
				ContentValueModelMap.mapContentValue(
						new SelfServiceStatusGroupStatus(1, 
								33).modelMap()),
				ContentValueModelMap.mapContentValue(
						new SelfServiceStatusGroupStatus(2, 
								20).modelMap()),
				ContentValueModelMap.mapContentValue(
						new SelfServiceStatusGroupStatus(2, 
								21).modelMap()),
				ContentValueModelMap.mapContentValue(
						new SelfServiceStatusGroupStatus(2, 
								36).modelMap()),
				ContentValueModelMap.mapContentValue(
						new SelfServiceStatusGroupStatus(2, 
								41).modelMap()),
				ContentValueModelMap.mapContentValue(
						new SelfServiceStatusGroupStatus(2, 
								24).modelMap()),
				ContentValueModelMap.mapContentValue(
						new SelfServiceStatusGroupStatus(2, 
								37).modelMap()),
				ContentValueModelMap.mapContentValue(
						new SelfServiceStatusGroupStatus(2, 
								38).modelMap()),
				ContentValueModelMap.mapContentValue(
						new SelfServiceStatusGroupStatus(2, 
								50).modelMap()),
				ContentValueModelMap.mapContentValue(
						new SelfServiceStatusGroupStatus(3, 
								27).modelMap()),
				ContentValueModelMap.mapContentValue(
						new SelfServiceStatusGroupStatus(3, 
								28).modelMap()),
				ContentValueModelMap.mapContentValue(
						new SelfServiceStatusGroupStatus(4, 
								42).modelMap()),
				ContentValueModelMap.mapContentValue(
						new SelfServiceStatusGroupStatus(4, 
								10).modelMap()),
				ContentValueModelMap.mapContentValue(
						new SelfServiceStatusGroupStatus(5, 
								17).modelMap()),
				ContentValueModelMap.mapContentValue(
						new SelfServiceStatusGroupStatus(5, 
								14).modelMap()),
		};
		return values;
	}
}
