/*
 * Android service that asks the server to confirm a sale for one transaction and reports failures
 * as a notification. onCreate injects the controller and subscribes to SelfServiceActionHandler
 * responses. Each start command that carries a transaction id sets the controller's values, calls
 * getData, cancels the confirm notification and resets the stored notification count. Any response
 * the observer receives stops the service. A null, exception-bearing or empty response first posts
 * an error notification whose tap opens an activity for the confirm notifications action.
 */
package com.lanrodex.sellertool.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.lanrodex.pluginlib.controller.BaseObservableController;
import com.lanrodex.pluginlib.controller.SelfServiceActionHandler;
import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.response.Response;
import com.lanrodex.pluginlib.utils.GlobalConstants;
import com.lanrodex.pluginlib.utils.JLog;
import com.lanrodex.sellertool.R;
import com.lanrodex.sellertool.framework.injection.InjectingApplication;

import java.util.Arrays;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observer;
import rx.Subscription;

/**
 * Service that handles the self service action confirm
 */
public class ConfirmTransactionService extends Service {
    public static final int DEFAULT_NOTIFICATION_ID = 1087;
    private static final String NOTIFICATION_TAG = "CONFIRM_NOTIFICATION";
    private static final String TAG = "Confirm Transaction Service";

    // The id of the transaction to update
    private int mTransactionId;

    // The controller for making Confirm requests
    @Inject @Named("VAM_SELF_SERVICE_ACTIONS_CONTROLLER")
    protected BaseObservableController mController;
    /**
     * Made in onCreate and released in onDestroy.
     */
    private Subscription mSubscription;
    private AuthRequest mRequest;
    private NotificationManager mNotificationManager;

    public ConfirmTransactionService(){
        JLog.w(TAG, "Empty constructor");
    }

    @Override
    public IBinder onBind(Intent intent) {
        JLog.w(TAG, "onBind");
        // Null means the service cannot be bound, so it runs only through start commands.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        JLog.w(TAG, "onStartCommand");
        // Each failed check only logs and falls through to START_STICKY, so a bad start leaves the
        // service running without sending a request.
        if(mController == null){
            JLog.w(TAG, "Controller is empty");
        }
        else if(intent == null || intent.getExtras() == null){
            JLog.w(TAG, "intent or intent Extras null");
        }
        else if(intent.getExtras().containsKey("EXTRA_TRANSACTION_ID")) {

            mTransactionId =  intent.getExtras().getInt("EXTRA_TRANSACTION_ID");

            // Send confirmation request (action 11 = confirm, status 33)
            mController.setValues(Arrays.asList(new Integer[]{mTransactionId}),
                    GlobalConstants.SELF_SERVICE_ACTION_CONFIRM_SALE, GlobalConstants.SELF_SERVICE_STATUS_CONFIRM_SALE);
            // getData returns nothing here, and outcomes are handled only by the response observer
            // set up in onCreate.
            mController.getData();
            // Cancel notification
            NotificationManager notManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            JLog.w(TAG, "Close notification id: " + mTransactionId);
            // Cancels the notification posted under this tag and the shared id, then zeroes the
            // stored count.
            notManager.cancel(NOTIFICATION_TAG, DEFAULT_NOTIFICATION_ID);
            setNotificationCount(0);
        }
        else{
            JLog.w(TAG, "TransactionId not available intent");
        }
        return Service.START_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        InjectingApplication application = (InjectingApplication) getApplication();
        application.inject(this);
        // onCreate runs before onStartCommand, so the observer is already in place when the first
        // request is sent. The handler is a shared instance reached through instance().
        mSubscription = SelfServiceActionHandler.instance().subscribeToResponses(getObserver());
    }

    @Override
    public void onDestroy() {
        // Releases the handler subscription so that a destroyed service stops receiving responses.
        mSubscription.unsubscribe();
        super.onDestroy();
    }

    private void launchErrorNotification(String errorMessage){
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Creates an Intent for the Activity
        Intent notifyIntent =
                new Intent();
        // The implicit action intent is resolved to an activity when the notification is tapped,
        // and the extras pass the confirm status and its display name.
        notifyIntent.setAction("com.lanrodex.action.CONFIRM_NOTIFICATIONS");
        notifyIntent.putExtra("EXTRA_TRANSACTION_STATUS", GlobalConstants.SELF_SERVICE_STATUS_CONFIRM_SALE);
        notifyIntent.putExtra("EXTRA_TRANSACTION_STATUS_NAME", getString(R.string.self_service_action_confirm));
        // Creates the PendingIntent
        PendingIntent notifyPendingIntent =
                PendingIntent.getActivity(
                        this, 0, notifyIntent, 0);

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this)
                        .setSmallIcon(R.drawable.ic_alert_notification)
                        .setContentTitle(getString(R.string.failed_to_confirm))
                        .setContentText(errorMessage)
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(errorMessage))
                        .setAutoCancel(true);
        mBuilder
                .setContentIntent(notifyPendingIntent);
        // Posts without a tag under the shared numeric id, so a newer error notification replaces
        // an earlier untagged one.
        mNotificationManager.notify(DEFAULT_NOTIFICATION_ID, mBuilder.build());
    }

    private Observer<Response> getObserver(){
        return new Observer<Response>() {
            @Override
            public void onCompleted() {
                JLog.w(TAG, "onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                JLog.e(e);
            }

            @Override
            public void onNext(Response data) {
                // Every branch ends at the stopSelf below, so one response of any kind ends the
                // service.
                if(data == null){
                    launchErrorNotification(getString(R.string.could_not_contact_server));
                    JLog.w(TAG, "Response is null");
                }
                else{
                    if(data.getException() != null){
                        launchErrorNotification("Couldn't contact server");
                        JLog.w(TAG, "Exception in the response");
                    }
                    // The exception == null test keeps one response from posting two
                    // notifications. For example, an exception set with a null result posts only
                    // the first notification.
                    if(data.getException() == null && data.getResult() == null){
                        JLog.w(TAG, "Response is empty");
                        launchErrorNotification(getString(R.string.could_not_contact_server));
                    }
                }
                stopSelf();
            }
        };
    }

    private SharedPreferences getPreferences() {
        // Opens a private preferences file, which holds the count key written below.
        return getSharedPreferences("com.lanrodex.sellertool.provider.release" + ".preferences",
                MODE_PRIVATE);
    }

    /**
     * Stores the notification count in the preferences
     */
    private void setNotificationCount(final int count) {
        // apply writes asynchronously, so the count may reach disk after this method returns.
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putInt("NOTIFICATIONS_COUNT", count);
        editor.apply();
    }
}
