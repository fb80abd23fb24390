/*
 * Tests the two services the app starts on launch. LocationService stores one network location
 * fix, stops itself and sets an alarm for the next try. SyncService reads categories from the stub
 * server, stores them and sets its own alarm. Each test launches the app, takes the matching start
 * intent off the shadow application's started-service queue, and runs the service directly with
 * Robolectric.buildService. It then checks the content provider rows, the service's self-stop and
 * the RTC_WAKEUP alarm, and firing that alarm must start the same service again.
 */
package com.lanrodex.sellertool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;

import com.lanrodex.plugindb.LanrodexDBContract;
import com.lanrodex.pluginlib.controller.ProcessErrorHandler;
import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginnative.service.LocationService;
import com.lanrodex.sellertool.service.SyncService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Location sampling (LocationService) and category sync (SyncService): both start with the app and
 * come back on their own alarms.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest extends AgainstServer {
    /**
     * One hour in milliseconds; it bounds the window for the location alarm.
     */
    private static final long HOUR = 3600000L;
    @Before
    public void freshProcess() throws Exception {
        // Runs before every test so that each starts without singleton state left by an earlier
        // test in the same JVM.
        PushTest.resetSingletons();
    }

    @Test
    public void locationSampledFromTheStartAndAgainOnItsAlarm() throws Exception {
        AppDriver.launch();
        // The launch queues the service start; this intent is reused below so the service gets the
        // action and extras the app sent.
        Intent start = nextStartedService(LocationService.class);
        LocationManager locations = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        // Enables the network provider before the service starts, because the fix is simulated on
        // that provider.
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // Counts existing rows first so the check below is relative: exactly one new row for this
        // fix.
        int before = storedLocations().size();

        // startCommand(0, 1) passes flags 0 and start id 1; the service is expected to stop itself
        // once the fix is stored.
        Service service = Robolectric.buildService(LocationService.class, start).create().startCommand(0, 1).get();
        // Delivers the fix to the registered listeners; idling the main looper then runs the
        // callback that writes the row.
        shadowOf(locations).simulateLocation(fix(51.5074, -0.1278, 25f));
        ShadowLooper.idleMainLooper();

        List<double[]> stored = storedLocations();
        assertEquals(before + 1, stored.size());
        double[] last = stored.get(stored.size() - 1);
        assertEquals(51.5074, last[0], 1e-6);
        assertEquals(-0.1278, last[1], 1e-6);
        assertEquals(25.0, last[2], 1e-6);
        assertTrue(shadowOf(service).isStoppedBySelf());

        // The next fix: 4 to 8 hours on, or, past midnight, the overflow counted from noon the next day.
        ShadowAlarmManager.ScheduledAlarm alarm = alarm(LocationService.ACTION);
        // Example: a sample at 22:00 that draws a 6-hour delay reaches 04:00, past midnight, so
        // the 4 overflow hours are counted from the next noon, giving 16:00, which lies inside
        // noon to noon plus 8 hours. The 2000 ms slack covers the time between scheduling the
        // alarm and reading now.
        long now = System.currentTimeMillis();
        // Noon tomorrow in the default time zone with seconds zeroed; the milliseconds stay as
        // they are, which the 2000 ms slack absorbs.
        Calendar noon = Calendar.getInstance();
        noon.add(Calendar.DAY_OF_YEAR, 1);
        noon.set(Calendar.HOUR_OF_DAY, 12);
        noon.set(Calendar.MINUTE, 0);
        noon.set(Calendar.SECOND, 0);
        long at = alarm.getTriggerAtMs();
        assertTrue("alarm in " + (at - now) + " ms", at - now >= 4 * HOUR - 2000 && at - now <= 8 * HOUR
            || at >= noon.getTimeInMillis() - 2000 && at <= noon.getTimeInMillis() + 8 * HOUR);
        // RTC_WAKEUP means the alarm is given in wall-clock time, which matches the
        // System.currentTimeMillis comparisons above.
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());

        // fireAlarm sends the alarm's PendingIntent, after which the started-service queue must
        // hold a fresh LocationService start.
        shadowOf(alarmManager()).fireAlarm(alarm);
        ShadowLooper.idleMainLooper();
        assertNotNull(nextStartedService(LocationService.class));
    }

    @Test
    public void providerOffStoresTheLastKnownFixOrNothing() throws Exception {
        AppDriver.launch();
        Intent start = nextStartedService(LocationService.class);
        LocationManager locations = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // A cached fix that the service can fall back to once the provider goes away.
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix(53.4808, -2.2426, 120f));
        int before = storedLocations().size();

        Service service = Robolectric.buildService(LocationService.class, start).create().startCommand(0, 1).get();
        // Turning the provider off after the service has started makes it store the last known
        // fix, as the latitude check below shows.
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        ShadowLooper.idleMainLooper();
        List<double[]> stored = storedLocations();
        assertEquals(before + 1, stored.size());
        assertEquals(53.4808, stored.get(stored.size() - 1)[0], 1e-6);
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertNotNull(alarm(LocationService.ACTION));

        // No last known fix either: nothing is stored, and the next try is still set.
        alarmManager().cancel(alarm(LocationService.ACTION).operation);
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, null);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // A fresh service instance built from the same intent, with start id 2 for the second
        // command.
        service = Robolectric.buildService(LocationService.class, start).create().startCommand(0, 2).get();
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        ShadowLooper.idleMainLooper();
        // Still before + 1: the second run stored no row.
        assertEquals(before + 1, storedLocations().size());
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertNotNull(alarm(LocationService.ACTION));
    }

    @Test
    public void categorySyncFromTheStartAndAgainOnItsAlarm() throws Exception {
        // Collects every ScenarioException published on the process error subject during the test.
        // The list is synchronized because the subscriber may run on a different thread from the
        // assertions.
        final List<ScenarioException> errors = Collections.synchronizedList(new ArrayList<ScenarioException>());
        Subscription errorSub = ProcessErrorHandler.instance().getProcessingSubject().subscribe(new Action1<ScenarioException>() {
            @Override
            public void call(ScenarioException e) {
                errors.add(e);
            }
        });
        try {
            AppDriver.launch();
            Intent start = nextStartedService(SyncService.class);
            // Server-side count of category reads before the sync, so the check below proves this
            // run made exactly one read.
            int reads = sServer.getState().mCategoryReads;

            final Service service = Robolectric.buildService(SyncService.class, start).create().startCommand(0, 1).get();
            // The sync finishes asynchronously, so the test waits until the service stops itself.
            AppDriver.waitUntil(() -> shadowOf(service).isStoppedBySelf());
            assertEquals(reads + 1, sServer.getState().mCategoryReads);
            // errors.toString() is the failure message, so any published error appears in the
            // report.
            assertTrue(errors.toString(), errors.isEmpty());
            // The country's top categories are stored.
            List<String> stored = new ArrayList<>();
            // Columns 1 and 2 of the Categories projection are read as id and name; ordering by
            // category_id fixes the list order.
            Cursor c = app().getContentResolver().query(LanrodexDBContract.Categories.CONTENT_URI,
                LanrodexDBContract.Categories.PROJECTION, null, null, "category_id ASC");
            while (c.moveToNext()) {
                stored.add(c.getInt(1) + " " + c.getString(2));
            }
            c.close();
            assertEquals("[1 Concerts, 2 Sport, 3 Theatre]", stored.toString());

            ShadowAlarmManager.ScheduledAlarm alarm = alarm(SyncService.ACTION);
            assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
            shadowOf(alarmManager()).fireAlarm(alarm);
            ShadowLooper.idleMainLooper();
            assertNotNull(nextStartedService(SyncService.class));
        } finally {
            // Unsubscribes in finally so that this test's listener does not outlive it on the
            // process-wide subject.
            errorSub.unsubscribe();
        }
    }

    /** The next service the app started of the given class (others started before it are passed over). */
    private static Intent nextStartedService(Class<? extends Service> type) {
        Intent intent;
        // getNextStartedService consumes the queue: each intent for another class is dropped here
        // and cannot be seen by a later call.
        while ((intent = shadowOf(app()).getNextStartedService()) != null) {
            if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        // Reached when the queue runs empty, either because the service was never started or
        // because an earlier call already took its start.
        throw new AssertionError(type.getSimpleName() + " was not started");
    }

    /**
     * Returns the first scheduled alarm whose PendingIntent was built from an intent with this
     * action; alarms are told apart only by action.
     */
    private static ShadowAlarmManager.ScheduledAlarm alarm(String action) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarmManager()).getScheduledAlarms()) {
            if (action.equals(shadowOf(alarm.operation).getSavedIntent().getAction())) {
                return alarm;
            }
        }
        throw new AssertionError("no alarm " + action);
    }

    private static Location fix(double latitude, double longitude, float accuracy) {
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(accuracy);
        // Stamped with the current time; other fields such as altitude are left unset.
        location.setTime(System.currentTimeMillis());
        return location;
    }

    /** Stored locations (latitude, longitude, accuracy) in the order stored. */
    private static List<double[]> storedLocations() {
        List<double[]> rows = new ArrayList<>();
        Cursor c = app().getContentResolver().query(LanrodexDBContract.Locations.CONTENT_URI,
            LanrodexDBContract.Locations.PROJECTION, null, null, "_id ASC");
        try {
            while (c.moveToNext()) {
                // Column 0 is skipped, and reading by index relies on the column order of
                // LanrodexDBContract.Locations.PROJECTION.
                rows.add(new double[] {c.getDouble(1), c.getDouble(2), c.getDouble(3)});
            }
        } finally {
            // Closes the cursor even when a read throws.
            c.close();
        }
        return rows;
    }

    private static AlarmManager alarmManager() {
        return (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
    }

    private static Application app() {
        // Robolectric's application for the running test, shared by every helper here.
        return RuntimeEnvironment.getApplication();
    }
}
