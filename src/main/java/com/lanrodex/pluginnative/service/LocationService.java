/*
 * Records one network location per start and schedules its own next run. onStartCommand asks
 * LocationManager for a single network update; when it arrives, handleLocation stores it through
 * the content resolver, and when the provider is disabled the last known network location is
 * stored instead, if there is one. Either path then calls shutdownLocationService, which sets an
 * RTC_WAKEUP alarm that broadcasts ACTION 4 to 8 hours later and stops the service.
 * mLocationManager is created in onCreate and is needed by every later callback.
 */
package com.lanrodex.pluginnative.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import com.lanrodex.plugindb.LanrodexDBContract;
import com.lanrodex.plugindb.modelMap.ContentValueModelMap;
import com.lanrodex.pluginlib.model.LanrodexLocation;
import com.lanrodex.pluginlib.utils.JLog;

import java.util.Calendar;
import java.util.Random;

public class LocationService extends Service {

    public static final String TAG = "LOCATION_SERVICE";

    public static final String ACTION = "com.lanrodex.pluginnative.WAKE_UP";
    /**
     * Millisecond durations: 24 × 3600 × 1000 = 86,400,000, and the 8-hour and 4-hour values
     * follow the same pattern.
     */
    public static final int HOURS_24 = 86400000;
    public static final int HOURS_8 = 28800000;
    public static final int HOURS_4 = 14400000;

    private LocationManager mLocationManager;
    private AlarmManager mAlarmManager;
    private ContentResolver mResolver;
    private LanrodexLocation mLocation;
    private Location mLastKnownLocation;

    @Override
    public void onCreate() {
        super.onCreate();
        mLocationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Looper.myLooper() is the main thread's looper here, since onStartCommand runs on it, so
        // the listener callbacks arrive on the main thread.
        mLocationManager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER,
                                             mLocationListener,
                                             Looper.myLooper());
        // If the process is killed, START_STICKY lets the system restart the service;
        // onStartCommand may then get a null intent, which this method does not read.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Removing the listener keeps a pending single update from firing after the service is
        // gone.
        mLocationManager.removeUpdates(mLocationListener);
        super.onDestroy();
    }

    private LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            handleLocation(location);
            shutdownLocationService();

        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
            providerUnavailable();
            shutdownLocationService();
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Assign mLocation and store it
     *
     * @param location retrieved from {@link LocationListener#onLocationChanged(Location)}
     */
    private void handleLocation(Location location) {
        // The stored timestamp is the current time, not the fix time reported by Location.
        mLocation = new LanrodexLocation(location.getLatitude(),
                                        location.getLongitude(),
                                        location.getAccuracy(),
                                        System.currentTimeMillis());
        storeLocation(mLocation);
    }

    /**
     * Set information to {@link #mLocation} from the last known location in case
     * {@link LocationListener#onProviderDisabled(String)} proceeds
     */
    private void providerUnavailable() {
        mLastKnownLocation = mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        // With no last known location nothing is stored, but the caller still sets the alarm.
        if (mLastKnownLocation == null) {
            return;
        }
        mLocation = new LanrodexLocation(mLastKnownLocation.getLatitude(),
                                        mLastKnownLocation.getLongitude(),
                                        mLastKnownLocation.getAccuracy(),
                                        System.currentTimeMillis());
        storeLocation(mLocation);
    }

    /**
     * Stop the service itself after
     * {@link LocationListener#onLocationChanged(Location)}
     * {@link LocationListener#onProviderDisabled(String)}
     */
    private void shutdownLocationService() {
        setAlarm();
        stopSelf();
    }

    /**
     * New alarm to be trigger in an interval of 4 to 8 hours, restarting from 12 noon the next day.
     */
    private void setAlarm() {
        JLog.w(TAG, "alarm service started");
        Intent myIntent = new Intent(ACTION);
        // Request code 0 and the same action give the same PendingIntent each time, so
        // AlarmManager.set replaces any earlier alarm instead of adding another.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, myIntent, 0);
        mAlarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        mAlarmManager.set(AlarmManager.RTC_WAKEUP,
                          getNextAlarmTime(),
                          pendingIntent);
    }

    /**
     * Set next alarm time, based in randomized interval with range of 4 to 8 hours
     * Times past 23:59:59 are moved to the next day, counted from 12 noon.
     *
     * @return next trigger as Long
     */
    public Long getNextAlarmTime() {
        // The day window runs from 12:00:00 to 23:59:59 today, with milliseconds kept from the
        // current time.
        Calendar endTime = Calendar.getInstance();
        endTime.set(Calendar.HOUR_OF_DAY, 23);
        endTime.set(Calendar.MINUTE, 59);
        endTime.set(Calendar.SECOND, 59);
        long milliSecondsEndTime = endTime.getTimeInMillis();

        Calendar startTime = Calendar.getInstance();
        startTime.set(Calendar.HOUR_OF_DAY, 12);
        startTime.set(Calendar.MINUTE, 0);
        startTime.set(Calendar.SECOND, 0);
        long milliSecondsStartTime = startTime.getTimeInMillis();

        long randomBetweenHours = getRandomTimeBetween4And8Hours();

        long nextAlarmTime = System.currentTimeMillis() + randomBetweenHours;

        if (nextAlarmTime > milliSecondsEndTime) {
            // Time past the end of today is carried into tomorrow, counted from noon. Example: at
            // 20:00 with a 6-hour delay, the target of 02:00 tomorrow is 2h0m1s past 23:59:59, so
            // the alarm lands at 12:00 + 24h + 2h0m1s, about 14:00:01 tomorrow.
            nextAlarmTime = nextAlarmTime - milliSecondsEndTime + milliSecondsStartTime + HOURS_24;
        }
        return nextAlarmTime;
    }

    /**
     * @return the amount of milliseconds between 4 and 8 hours
     */
    public int getRandomTimeBetween4And8Hours() {
        Random rand = new Random();
        int min = HOURS_4;
        int max = HOURS_8;

        // nextInt(14,400,001) yields 0 to 14,400,000, so the result lies between 14,400,000 and
        // 28,800,000 ms inclusive.
        return rand.nextInt((max - min) + 1) + min;
    }

    /**
     * Store the information in the database
     *
     * @param location object to be stored
     */
    private void storeLocation(LanrodexLocation location) {
        mResolver = getContentResolver();

        // The model's map is converted to ContentValues, and each call issues one insert on the
        // Locations URI.
        ContentValues value = ContentValueModelMap.mapContentValue(location.modelMap());
        mResolver.insert(LanrodexDBContract.Locations.CONTENT_URI, value);
    }
}
