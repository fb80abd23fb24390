/*
 * Exercises LanrodexDBContentProvider through a Robolectric ContentResolver, as well as
 * TransactionDataProvider stacked on top of it. setUp clears the database helper singleton by
 * reflection and registers the provider again, so the next LanrodexAppDatabase.instance call
 * builds a new helper. Tests that touch user rows set the user id in LibConfig first. The tests
 * cover how the users table encodes passwords, how converted transactions are stored with their
 * event and venue and read back by status, how inserted rows are found again through the returned
 * URIs, and how selections, single-row deletes and the listing search behave.
 */
package com.lanrodex.plugindb.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.lanrodex.api.entity.response.LanrodexEvent;
import com.lanrodex.api.entity.response.LanrodexTransaction;
import com.lanrodex.api.entity.response.LanrodexTransactionList;
import com.lanrodex.api.entity.response.LanrodexVenue;
import com.lanrodex.plugindb.LanrodexAppDatabase;
import com.lanrodex.plugindb.LanrodexDBContract;
import com.lanrodex.plugindb.modelMap.ContentValueModelMap;
import com.lanrodex.pluginlib.model.Transaction;
import com.lanrodex.pluginlib.model.TransactionList;
import com.lanrodex.pluginlib.model.User;
import com.lanrodex.pluginlib.utils.LibConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;

/**
 * The content provider, reached through a ContentResolver as the app reaches it.
 */
@RunWith(RobolectricTestRunner.class)
public class LanrodexDBContentProviderTest {

    /**
     * Must equal the authority in the contract's CONTENT_URIs, or the resolver finds no provider
     * for them.
     */
    private static final String AUTHORITY = "com.lanrodex.sellertool.provider.release";

    private Context mContext;
    private ContentResolver mResolver;

    @Before
    public void setUp() throws Exception {
        // The database helper is a process-wide singleton; drop the one a previous test opened.
        Field instance = LanrodexAppDatabase.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        // The field is static, so the target object passed to set is null.
        instance.set(null, null);

        mContext = RuntimeEnvironment.getApplication();
        // Registers the provider under AUTHORITY in this test's Robolectric environment. The
        // resolver obtained next sends the contract URIs to it.
        Robolectric.setupContentProvider(LanrodexDBContentProvider.class, AUTHORITY);
        mResolver = mContext.getContentResolver();
    }

    @Test
    public void userPasswordIsStoredEncryptedAndDecodesBack() {
        // As TokenProvider.insertNewUser stores the signed-in user.
        User user = new User("", "", "seller@example.com", "");
        user.mPassword = "s3cret-Pass";
        Uri userUri = mResolver.insert(LanrodexDBContract.Users.CONTENT_URI,
                ContentValueModelMap.mapContentValue(user.modelMap()));
        assertNotNull(userUri);
        String userId = LanrodexDBContract.Users.getId(userUri);

        // Reads the column directly from SQLite, bypassing the provider, to see the text that was
        // actually stored.
        Cursor raw = LanrodexAppDatabase.instance(mContext).getReadableDatabase()
                .rawQuery("SELECT password FROM users WHERE _id = ?", new String[] {userId});
        assertTrue(raw.moveToFirst());
        String stored = raw.getString(0);
        raw.close();
        assertNotNull(stored);
        assertFalse(stored.isEmpty());
        // Non-empty and free of the plain password: the provider changed the value on insert.
        assertFalse(stored.contains("s3cret-Pass"));

        Cursor cursor = mResolver.query(LanrodexDBContract.Users.buildIdUri(userId),
                LanrodexDBContract.Users.PROJECTION_DEFAULT, null, null, null);
        assertTrue(cursor.moveToFirst());
        assertEquals("seller@example.com", cursor.getString(LanrodexDBContract.Users.INDEX_DEFAULT_EMAIL));
        String read = cursor.getString(LanrodexDBContract.Users.INDEX_DEFAULT_PASSWORD);
        cursor.close();
        // A read through the provider returns the stored form unchanged. Only decode turns it back
        // into the plain password.
        assertEquals(stored, read);
        assertEquals("s3cret-Pass", LanrodexDBContentProvider.decode(read));
    }

