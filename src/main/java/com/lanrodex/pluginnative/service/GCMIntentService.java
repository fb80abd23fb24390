package com.lanrodex.pluginnative.service;

import android.app.ActivityManager;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.lanrodex.plugindb.LanrodexDBContract;
import com.lanrodex.pluginlib.entity.NotificationEntity;
import com.lanrodex.pluginlib.model.Event;
import com.lanrodex.pluginlib.model.Venue;
import com.lanrodex.pluginlib.utils.GlobalConstants;
import com.lanrodex.pluginnative.R;
import com.lanrodex.pluginnative.receiver.NotificationsReceiver;
import com.lanrodex.pluginlib.utils.JLog;

import java.util.Date;
import java.util.List;

/**
 * This class handles incoming GCM messages and shows them as notifications.
 */
public class GCMIntentService extends IntentService {

    private static final String TAG = "GCM INTENT SERVICE";
    private static final String NOTIFICATION_TAG = "CONFIRM_NOTIFICATION";
    private static final int DEFAULT_NOTIFICATION_ID = 1087;
    private static final int SERVICE_CONFIRM = 5001;

    private NotificationManager mNotificationManager;


    public GCMIntentService() {
        super(TAG);
    }

    /**
     * A notification is shown only when all of these hold: the extras are non-empty, the message
     * type is MESSAGE, the user is subscribed, and the eventId parses to a value above 0.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);

        String messageType = gcm.getMessageType(intent);
        if (extras != null && !extras.isEmpty()) {
            JLog.w(TAG, "Notification received: " + extras.toString());
            if (!GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType)
                    && !GoogleCloudMessaging.MESSAGE_TYPE_DELETED.equals(messageType)
                    && GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
                JLog.w(TAG, "populate entity from notification received: " + extras.toString());
                if (getPreferences().getBoolean("NOTIFICATIONS_SUBSCRIBED", false)) {
                    NotificationEntity entity = extractNotificationEntity(extras);
                    if (entity.getEventId() > 0) {
                        sendNotification(entity);
                    }
                }
            }
        }
        // This must run on every path, including ignored messages, so the wake lock taken for this
        // intent is released.
        NotificationsReceiver.completeWakefulIntent(intent);
    }

    /**
     * NOTIFICATIONS_SUBSCRIBED and NOTIFICATIONS_COUNT are both read from this preferences file.
     */
    private SharedPreferences getPreferences() {
        return getSharedPreferences("com.lanrodex.sellertool.provider.release.preferences", Context.MODE_PRIVATE);
    }

    /**
     * Extract the notification data from the received extras
     *
     * @param bundle contains the information received by the {@link GCMIntentService}
     * @return valid {@link NotificationEntity} object
     */
    private NotificationEntity extractNotificationEntity(Bundle bundle) {
        NotificationEntity entity = new NotificationEntity();
        entity.setMessage(bundle.getString("message"));
        // A missing or malformed number becomes 0, and an eventId of 0 suppresses the
        // notification.
        entity.setEventId(getNotificationValue("eventId", bundle.getString("eventId")));
        entity.setTransactionId(getNotificationValue("transactionId",
                                                     bundle.getString("transactionId")));
        entity.setQuantity(getNotificationValue("qty", bundle.getString("qty")));
        JLog.i(TAG, "Received: " + entity.toString());
        return entity;
    }

