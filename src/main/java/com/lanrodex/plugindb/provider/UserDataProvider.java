/*
 * Reads and writes the logged-in user's data through the content resolver. The current user is the
 * first Users row the cursor returns whose password is neither null nor empty; reading it also
 * stores its id in the LibConfig singleton, which the constructor fills in while that id is still
 * 0. updateDataStore picks its action from the runtime type of its argument: a Boolean sets the
 * power-seller flag on the current user, a SellerPreferencesEntity is inserted as preferences, and
 * any other object is ignored.
 */
package com.lanrodex.plugindb.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.lanrodex.plugindb.LanrodexDBContract;
import com.lanrodex.plugindb.modelMap.ContentValueModelMap;
import com.lanrodex.pluginlib.model.SellerPreferencesEntity;
import com.lanrodex.pluginlib.model.User;
import com.lanrodex.pluginlib.scenario.ScenarioDataStoreProvider;
import com.lanrodex.pluginlib.utils.LibConfig;

/**
 * Implementation of ScenarioDataStoreProvider to handle storing and updating
 * user data in the datastore.
 */
public class UserDataProvider implements ScenarioDataStoreProvider {
	// ------------------------
	// Variables
	// ------------------------
	private Context mContext;
	
	// ------------------------
	// Public Methods
	// ------------------------
	public UserDataProvider(Context ctx) {
		mContext = ctx;
		if (LibConfig.instance().getUserId() == 0) updateUserId();
	}

	@Override
	public void updateDataStore(Object updateValues) {
		// if passing in a bool object we assume its the power seller flag to update
		if (updateValues instanceof Boolean) {
			updateIsPowerSeller((Boolean) updateValues);
		} else if (updateValues instanceof SellerPreferencesEntity) {
			updateSellerPreferences((SellerPreferencesEntity)updateValues);
		}
	}
	
	public void updateUserId() {
		User u = getCurrentLoggedInUser();
		if (u != null) {
			LibConfig.instance().setUserId(u.mId);
		}
	}
	
	/**
	 * Never returns null; when no row matches, the caller gets a fresh User with no fields read
	 * from the database and the LibConfig id is left unchanged.
	 */
	public User getCurrentLoggedInUser() {
		User u = new User();
		Uri nUri = LanrodexDBContract.Users.CONTENT_URI;
		String where = "password IS NOT NULL AND password NOT LIKE ''";
		Cursor c = mContext.getContentResolver().query(nUri, LanrodexDBContract.Users.PROJECTION_DEFAULT, where, null, null);
		if (c != null) {
			if (c.getCount() > 0) {
				c.moveToFirst();
				u.mId = c.getInt(0);
				u.mEmail = c.getString(1);
				u.mName = c.getString(2);
				u.mLastname = c.getString(3);
				// Column 4 of the projection is skipped; the flag is stored as an integer where
				// only 1 means true.
				u.mIsPowerSeller = c.getInt(5) == 1 ? true : false;
				LibConfig.instance().setUserId(u.mId);
			}
			c.close();
		}
		return u;
	}
	
	/**
	 * Clear all user login entries in the table
	 */
	public int clearUserLogin() {
		Uri nUri = LanrodexDBContract.Users.CONTENT_URI_CLEAR_PASSWORDS;
		// No values or selection are passed, so which rows change is decided by the provider's
		// handling of this URI; the returned count is whatever the provider reports.
		return mContext.getContentResolver().update(nUri, null, null, null);
	}
	
	public SellerPreferencesEntity getSellerPreferences() {
		SellerPreferencesEntity entity = null;
		Cursor c = mContext.getContentResolver().query(
				LanrodexDBContract.SellerPreferences.buildSellerPreferencesUriByUser(), 
				LanrodexDBContract.SellerPreferences.PROJECTION, 
				null, null, "user_id ASC  ");
		if (c != null) {
			if (c.getCount() > 0) {
				c.moveToFirst();
				// Only the first row is read, in projection order; with an empty or null cursor
				// the method returns null.
				entity = new SellerPreferencesEntity(
						c.getString(0),
						c.getInt(1),
						c.getInt(2),
						c.getInt(3),
						c.getInt(4),
						c.getLong(5));
			}
			c.close();
		}
		return entity;
	}
	
	// ------------------------
	// Private Methods
	// ------------------------
	private int updateIsPowerSeller(boolean isPowerSeller) {
		Uri nUri = null; int count = 0;
		User u = getCurrentLoggedInUser();
		if (u != null) {
			nUri = LanrodexDBContract.Users.buildIdUri(String.valueOf(u.mId));
			ContentValues cv = new ContentValues();
			// Written as 1 or 0 so the read in getCurrentLoggedInUser maps it back to the same
			// boolean.
			cv.put("is_powerseller", isPowerSeller ? 1 : 0);
			count = mContext.getContentResolver().update(nUri, cv, null, null);
		}
		return count;
	}
	
	/**
	 * Persists the Seller Preferences Entity into the database.
	 * 
	 * @param entity
	 */
	protected void updateSellerPreferences(SellerPreferencesEntity entity) {
		if (entity != null) {
			mContext.getContentResolver().insert(
					LanrodexDBContract.SellerPreferences.buildSellerPreferencesUriByUser(),
					ContentValueModelMap.mapContentValue(entity.modelMap()));
		}
	}
}
