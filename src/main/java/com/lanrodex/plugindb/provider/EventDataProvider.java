/*
 * Reads upcoming events together with their venues through the content resolver and turns each
 * result row into an Event in an EventList. getAllFutureEvents chooses one of two queries on the
 * same joined listings, event and venue URI. It uses a search filter built from the words of the
 * search text, or the contract's future-event filter when no text is given. Both queries use the
 * same projection and sort order and feed the same row parser.
 */
package com.lanrodex.plugindb.provider;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.lanrodex.plugindb.LanrodexDBContract;
import com.lanrodex.pluginlib.model.Event;
import com.lanrodex.pluginlib.model.EventList;
import com.lanrodex.pluginlib.scenario.ScenarioDataStoreProvider;
import com.lanrodex.pluginlib.utils.LibConfig;
import com.lanrodex.pluginlib.utils.StringUtils;

import java.util.Date;

public class EventDataProvider
    implements ScenarioDataStoreProvider
{
    private static final String TAG = "EVENT_DATA_PROVIDER";
    private Context mContext;

    public EventDataProvider(Context context)
    {
        mContext = context;

        // A user id of 0 counts as unset, so the id is resolved through UserDataProvider before
        // this provider makes any query.
        if (LibConfig.instance().getUserId() == 0) {
            UserDataProvider userDataProvider = new UserDataProvider(mContext);
            userDataProvider.updateUserId();
        }
    }

    @Override
    public void updateDataStore(Object object) {

    }

    public EventList getAllFutureEvents(String searchText)
    {
        EventList eventList = new EventList();
        Cursor cursor = null;

        // Null or empty text falls back to the plain future-event query. Otherwise the text is
        // split on spaces, so "jazz night" gives two words, and the contract builds the WHERE
        // clause from those words.
        if (!TextUtils.isEmpty(searchText)) {
            String where = LanrodexDBContract.ViewListingsEventVenue.getSearchWhere(StringUtils
                .splitBySpaces(searchText));
            cursor = getSearchQueryCursor(where);
        }
        else {
            cursor = getEventCursor();
        }

        // A null cursor or a cursor with zero rows yields an empty list rather than null. The
        // cursor is closed once reading is done.
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                eventList.add(createEventObject(cursor));
            }
        }

        if (cursor != null)
            cursor.close();

        return eventList;
    }

    private Cursor getEventCursor()
    {
        // Sorts by local start time, then event name, then venue name, so events that start at the
        // same time come out alphabetically. The search query uses the same ordering.
        return mContext.getContentResolver().query(
            LanrodexDBContract.ViewListingsEventVenue.LISTINGS_EVENT_VENUE_JOIN_CONTENT_URI,
            LanrodexDBContract.ViewListingsEventVenue.LISTINGS_EVENT_VENUE_PROJECTION,
            LanrodexDBContract.ViewListingsEventVenue.getUserFutureEventWhere(),
            null,
            "events.start_date_time_local ASC "
                + " , events.event_name ASC "
                + " , venue.name ASC  "
        );
    }

    private Cursor getSearchQueryCursor(String where)
    {
        return mContext.getContentResolver().query(
            LanrodexDBContract.ViewListingsEventVenue.LISTINGS_EVENT_VENUE_JOIN_CONTENT_URI,
            LanrodexDBContract.ViewListingsEventVenue.LISTINGS_EVENT_VENUE_PROJECTION,
            where,
            null,
            "events.start_date_time_local ASC "
                + " , events.event_name ASC "
                + " , venue.name ASC  "
        );
    }

    /**
     * Reads columns by position, so these indexes must match LISTINGS_EVENT_VENUE_PROJECTION: 0
     * event id, 1 name, 2 start time in epoch milliseconds, 3 to 5 venue id, name and city, 7
     * listing sum and 8 available tickets. Column 6 is not read.
     */
    private Event createEventObject(Cursor cursor)
    {
        Event event = new Event();
        event.mEventId = cursor.getInt(0);
        event.mEventName = cursor.getString(1);
        event.mEventStartDate = new Date(cursor.getLong(2));
        event.mListingSum = cursor.getInt(7);
        event.mTotalAvailableTickets = cursor.getInt(8);
        event.mVenue.mId = cursor.getInt(3);
        event.mVenue.mName = cursor.getString(4);
        event.mVenue.mCity = cursor.getString(5);

        return event;
    }

}
