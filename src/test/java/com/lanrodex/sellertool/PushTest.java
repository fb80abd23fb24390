/*
 * Drives the app's push path under Robolectric, from broadcast to what the user sees. Each test
 * builds a GCM-style RECEIVE broadcast carrying message, eventId, transactionId and qty extras. It
 * broadcasts the message, idles the main looper, runs the started GCMIntentService until it stops
 * itself, and then reads the shadow NotificationManager. Confirm taps are followed the same way:
 * ConfirmTransactionService is run, and the stub server's state is polled. The
 * NOTIFICATIONS_SUBSCRIBED and NOTIFICATIONS_COUNT preferences shared with the app are read or
 * written directly.
 */
package com.lanrodex.sellertool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanrodex.plugindb.LanrodexDBContract;
import com.lanrodex.authority.provider.TokenRequestManager;
import com.lanrodex.pluginlib.controller.NetworkListingActionHandler;
import com.lanrodex.pluginlib.controller.ProcessErrorHandler;
import com.lanrodex.pluginlib.controller.RequestProcessHandler;
import com.lanrodex.pluginlib.controller.SelfServiceActionHandler;
import com.lanrodex.pluginnative.service.GCMIntentService;
import com.lanrodex.sellertool.presentation.activity.TransactionDetailsActivity;
import com.lanrodex.sellertool.presentation.activity.TransactionViewActivity;
import com.lanrodex.sellertool.service.ConfirmTransactionService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.List;

