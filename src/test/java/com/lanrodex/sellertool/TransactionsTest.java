package com.lanrodex.sellertool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanrodex.plugindb.LanrodexAppDatabase;
import com.lanrodex.plugindb.LanrodexDBContract;
import com.lanrodex.pluginlib.controller.ProcessErrorHandler;
import com.lanrodex.pluginlib.controller.RequestProcessHandler;
import com.lanrodex.pluginlib.entity.MenuItem;
import com.lanrodex.pluginlib.model.Transaction;
import com.lanrodex.pluginui.elements.CustomPullRefresh;
import com.lanrodex.pluginui.elements.ListSearchView;
import com.lanrodex.pluginui.elements.SelfServiceActionButton;
import com.lanrodex.pluginui.fragment.ObserverFragment;
import com.lanrodex.pluginui.view.MenuItemObserverView;
import com.lanrodex.sellertool.presentation.activity.EnterTrackingNumberActivity;
import com.lanrodex.sellertool.presentation.activity.TransactionDetailsActivity;
import com.lanrodex.sellertool.presentation.activity.TransactionViewActivity;
import com.lanrodex.sellertool.presentation.activity.ViewETicketsActivity;
import com.lanrodex.stubserver.Reply;
import com.lanrodex.stubserver.StubState;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import rx.Subscription;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The sales jobs, driven from the launcher against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TransactionsTest extends AgainstServer {
    private static final int USER = 1001;

    /** The seeded status, tracking number, delivery plan and buyer address of each sale, restored before each test. */
    private static final Map<Integer, Object[]> SEEDED = new HashMap<Integer, Object[]>();

    /** The screens this test opened, oldest first, and whether each is resumed. */
    private final List<ActivityController<? extends Activity>> mScreens =
            new ArrayList<ActivityController<? extends Activity>>();
    private final List<Boolean> mResumed = new ArrayList<Boolean>();
    private Activity mDrawer;

    /** The requests this test started that still run, and how many it started. */
    private final Set<Long> mRunning = Collections.synchronizedSet(new HashSet<Long>());
    private final AtomicInteger mStarts = new AtomicInteger();
    private Subscription mRequests;

    @BeforeClass
    public static void keepSeed() {
        for (StubState.Transaction sale : sServer.getState().mTransactions) {
            SEEDED.put(sale.mId, new Object[] {sale.mStatusId, sale.mTrackingNumber, sale.mDeliveryPlanId,
                    sale.mBuyerAddress});
        }
    }

    @Before
    public void reseedSales() {
        synchronized (sServer.getState()) {
            for (StubState.Transaction sale : sServer.getState().mTransactions) {
                sale.mStatusId = (Integer) SEEDED.get(sale.mId)[0];
                sale.mTrackingNumber = (String) SEEDED.get(sale.mId)[1];
                sale.mDeliveryPlanId = (Integer) SEEDED.get(sale.mId)[2];
                sale.mBuyerAddress = (StubState.Address) SEEDED.get(sale.mId)[3];
            }
        }
        // The app keeps one database helper per process, so its stored sales outlive a test: drop them.
        LanrodexAppDatabase.instance(RuntimeEnvironment.getApplication()).getWritableDatabase()
                .delete(LanrodexDBContract.Transaction.TABLE_NAME, null, null);
    }

    /**
     * Follows the requests this test starts (the app reports each by a key while it runs); those
     * left running by earlier tests are not counted.
     */
    @Before
    public void trackRequests() {
        final boolean[] replayed = {true};
        mRequests = RequestProcessHandler.instance().getProcessingSubject().subscribe(update -> {
            if (replayed[0]) {
                return;
            }
            if (!update.mKeyProcessState) {
                mRunning.remove(update.mKey);
            } else if (mRunning.add(update.mKey)) {
                mStarts.incrementAndGet();
            }
        });
        replayed[0] = false;
    }

    /** Closes the screens this test opened, so that nothing of them answers in the next test. */
    @After
    public void closeScreens() {
        for (int i = mScreens.size() - 1; i >= 0; i--) {
            if (mResumed.get(i)) {
                mScreens.get(i).pause();
            }
            mScreens.get(i).stop().destroy();
        }
        mScreens.clear();
        mResumed.clear();
        if (mRequests != null) {
            mRequests.unsubscribe();
        }
    }

    @Test
    public void salesByStatus() throws Exception {
        Activity drawer = openTransactions();

        // The statuses the seller has sales in, with their counts, proceeds and tickets.
        ListView statuses = statusList(drawer);
        assertEquals(Arrays.asList(
                Arrays.asList("Confirm Sale", "\u00a3205.00 (3 tickets)", "2"),
                Arrays.asList("Enter Tracking Number", "\u00a3150.00 (2 tickets)", "1"),
                Arrays.asList("Drop Off Tickets", "\u00a3200.00 (2 tickets)", "1"),
                Arrays.asList("On The Way", "\u00a375.00 (1 ticket)", "1"),
                Arrays.asList("Get Paid", "\u00a390.00 (2 tickets)", "1"),
                Arrays.asList("Cancelled", "\u00a350.00 (1 ticket)", "1")), rowTexts(statuses));

        // Tap "Confirm Sale": its sales, with search and multi-select confirm.
        RequestWatch load = new RequestWatch();
        statuses.performItemClick(statuses.getChildAt(0), 0, 0);
        final TransactionViewActivity sales = open(drawer);
        assertEquals("Confirm Sale", sales.getSupportActionBar().getTitle());
        final ListView list = (ListView) sales.findViewById(R.id.transaction_list);
        // The stored sales show first, then the server's answer: wait until it is all in.
        load.awaitAnswered(() -> saleIds(list).equals(Arrays.asList(5001, 5002)));
        assertFalse(sales.isFinishing());
        assertEquals(Arrays.asList("The Midnight Owls - Live", "Northgate Arena", "14 Jun 2031, 19:30", "2",
                "Block A", "160.00 GBP", "Overdue"), rowTexts(list).get(0));

        ListSearchView search = searchView(sales);
        search.setQuery("owls", true);
        AppDriver.waitUntil(() -> saleIds(list).equals(Arrays.asList(5001)));
        search.setQuery("", false);
        AppDriver.waitUntil(() -> saleIds(list).equals(Arrays.asList(5001, 5002)));

        // A long press starts selecting, a tap adds the next sale; done confirms both.
        list.getChildAt(0).performLongClick();
        final TextView done = doneButton(sales);
        AppDriver.waitUntil(() -> done.isShown() && "Confirm".equals(done.getText().toString()));
        list.getChildAt(1).performClick();
        AppDriver.waitUntil(() -> "Confirm sales".equals(done.getText().toString()));
        done.performClick();

        AppDriver.waitUntil(() -> status(5001) == 21 && status(5002) == 37);
        // Both left the status; with the search cleared rather than closed, the empty view shows.
        AppDriver.waitUntil(() -> sales.findViewById(R.id.emtpyList).isShown());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void saleDetail() throws Exception {
        final TransactionDetailsActivity detail = openSale(openStatus("Enter Tracking Number"), 5003);
        final View detailView = detail.findViewById(R.id.transaction_detail_view);
        waitUntil(() -> detailView.isShown()
                && buttons(detail).equals(Arrays.asList("View buyer address", "Enter tracking number")),
                () -> detailShown(detail));
        List<String> shown = texts(detailView);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("The Midnight Owls - Live", "Northgate Arena",
                "2", "Paper Ticket", "Block B C 5 - 6", "GBP 150.00", "Enter Tracking Number",
                "Ravi Patel", "44 Mill Road", "Cambridge", "CB1 2AD")));
    }

    @Test
    public void confirmAndReportAProblem() throws Exception {
        TransactionViewActivity sales = openStatus("Confirm Sale");
        final TransactionDetailsActivity first = openSale(sales, 5001);
        waitUntil(() -> buttons(first).equals(Arrays.asList("Confirm sale", "Report a problem")),
                () -> detailShown(first));
        // While its request runs (the server held), the pressed button can't be pressed again; the
        // detail's own load has ended first, so that its answer doesn't rebuild the buttons meanwhile.
        new RequestWatch();
        synchronized (sServer.getState()) {
            tapButton(first, "Confirm sale");
            AppDriver.waitUntil(() -> buttons(first).equals(Arrays.asList("Confirm sale (disabled)", "Report a problem")));
        }
        AppDriver.waitUntil(() -> status(5001) == 21);
        // The detail reloads: the sale now waits for its tracking number.
        waitUntil(() -> buttons(first).equals(Arrays.asList("View buyer address", "Enter tracking number"))
                && texts(first.findViewById(R.id.transaction_detail_view)).contains("Enter Tracking Number"),
                () -> detailShown(first));

        // Back on the list, the confirmed sale has gone; the other one is rejected after the dialog.
        back(first);
        final ListView list = (ListView) sales.findViewById(R.id.transaction_list);
        AppDriver.waitUntil(() -> saleIds(list).equals(Arrays.asList(5002)));
        final TransactionDetailsActivity second = openSale(sales, 5002);
        waitUntil(() -> buttons(second).equals(Arrays.asList("Confirm sale", "Report a problem")),
                () -> detailShown(second));
        tapButton(second, "Report a problem");
        AppDriver.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.waitUntil(() -> status(5002) == 14);
        waitUntil(() -> buttons(second).isEmpty()
                && texts(second.findViewById(R.id.transaction_detail_view)).contains("Cancelled"),
                () -> detailShown(second));

        // Back on the drawer, the statuses count the sales anew.
        back(second);
        back(sales);
        final ListView statuses = statusList(mDrawer);
        AppDriver.waitUntil(() -> rowTexts(statuses).equals(Arrays.asList(
                Arrays.asList("Enter Tracking Number", "\u00a3310.00 (4 tickets)", "2"),
                Arrays.asList("Drop Off Tickets", "\u00a3200.00 (2 tickets)", "1"),
                Arrays.asList("On The Way", "\u00a375.00 (1 ticket)", "1"),
                Arrays.asList("Get Paid", "\u00a390.00 (2 tickets)", "1"),
                Arrays.asList("Cancelled", "\u00a395.00 (2 tickets)", "2"))));
    }

    @Test
    public void enterTrackingNumber() throws Exception {
        final TransactionDetailsActivity detail = openSale(openStatus("Enter Tracking Number"), 5003);
        waitUntil(() -> buttons(detail).contains("Enter tracking number"), () -> detailShown(detail));
        tapButton(detail, "Enter tracking number");
        EnterTrackingNumberActivity entry = open(detail);
        final EditText number = (EditText) entry.findViewById(R.id.tracking_number_text);
        // The camera frame holds its place before the camera opens, so the preview has a size to fit.
        ShadowLooper.idleMainLooper();
        assertTrue(entry.findViewById(R.id.camera_frame).getHeight() > 0);

        // A number of the wrong form is shown red and can't be sent, not even with the keyboard.
        number.setText("RN12345");
        final TextView done = doneButton(entry);
        AppDriver.waitUntil(() -> number.getCurrentTextColor() == color(entry, R.color.ui_wrong_value_red_value)
                && !done.isEnabled());
        number.onEditorAction(EditorInfo.IME_ACTION_DONE);
        ShadowLooper.idleMainLooper();
        assertFalse(entry.isFinishing());
        assertEquals(21, status(5003));

        // The plan's form (two letters, nine digits, GB) turns green and is sent with done.
        number.setText("RN987654321GB");
        AppDriver.waitUntil(() -> number.getCurrentTextColor() == color(entry, R.color.ui_correct_value_green)
                && done.isEnabled());
        done.performClick();
        assertTrue(entry.isFinishing());
        back(entry);
        AppDriver.waitUntil(() -> status(5003) == 27
                && "RN987654321GB".equals(sServer.getState().transaction(USER, 5003).mTrackingNumber));
        // Back on the detail: the sale is on its way and can be tracked.
        waitUntil(() -> buttons(detail).equals(Arrays.asList("Track shipment"))
                && texts(detail.findViewById(R.id.transaction_detail_view)).contains("On The Way"),
                () -> detailShown(detail));
    }

    @Test
    public void viewETickets() throws Exception {
        final TransactionDetailsActivity detail = openSale(openStatus("Get Paid"), 5004);
        waitUntil(() -> buttons(detail).equals(Arrays.asList("View e-tickets")), () -> detailShown(detail));
        tapButton(detail, "View e-tickets");
        ViewETicketsActivity tickets = open(detail);

        // One page per e-ticket, each image fetched from the server (300 x 120 pixels).
        // The image loader hands its results over in timed batches: let the clock run.
        final ViewPager pager = (ViewPager) tickets.findViewById(R.id.e_tickets_pager);
        AppDriver.waitUntil(() -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return pager.getAdapter().getCount() == 2 && pager.getChildCount() == 2
                    && isTicketImage(pager.getChildAt(0)) && isTicketImage(pager.getChildAt(1));
        });
        pager.setCurrentItem(1);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void buyerAddressInstructionsAndTracking() throws Exception {
        // The buyer of 5003 has moved since the sale was stored; 5007 waits for the box office.
        StubState.Address moved = new StubState.Address();
        moved.mAddressLine1 = "12 New Road";
        moved.mCity = "Ely";
        moved.mPostalCode = "CB7 4AA";
        moved.mShipToFirstName = "Ravi";
        moved.mShipToLastName = "Patel";
        synchronized (sServer.getState()) {
            sServer.getState().transaction(USER, 5007).mStatusId = 41;
            sServer.getState().transaction(USER, 5007).mDeliveryPlanId = 4;
        }

        // 16: the buyer's address is fetched and shown on the detail, also where the sale offers
        // delivery instructions (18), whose answer carries an address too.
        synchronized (sServer.getState()) {
            sServer.getState().status(21).mActions.add(18);
        }
        try {
            TransactionViewActivity shipping = openStatus("Enter Tracking Number");
            RequestWatch load = new RequestWatch();
            final TransactionDetailsActivity buyer = openSale(shipping, 5003);
            load.awaitAnswered(() -> texts(buyer.findViewById(R.id.transaction_detail_view)).contains("44 Mill Road"));
            synchronized (sServer.getState()) {
                sServer.getState().transaction(USER, 5003).mBuyerAddress = moved;
            }
            tapButton(buyer, "View buyer address");
            waitUntil(() -> texts(buyer.findViewById(R.id.transaction_detail_view))
                    .containsAll(Arrays.asList("12 New Road", "Ely", "CB7 4AA")), () -> detailShown(buyer));
            backTo(mDrawer);
        } finally {
            synchronized (sServer.getState()) {
                sServer.getState().status(21).mActions.remove(Integer.valueOf(18));
            }
        }

        // 20: the drop-off point and what to do there.
        final TransactionDetailsActivity dropOff = openSale(openStatus("Drop Off Tickets"), 5006);
        waitUntil(() -> buttons(dropOff).equals(Arrays.asList("Drop-off instructions")), () -> detailShown(dropOff));
        tapButton(dropOff, "Drop-off instructions");
        ActionBarActivity instructions = open(dropOff);
        assertEquals("com.lanrodex.action.VIEW_DROPOFF_INSTRUCTIONS", instructions.getIntent().getAction());
        assertEquals("Drop-off instructions", instructions.getSupportActionBar().getTitle());
        assertTrue(texts(instructions.findViewById(R.id.delivery_message)).get(0).startsWith("Hand the tickets in"));
        assertTrue(texts(instructions.findViewById(R.id.delivery_address))
                .containsAll(Arrays.asList("Lanrodex Drop-Off Point", "5 Market Street", "EC2A 4NE", "United Kingdom")));
        backTo(mDrawer);

        // 18: where the courier collects the tickets.
        final TransactionDetailsActivity delivery = openSale(openStatus("Wait For Pickup"), 5007);
        waitUntil(() -> buttons(delivery).equals(Arrays.asList("Delivery instructions")), () -> detailShown(delivery));
        tapButton(delivery, "Delivery instructions");
        instructions = open(delivery);
        assertEquals("Delivery instructions", instructions.getSupportActionBar().getTitle());
        assertTrue(texts(instructions.findViewById(R.id.delivery_message)).get(0).startsWith("Leave the tickets"));
        assertTrue(texts(instructions.findViewById(R.id.delivery_address)).contains("1 Arena Way"));
        backTo(mDrawer);

        // 33: the carrier's page for the tracking number.
        final TransactionDetailsActivity onTheWay = openSale(openStatus("On The Way"), 5005);
        waitUntil(() -> buttons(onTheWay).equals(Arrays.asList("Track shipment")), () -> detailShown(onTheWay));
        tapButton(onTheWay, "Track shipment");
        ActionBarActivity tracking = open(onTheWay);
        assertEquals("Track shipment", tracking.getSupportActionBar().getTitle());
        assertEquals("https://tracking.example.com/track?number=RN123456785GB",
                shadowOf((WebView) tracking.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void refusedInstructionsAndMissingTrackingPageOpenNothing() throws Exception {
        final List<String> errors = Collections.synchronizedList(new ArrayList<String>());
        Subscription errorSubscription = ProcessErrorHandler.instance().getProcessingSubject()
                .subscribe(error -> errors.add(error.getReason()));
        StubState.DeliveryPlan tracked = sServer.getState().deliveryPlan(1);
        String trackingUrl = tracked.mCarrierTrackingUrl;
        try {
            // 20, after the sale left the status: the server refuses; the error is posted and the detail reloads.
            final TransactionDetailsActivity dropOff = openSale(openStatus("Drop Off Tickets"), 5006);
            waitUntil(() -> buttons(dropOff).equals(Arrays.asList("Drop-off instructions")), () -> detailShown(dropOff));
            synchronized (sServer.getState()) {
                sServer.getState().transaction(USER, 5006).mStatusId = 42;
            }
            tapButton(dropOff, "Drop-off instructions");
            waitUntil(() -> buttons(dropOff).isEmpty()
                    && texts(dropOff.findViewById(R.id.transaction_detail_view)).contains("Get Paid"),
                    () -> detailShown(dropOff));
            assertNull(shadowOf(dropOff).getNextStartedActivity());
            assertTrue(errors.toString(), errors.contains("There are no drop-off instructions for this sale."));
            backTo(mDrawer);

            // 33 when the carrier has no tracking page: nothing opens either.
            synchronized (sServer.getState()) {
                tracked.mCarrierTrackingUrl = null;
            }
            final TransactionDetailsActivity onTheWay = openSale(openStatus("On The Way"), 5005);
            waitUntil(() -> buttons(onTheWay).equals(Arrays.asList("Track shipment")), () -> detailShown(onTheWay));
            RequestWatch reload = new RequestWatch();
            tapButton(onTheWay, "Track shipment");
            reload.awaitAnswered(() -> errors.contains("Result is empty"));
            assertNull(shadowOf(onTheWay).getNextStartedActivity());
        } finally {
            synchronized (sServer.getState()) {
                tracked.mCarrierTrackingUrl = trackingUrl;
            }
            errorSubscription.unsubscribe();
        }
    }

    @Test
    public void refusedAndCancelledActions() throws Exception {
        TransactionViewActivity sales = openStatus("Confirm Sale");
        final TransactionDetailsActivity first = openSale(sales, 5001);
        waitUntil(() -> buttons(first).equals(Arrays.asList("Confirm sale", "Report a problem")),
                () -> detailShown(first));

        // Confirmed elsewhere meanwhile: the server refuses, the seller is told, and the detail follows the server.
        synchronized (sServer.getState()) {
            sServer.getState().transaction(USER, 5001).mStatusId = 21;
        }
        tapButton(first, "Confirm sale");
        AppDriver.waitUntil(() -> "Could not do CONFIRM for sale 5001: its status is now ENTER TRACKING NUMBER."
                .equals(ShadowToast.getTextOfLatestToast()));
        waitUntil(() -> buttons(first).equals(Arrays.asList("View buyer address", "Enter tracking number"))
                && texts(first.findViewById(R.id.transaction_detail_view)).contains("Enter Tracking Number"),
                () -> detailShown(first));
        assertEquals(21, status(5001));

        // Cancel in the report dialog sends nothing.
        back(first);
        final TransactionDetailsActivity second = openSale(sales, 5002);
        waitUntil(() -> buttons(second).equals(Arrays.asList("Confirm sale", "Report a problem")),
                () -> detailShown(second));
        tapButton(second, "Report a problem");
        AppDriver.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(Arrays.asList("Confirm sale", "Report a problem"), buttons(second));
        assertEquals(33, status(5002));
    }

    @Test
    public void confirmBarBackAndSearchWithoutMatch() throws Exception {
        final TransactionViewActivity sales = openStatus("Confirm Sale");
        final ListView list = (ListView) sales.findViewById(R.id.transaction_list);
        AppDriver.waitUntil(() -> saleIds(list).equals(Arrays.asList(5001, 5002)) && list.getChildCount() == 2);

        // Back while selecting only closes the confirm bar and drops the selection.
        list.getChildAt(0).performLongClick();
        AppDriver.waitUntil(() -> doneButton(sales).isShown());
        // The screen pausing and resuming (switched off and on) keeps the selection and its bar.
        RequestWatch reload = new RequestWatch();
        mScreens.get(mScreens.size() - 1).pause().resume();
        reload.awaitAnswered(() -> list.getChildCount() == 2 && !list.isLayoutRequested());
        list.getChildAt(1).performClick();
        AppDriver.waitUntil(() -> "Confirm sales".equals(doneButton(sales).getText().toString()));
        sales.onBackPressed();
        AppDriver.waitUntil(() -> sales.getSupportActionBar().getCustomView() == null);
        assertFalse(sales.isFinishing());
        list.getChildAt(1).performClick();
        // With nothing selected, a tap opens the sale again.
        assertEquals("com.lanrodex.action.TRANSACTION_DETAIL", AppDriver.nextStarted(sales).getAction());

        // A search that matches nothing shows the empty view and keeps the screen.
        ListSearchView search = searchView(sales);
        search.setQuery("zzz", true);
        AppDriver.waitUntil(() -> sales.findViewById(R.id.emtpyList).isShown() && saleIds(list).isEmpty());
        assertFalse(sales.isFinishing());
    }

    @Test
    public void pullDropsTheLastSaleTheServerMovedOut() throws Exception {
        final TransactionViewActivity sales = openStatus("On The Way");
        AppDriver.waitUntil(() -> saleIds((ListView) sales.findViewById(R.id.transaction_list)).equals(Arrays.asList(5005)));
        synchronized (sServer.getState()) {
            sServer.getState().transaction(USER, 5005).mStatusId = 42;
        }
        // A pull: the server has no sale left in the status, so the stored one goes and the list closes.
        RequestWatch load = new RequestWatch();
        ((ObserverFragment) sales.getSupportFragmentManager().findFragmentById(R.id.transactionsFragment)).onRefresh();
        load.awaitAnswered(sales::isFinishing);
    }

    @Test
    public void aStatusOfTwoPagesShowsAllItsSalesAndStopsLoading() throws Exception {
        // A page of sales more in "Cancelled", which no other test opens: the server answers in two pages.
        List<StubState.Transaction> added = new ArrayList<StubState.Transaction>();
        synchronized (sServer.getState()) {
            Gson gson = new Gson();
            for (int i = 1; i <= Reply.PAGE_SIZE; i++) {
                StubState.Transaction sale = gson.fromJson(gson.toJson(sServer.getState().transaction(USER, 5007)),
                        StubState.Transaction.class);
                sale.mId = 6000 + i;
                added.add(sale);
            }
            sServer.getState().mTransactions.addAll(added);
        }
        try {
            // openStatus waits until no request runs any more.
            final TransactionViewActivity sales = openStatus("Cancelled");
            AppDriver.waitUntil(() -> saleIds((ListView) sales.findViewById(R.id.transaction_list)).size() == 1 + Reply.PAGE_SIZE);
            // The fragment's own view is its pull-to-refresh layout, whose spinner has stopped.
            assertFalse(((CustomPullRefresh) sales.getSupportFragmentManager().findFragmentById(R.id.transactionsFragment)
                    .getView()).isRefreshing());
        } finally {
            synchronized (sServer.getState()) {
                sServer.getState().mTransactions.removeAll(added);
            }
        }
    }

    @Test
    public void aSaleScrolledOutOfViewAndBackCanStillBeSelected() throws Exception {
        final TransactionViewActivity sales = openStatus("Confirm Sale");
        final ListView list = (ListView) sales.findViewById(R.id.transaction_list);
        AppDriver.waitUntil(() -> saleIds(list).equals(Arrays.asList(5001, 5002)) && list.getChildCount() == 2);
        AppDriver.scrollOneRowHighDownAndBack(list);
        list.getChildAt(0).performLongClick();
        AppDriver.waitUntil(() -> doneButton(sales).isShown());
    }

    // ---------------------------------------------------------------------------------------------

    /** As AppDriver.waitUntil, telling on failure what the screen showed. */
    private static void waitUntil(Callable<Boolean> condition, Callable<Object> shown) throws Exception {
        try {
            AppDriver.waitUntil(condition);
        } catch (AssertionError e) {
            throw new AssertionError("condition not met within 20 s; shown: " + shown.call());
        }
    }

    /** What a sale's detail shows: its texts and its buttons. */
    private static String detailShown(Activity detail) {
        return texts(detail.findViewById(R.id.transaction_detail_view)) + " " + buttons(detail);
    }

    /** The sale's status on the server. */
    private static int status(int saleId) {
        return sServer.getState().transaction(USER, saleId).mStatusId;
    }

    /** Signs in as the seller and taps "transactions" in the drawer. */
    private Activity openTransactions() throws Exception {
        // As AppDriver.signIn, with the sign-in screen and the drawer kept, so that the drawer
        // pauses and resumes as the screens above it come and go.
        Activity login = open(AppDriver.launch());
        ((EditText) login.findViewById(R.id.username)).setText(AppDriver.SELLER);
        ((EditText) login.findViewById(R.id.password)).setText(AppDriver.SELLER_PASSWORD);
        login.findViewById(R.id.sign_in_button).performClick();
        final Activity drawer = open(login);
        View menu = ((FragmentActivity) drawer).getSupportFragmentManager()
                .findFragmentById(R.id.menuFragment).getView();
        // The stored statuses show first: wait for the server's answer too.
        RequestWatch load = new RequestWatch();
        menuRow(menu, "com.lanrodex.action.TRANSACTIONS_CONTAINER").performClick();
        load.awaitAnswered(() -> drawer.findViewById(R.id.transactionStatusFrame) != null);
        return drawer;
    }

    private static View menuRow(View root, String action) {
        if (root instanceof MenuItemObserverView) {
            MenuItem item = ((MenuItemObserverView) root).getMenuItem();
            return action.equals(item.getAction()) ? root : null;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = menuRow(((ViewGroup) root).getChildAt(i), action);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The status page's list, once it shows rows. */
    private static ListView statusList(final Activity drawer) throws Exception {
        final ListView[] list = new ListView[1];
        AppDriver.waitUntil(() -> {
            View frame = drawer.findViewById(R.id.transactionStatusFrame);
            list[0] = frame == null ? null : (ListView) frame.findViewById(R.id.list);
            return list[0] != null && list[0].getChildCount() > 0;
        });
        return list[0];
    }

    /**
     * Starts the screen the given one started, as Android would: the screen below pauses.
     */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(Activity from) throws Exception {
        Intent intent = AppDriver.nextStarted(from);
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertNotNull("no activity answers " + intent, info);
        for (int i = 0; i < mScreens.size(); i++) {
            if (mScreens.get(i).get() == from && mResumed.get(i)) {
                mScreens.get(i).pause();
                mResumed.set(i, false);
            }
        }
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                Class.forName(info.activityInfo.name).asSubclass(Activity.class), intent).setup();
        mScreens.add(screen);
        mResumed.add(true);
        return (T) screen.get();
    }

    /**
     * The top screen goes (Back, or it finished itself) and the one below it resumes, which
     * reloads it: waits for that answer.
     */
    private void back(Activity top) throws Exception {
        int i = mScreens.size() - 1;
        assertTrue(mScreens.get(i).get() == top);
        mScreens.get(i).pause();
        if (i > 0) {
            RequestWatch reload = new RequestWatch();
            mScreens.get(i - 1).resume();
            mResumed.set(i - 1, true);
            reload.awaitAnswered(() -> true);
        }
        mScreens.get(i).stop().destroy();
        mScreens.remove(i);
        mResumed.remove(i);
    }

    /** Goes back until the given screen is on top again. */
    private void backTo(Activity screen) throws Exception {
        while (mScreens.get(mScreens.size() - 1).get() != screen) {
            back(mScreens.get(mScreens.size() - 1).get());
        }
    }

    /** From the drawer (signing in the first time), opens the sales of the status with the given label. */
    private TransactionViewActivity openStatus(String label) throws Exception {
        if (mDrawer == null) {
            mDrawer = openTransactions();
        }
        Activity drawer = mDrawer;
        ListView statuses = statusList(drawer);
        assertTrue(label + " in " + rowTexts(statuses), rowTexts(statuses).toString().contains(label));
        int row = -1;
        for (int i = 0; i < statuses.getAdapter().getCount(); i++) {
            row = texts(statuses.getAdapter().getView(i, null, statuses)).contains(label) ? i : row;
        }
        // The stored sales of the status show first: wait for the server's answer too.
        RequestWatch load = new RequestWatch();
        statuses.performItemClick(statuses.getChildAt(row), row, 0);
        final TransactionViewActivity sales = open(drawer);
        load.awaitAnswered(() -> true);
        return sales;
    }

    /** Taps a sale in the list of one status, once its rows are laid out, and returns its detail screen. */
    private TransactionDetailsActivity openSale(Activity sales, int saleId) throws Exception {
        final ListView list = (ListView) sales.findViewById(R.id.transaction_list);
        AppDriver.waitUntil(() -> saleIds(list).contains(saleId) && list.getChildCount() == saleIds(list).size()
                && !list.isLayoutRequested());
        list.getChildAt(saleIds(list).indexOf(saleId)).performClick();
        return open(sales);
    }

    /** Taps the detail's action button with the given label. */
    private static void tapButton(Activity detail, String label) throws Exception {
        ViewGroup container = (ViewGroup) detail.findViewById(R.id.actionButtonFragment);
        for (int i = 0; i < container.getChildCount(); i++) {
            TextView button = (TextView) container.getChildAt(i).findViewById(R.id.button);
            if (label.equals(button.getText().toString())) {
                ListingsTest.waitForSubscriber(((SelfServiceActionButton) container.getChildAt(i)).getDataSubject());
                button.performClick();
                return;
            }
        }
        throw new AssertionError("no button " + label + " in " + buttons(detail));
    }

    /** The labels of the action buttons shown on a sale's detail; a disabled one is marked. */
    private static List<String> buttons(Activity detail) {
        List<String> labels = new ArrayList<String>();
        ViewGroup container = (ViewGroup) detail.findViewById(R.id.actionButtonFragment);
        for (int i = 0; i < container.getChildCount(); i++) {
            View button = container.getChildAt(i).findViewById(R.id.button);
            if (container.getVisibility() == View.VISIBLE && container.getChildAt(i).getVisibility() == View.VISIBLE) {
                labels.add(((TextView) button).getText().toString() + (button.isEnabled() ? "" : " (disabled)"));
            }
        }
        return labels;
    }

    /** Whether an e-ticket page shows the server's image (300 x 120), not a 64 x 64 placeholder. */
    private static boolean isTicketImage(View page) {
        Drawable drawable = ((ImageView) page).getDrawable();
        return drawable != null && drawable.getIntrinsicWidth() == 300 && drawable.getIntrinsicHeight() == 120;
    }

    private static int color(Activity activity, int id) {
        return activity.getResources().getColor(id);
    }

    /**
     * Waits until this test's requests have ended, then watches for those started afterwards, to
     * wait until they have been answered: the stored data shows before the server's answer, and a
     * refresh ends with one more delivery after it.
     */
    private final class RequestWatch {
        private final int mStartsBefore;

        RequestWatch() throws Exception {
            awaitQuiet(() -> true);
            mStartsBefore = mStarts.get();
        }

        /** Waits until a request has run, none runs on two looks in a row, and the screen shows. */
        void awaitAnswered(Callable<Boolean> shown) throws Exception {
            awaitQuiet(() -> mStarts.get() > mStartsBefore && shown.call());
        }

        private void awaitQuiet(Callable<Boolean> also) throws Exception {
            final int[] quiet = new int[1];
            AppDriver.waitUntil(() -> {
                quiet[0] = mRunning.isEmpty() ? quiet[0] + 1 : 0;
                return quiet[0] >= 2 && also.call();
            });
        }
    }

    /** The ids of the sales the list shows. */
    private static List<Integer> saleIds(ListView list) {
        List<Integer> ids = new ArrayList<Integer>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            ids.add(((Transaction) list.getAdapter().getItem(i)).mTransactionId);
        }
        return ids;
    }

    /** The visible texts of each row of the list. */
    private static List<List<String>> rowTexts(ListView list) {
        List<List<String>> rows = new ArrayList<List<String>>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(texts(list.getAdapter().getView(i, null, list)));
        }
        return rows;
    }

    /** Opens the search of the activity's action bar: taps its search icon. */
    private static ListSearchView searchView(Activity activity) throws Exception {
        final Toolbar[] bar = new Toolbar[1];
        AppDriver.waitUntil(() -> {
            bar[0] = (Toolbar) activity.getWindow().getDecorView()
                    .findViewById(android.support.v7.appcompat.R.id.action_bar);
            return bar[0].getMenu().findItem(R.id.list_search) != null;
        });
        ListSearchView search = (ListSearchView) MenuItemCompat.getActionView(bar[0].getMenu().findItem(R.id.list_search));
        search.findViewById(android.support.v7.appcompat.R.id.search_button).performClick();
        return search;
    }

    /** The done button of the custom action bar a fragment puts up. */
    private static TextView doneButton(final ActionBarActivity activity) throws Exception {
        AppDriver.waitUntil(() -> activity.getSupportActionBar().getCustomView() != null);
        return (TextView) activity.getSupportActionBar().getCustomView().findViewById(R.id.doneButtonImageLabel);
    }

    /** The texts of a view's visible TextViews, in layout order. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<String>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
