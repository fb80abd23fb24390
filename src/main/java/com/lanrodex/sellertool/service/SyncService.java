/*
 * Android service that fetches the category list, stores it through the content resolver and then
 * schedules its own next wake-up. Each start command records a category id from the intent, or 0
 * when it is absent, then subscribes to the injected controller's observable and calls getData.
 * Every emitted list is bulk-inserted. Completion or an error sets an alarm 4 to 8 hours ahead and
 * then stops the service.
 */
package com.lanrodex.sellertool.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ContentResolver;
import android.content.Intent;
import android.os.IBinder;

import com.google.common.annotations.VisibleForTesting;
import com.lanrodex.plugindb.LanrodexDBContract;
import com.lanrodex.plugindb.modelMap.ContentValueModelMap;
import com.lanrodex.pluginlib.controller.ObservableController;
import com.lanrodex.pluginlib.model.CategoryList;
import com.lanrodex.pluginlib.utils.JLog;
import com.lanrodex.sellertool.framework.injection.InjectingApplication;

import java.util.Calendar;
import java.util.Random;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observer;
import rx.Subscription;

public class SyncService extends Service {
    public static final String  ACTION      = "com.lanrodex.account.CATEGORY_ALARM";
    /**
     * Equals 86,400,000 ms, one day, which is well below the int limit.
     */
    public static final int     HOURS_24    = 60 * 60 * 24 * 1000;
    public static final String  TAG         = "SYNC_SERVICE";

    @Inject @Named("CATALOG_OBSERVABLE_CATEGORYCONTROLLER")
    ObservableController mController;

    private Subscription            mCategorySub;
    private AlarmManager            mAlarmManager;
    /**
     * Set on each start command, logged when subscribing and readable through getCategoryId.
     */
    private int                     mCategoryId;

    /**
     * Taken in onCreate, which runs before any onStartCommand, so updateData finds it set.
     */
    private ContentResolver         mResolver;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        JLog.w(TAG, "on Start Command");
        if(intent != null && intent.getExtras() != null && intent.getExtras().containsKey("category")){
            setCategoryId(intent.getExtras().getInt("category"));
        } else {
            // A missing intent or extra, as on a sticky restart, falls back to category 0.
            setCategoryId(0);
        }
        subscribeCategoryObservable();
        return Service.START_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        JLog.w(TAG, "onCreate");
        InjectingApplication application = (InjectingApplication) getApplication();
        application.inject(this);

        mResolver = getContentResolver();
    }

    @Override
    public void onDestroy() {
        // The null check covers a service destroyed before any start command subscribed.
        if (mCategorySub != null) {
            mCategorySub.unsubscribe();
        }
        super.onDestroy();
    }

    private void subscribeCategoryObservable() {
        JLog.w(TAG, "subscribeCategoryObservable. CategoryId= " + mCategoryId);
        // Each start command subscribes again and overwrites mCategorySub. Subscribing before
        // getData gives the request's results an observer.
        mCategorySub = mController.getObservable().subscribe(observer());
        mController.getData();
    }

    /**
     * Schedules the next alarm and stops the service
     */
    public void finishService() {
        setAlarm();
        // The alarm is set first because stopSelf ends the service, and after that the next run
        // depends on the alarm.
        stopSelf();
    }

    private Observer<CategoryList> observer() {
        JLog.w(TAG, "observer");
        return new Observer<CategoryList>() {
            @Override
            public void onCompleted() {
                JLog.w(TAG, "onCompleted");
                // Both onCompleted and onError lead to finishService.
                finishService();
            }

            @Override
            public void onError(final Throwable throwable) {
                JLog.w(TAG, "onError: " + throwable.getMessage());
                JLog.e(throwable);
                finishService();
            }

            @Override
            public void onNext(final CategoryList data) {
                JLog.w(TAG, "onNext");
                updateData(data);
            }
        };
    }

    /**
     * Stores the received category list; a category already stored is replaced.
     *
     * @param data The list of categories
     */
    private void updateData(final CategoryList data) {
        // Each onNext emission becomes one bulk insert of the mapped list.
        mResolver.bulkInsert(LanrodexDBContract.Categories.CONTENT_URI,
                ContentValueModelMap.mapListContentValues(data));
    }

    /**
     * Get the currently set category Id
     *
     * @return The categoryId
     */
    public int getCategoryId() {
        return mCategoryId;
    }

    /**
     * Set the current categoryId
     *
     * @param categoryId The category Id
     */
    public void setCategoryId(final int categoryId) {
        mCategoryId = categoryId;

        JLog.w(TAG, "category set to : "  + categoryId);
    }

    private void setAlarm() {
        JLog.w(TAG  , "alarm service started");
        Intent intent = new Intent (ACTION);
        // The same action and request code 0 match the same PendingIntent each time, so a new
        // alarm replaces the earlier one.
        PendingIntent pi = PendingIntent.getBroadcast(this, 0, intent, 0);
        mAlarmManager = (AlarmManager)getSystemService(ALARM_SERVICE);
        mAlarmManager.set(AlarmManager.RTC_WAKEUP, getNextAlarmTime(), pi);
    }

    /**
     * Computes the next alarm time: the current time plus a random delay.
     * If that passes 23:59:59 today, the overflow is added to 12:00 of the next day.
     *
     * @return The next alarm time
     */
    public Long getNextAlarmTime() {
        // Example: at 20:00 a 6 hour delay gives 02:00 tomorrow, which is past dayEndTime by 2 h 1
        // s. The result is 12:00 today plus 24 h plus that overflow, about 14:00:01 tomorrow. At
        // 10:00 the same delay gives 16:00 today, unchanged.
        Calendar calendar = Calendar.getInstance();

        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        long dayEndTime = calendar.getTimeInMillis();

        calendar.set(Calendar.HOUR_OF_DAY, 12);
        calendar.set(Calendar.MINUTE, 00);
        calendar.set(Calendar.SECOND, 00);
        // Only the time fields change, so both marks keep today's date and the current
        // millisecond.
        long dayStartTime = calendar.getTimeInMillis();

        long addTime = getRandomTimeBetween4And8Hours();
        long nextAlarmTime = System.currentTimeMillis() + addTime;

        if (nextAlarmTime > dayEndTime) {
            // The delay is at most 8 hours, so the overflow stays within about 8 hours, and
            // shifted times land between 12:00 and roughly 20:00 tomorrow.
            nextAlarmTime = (nextAlarmTime-dayEndTime) + dayStartTime + HOURS_24;
        }

        return nextAlarmTime;
    }

    /**
     * @return A random delay between 4 and 8 hours, in milliseconds
     */
    @VisibleForTesting
    public int getRandomTimeBetween4And8Hours() {
        // nextInt(14400001) yields 0 to 4 hours, so the result ranges from 4 to 8 hours with both
        // ends included.
        Random r = new Random();
        int Low = 14400000;
        // The largest result, 28,800,000, fits easily in an int.
        return r.nextInt(14400001) + Low;
    }
}
