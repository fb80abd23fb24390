/*
 * Exercises the seller drawer and the account work around it through AppDriver, against the stub
 * server held in sServer. Some tests edit that server's StubState and put it back in finally
 * blocks. openDrawer signs in as the seller and waits until the incentives page is in the content
 * frame, its entry is highlighted and its period is filled. Tests then click drawer entries found
 * by action, or menu items, and check the page fragment, the next started intent, the shared
 * preferences file and the devices the server has recorded. Pages fill from background requests,
 * so checks go through AppDriver.waitUntil or waitForText instead of a single read.
 */
package com.lanrodex.sellertool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.lanrodex.authority.presentation.LoginActivity;
import com.lanrodex.plugindb.LanrodexDBContract;
import com.lanrodex.plugindb.provider.UserDataProvider;
import com.lanrodex.pluginlib.model.SellerPreferencesEntity;
import com.lanrodex.pluginlib.utils.GlobalConstants;
import com.lanrodex.pluginui.view.MenuItemObserverView;
import com.lanrodex.sellertool.framework.injection.ModuleProvider;
import com.lanrodex.sellertool.presentation.activity.NotPowerSellerWebViewActivity;
import com.lanrodex.sellertool.presentation.activity.PickupsActivity;
import com.lanrodex.sellertool.presentation.activity.SellerNavigationDrawer;
import com.lanrodex.sellertool.presentation.fragment.container.NetworkListingsContainer;
import com.lanrodex.sellertool.presentation.fragment.container.SellerIncentivesContainer;
import com.lanrodex.sellertool.presentation.fragment.container.TransactionsContainer;
import com.lanrodex.sellertool.presentation.utils.Constants;
import com.lanrodex.stubserver.StubState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Callable;

