package com.lanrodex.plugindb.provider;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.lanrodex.plugindb.LanrodexDBContract;
import com.lanrodex.pluginlib.model.Venue;
import com.lanrodex.pluginlib.model.VenueList;
import com.lanrodex.pluginlib.scenario.ScenarioDataStoreProvider;
import com.lanrodex.pluginlib.utils.LibConfig;
import com.lanrodex.pluginlib.utils.StringUtils;

public class VenueDataProvider implements ScenarioDataStoreProvider {
	// ------------------------
	// Variables
	// ------------------------
	private static final String TAG = "VENUE_DATA_PROVIDER";
	private Context mContext;
	
	// ------------------------
	// Public Methods
	// ------------------------
	public VenueDataProvider(Context ctx) {
		mContext = ctx;
		if (LibConfig.instance().getUserId() == 0) new UserDataProvider(mContext).updateUserId();
	}
	
	@Override
	public void updateDataStore(Object updateValues) {
		
	}
	
	/**
	 * Grab all of the Venues in the network listings database.
	 * Duplicate venues are only added once.
	 * If a search string is passed in then we query the db with
	 * a search where clause built from it.
	 * 
	 * @param searchWhere
	 * 		if empty then return all venues; else build the Venue list from a search query.
	 */
	public VenueList getAllVenues(String searchWhere) {
		VenueList venues = new VenueList();
		Cursor c = null;
		/* Querying the database with a search where clause */
		if (!TextUtils.isEmpty(searchWhere)) {
			/* transform the space separated search string into a sqlite where clause */
			String sqlStyleSearch = 
					LanrodexDBContract.ViewListingsEventVenue
					.getSearchWhere(StringUtils.splitBySpaces(searchWhere));
			c = getSearchQueryCursor(sqlStyleSearch);
		} else {
			/* If no search string is passed in, we just return all the venues */
			c = getVenueCursor();
		}
		// ------------------------------
		// if c is not null and contains values grab the venue list
		// ------------------------------
		if (c != null) {
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					Venue buildVenue = createVenueObject(c);
					if (!venues.contains(buildVenue)) {
						venues.add(createVenueObject(c));
					}
				}
			}
			c.close();
		}
		
		venues.sort();
		populateListingInfo(venues);
		return venues;
	}
	
	
	/**
	 * Get venue database cursor for the user's future events
	 */
	private Cursor getVenueCursor(){
		return  mContext.getContentResolver().query(LanrodexDBContract.ViewListingsEventVenue.LISTINGS_EVENT_VENUE_JOIN_CONTENT_URI, 
				LanrodexDBContract.ViewListingsEventVenue.LISTINGS_EVENT_VENUE_PROJECTION, 
				LanrodexDBContract.ViewListingsEventVenue.getUserFutureEventWhere(), 
				null, 
				"events.start_date_time_local ASC  , events.event_name ASC  , venue.name ASC  ");
	}
	
	/**
	 * Get search venue cursor based on the search where param
	 * @param searchWhere - search where to query with
	 */
	private Cursor getSearchQueryCursor(String searchWhere){
		return mContext.getContentResolver().query(LanrodexDBContract.ViewListingsEventVenue.LISTINGS_EVENT_VENUE_JOIN_CONTENT_URI, 
					LanrodexDBContract.ViewListingsEventVenue.LISTINGS_EVENT_VENUE_PROJECTION, 
					searchWhere, 
					null, 
					"events.start_date_time_local ASC  , events.event_name ASC  , venue.name ASC  ");
	}
	private Venue createVenueObject(Cursor c){
		Venue buildVenue = new Venue();
		buildVenue.mId = c.getInt(3);
		buildVenue.mName = c.getString(4);
		buildVenue.mCity = c.getString(5);
		return buildVenue;
	}
	
	/**
	 * Populates all the listing info for all venues in the venue list.
	 * This includes the count of all listings and the total inventory of tickets for EACH venue.
	 * 
	 * @param venues
	 */
	private void populateListingInfo(VenueList venues) {
		for (Venue v: venues) {
			Cursor c = mContext.getContentResolver().query(
					LanrodexDBContract.TableNetworkListingItems.buildNetworkListingStatusUriById(0),
					LanrodexDBContract.TableNetworkListingItems.TABLE_NETWORK_LISTINGS_BY_STATUS_LIST_PROJECTION,
					"events.venue_id = " + v.mId,
					null, null);
			
			if (c != null) {
				if (c.getCount() > 0) {
					v.mListingSum = c.getCount();
					v.mTotalAvailableTickets = 0;
					while (c.moveToNext()) {
						v.mTotalAvailableTickets += c.getInt(LanrodexDBContract.TableNetworkListingItems.INDEX_AVAILABLE_TICKETS);
					}
				}
				c.close();
			}
		}
	}
}
