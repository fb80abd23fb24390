/*
 * Robolectric tests that drive the scheduled-pickups screen against the stub server held in
 * sServer, from sign-in through the drawer entry. Each test reads the seller's pickups from the
 * server's StubState, then checks the screen by joining the visible texts of its views and
 * comparing them with that state. Tests that change StubState put it back, so counts in later
 * tests stay true. The default time zone is switched before each test and restored after it.
 * HeldPreferencesProvider lets a test hold back the app's reads of seller preferences, so that
 * addresses arrive first.
 */
package com.lanrodex.sellertool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrodex.plugindb.LanrodexDBContract;
import com.lanrodex.plugindb.provider.LanrodexDBContentProvider;
import com.lanrodex.pluginlib.controller.ProcessErrorHandler;
import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.sellertool.presentation.activity.PickupsActivity;
import com.lanrodex.stubserver.StubState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import rx.functions.Action1;

/**
 * Scheduled courier pickups, from the drawer's couriers entry.
 */
@RunWith(RobolectricTestRunner.class)
public class PickupsTest extends AgainstServer {
    /**
     * Owner id used for every StubState read and write in these tests; serverPickups filters the
     * server's pickups by it.
     */
    private static final int SELLER_ID = 1001;
    private TimeZone mZone;

    /** The phone in London: in winter the June windows' summer time is not the zone's offset now. */
    @Before
    public void freshProcess() throws Exception {
        PushTest.resetSingletons();
        // The previous default is saved before it is replaced, so restoreZone can put it back for
        // the tests that follow.
        mZone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/London"));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(mZone);
    }

    @Test
    public void listScheduleViewAndDeletePickups() throws Exception {
        // The count comes from the server rather than a fixed number, so bookings left by other
        // tests do not break the waits below.
        int before = serverPickups().size();
        Activity pickups = openPickups();
        final ListView list = (ListView) pickups.findViewById(R.id.list);
        // waitUntil polls until the list shows as many rows as the server holds, which means the
        // first load has finished.
        AppDriver.waitUntil(() -> list.getAdapter().getCount() == before);
        assertTrue(rowTexts(list).contains("[Swift Couriers][Tuesday 3 Jun, 09:00 - 12:00][Home]"));

        // Schedule new: the preferred address, its first carrier and that carrier's first free window are preset,
        // also when the addresses answer before the stored preferences.
        Robolectric.setupContentProvider(HeldPreferencesProvider.class, LanrodexDBContract.CONTENT_AUTHORITY);
        // While this monitor is held, HeldPreferencesProvider blocks every query for seller
        // preferences. The address item can therefore become enabled before the preferences are
        // read. Leaving the block releases the reads, and the preferred address must still be
        // applied after that.
        synchronized (HeldPreferencesProvider.class) {
            shadowOf(pickups).clickMenuItem(R.id.schedulePickup);
            AppDriver.waitUntil(() -> pickups.findViewById(R.id.address).isEnabled());
        }
        final View form = pickups.findViewById(R.id.formContainer);
        // A time window containing "Jun" means a window was filled in. The done button being
        // enabled means the form can be submitted.
        AppDriver.waitUntil(() -> form.getVisibility() == View.VISIBLE
            && texts(pickups.findViewById(R.id.time_window)).contains("Jun") && doneButton(pickups).isEnabled());
        assertEquals("[Address][Home]", texts(pickups.findViewById(R.id.address)));
        assertEquals("[Carrier][Swift Couriers]", texts(pickups.findViewById(R.id.carrier)));
        assertEquals("[Time window][Monday 2 Jun, 09:00 - 12:00]", texts(pickups.findViewById(R.id.time_window)));
        doneButton(pickups).performClick();

        AppDriver.waitUntil(() -> list.getAdapter().getCount() == before + 1 && form.getVisibility() != View.VISIBLE);
        // find throws AssertionError if no pickup matches. Here it must be carrier 41 at address
        // 301, starting 2 Jun at 09:00.
        StubState.Pickup booked = find(serverPickups(), 41, 301, "2031-06-02T09:00");
        assertEquals(before + 1, serverPickups().size());

        // Detail of the new pickup, then delete it.
        int row = rowTexts(list).indexOf("[Swift Couriers][Monday 2 Jun, 09:00 - 12:00][Home]");
        // The row view is built fresh from the adapter, and its position is also passed as the
        // item id.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        final View detail = pickups.findViewById(R.id.pickup_detail_view);
        AppDriver.waitUntil(() -> detail.getVisibility() == View.VISIBLE
            && texts(detail).contains("[Swift Couriers][Time window][Monday 2 Jun, 09:00 - 12:00][Address][Home]"));
        shadowOf(pickups).clickMenuItem(R.id.delete);
        AppDriver.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        AppDriver.waitUntil(() -> list.getAdapter().getCount() == before && detail.getVisibility() != View.VISIBLE);
        assertEquals(before, serverPickups().size());
        assertTrue(!serverPickups().contains(booked));
        assertTrue(!rowTexts(list).contains("[Swift Couriers][Monday 2 Jun, 09:00 - 12:00][Home]"));
    }

