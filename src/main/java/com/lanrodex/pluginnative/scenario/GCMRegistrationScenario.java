/*
 * Obtains a GCM registration ID and keeps it in the given SharedPreferences. perform checks that
 * Google Play services are available, reuses a stored ID when one exists, and otherwise registers
 * on an AsyncTask thread and stores the result under REGISTRATION_ID. mRegistrationId is shared by
 * the calling thread and that background thread. The three boundary methods return null, so this
 * scenario supplies no boundary scenario, observer or request.
 */
package com.lanrodex.pluginnative.scenario;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.response.Response;
import com.lanrodex.pluginlib.scenario.BaseSimpleObservableScenario;
import com.lanrodex.pluginlib.utils.JLog;

import java.io.IOException;

import rx.Observer;

public class GCMRegistrationScenario extends BaseSimpleObservableScenario {

    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    private static final String TAG = " GCM REGISTRATION SCENARIO";
    private static final String SENDER_ID = "YOUR_GCM_SENDER_ID";

    Context mContext;
    GoogleCloudMessaging mGcm;
    SharedPreferences mPrefs;
    String mRegistrationId;

    public GCMRegistrationScenario(Context context, SharedPreferences prefs) {
        super();
        mContext = context;
        mPrefs = prefs;
    }


    @Override
    public void perform() {
        // perform returns before any background registration finishes, so the stored ID may not
        // exist yet when it returns.
        registerGCM();
    }


    @Override
    protected BaseSimpleObservableScenario getBoundaryScenario() {
        return null;
    }

    @Override
    protected Observer<Response> getBoundaryObserver() {
        return null;
    }

    @Override
    protected AuthRequest getBoundaryRequest() {
        return null;
    }


    /**
     * Registers the application with GCM servers asynchronously.
     * <p/>
     * This function makes the following steps in this order:
     * <p/>
     * 1. Check if proper Play Services are installed.
     * 2. If not, quit registration and log the error.
     * 3. Get instance of Google Cloud Messaging.
     * 4. Get registration ID, if empty, register in the background.
     */
    private void registerGCM() {
        // When Play services are unavailable nothing is registered and only a warning is logged; a
        // later perform call tries again.
        if (checkPlayServices()) {
            mGcm = GoogleCloudMessaging.getInstance(mContext);
            mRegistrationId = getRegistrationId();
            // getRegistrationId maps both a missing and an empty stored value to null, so either
            // one leads to a new registration.
            if (mRegistrationId == null) {
                JLog.w(TAG, "RegistrationId not stored, starting the Register Proccesss");
                registerInBackground();
            }
            else {
                JLog.w(TAG, "registrationId is not null: " + mRegistrationId);
            }
        } else {
            JLog.w(TAG, "Google Play APK needed.");
        }
    }

    private void registerInBackground() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                try {
                    // registerGCM normally sets mGcm before this task starts; the check recreates
                    // it if it is still null.
                    if (mGcm == null) {
                        mGcm = GoogleCloudMessaging.getInstance(mContext);
                    }
                    mRegistrationId = mGcm.register(SENDER_ID);

                    // Only reached when register returns without throwing; on IOException nothing
                    // is stored, so the next perform call registers again.
                    storeRegistrationId();
                } catch (IOException ex) {
                    JLog.w(TAG, "Error :" + ex.getMessage());
                }
                return null;
            }
        }.execute(null, null, null);
    }


    private boolean checkPlayServices() {
        boolean isAvailable = false;
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(mContext);
        if (resultCode != ConnectionResult.SUCCESS) {
            // Recoverable errors are only logged here; no resolution dialog is shown, and the
            // method still returns false.
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                JLog.w(TAG, "Recoverable error");
            } else {
                JLog.w(TAG, "This device is not supported.");
            }
        }
        else {
            isAvailable = true;
        }
        return isAvailable;
    }

    /**
     * Retrieves the current registration ID from the shared preferences.
     *
     * @return the current registration ID, or null if none is stored.
     */
    private String getRegistrationId() {
        String registration = mPrefs.getString("REGISTRATION_ID", null);
        if (null != registration && registration.isEmpty()) {
            JLog.i(TAG, "Registration not found.");
            registration = null;
        }
        return registration;
    }

    /**
     * Stores the registration ID in the application's
     * {@code SharedPreferences}.
     */
    final void storeRegistrationId() {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putString("REGISTRATION_ID", mRegistrationId);
        // commit writes synchronously; in this file it is called only from the background thread.
        editor.commit();
    }
}