    @Test
    public void transactionsWithEventAndVenueComeBackByStatus() {
        // setUp does not reset LibConfig.instance(), so each test sets the user id it works with.
        LibConfig.instance().setUserId(7);

        // As the app gets them: the API entities converted to the plugin TransactionList.
        LanrodexEvent event = new LanrodexEvent(554502, "The Play", 3, 6, 84f, new Date(5000L), "GBP",
                true, true, false);
        LanrodexVenue venue = new LanrodexVenue(248, "Gielgud Theatre");
        // Three transactions are built: 102 and 101 with status 21, in that input order, and 103
        // with status 33. convert turns the API list into the plugin TransactionList.
        TransactionList transactions = new LanrodexTransactionList(Arrays.asList(
                new LanrodexTransaction(102, 21, 2, 1, "Post", "", "United Kingdom", "Paper",
                        new BigDecimal("64.44"), "GBP", new Date(9000L), new Date(2000L), event, venue,
                        "Upper Circle", "Z", "3", "4", new int[] {17}, null),
                new LanrodexTransaction(101, 21, 1, 1, "Post", "", "United Kingdom", "Paper",
                        new BigDecimal("20.00"), "GBP", new Date(9000L), new Date(1000L), event, venue,
                        "Stalls", "A", "1", "1", new int[] {17}, null),
                new LanrodexTransaction(103, 33, 1, 1, "Post", "", "United Kingdom", "Paper",
                        new BigDecimal("10.00"), "GBP", new Date(9000L), new Date(3000L), event, venue,
                        "Stalls", "B", "5", "5", new int[] {11, 12}, null))).convert();

        TransactionDataProvider dataProvider = new TransactionDataProvider(mContext);
        dataProvider.updateDataStore(transactions);

        // Status 21 matches 101 and 102 only, so 103 is left out. The expected order 101, 102
        // reverses the input order, which shows the result is sorted.
        TransactionList toShip = dataProvider.getStoredTransactionsByRequest(21, null);
        assertEquals(2, toShip.size());
        // Sorted by transaction date.
        Transaction first = toShip.get(0);
        assertEquals(101, first.mTransactionId);
        assertEquals(102, toShip.get(1).mTransactionId);
        assertEquals(21, first.mSelfServiceStatusId);
        assertEquals("Stalls", first.mSection);
        // Event and venue come back attached to each transaction with the ids and names they were
        // given.
        assertEquals(554502, first.mEvent.mEventId);
        assertEquals("The Play", first.mEvent.mEventName);
        assertEquals(248, first.mEvent.mVenue.mId);
        assertEquals("Gielgud Theatre", first.mEvent.mVenue.mName);

        // Status 33 matches only 103.
        TransactionList toConfirm = dataProvider.getStoredTransactionsByRequest(33, null);
        assertEquals(1, toConfirm.size());
        assertEquals(103, toConfirm.get(0).mTransactionId);
    }

    @Test
    public void insertedRowsAreFoundAgainThroughTheirUris() {
        LibConfig.instance().setUserId(77);

        // The returned URI's last segment is the new row's id, used here to build the item URI.
        // The double comes back as the text "51.5".
        Uri location = mResolver.insert(LanrodexDBContract.Locations.CONTENT_URI, values("latitude", 51.5));
        assertEquals("51.5", firstValue(LanrodexDBContract.Locations.buildLocationUri(location.getLastPathSegment()),
                "latitude", null, null));

        // Rows with their own ids: the returned URI selects on that id, not on the row's _id.
        mResolver.insert(LanrodexDBContract.Categories.CONTENT_URI, values("category_id", 41, "category_name", "Concerts"));
        Uri category = mResolver.insert(LanrodexDBContract.Categories.CONTENT_URI,
                values("category_id", 42, "category_name", "Sport"));
        // Reading through this URI gives Sport, not Concerts, so it selects category_id 42 rather
        // than the first row.
        assertEquals("Sport", firstValue(category, "category_name", null, null));
        Uri transaction = mResolver.insert(LanrodexDBContract.Transaction.buildTransactionUri(),
                values("transaction_id", 5003, "self_service_status_id", 21));
        assertEquals("21", firstValue(transaction, "self_service_status_id", null, null));

        Uri note = mResolver.insert(LanrodexDBContract.Notes.CONTENT_URI, values("content", "Gate B"));
        assertEquals("Gate B", firstValue(note, "content", null, null));
    }