/**
 * The drawer and account jobs, push registration included, driven from the launcher against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest extends AgainstServer {
    /**
     * Name of the app's shared preferences file; keys such as IS_POWERSELLER are full keys inside
     * it.
     */
    private static final String PREFERENCES = "com.lanrodex.sellertool.provider.release.preferences";
    /**
     * The account that signs in without the power-seller role; on the server it is user 1002,
     * which one test edits.
     */
    private static final String BUYER = "buyer@example.com";
    private static final String BUYER_PASSWORD = "Buyer-Pass-1";
    private static final String IS_POWERSELLER = "com.lanrodex.sellertool.provider.release.PREF_PRIVATE_IS_POWERSELLER";
    /**
     * Drawer entries are looked up by the action of their intent; these are the actions for the
     * incentives, listings and transactions pages and the pickups screen.
     */
    private static final String INCENTIVES = "com.lanrodex.action.SELLER_INCENTIVES_CONTAINER";
    private static final String LISTINGS = "com.lanrodex.action.NETWORK_LISTINGS_CONTAINER";
    private static final String TRANSACTIONS = "com.lanrodex.action.TRANSACTIONS_CONTAINER";
    private static final String PICKUPS = "com.lanrodex.action.SCHEDULED_PICKUPS";

    @Test
    public void notPowerSellerPageRefreshOpensTheDrawerOnceThePowerSellerRoleIsGiven() throws Exception {
        Activity page = AppDriver.signIn(BUYER, BUYER_PASSWORD);
        assertEquals(NotPowerSellerWebViewActivity.class, page.getClass());
        WebView web = (WebView) page.findViewById(R.id.web_view);
        assertEquals(GlobalConstants.NOT_POWERSELLER_URL, shadowOf(web).getLastLoadedUrl());

        // Gives the signed-in buyer the role on the server only, so the app learns of it through
        // the refresh below. The finally block removes the role again so that later tests see the
        // original roles.
        StubState.User buyer = sServer.getState().user(1002);
        buyer.mRoles.add("PowerSeller");
        try {
            // The refresh re-reads the roles; with the role present, the app stores true, finishes
            // the web page and starts the incentives drawer.
            shadowOf(page).clickMenuItem(R.id.refresh);
            Intent next = AppDriver.nextStarted(page);
            assertEquals(INCENTIVES, next.getAction());
            assertTrue(page.isFinishing());
            assertTrue(prefs().getBoolean(IS_POWERSELLER, false));
            assertEquals(SellerNavigationDrawer.class, AppDriver.start(next).getClass());
        } finally {
            buyer.mRoles.remove("PowerSeller");
        }
    }

    @Test
    public void logOutFromTheDrawerUnsubscribesClearsTheTokenAndGoesBackToSignIn() throws Exception {
        FragmentActivity drawer = openDrawer();
        // Waits until the push registration has reached the server and the subscribed flag is set,
        // so logging out has both to undo.
        final String registrationId = registrationIdStored();
        AppDriver.waitUntil(() -> deviceOnServer(1001, registrationId) && prefs().getBoolean("NOTIFICATIONS_SUBSCRIBED", false));
        // Kept so the test can check that logout replaces the dependency graph instead of keeping
        // the signed-in one.
        Object graph = ModuleProvider.instance().getObjectGraph();

        // The logout entry unsubscribes the device, removes the token, rebuilds the graph and
        // returns to sign-in with FLAG_ACTIVITY_CLEAR_TOP.
        entry(drawer, "com.lanrodex.action.LOGOUT").performClick();

        Intent next = AppDriver.nextStarted(drawer);
        assertEquals("com.lanrodex.action.VGG_LOGIN", next.getAction());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(drawer.isFinishing());
        assertNotSame(graph, ModuleProvider.instance().getObjectGraph());
        assertFalse(prefs().contains("com.lanrodex.sellertool.provider.release.PREF_PRIVATE_TOKEN"));
        // The device removal on the server happens in the background, so it is waited for, while
        // the token is already gone by this point.
        AppDriver.waitUntil(() -> !deviceOnServer(1001, registrationId));
        assertFalse(prefs().getBoolean("NOTIFICATIONS_SUBSCRIBED", true));

        // The next start of the app asks for sign-in again.
        assertEquals(LoginActivity.class, AppDriver.follow(AppDriver.launch()).getClass());
    }

    @Test
    public void drawerEntriesOpenTheirPagesAndScreens() throws Exception {
        FragmentActivity drawer = openDrawer();
        entry(drawer, LISTINGS).performClick();
        // Each switch is checked as one condition: the new fragment in the frame, its entry
        // selected and the previous entry cleared, because these update at different moments.
        AppDriver.waitUntil(() -> page(drawer) instanceof NetworkListingsContainer && entry(drawer, LISTINGS).isSelected()
                && !entry(drawer, INCENTIVES).isSelected());

        entry(drawer, TRANSACTIONS).performClick();
        AppDriver.waitUntil(() -> page(drawer) instanceof TransactionsContainer && entry(drawer, TRANSACTIONS).isSelected()
                && !entry(drawer, LISTINGS).isSelected());

        entry(drawer, INCENTIVES).performClick();
        AppDriver.waitUntil(() -> page(drawer) instanceof SellerIncentivesContainer && entry(drawer, INCENTIVES).isSelected()
                && !entry(drawer, TRANSACTIONS).isSelected());

        // Pickups opens a separate activity rather than a page, so the incentives entry stays
        // selected.
        entry(drawer, PICKUPS).performClick();
        Intent pickups = AppDriver.nextStarted(drawer);
        assertEquals(PICKUPS, pickups.getAction());
        assertEquals(PickupsActivity.class, AppDriver.start(pickups).getClass());
        assertTrue(entry(drawer, INCENTIVES).isSelected());

        // Send feedback goes through a chooser; its contents are checked in
        // sendFeedbackOffersTheMailAppsWithTheFeedbackMail.
        entry(drawer, Intent.ACTION_SEND).performClick();
        assertEquals(Intent.ACTION_CHOOSER, AppDriver.nextStarted(drawer).getAction());
    }

    @Test
    public void incentivesPageShowsThisMonthsBarsAndRewardTiers() throws Exception {
        // Three of the seller's sales (160 + 150 + 200) fall in this month, none cancelled: early on
        // the 1st, mid-month and late on the last day.
        Calendar now = Calendar.getInstance();
        // The quoted parts are literal, so only the year and month come from now. The three times
        // are 30 s after the month starts, midday on the 15th, and 30 s before the last day ends;
        // for a 30-day month the last one falls on the 30th at 23:59:30.
        String[] thisMonth = {new SimpleDateFormat("yyyy-MM-'01T00:00:30'", Locale.UK).format(now.getTime()),
            new SimpleDateFormat("yyyy-MM-'15T12:00:00'", Locale.UK).format(now.getTime()),
            new SimpleDateFormat("yyyy-MM-'" + now.getActualMaximum(Calendar.DAY_OF_MONTH) + "T23:59:30'", Locale.UK).format(now.getTime())};
        List<String> dates = new ArrayList<String>();
        // Moves three sales of seller 1001 into this month and saves each old date for the finally
        // block; dates.size() - 1 runs 0, 1, 2 across the loop.
        for (int id : new int[] {5001, 5003, 5006}) {
            StubState.Transaction sale = sServer.getState().transaction(1001, id);
            dates.add(sale.mTransactionDate);
            sale.mTransactionDate = thisMonth[dates.size() - 1];
        }
        try {
            FragmentActivity drawer = openDrawer();
            // The fragment can be attached before its view exists, so both are waited for.
            AppDriver.waitUntil(() -> page(drawer) instanceof SellerIncentivesContainer && page(drawer).getView() != null);
            View page = page(drawer).getView();

            Calendar month = Calendar.getInstance();
            month.set(Calendar.DAY_OF_MONTH, 1);
            // Day labels are dd MMM yyyy in UTC; the expected period runs from the 1st to the last
            // day of the month, joined by " - ".
            SimpleDateFormat day = new SimpleDateFormat("dd MMM yyyy", Locale.UK);
            day.setTimeZone(TimeZone.getTimeZone("UTC"));
            String from = day.format(month.getTime());
            month.set(Calendar.DAY_OF_MONTH, month.getActualMaximum(Calendar.DAY_OF_MONTH));
            String period = from + " - " + day.format(month.getTime());
            TextView periodText = (TextView) page.findViewById(R.id.periodText);
            waitForText(period, () -> periodText.getText().toString());

            View proceeds = page.findViewById(R.id.proceeds);
            View failure = page.findViewById(R.id.failure);
            // 510 is the sum of the three moved sales, shown in pounds; with none cancelled, the
            // failure rate is 0.00%.
            waitForText("Proceeds £510", () -> text(proceeds, R.id.title) + " " + text(proceeds, R.id.current_value));
            waitForText("Failure rate 0.00%", () -> text(failure, R.id.title) + " " + text(failure, R.id.current_value));

            ViewGroup tiers = (ViewGroup) page.findViewById(R.id.tiers_container);
            waitForText("[Tier, Proceeds, Failure rate, Cashback]", () -> columns(page.findViewById(R.id.rewardItemHeader)).toString());
            // Tier rows are added once the tiers arrive, so the count is waited for before any row
            // is read.
            AppDriver.waitUntil(() -> tiers.getChildCount() == 3);
            waitForText("[Bronze, £0, 10.00%, 0.00%]", () -> columns(tiers.getChildAt(0)).toString());
            waitForText("[Silver, £500, 5.00%, 2.00%]", () -> columns(tiers.getChildAt(1)).toString());
            waitForText("[Gold, £2,000, 2.00%, 5.00%]", () -> columns(tiers.getChildAt(2)).toString());
            // The seller's tier: the highest whose proceeds and failure rate are both met.
            AppDriver.waitUntil(() -> pointerShown(tiers.getChildAt(1)));
            // With 510 proceeds and a 0% failure rate, Silver (500, 5%) is met but Gold (2,000) is
            // not, so only the second row shows the pointer.
            assertFalse(pointerShown(tiers.getChildAt(0)));
            assertFalse(pointerShown(tiers.getChildAt(2)));
        } finally {
            // Restores the original dates in the order they were saved, even after a failed
            // assertion.
            int i = 0;
            for (int id : new int[] {5001, 5003, 5006}) {
                sServer.getState().transaction(1001, id).mTransactionDate = dates.get(i++);
            }
        }
    }

    @Test
    public void sendFeedbackOffersTheMailAppsWithTheFeedbackMail() throws Exception {
        FragmentActivity drawer = openDrawer();

        entry(drawer, Intent.ACTION_SEND).performClick();

        Intent chooser = AppDriver.nextStarted(drawer);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser title and mail fields come from the app's string resources, so the test
        // reads them through the drawer instead of hard-coding them.
        assertEquals(drawer.getString(R.string.page_name_send_feedback), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // message/rfc822 limits the chooser to apps that handle mail.
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[] {drawer.getString(R.string.feedback_email_address)},
                mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(drawer.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void drawerStartInstallsTheActionsAndFetchesTheSellerPreferences() throws Exception {
        AppDriver.signIn(AppDriver.SELLER, AppDriver.SELLER_PASSWORD);

        // Rows of the Action table installed when the drawer starts, each read as id in column 0
        // and label in column 1.
        Cursor actions = RuntimeEnvironment.getApplication().getContentResolver()
                .query(LanrodexDBContract.Action.CONTENT_URI, LanrodexDBContract.Action.PROJECTION, null, null, null);
        List<String> labels = new ArrayList<String>();
        while (actions.moveToNext()) {
            labels.add(actions.getInt(0) + " " + actions.getString(1));
        }
        actions.close();
        // Twenty actions are installed; one known entry is checked by id and label, with the full
        // list as the failure message.
        assertEquals(20, labels.size());
        assertTrue(labels.toString(), labels.contains("17 Enter Tracking Number"));

        // The timestamp appears only after the seller preferences fetch completes, so it marks the
        // end of that background work.
        AppDriver.waitUntil(() -> prefs().contains("SELLER_PREFERENCES_TIMESTAMP"));
        SellerPreferencesEntity preferences = new UserDataProvider(RuntimeEnvironment.getApplication()).getSellerPreferences();
        assertEquals("GBP", preferences.getCurrencyCode());
        // The entity's timestamp must equal the one in preferences, tying the stored preferences
        // to that same fetch.
        assertEquals(prefs().getLong("SELLER_PREFERENCES_TIMESTAMP", 0), preferences.getTimestamp());
    }

    @Test
    public void pushRegistrationStoresTheIdAndSubscribesTheDevice() throws Exception {
        AppDriver.signIn(AppDriver.SELLER, AppDriver.SELLER_PASSWORD);

        // Waits first for the id to be stored locally, then for the server to hold it against user
        // 1001 and this device id.
        String registrationId = registrationIdStored();
        AppDriver.waitUntil(() -> deviceOnServer(1001, registrationId));
        AppDriver.waitUntil(() -> prefs().getBoolean("NOTIFICATIONS_SUBSCRIBED", false));
    }

    // ---------------------------------------------------------------------------------------------
    // Rules and error paths

    @Test
    public void notPowerSellerPageStaysWhileTheRoleIsMissingAndItsLoginLogsOut() throws Exception {
        Activity page = AppDriver.signIn(BUYER, BUYER_PASSWORD);

        // The roles check writes the answer it gets from the server to the preferences.
        prefs().edit().remove(IS_POWERSELLER).commit();
        shadowOf(page).clickMenuItem(R.id.refresh);
        AppDriver.waitUntil(() -> prefs().contains(IS_POWERSELLER));
        assertFalse(prefs().getBoolean(IS_POWERSELLER, true));
        // Without the role nothing is started and the web page stays open.
        assertNull(shadowOf(page).getNextStartedActivity());
        assertFalse(page.isFinishing());

        // The page's login item signs out: it clears the token, finishes the page and opens
        // sign-in.
        shadowOf(page).clickMenuItem(R.id.login);
        Intent next = AppDriver.nextStarted(page);
        assertEquals("com.lanrodex.action.VGG_LOGIN", next.getAction());
        assertTrue(page.isFinishing());
        assertFalse(prefs().contains("com.lanrodex.sellertool.provider.release.PREF_PRIVATE_TOKEN"));
        assertEquals(LoginActivity.class, AppDriver.start(next).getClass());
    }

    @Test
    public void backInTheDrawerReturnsToThePreviousPageAndItsEntry() throws Exception {
        FragmentActivity drawer = openDrawer();
        entry(drawer, LISTINGS).performClick();
        AppDriver.waitUntil(() -> page(drawer) instanceof NetworkListingsContainer);

        // The first back press returns to incentives; with no earlier page left, the second one
        // finishes the activity.
        drawer.onBackPressed();
        AppDriver.waitUntil(() -> page(drawer) instanceof SellerIncentivesContainer);
        // The drawer highlights the page's entry again.
        AppDriver.waitUntil(() -> entry(drawer, INCENTIVES).isSelected() && !entry(drawer, LISTINGS).isSelected());
        assertFalse(drawer.isFinishing());

        drawer.onBackPressed();
        assertTrue(drawer.isFinishing());
    }

    @Test
    public void incentivesComeFromTheStoreWithTheirLastUpdateWhenTheServerFails() throws Exception {
        FragmentActivity first = (FragmentActivity) AppDriver.signIn(AppDriver.SELLER, AppDriver.SELLER_PASSWORD);
        TextView firstPeriod = (TextView) first.findViewById(R.id.periodText);
        // Fresh from the server: no last-update line.
        AppDriver.waitUntil(() -> firstPeriod.getText().length() > 0 && first.findViewById(R.id.lastUpdate).getVisibility() == View.GONE);
        // Kept so the test can show that the fallback displays the same period as the fresh load.
        String period = firstPeriod.getText().toString();

        StubState.Incentives incentives = sServer.getState().mIncentives;
        List<StubState.Tier> tiers = incentives.mTiers;
        incentives.mTiers = null; // the server answers 500
        try {
            // A fresh drawer is started with the incentives action so that its page loads while
            // the server is failing.
            FragmentActivity drawer = (FragmentActivity) AppDriver.start(new Intent(INCENTIVES));
            TextView lastUpdate = (TextView) drawer.findViewById(R.id.lastUpdate);
            AppDriver.waitUntil(() -> lastUpdate.getVisibility() == View.VISIBLE && lastUpdate.getText().length() > 0);
            // The label shows the stored fetch time, formatted in the default locale and time
            // zone.
            String stored = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss")
                    .format(new Date(prefs().getLong("PREFERENCES_INCENTIVES_TIMESTAMP", 0)));
            assertEquals(stored, lastUpdate.getText().toString());
            assertEquals(period, ((TextView) drawer.findViewById(R.id.periodText)).getText().toString());
            ViewGroup rows = (ViewGroup) drawer.findViewById(R.id.tiers_container);
            AppDriver.waitUntil(() -> rows.getChildCount() == 3);
            // The stored tiers keep the seller's currency symbol.
            waitForText("[Gold, £2,000, 2.00%, 5.00%]", () -> columns(rows.getChildAt(2)).toString());
        } finally {
            // Puts the tiers back so that later tests get normal answers.
            incentives.mTiers = tiers;
        }
    }

    @Test
    public void sellerPreferencesAreFetchedAgainOnlyWhenADayOld() throws Exception {
        AppDriver.signIn(AppDriver.SELLER, AppDriver.SELLER_PASSWORD);
        AppDriver.waitUntil(() -> prefs().contains("SELLER_PREFERENCES_TIMESTAMP"));

        // One day and one minute old: 86,400,000 ms is 24 h, and the extra 60,000 ms keeps the
        // value past the one-day threshold.
        long dayOld = System.currentTimeMillis() - 86400000L - 60000L;
        prefs().edit().putLong("SELLER_PREFERENCES_TIMESTAMP", dayOld).commit();
        AppDriver.start(new Intent(INCENTIVES));
        // The old timestamp makes the drawer fetch again, which replaces it with a later one.
        AppDriver.waitUntil(() -> prefs().getLong("SELLER_PREFERENCES_TIMESTAMP", 0) > dayOld);

        // One hour old is under a day, so no fetch should replace it.
        long recent = System.currentTimeMillis() - 3600000L;
        prefs().edit().putLong("SELLER_PREFERENCES_TIMESTAMP", recent).commit();
        FragmentActivity drawer = (FragmentActivity) AppDriver.start(new Intent(INCENTIVES));
        // The incentives page asks the server after the drawer's own start work.
        TextView periodText = (TextView) drawer.findViewById(R.id.periodText);
        AppDriver.waitUntil(() -> periodText.getText().length() > 0);
        // By the time the incentives page has loaded, the timestamp is still the one written,
        // which shows there was no refetch.
        assertEquals(recent, prefs().getLong("SELLER_PREFERENCES_TIMESTAMP", 0));
    }

    // ---------------------------------------------------------------------------------------------

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    private static String registrationIdStored() throws Exception {
        // The id is written by background registration, so the test waits for it before reading
        // it.
        AppDriver.waitUntil(() -> prefs().getString("REGISTRATION_ID", null) != null);
        return prefs().getString("REGISTRATION_ID", null);
    }

    /** Whether the server holds this app's device, with the registration id, for the user. */
    private static boolean deviceOnServer(int userId, String registrationId) {
        // A device counts only if it matches both this app's stored device id and the given
        // registration token; a device with an older token does not.
        for (StubState.Device device : sServer.getState().devices(userId)) {
            if (device.mDeviceId.equals(prefs().getString(Constants.PREFS_DEVICE_ID, null))
                    && registrationId.equals(device.mRegistrationToken)) {
                return true;
            }
        }
        return false;
    }

    /** Signs in as the seller and waits, as a user would, until the drawer shows its first page. */
    private static FragmentActivity openDrawer() throws Exception {
        FragmentActivity drawer = (FragmentActivity) AppDriver.signIn(AppDriver.SELLER, AppDriver.SELLER_PASSWORD);
        AppDriver.waitUntil(() -> page(drawer) instanceof SellerIncentivesContainer && entry(drawer, INCENTIVES).isSelected()
                && ((TextView) drawer.findViewById(R.id.periodText)).getText().length() > 0);
        return drawer;
    }

    /** The page shown in the drawer's content frame. */
    private static Fragment page(FragmentActivity drawer) {
        // R.id.activityFrame is the drawer's content frame; this returns null until a page has
        // been added.
        return drawer.getSupportFragmentManager().findFragmentById(R.id.activityFrame);
    }

    /** The drawer's row for the given action. */
    private static MenuItemObserverView entry(FragmentActivity drawer, String action) {
        // Fails at once, with the action in the message, instead of letting a null reach
        // performClick.
        MenuItemObserverView entry = AppDriver.drawerEntry(drawer, action);
        assertNotNull("no drawer entry for " + action, entry);
        return entry;
    }

    /** Idles until the text is the expected one; on time-out shows what it is instead. */
    private static void waitForText(String expected, Callable<String> actual) throws Exception {
        // On time-out, assertEquals reports the expected and actual text. The original time-out is
        // rethrown only if the text matched by then.
        try {
            AppDriver.waitUntil(() -> expected.equals(actual.call()));
        } catch (AssertionError timedOut) {
            assertEquals(expected, actual.call());
            throw timedOut;
        }
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static List<String> columns(View row) {
        List<String> out = new ArrayList<String>();
        // The four columns of a tier row or the header, for example [Silver, £500, 5.00%, 2.00%].
        for (int id : new int[] {R.id.column1, R.id.column2, R.id.column3, R.id.column4}) {
            out.add(text(row, id));
        }
        return out;
    }

    private static boolean pointerShown(View row) {
        // The visible pointer marks the tier the seller is in.
        return row.findViewById(R.id.pointer).getVisibility() == View.VISIBLE;
    }
}