    @Test
    public void anotherAddressRefillsCarrierAndWindowAndARefusedBookingIsReported() throws Exception {
        // Errors may be posted from another thread, so the list is synchronized. hasCode also
        // locks it while iterating, as a synchronized list requires.
        final List<ScenarioException> errors = Collections.synchronizedList(new ArrayList<ScenarioException>());
        ProcessErrorHandler.instance().getProcessingSubject().subscribe(new Action1<ScenarioException>() {
            @Override
            public void call(ScenarioException e) {
                errors.add(e);
            }
        });
        Activity pickups = openPickups();
        final ListView list = (ListView) pickups.findViewById(R.id.list);
        int before = serverPickups().size();
        AppDriver.waitUntil(() -> list.getAdapter().getCount() == before);
        shadowOf(pickups).clickMenuItem(R.id.schedulePickup);
        AppDriver.waitUntil(() -> doneButton(pickups).isEnabled());

        // Office instead of Home: the carrier and window are cleared and refilled from Office's carriers.
        choose(pickups, R.id.address, 2, 1);
        AppDriver.waitUntil(() -> texts(pickups.findViewById(R.id.address)).equals("[Address][Office]")
            && texts(pickups.findViewById(R.id.time_window)).contains("Jun") && doneButton(pickups).isEnabled());
        assertEquals("[Carrier][Swift Couriers]", texts(pickups.findViewById(R.id.carrier)));
        assertEquals("[Time window][Monday 2 Jun, 09:00 - 12:00]", texts(pickups.findViewById(R.id.time_window)));

        // Someone books that window first: the server refuses, the error is posted and the form stays.
        StubState.Pickup other = new StubState.Pickup();
        // This pickup takes the same carrier, Office address and 2 Jun 09:00 - 12:00 window that
        // the form now shows.
        other.mId = 899;
        other.mUserId = SELLER_ID;
        other.mCarrierId = 41;
        other.mUserAddressId = 302;
        other.mStart = "2031-06-02T09:00:00";
        other.mEnd = "2031-06-02T12:00:00";
        // The stub server reads this state from its own threads, so the change is made under its
        // lock.
        synchronized (sServer.getState()) {
            sServer.getState().mPickups.add(other);
        }
        // Counted after the extra pickup was added, so a refused booking leaves this number
        // unchanged.
        int onServer = serverPickups().size();
        // Clearing the list means hasCode only sees errors caused by the click below.
        errors.clear();
        doneButton(pickups).performClick();
        // The api layer reports an HTTP refusal other than 401/403 as 600.
        AppDriver.waitUntil(() -> hasCode(errors, 600));
        assertEquals(onServer, serverPickups().size());
        assertEquals(View.VISIBLE, pickups.findViewById(R.id.formContainer).getVisibility());

        // Another window of the same carrier books.
        choose(pickups, R.id.time_window, 3, 1);
        AppDriver.waitUntil(() -> texts(pickups.findViewById(R.id.time_window)).contains("13:00") && doneButton(pickups).isEnabled());
        doneButton(pickups).performClick();
        // The list is read again from the server, the other booking included.
        AppDriver.waitUntil(() -> pickups.findViewById(R.id.formContainer).getVisibility() != View.VISIBLE
            && list.getAdapter().getCount() == before + 2);
        find(serverPickups(), 41, 302, "2031-06-02T13:00");
        assertTrue(rowTexts(list).contains("[Swift Couriers][Monday 2 Jun, 13:00 - 17:00][Office]"));
    }

    @Test
    public void aSellerWithOneAddressAndNoPreferredOneBooksThere() throws Exception {
        // The seller keeps only Home and has no preferred address: Home is the choice.
        StubState state = sServer.getState();
        // The index is kept so Office can be put back at the same position in finally.
        StubState.Address office = state.address(SELLER_ID, 302);
        int at = state.mAddresses.indexOf(office);
        synchronized (state) {
            state.mAddresses.remove(office);
            // A value of 0 here means no preferred address, so the form must fall back to the only
            // address, Home.
            state.preferences(SELLER_ID).mTicketLocationAddressId = 0;
        }
        // finally restores the address and preference even when an assertion fails, keeping the
        // fixture intact for other tests.
        try {
            Activity pickups = openPickups();
            final ListView list = (ListView) pickups.findViewById(R.id.list);
            int before = serverPickups().size();
            AppDriver.waitUntil(() -> list.getAdapter().getCount() == before);
            shadowOf(pickups).clickMenuItem(R.id.schedulePickup);
            AppDriver.waitUntil(() -> texts(pickups.findViewById(R.id.time_window)).contains("Jun") && doneButton(pickups).isEnabled());
            assertEquals("[Address][Home]", texts(pickups.findViewById(R.id.address)));
            doneButton(pickups).performClick();
            AppDriver.waitUntil(() -> list.getAdapter().getCount() == before + 1);
            StubState.Pickup booked = find(serverPickups(), 41, 301, "2031-06-02T09:00");
            synchronized (state) {
                // The window is free again for the other tests.
                state.mPickups.remove(booked);
            }
        } finally {
            synchronized (state) {
                state.mAddresses.add(at, office);
                // 301 is written back rather than a saved value, so the preferred address is Home
                // again after this test.
                state.preferences(SELLER_ID).mTicketLocationAddressId = 301;
            }
        }
    }