    @Test
    public void selectionsAndItemDeletesFilterTheUsersRows() {
        LibConfig.instance().setUserId(77);

        Uri transactions = LanrodexDBContract.Transaction.buildTransactionUri();
        mResolver.insert(transactions, values("transaction_id", 5001, "self_service_status_id", 21));
        mResolver.insert(transactions, values("transaction_id", 5002, "self_service_status_id", 33));
        // Two rows with statuses 21 and 33. The selection with argument 33 picks out 5002.
        assertEquals("5002", firstValue(transactions, "transaction_id", "self_service_status_id = ?", "33"));

        Uri preferences = LanrodexDBContract.SellerPreferences.buildSellerPreferencesUriByUser();
        mResolver.insert(preferences, values("currency_code", "GBP"));
        // The row is inserted without a user_id but reads back with 77, the id set above.
        assertEquals("77", firstValue(preferences, "user_id", "currency_code = ?", "GBP"));
        // No row has EUR, so firstValue returns null.
        assertNull(firstValue(preferences, "user_id", "currency_code = ?", "EUR"));

        mResolver.bulkInsert(LanrodexDBContract.Action.CONTENT_URI, new ContentValues[] {
                values("action_id", 11, "action_label", "Confirm Sale", "action_order", 11),
                values("action_id", 17, "action_label", "Enter Tracking Number", "action_order", 17)});
        // Deleting through the item URI removes exactly one row.
        assertEquals(1, mResolver.delete(LanrodexDBContract.Action.buildUriById(17), null, null));
        // The first remaining row is action 11, and the deleted id no longer matches anything.
        assertEquals("11", firstValue(LanrodexDBContract.Action.CONTENT_URI, "action_id", null, null));
        assertNull(firstValue(LanrodexDBContract.Action.buildUriById(17), "action_id", null, null));

        // A listing search with no selection gives every listing of the user.
        mResolver.insert(LanrodexDBContract.Venue.CONTENT_URI, values("venue_id", 248));
        mResolver.insert(LanrodexDBContract.Event.CONTENT_URI, values("event_id", 554502, "venue_id", 248));
        // The listing points at event 554502, which points at venue 248. All three rows exist
        // before the search runs.
        mResolver.insert(LanrodexDBContract.NetworkListing.buildNetworkListingUri(),
                values("network_listing_id", 9001, "event_id", 554502));
        assertEquals("9001", firstValue(LanrodexDBContract.TableNetworkListingItems.buildNetworkListingSearch(0),
                "network_listing_id", null, null));
    }

    /** Column/value pairs. */
    private static ContentValues values(Object... pairs) {
        ContentValues values = new ContentValues();
        // Pairs must alternate a String column name and a value. An odd count runs past the end of
        // the array at pairs[i + 1].
        for (int i = 0; i < pairs.length; i += 2) {
            // Every value is stored as its String.valueOf text, so numbers go in as text.
            values.put((String) pairs[i], String.valueOf(pairs[i + 1]));
        }
        return values;
    }

    /** The column of the first row the URI and selection give, or null when none. */
    private String firstValue(Uri uri, String column, String selection, String argument) {
        // A null argument means no selection arguments. This suits the calls whose selection is
        // also null.
        Cursor cursor = mResolver.query(uri, new String[] {column}, selection,
                argument == null ? null : new String[] {argument}, null);
        try {
            // getColumnIndexOrThrow fails if the projection did not return the column. The finally
            // block closes the cursor on both the found and the empty path.
            return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow(column)) : null;
        } finally {
            cursor.close();
        }
    }
}
