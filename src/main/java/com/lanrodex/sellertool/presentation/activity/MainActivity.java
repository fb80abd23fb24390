package com.lanrodex.sellertool.presentation.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.lanrodex.authority.presentation.LoginActivity;
import com.lanrodex.authority.provider.Authority;
import com.lanrodex.authority.provider.TokenProvider;
import com.lanrodex.pluginlib.controller.BaseObservableController;
import com.lanrodex.pluginlib.model.Scope;
import com.lanrodex.pluginlib.utils.JLog;
import com.lanrodex.pluginnative.service.LocationService;
import com.lanrodex.pluginui.activity.ActivityObservable;
import com.lanrodex.sellertool.R;
import com.lanrodex.sellertool.controller.Native.GCMRegistrationController;
import com.lanrodex.sellertool.framework.injection.InjectingApplication;
import com.lanrodex.sellertool.service.SyncService;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Launcher. Checks the private token: without a valid one the sign-in screen opens; with one the
 * user roles decide between the navigation drawer (power seller) and the not-power-seller page.
 */
public class MainActivity
        extends ActivityObservable {
    private static final String TAG = "MAIN_ACTIVITY";

    @Inject
    TokenProvider mTokenProvider;

    @Inject
    @Named("GCM_REGISTRATION_CONTROLLER")
    GCMRegistrationController mController;

    @Inject
    @Named("VAM_USER_ROLES_CONTROLLER")
    BaseObservableController mUserRoleController;

    @Inject
    SharedPreferences mPrefs;

    private Subscription mTokenSubscription;
    private Subscription mUserRoleSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ((InjectingApplication) getApplication()).inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // A null or empty stored id both count as unregistered, as in the drawer.
        if (TextUtils.isEmpty(mPrefs.getString("REGISTRATION_ID", null))) {
            mController.GCMRegistrationProcess();
        }

        // Location sampling and the category sync start with the app; each round sets the alarm
        // for the next.
        startService(new Intent(this, LocationService.class));
        startService(new Intent(this, SyncService.class));

        // The controller keeps only its latest subscriber, so subscribe before any request.
        mUserRoleSubscription = mUserRoleController.getObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mUserRoleObserver);

        // The token provider may answer synchronously, so subscribe before retrieving.
        mTokenSubscription = mTokenProvider.getObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mTokenObserver);
        mTokenProvider.retrieveToken(Scope.PRIVATE, this);
    }

    @Override
    protected void onDestroy() {
        mTokenSubscription.unsubscribe();
        mUserRoleSubscription.unsubscribe();
        super.onDestroy();
    }

    private Observer<Authority> mTokenObserver = new Observer<Authority>() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            JLog.e(e);
        }

        @Override
        public void onNext(Authority authority) {
            JLog.w(TAG, "token status: " + authority.getStatus());
            if (authority.getStatus() == Authority.AUTHORITY_STATUS_VALID) {
                // Only the first answer matters.
                mTokenSubscription.unsubscribe();
                mUserRoleController.getData();
            }
            else {
                Intent intent = new Intent("com.lanrodex.action.VGG_LOGIN");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        }
    };

    private Observer<Object> mUserRoleObserver = new Observer<Object>() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            JLog.e(e);
        }

        @Override
        public void onNext(Object isPowerSeller) {
            JLog.w(TAG, "is PowerSeller: " + isPowerSeller);
            LoginActivity.routeByRole(MainActivity.this, (Boolean) isPowerSeller);
        }
    };
}