    /** The app's content provider; its reads of the seller preferences wait while the test holds this class. */
    public static class HeldPreferencesProvider extends LanrodexDBContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Only the path is compared, so any query on the seller-preferences table waits,
            // whatever its selection.
            if (uri.getPath().equals(LanrodexDBContract.SellerPreferences.CONTENT_URI.getPath())) {
                // The empty block only acquires and releases the monitor. It delays the read while
                // the test holds the class and returns at once otherwise.
                synchronized (HeldPreferencesProvider.class) {
                }
            }
            return super.query(uri, projection, selection, selectionArgs, sortOrder);
        }
    }

    /** From the start: sign in, open the drawer's couriers entry. */
    private static Activity openPickups() throws Exception {
        // Each call signs in from the start, so every test opens the screen the same way.
        Activity drawer = AppDriver.signIn(AppDriver.SELLER, AppDriver.SELLER_PASSWORD);
        // The drawer entry may not exist right after sign-in, so the test waits for it before
        // clicking.
        AppDriver.waitUntil(() -> AppDriver.drawerEntry(drawer, "com.lanrodex.action.SCHEDULED_PICKUPS") != null);
        AppDriver.drawerEntry(drawer, "com.lanrodex.action.SCHEDULED_PICKUPS").performClick();
        Activity pickups = AppDriver.follow(drawer);
        // Fails the test if the drawer entry opened any other screen.
        assertTrue(pickups instanceof PickupsActivity);
        return pickups;
    }


    /** Taps a form item and picks row `pick` of the choices it slides in (`count` rows). */
    private static void choose(Activity pickups, int formItem, int count, int pick) throws Exception {
        // Tapping a form item slides in editableContainer, holding a ListView of choices.
        pickups.findViewById(formItem).performClick();
        final ViewGroup editable = (ViewGroup) pickups.findViewById(R.id.editableContainer);
        // The adapter must hold count + 1 rows before a row is picked; for the two addresses that
        // is 3.
        AppDriver.waitUntil(() -> editable.getVisibility() == View.VISIBLE && !AppDriver.views(editable, ListView.class).isEmpty()
            && AppDriver.views(editable, ListView.class).get(0).getAdapter().getCount() == count + 1);
        ListView choices = AppDriver.views(editable, ListView.class).get(0);
        choices.performItemClick(choices.getAdapter().getView(pick, null, choices), pick, pick);
        // The container hiding again shows the pick was taken and the chooser closed.
        AppDriver.waitUntil(() -> editable.getVisibility() != View.VISIBLE);
    }

    private static boolean hasCode(List<ScenarioException> errors, int code) {
        synchronized (errors) {
            for (ScenarioException e : errors) {
                if (e.getErrorCode() == code) {
                    return true;
                }
            }
        }
        return false;
    }

    private static View doneButton(Activity pickups) {
        // The action bar's custom view is null until the form sets it. In that case a new View,
        // not attached to the screen, is returned, so callers never get null.
        View bar = ((ActionBarActivity) pickups).getSupportActionBar().getCustomView();
        return bar == null ? new View(pickups) : bar.findViewById(R.id.doneButtonImageLabel);
    }

    private static List<StubState.Pickup> serverPickups() {
        return sServer.getState().pickups(SELLER_ID);
    }

    private static StubState.Pickup find(List<StubState.Pickup> pickups, int carrierId, int addressId, String start) {
        for (StubState.Pickup p : pickups) {
            // startsWith lets a short prefix match the server's full time. For example,
            // "2031-06-02T09:00" matches "2031-06-02T09:00:00".
            if (p.mCarrierId == carrierId && p.mUserAddressId == addressId && p.mStart.startsWith(start)) {
                return p;
            }
        }
        throw new AssertionError("no pickup " + carrierId + "/" + addressId + "/" + start + " on the server");
    }

    private static List<String> rowTexts(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter build a new row view for each index.
            rows.add(texts(list.getAdapter().getView(i, null, list)));
        }
        return rows;
    }

    /**
     * Joins the visible TextViews under root in the order AppDriver.views returns them, each in
     * brackets. A label and value give "[Address][Home]"; hidden views are skipped.
     */
    private static String texts(View root) {
        StringBuilder b = new StringBuilder();
        for (TextView t : AppDriver.views(root, TextView.class)) {
            if (t.getVisibility() == View.VISIBLE) {
                b.append('[').append(t.getText()).append(']');
            }
        }
        return b.toString();
    }
}