/**
 * New-sale notification (GCM message -> NotificationsReceiver -> GCMIntentService) and confirming a sale from it
 * (ConfirmTransactionService).
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends AgainstServer {
    /**
     * Seller under whom the stub server holds sales 5001 and 5002.
     */
    private static final int SELLER_ID = 1001;
    /**
     * Start ids handed to startCommand; static, so they keep rising across every service run in
     * this class and no two runs share one.
     */
    private static int sStartId;

    @Before
    public void freshProcess() throws Exception {
        // Runs before each test and ahead of any sign-in, so no handler an earlier test left
        // behind is reused.
        resetSingletons();
    }

    /**
     * Robolectric keeps static state from test to test, where each test stands for a fresh process: drop the app's
     * process-wide handlers (token refresh state, action and error channels) that earlier tests left mid-request or
     * subscribed to by their screens. (PagedRequestHandler stays: the version controller, kept from the first test's
     * application, listens on it.)
     */
    static void resetSingletons() throws Exception {
        // Each listed class must declare a static field named exactly mInstance, or
        // getDeclaredField throws and the test fails in its setup.
        for (Class<?> type : new Class<?>[] {TokenRequestManager.class, SelfServiceActionHandler.class,
                NetworkListingActionHandler.class, ProcessErrorHandler.class, RequestProcessHandler.class}) {
            Field instance = type.getDeclaredField("mInstance");
            instance.setAccessible(true);
            // A null target is how reflection writes a static field; this empties it.
            instance.set(null, null);
        }
    }

    @Test
    public void oneSaleGivesARichNotificationThatOpensTheSale_severalGiveASummary() throws Exception {
        // Listings are opened first so that event 7001 is stored, which the rich layout's event
        // and venue lines need.
        signInAndOpenListings();

        // Arguments are message, eventId, transactionId and qty, all as strings, the way the
        // broadcast extras carry them.
        push("You sold 2 tickets", "7001", "5001", "2");
        Notification single = waitForNotification();
        assertEquals("New sale", single.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("You sold 2 tickets", single.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // bigContentView is a RemoteViews; apply inflates it against a throwaway parent so its
        // TextViews and button can be read.
        View rich = single.bigContentView.apply(app(), new FrameLayout(app()));
        // Only the prefix is pinned, so the venue text after "Venue: " is left open; the joined
        // texts double as the failure message.
        assertTrue(texts(rich), texts(rich).startsWith("[You have sold 2 tickets][Event: The Midnight Owls - Live][Venue: "));
        assertEquals("Confirm", ((TextView) rich.findViewById(R.id.actionButton)).getText().toString());

        // Sending the PendingIntent records the started activity on the shadow application, which
        // AppDriver.start then builds.
        single.contentIntent.send();
        Activity sale = AppDriver.start(shadowOf(app()).getNextStartedActivity());
        assertTrue(sale instanceof TransactionDetailsActivity);
        // The transactionId string extra of the push reaches the detail screen as an int extra.
        assertEquals(5001, sale.getIntent().getIntExtra("EXTRA_TRANSACTION_ID", 0));

        // A second sale replaces it with a summary that opens the sales waiting for confirmation.
        push("You sold 1 ticket", "7002", "5002", "1");
        // Polled because the second push replaces the first notification in place; String.valueOf
        // turns a missing title into "null" rather than throwing.
        AppDriver.waitUntil(() -> "2 new sales".equals(String.valueOf(notification().extras.getCharSequence(Notification.EXTRA_TITLE))));
        Notification summary = notification();
        // number counts the sales folded into the summary: two pushes give 2.
        assertEquals(2, summary.number);
        assertNull(summary.bigContentView);
        // Still exactly one: the summary took the single sale's place instead of being added
        // beside it.
        assertEquals(1, shadowOf(notificationManager()).getAllNotifications().size());
        summary.contentIntent.send();
        Activity list = AppDriver.start(shadowOf(app()).getNextStartedActivity());
        assertTrue(list instanceof TransactionViewActivity);
        // The list opens on status 33, the status sale 5001 holds on the server before it is
        // confirmed.
        assertEquals(33, list.getIntent().getIntExtra("EXTRA_TRANSACTION_STATUS", 0));
        // Opening the summary resets the count to 0; the default of -1 tells a missing key apart
        // from a real zero.
        assertEquals(0, prefs().getInt("NOTIFICATIONS_COUNT", -1));
    }

    @Test
    public void messagesThatShowNothing() throws Exception {
        // Signs in without opening listings, so no event is stored on the device in this test.
        AppDriver.signIn(AppDriver.SELLER, AppDriver.SELLER_PASSWORD);
        // Waits for the subscription first, so the messages below show nothing for their own
        // reasons and not because the app is unsubscribed.
        AppDriver.waitUntil(() -> prefs().getBoolean("NOTIFICATIONS_SUBSCRIBED", false));

        // A null eventId and a non-numeric one each must give no notification.
        push("no event", null, "5001", "1");
        push("bad event", "x", "5001", "1");
        // Valid extras, but message_type deleted_messages must also show nothing.
        Intent deleted = pushIntent("deleted", "7001", "5001", "1").putExtra("message_type", "deleted_messages");
        deliver(deleted);
        // Checked once after all three; deliver runs the service to its end, so no wait is needed.
        assertTrue(shadowOf(notificationManager()).getAllNotifications().isEmpty());

        // Not subscribed (as after logging out): a good message shows nothing either.
        prefs().edit().putBoolean("NOTIFICATIONS_SUBSCRIBED", false).commit();
        push("You sold 2 tickets", "7001", "5001", "2");
        assertTrue(shadowOf(notificationManager()).getAllNotifications().isEmpty());

        // Subscribed, with an event not stored on the device: the plain notification carries the Confirm action.
        prefs().edit().putBoolean("NOTIFICATIONS_SUBSCRIBED", true).commit();
        push("You sold 2 tickets", "7003", "5001", "2");
        Notification plain = waitForNotification();
        assertNull(plain.bigContentView);
        assertEquals("Confirm", plain.actions[0].title.toString());
        // The shadow exposes the intent the Confirm PendingIntent wraps without sending it; the
        // intent must carry the sale id as an int.
        assertEquals(5001, shadowOf(plain.actions[0].actionIntent).getSavedIntent().getIntExtra("EXTRA_TRANSACTION_ID", 0));
    }

    @Test
    public void confirmFromTheNotification() throws Exception {
        signInAndOpenListings();
        // Baseline, so that the later status change proves the confirm reached the server.
        assertEquals(33, sServer.getState().transaction(SELLER_ID, 5001).mStatusId);
        push("You sold 2 tickets", "7001", "5001", "2");
        Notification single = waitForNotification();

        View rich = single.bigContentView.apply(app(), new FrameLayout(app()));
        // Clicking the button of the applied RemoteViews fires its PendingIntent, which starts
        // ConfirmTransactionService.
        rich.findViewById(R.id.actionButton).performClick();
        runStartedService(ConfirmTransactionService.class);

        // The server is answered off the main thread, so the status is polled until it leaves 33.
        AppDriver.waitUntil(() -> sServer.getState().transaction(SELLER_ID, 5001).mStatusId != 33);
        // The new status must be the confirmed status of the sale's own delivery plan, as the stub
        // defines it.
        assertEquals(sServer.getState().deliveryPlan(sServer.getState().transaction(SELLER_ID, 5001).mDeliveryPlanId)
            .mConfirmedStatusId, sServer.getState().transaction(SELLER_ID, 5001).mStatusId);
        // On success the notification is cleared and the stored count is back to 0.
        AppDriver.waitUntil(() -> shadowOf(notificationManager()).getAllNotifications().isEmpty());
        assertEquals(0, prefs().getInt("NOTIFICATIONS_COUNT", -1));
    }

    @Test
    public void aSaleThatCanNoLongerBeConfirmedGivesAnErrorNotification() throws Exception {
        AppDriver.signIn(AppDriver.SELLER, AppDriver.SELLER_PASSWORD);
        AppDriver.waitUntil(() -> prefs().getBoolean("NOTIFICATIONS_SUBSCRIBED", false));
        // Event 7003 is not stored, so this gives the plain notification, whose first action is
        // Confirm.
        push("You sold 1 ticket", "7003", "5002", "1");
        Notification plain = waitForNotification();

        // The buyer cancels before the seller taps Confirm.
        synchronized (sServer.getState()) {
            // Changed under the state's lock, as the other writes to the stub state are.
            sServer.getState().transaction(SELLER_ID, 5002).mStatusId = 14;
        }
        plain.actions[0].actionIntent.send();
        runStartedService(ConfirmTransactionService.class);

        // The refused confirm replaces the notification with one of this title.
        AppDriver.waitUntil(() -> "Could not confirm the sale".equals(
            String.valueOf(notification().extras.getCharSequence(Notification.EXTRA_TITLE))));
        // The server refused, so its status stays as set above.
        assertEquals(14, sServer.getState().transaction(SELLER_ID, 5002).mStatusId);
        notification().contentIntent.send();
        Activity list = AppDriver.start(shadowOf(app()).getNextStartedActivity());
        assertTrue(list instanceof TransactionViewActivity);
        // The error notification opens the same list as the summary, on status 33.
        assertEquals(33, list.getIntent().getIntExtra("EXTRA_TRANSACTION_STATUS", 0));
    }

    /** Signs in and opens the drawer's listings, which stores the seller's events on the device. */
    private static void signInAndOpenListings() throws Exception {
        Activity drawer = AppDriver.signIn(AppDriver.SELLER, AppDriver.SELLER_PASSWORD);
        // The drawer's entries appear only after sign-in has loaded the menu, so the wait comes
        // before the click.
        AppDriver.waitUntil(() -> AppDriver.drawerEntry(drawer, "com.lanrodex.action.NETWORK_LISTINGS_CONTAINER") != null);
        AppDriver.drawerEntry(drawer, "com.lanrodex.action.NETWORK_LISTINGS_CONTAINER").performClick();
        // The subscription and stored event 7001 are both needed by the rich-notification tests.
        AppDriver.waitUntil(() -> prefs().getBoolean("NOTIFICATIONS_SUBSCRIBED", false) && eventStored(7001));
    }


    /**
     * Queries the event-venue view by event id, and any row counts as stored; the cursor is closed
     * even if getCount throws.
     */
    private static boolean eventStored(int eventId) {
        Cursor c = app().getContentResolver().query(LanrodexDBContract.ViewEventVenue.buildUriByEventId(eventId),
            LanrodexDBContract.ViewEventVenue.VIEW_EVENT_VENUE_PROJECTION, null, null, null);
        try {
            return c != null && c.getCount() > 0;
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    private static Intent pushIntent(String message, String eventId, String transactionId, String qty) {
        // The RECEIVE action with the app's package as its category, the form the app's receiver
        // is matched on; a null argument is put as a null extra.
        return new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(app().getPackageName())
            .putExtra("message", message).putExtra("eventId", eventId)
            .putExtra("transactionId", transactionId).putExtra("qty", qty);
    }

    private static void push(String message, String eventId, String transactionId, String qty) throws Exception {
        deliver(pushIntent(message, eventId, transactionId, qty));
    }

    /** Broadcasts a GCM message as the system would; the receiver hands it to GCMIntentService, run to its end. */
    private static void deliver(Intent message) throws Exception {
        // Idling the main looper runs the receiver, which starts the service; Robolectric records
        // that start but does not run it, so it is run here.
        app().sendBroadcast(message);
        ShadowLooper.idleMainLooper();
        runStartedService(GCMIntentService.class);
    }

    /**
     * Runs the next service of the given class that the app started (resolved through the manifest; services started
     * before it, such as the ones the launcher starts, are passed over) until it stops itself.
     */
    private static Service runStartedService(Class<? extends Service> type) throws Exception {
        // Flushes pending main-thread work so that every startService call is recorded before the
        // queue is read.
        ShadowLooper.idleMainLooper();
        Intent intent;
        ResolveInfo info;
        do {
            // Consumes started intents oldest first; those for other services are dropped, not put
            // back.
            intent = shadowOf(app()).getNextStartedService();
            assertNotNull(type.getSimpleName() + " was not started", intent);
            // Resolved through the manifest, since the started intent need not name the service
            // class directly.
            info = app().getPackageManager().resolveService(intent, 0);
        } while (info == null || !type.getName().equals(info.serviceInfo.name));
        // Creates the service with the resolved intent and calls onStartCommand with flags 0 and a
        // fresh start id.
        final Service service = Robolectric.buildService(type, intent).create().startCommand(0, ++sStartId).get();
        // The service finishes its work off the main thread, so the test polls until it stops
        // itself.
        AppDriver.waitUntil(() -> shadowOf(service).isStoppedBySelf());
        return service;
    }

    private static Notification waitForNotification() throws Exception {
        AppDriver.waitUntil(() -> !shadowOf(notificationManager()).getAllNotifications().isEmpty());
        return notification();
    }

    private static Notification notification() {
        List<Notification> all = shadowOf(notificationManager()).getAllNotifications();
        // Latest posted notification, or an empty one when none exists, so polling callers read a
        // null title instead of failing on an empty list.
        return all.isEmpty() ? new Notification() : all.get(all.size() - 1);
    }

    private static NotificationManager notificationManager() {
        return (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static SharedPreferences prefs() {
        return app().getSharedPreferences("com.lanrodex.sellertool.provider.release.preferences", Context.MODE_PRIVATE);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static String texts(View root) {
        StringBuilder b = new StringBuilder();
        for (TextView t : AppDriver.views(root, TextView.class)) {
            // Each text is bracketed in the order AppDriver.views returns it, so a prefix match
            // also pins where each line starts and ends.
            b.append('[').append(t.getText()).append(']');
        }
        return b.toString();
    }
}