    private void sendNotificationString(String msg) {
        mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this)
                        .setSmallIcon(R.drawable.ic_alert_notification)
                        .setContentTitle(getString(R.string.new_sale_notification))
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
                        .setContentText(msg).setAutoCancel(true);
        // This uses the same ID as sendNotification but no tag, so it does not replace the tagged
        // notification.
        mNotificationManager.notify(DEFAULT_NOTIFICATION_ID, mBuilder.build());
    }

    /**
     * Decouple the sendNotification with the building of the view using a NotificationEntity element
     *
     * @param entity contains the information received by the {@link GCMIntentService}
     */
    private void sendNotification(NotificationEntity entity) {
        mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        // The stored count is incremented before building, so it is at least 1 here. The first
        // message gets the single layout (count 1) and the second gets the multiple layout (count
        // 2). Nothing in this class lowers the count.
        int notificationCount = getNotificationCount();
        notificationCount++;
        setNotificationCount(notificationCount);
        String title = getNotificationTitle(notificationCount);
        int icon = getNotificationIcon(notificationCount);
        PendingIntent pendingIntent = getPendingContentIntent(entity, notificationCount);
        PendingIntent confirmPendingIntent = setConfirmActionIntent(entity);
        Notification notification = buildNotification(entity,
                                                      notificationCount,
                                                      title,
                                                      icon,
                                                      pendingIntent,
                                                      confirmPendingIntent);

        // This only logs. The notification is posted either way.
        if (isAppOnForeground()) {
            JLog.w(TAG, "App is in foreground");
        } else {
            JLog.w(TAG, "App not in foreground");
        }
        // A fixed tag and ID mean each new message replaces the previous notification instead of
        // adding one. That is why the count drives the summary.
        mNotificationManager.notify(NOTIFICATION_TAG, DEFAULT_NOTIFICATION_ID, notification);
    }

    /**
     * Build the notification information based on the notificationCount value.
     * If there is only one notification it builds a single notification object.
     * Otherwise, it builds a notification for multiple notifications
     *
     * @param entity               contains the information received by the {@link GCMIntentService}
     * @param notificationCount    number of notifications received, corresponds the following logic.
     *                             <p>
     *                             0 = initial value (no notifications received)
     *                             1 = single notification
     *                             > 1 = multiple notifications
     * @param title                the title to be added as notification title
     * @param icon                 the resource id of the icon
     * @param pendingIntentContent it is the {@link PendingIntent} to take action to the content of
     *                             the {@link Notification}
     * @param confirmPendingIntent it is the {@link PendingIntent} to take action when CONFIRM is touched.
     * @return valid {@link Notification} object.
     */
    private Notification buildNotification(NotificationEntity entity, int notificationCount, String title, int icon,
        PendingIntent pendingIntentContent, PendingIntent confirmPendingIntent) {
        Event result = buildEventInformation(entity);
        Notification notification;
        // The count is always 1 or more by this point, so this branch means exactly one
        // notification.
        if (notificationCount <= 1) {
            RemoteViews remoteView = null;
            // buildEventInformation never returns null. When the event is not found locally, its
            // name stays empty and the plain layout is used.
            if (result != null && !TextUtils.isEmpty(result.mEventName)) {
                remoteView = buildRemoteView(entity, confirmPendingIntent, result);
            }
            notification = buildSingleNotificationNotice(entity,
                    title,
                    pendingIntentContent,
                    confirmPendingIntent,
                    remoteView);
        } else {
            notification = buildMultipleNotificationsNotice(entity, notificationCount, title, icon, pendingIntentContent);
        }
        return notification;
    }

    /**
     * Creates the pending intent related to the main content of the notification.
     *
     * @param entity info retrieve from tool server
     * @param notificationCount number of notifications received, corresponds the following logic.
     *                          0 = initial value (no notifications received)
     *                          1 = single notification
     *                          > 1 = multiple notifications
     * @return the {@link PendingIntent} object built
     */
    private PendingIntent getPendingContentIntent(NotificationEntity entity, int notificationCount) {
        Intent intent = new Intent();
        setIntentAction(notificationCount, intent);
        JLog.w(TAG, "Setting transaction id to intent: " + entity.getTransactionId());
        setContentIntentExtras(entity, notificationCount, intent);
        // The transaction ID is the request code, so different transactions get separate
        // PendingIntents. With flags 0, an existing match is reused and keeps its original extras.
        return PendingIntent.getActivity(this,
                entity.getTransactionId(),
                intent,
                0);
    }

    /**
     * Setup the related action bound for the notification
     *
     * @param notificationCount  is the number of notifications
     * @param intent             is the {@link Intent} to setup the action to execute
     */
    private void setIntentAction(int notificationCount, Intent intent) {
        // The action string must differ between single and multiple so the two content intents
        // stay distinct PendingIntents.
        intent.setAction(notificationCount > 1
                ? "com.lanrodex.action.CONFIRM_NOTIFICATIONS"
                : "com.lanrodex.action.CONFIRM_NOTIFICATION");
    }

    /**
     * Create a notification object corresponding to the given notification information
     *
     * @param entity info retrieve from tool server
     * @param title  notification title
     * @param pendingIntentContent the pending intent for the content
     * @param confirmPendingIntent the pending intent for the confirmation action
     * @param remoteView complex view to show in multiple screen sizes
     * @return valid notification object
     */
    private Notification buildSingleNotificationNotice(NotificationEntity entity,
        String title,
        PendingIntent pendingIntentContent,
        PendingIntent confirmPendingIntent,
        RemoteViews remoteView) {

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this)
                        .setSmallIcon(R.drawable.ic_alert_notification)
                        .setContentTitle(title)
                        .setContentText(entity.getMessage())
                        .setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS)
                        .setSound(getNotificationSound())
                        .setAutoCancel(true);
        mBuilder.setContentIntent(pendingIntentContent);

        // The confirm action button is added only without the custom view, because the custom view
        // brings its own confirm button.
        if (isRichNotificationCapable() && remoteView == null) {
            mBuilder.addAction(R.drawable.ic_action_done, getString(R.string.confirm), confirmPendingIntent);
        }

        Notification notification = mBuilder.build();
        // The big custom view replaces the expanded layout only where rich notifications are
        // supported.
        if (isRichNotificationCapable() && remoteView != null) {
            JLog.w(TAG, "Rich notifications capable");
            notification.bigContentView = remoteView;
        }
        return notification;
    }

    /**
     * Create a notification object corresponding to the given notification information
     *
     * @param entity info retrieve from tool server
     * @param notificationCount  is the total amount of notification
     * @param title              notification title
     * @param icon               management all states where an icon is needed
     * @return valid notification object
     */
    private Notification buildMultipleNotificationsNotice(NotificationEntity entity,
        int notificationCount,
        String title,
        int icon,
        PendingIntent pendingIntentContent) {
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this)
                        .setSmallIcon(icon)
                        .setContentTitle(title)
                        .setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS)
                        .setNumber(notificationCount)
                        .setSound(getNotificationSound())
                        .setAutoCancel(true);
        mBuilder.setContentIntent(pendingIntentContent);

        return mBuilder.build();
    }

    /**
     * Create the remote view object
     *
     * @param entity info retrieve from tool server
     * @param confirmPendingIntent the pending intent for the confirmation action
     * @param result  the event information read from the database
     * @return complex view
     */
    private RemoteViews buildRemoteView(NotificationEntity entity, PendingIntent confirmPendingIntent, Event result) {
        RemoteViews remoteViews = new RemoteViews(getPackageName(),
                R.layout.notification_single);
        // The quantity both selects the plural form and fills the number into the text.
        String title = getResources().getQuantityString(R.plurals.you_have_sold_tickets,
                entity.getQuantity(), entity.getQuantity());
        remoteViews.setTextViewText(R.id.title, title);

        remoteViews.setTextViewText(R.id.eventLabel,
                String.format(getString(R.string.notification_event), result.mEventName));
        remoteViews.setTextViewText(R.id.venueLabel,
                String.format(getString(R.string.notification_venue),
                        result.mVenue.mName + ", " + result.mVenue.mCity));
        remoteViews.setTextViewText(R.id.dateLabel,
                String.format(getString(R.string.notification_date), String.valueOf(result.mEventStartDate)));
        remoteViews.setOnClickPendingIntent(R.id.actionButton, confirmPendingIntent);

        return remoteViews;
    }

    /**
     * This section is for getting the information of the event using the entity
     *
     * @param entity info received from the server. It has the data to query the view
     */
    private Event buildEventInformation(NotificationEntity entity) {
        // If the query returns null or no rows, an empty Event with no name is returned.
        Event result = new Event();
        Uri eventUri = LanrodexDBContract.ViewEventVenue.buildUriByEventId(entity.getEventId());
        Cursor queryCursor = getContentResolver().query(eventUri,
                LanrodexDBContract.ViewEventVenue.VIEW_EVENT_VENUE_PROJECTION,
                null,
                null,
                null);
        if (queryCursor != null) {
            if (queryCursor.getCount() > 0) {
                queryCursor.moveToFirst();
                // The column indexes follow the order of VIEW_EVENT_VENUE_PROJECTION: event id,
                // name, start date in millis, venue id, venue name, city. Only the first row is
                // used.
                result.mEventId = queryCursor.getInt(0);
                result.mEventName = queryCursor.getString(1);
                result.mEventStartDate = new Date(queryCursor.getLong(2));
                Venue venue = new Venue();
                venue.mId = queryCursor.getInt(3);
                venue.mName = queryCursor.getString(4);
                venue.mCity = queryCursor.getString(5);
                result.mVenue = venue;
            }
            queryCursor.close();
        }
        return result;
    }

    private PendingIntent setConfirmActionIntent(NotificationEntity entity) {
        Intent intent = new Intent("com.lanrodex.action.CONFIRM_SERVICE").setPackage(getPackageName());
        intent.putExtra("EXTRA_TRANSACTION_ID", entity.getTransactionId());
        return PendingIntent.getService(this,
                SERVICE_CONFIRM,
                intent,
                Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * Based on the received information setup the intent to be received
     *
     * @param entity             info retrieve from tool server
     * @param notificationCount  is the num of notifications
     * @param intent             the pointer to be modified
     */
    private void setContentIntentExtras(NotificationEntity entity, int notificationCount, Intent intent) {
        // A single notification opens that transaction. The multiple case opens a status listing
        // with the confirm status name instead.
        if (notificationCount <= 1) {
            intent.putExtra("EXTRA_TRANSACTION_ID", entity.getTransactionId());
            intent.putExtra("EXTRA_IS_MANUAL_REFRESH", true);
        } else {
            intent.putExtra("EXTRA_TRANSACTION_STATUS", GlobalConstants.SELF_SERVICE_STATUS_CONFIRM_SALE);
            intent.putExtra("EXTRA_TRANSACTION_STATUS_NAME", getString(R.string.self_service_action_confirm));
            intent.putExtra("EXTRA_FRESH_CREATE", true);
        }
    }

    /**
     * Specify if the notification building process will include rich notification
     */
    private boolean isRichNotificationCapable() {
        boolean isCapable = false;
        // Releases 1.x through 4.0 are excluded. Expanded custom views need 4.1 or later.
        if (!Build.VERSION.RELEASE.startsWith("1.") &&
                !Build.VERSION.RELEASE.startsWith("2.") &&
                !Build.VERSION.RELEASE.startsWith("3.") &&
                !Build.VERSION.RELEASE.startsWith("4.0")) {
            isCapable = true;
            JLog.w(TAG, "Notification capable");
        } else {
            JLog.w(TAG, "not notification capable");
        }
        return isCapable;
    }

    private boolean isAppOnForeground() {
        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(
                Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        final String packageName = getApplicationContext().getPackageName();
        // Only a process named exactly like the package counts, so secondary processes are
        // ignored.
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && appProcess.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    private int getNotificationCount() {
        SharedPreferences pref = getPreferences();
        return pref.contains("NOTIFICATIONS_COUNT") ? pref.getInt("NOTIFICATIONS_COUNT", 0) : 0;
    }

    private int getNotificationIcon(int notificationCount) {
        return notificationCount > 1
                ? R.drawable.ic_alert_notification_multiple
                : R.drawable.ic_alert_notification;
    }

    private String getNotificationTitle(int notificationCount) {
        return notificationCount > 1
                ? getString(R.string.new_sales, notificationCount)
                : getString(R.string.new_sale_notification);
    }

    /**
     * Returns 0 for null, empty or unparseable input and logs only the unparseable case.
     */
    private int getNotificationValue(String field, String value) {
        int idTemp = 0;
        if (value != null && value.length() > 0) {
            try {
                idTemp = Integer.parseInt(value);
            } catch (NumberFormatException e) {
                JLog.e(TAG, "Unable to handle invalid " + field + ": " + value);
            }
        }
        return idTemp;
    }

    private void setNotificationCount(int value) {
        SharedPreferences pref = getPreferences();
        SharedPreferences.Editor prefsEditor = pref.edit();
        prefsEditor.putInt("NOTIFICATIONS_COUNT", value);
        // apply writes asynchronously, but later reads through SharedPreferences in this process
        // already see the new value.
        prefsEditor.apply();
    }

    /**
     * Build the default notification tone
     *
     * @return the notification tone
     */
    private Uri getNotificationSound() {
        return Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.notification_tone);
    }

}
