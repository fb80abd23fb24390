/*
 * Runs the sign-in flow in a fixed order. attemptLogin checks the form, stores the credentials in
 * shared preferences and asks the token provider for a private token, and the token observer
 * reacts on the main thread. A valid token makes the observer ask the user-roles controller for
 * data, and that controller's Boolean then picks the next screen through routeByRole, which
 * finishes this one. Any other token shows an error on the password field and hides the progress
 * indicator. Both observers are subscribed in onCreate and released in onDestroy.
 */
package com.lanrodex.authority.presentation;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lanrodex.authority.R;
import com.lanrodex.authority.provider.Authority;
import com.lanrodex.authority.provider.TokenProvider;
import com.lanrodex.authority.utils.Constants;
import com.lanrodex.pluginlib.controller.BaseObservableController;
import com.lanrodex.pluginlib.framework.Injector;
import com.lanrodex.pluginlib.model.Scope;
import com.lanrodex.pluginlib.utils.GlobalConstants;
import com.lanrodex.pluginlib.utils.JLog;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Sign-in screen (action com.lanrodex.action.VGG_LOGIN). Stores the credentials where the token
 * provider reads them, requests a private token and, once it is valid, routes by the user roles.
 */
public class LoginActivity extends Activity {
    private static final String TAG = "LOGIN_ACTIVITY";

    @Inject
    TokenProvider mTokenProvider;

    @Inject
    @Named("VAM_USER_ROLES_CONTROLLER")
    BaseObservableController mController;

    @Inject
    SharedPreferences mPrefs;

    private EditText mUsernameView;
    private EditText mPasswordView;
    private View mProgressView;

    private Subscription mTokenSubscription;
    private Subscription mUserRoleSubscription;

    public LoginActivity() {
    }

    /**
     * Injection runs before super.onCreate and before any view or observable use, so the three
     * injected fields are set when the subscriptions below read them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ((Injector) getApplication()).inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        mUsernameView = (EditText) findViewById(R.id.username);
        mPasswordView = (EditText) findViewById(R.id.password);
        mPasswordView.setOnEditorActionListener(new LoginEditorActionListener(this));
        findViewById(R.id.sign_in_button).setOnClickListener(new LoginClickListener(this));
        mProgressView = findViewById(R.id.login_progress);

        // Both observables keep only live subscribers, so subscribe before any request.
        mUserRoleSubscription = mController.getObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mUserRoleObserver);
        mTokenSubscription = mTokenProvider.getObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mTokenObserver);
    }

    @Override
    protected void onDestroy() {
        // Dropping both subscriptions stops late token or role results from touching views or
        // starting a screen after the activity is gone.
        mTokenSubscription.unsubscribe();
        mUserRoleSubscription.unsubscribe();
        super.onDestroy();
    }

    /**
     * Checks that both fields are filled in, stores the credentials and requests a private token.
     * An empty field gets an error and the focus instead.
     */
    void attemptLogin() {
        // Errors from an earlier attempt are cleared first, so only this attempt's problem is
        // shown.
        mUsernameView.setError(null);
        mPasswordView.setError(null);

        // Only the username is trimmed: "  bob " is stored as "bob" and an all-space username
        // counts as empty, while the password is kept exactly as typed.
        String username = mUsernameView.getText().toString().trim();
        String password = mPasswordView.getText().toString();

        // The username is checked before the password, so with both empty only the username field
        // gets the error and the focus.
        if (TextUtils.isEmpty(username)) {
            mUsernameView.setError(getString(R.string.required));
            mUsernameView.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            mPasswordView.setError(getString(R.string.required));
            mPasswordView.requestFocus();
            return;
        }

        JLog.w(TAG, "attemptLogin: " + username);

        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putString(Constants.PREFS_PRIVATE_USERNAME, username);
        editor.putString(Constants.PREFS_PRIVATE_PASSWORD, password);
        // commit, because the token provider reads the credentials back at once.
        editor.commit();

        // The progress view stays visible until the token observer hides it on failure; on success
        // routeByRole finishes the activity instead.
        mProgressView.setVisibility(View.VISIBLE);
        // The answer arrives through the token observable subscribed in onCreate, not as a return
        // value.
        mTokenProvider.retrieveToken(Scope.PRIVATE, this);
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
            // Only a valid token moves on; getData asks the roles controller, whose value reaches
            // mUserRoleObserver and decides the route.
            if (authority.getStatus() == Authority.AUTHORITY_STATUS_VALID) {
                mController.getData();
            }
            else {
                mProgressView.setVisibility(View.GONE);
                // 99 means the server refused the credentials; anything else is a failed request.
                String message;
                // A reason sent with the authorisation exception wins over both status-based
                // messages.
                if (authority.getAuthorisationException() != null
                        && !TextUtils.isEmpty(authority.getAuthorisationException().getReason())) {
                    message = authority.getAuthorisationException().getReason();
                }
                else if (authority.getStatus() == Authority.AUTHORITY_STATUS_LOGOUT) {
                    message = getString(R.string.login_error_incorrect);
                }
                else {
                    message = getString(R.string.could_not_contact_server);
                }
                mPasswordView.setError(message);
                mPasswordView.requestFocus();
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
            // Each value must be a non-null Boolean; the cast and unboxing throw otherwise.
            routeByRole(LoginActivity.this, (Boolean) isPowerSeller);
        }
    };

    /**
     * The signed-in user's route, shared with the launcher: a power seller goes to the drawer's
     * incentives page, anyone else to the not-power-seller page. The calling screen finishes.
     */
    public static void routeByRole(Activity activity, boolean isPowerSeller) {
        Intent intent;
        if (isPowerSeller) {
            intent = new Intent("com.lanrodex.action.SELLER_INCENTIVES_CONTAINER");
        }
        else {
            intent = new Intent("com.lanrodex.action.NOT_POWERSELLER", Uri.parse(GlobalConstants.NOT_POWERSELLER_URL));
        }
        // CLEAR_TOP removes any activities above an existing instance of the target in the task,
        // so the back stack does not keep those screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
