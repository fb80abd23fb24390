/*
 * Supplies an authentication token for a public or private scope, reusing the token held in memory
 * or in shared preferences and otherwise requesting a new one through the scenario dispatcher.
 * Callers enter through retrieveToken or tokenUnauthorised. obtainToken checks the token with
 * isTokenValid and either publishes the shared Authority on getObservable or moves on to
 * refreshToken, which reloads credentials and the stored token and falls back to renewFromRemote.
 * The shared TokenRequestManager marks a scope as processing, so a second provider waits on its
 * state stream instead of starting another request, and re-runs obtainToken when that stream
 * reports a change. A successful response is written to memory and preferences and then published
 * by another obtainToken pass; failures publish the Authority with an error status.
 */
package com.lanrodex.authority.provider;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.lanrodex.authority.request.PrivateAuthRequest;
import com.lanrodex.authority.request.PublicAuthRequest;
import com.lanrodex.authority.scenario.ObservableAuthenticationScenarioDispatcher;
import com.lanrodex.plugindb.LanrodexDBContract;
import com.lanrodex.plugindb.modelMap.ContentValueModelMap;
import com.lanrodex.plugindb.provider.UserDataProvider;
import com.lanrodex.pluginlib.entity.PrivateAuthority;
import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.Scope;
import com.lanrodex.pluginlib.model.User;
import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.response.Response;
import com.lanrodex.pluginlib.scenario.ObservableScenarioDispatcher;
import com.lanrodex.pluginlib.utils.LibConfig;
import com.lanrodex.pluginlib.utils.PluginObservable;
import com.lanrodex.pluginlib.utils.JLog;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class TokenProvider {

//////////////////////////////////////////////////
///////! CONSTANTS ///////////////////////////////
//////////////////////////////////////////////////

private static final String     TAG = "TOKEN PROVIDER";

/**
 * Codes kept in mTokenState. isTokenValid sets EMPTY or EXPIRES, and refreshToken opens the login
 * screen when the state is REJECTED.
 */
private static final int        TOKEN_STATE_NULL            = 0;
private static final int        TOKEN_STATE_EMPTY           = 1;
private static final int        TOKEN_STATE_EXPIRES         = 2;
private static final int        TOKEN_STATE_VALID           = 3;
private static final int        TOKEN_STATE_REJECTED        = 4;
private static final int        TOKEN_STATE_UNOBTAINABLE    = 5;

//////////////////////////////////////////////////
///////! VARIABLES   //////////////////////////
//////////////////////////////////////////////////

protected Context                               mContext;
/**
 * Created lazily by getAuthority. It is the single object published to observers, carrying scope,
 * status, token, credentials and API keys, so every status change here is visible to later
 * emissions.
 */
protected Authority                             mAuthority;
protected Scope                                 mScope;
/**
 * In-memory token. restoreFromPreferences replaces it, the remote onNext fills it in, and logout
 * clears it; getToken recreates an empty one when needed.
 */
private Token                                   mToken;
private ApiKeys                                 mApiKeys;
private ObservableScenarioDispatcher            mDispatcher;
/**
 * The subscription to the in-flight remote request. unsubscribeRemote cancels it before each new
 * check, so a late response from an older request is not followed.
 */
private Subscription                            mRemoteRequestSubscription;
/**
 * Non-null only while this provider is waiting on another provider's request for the same scope.
 * notifyObservers and the response observer use it to decide who reports the scope as populated.
 */
private Subscription                            mStateSubscription;

private int                                     mTokenState = TOKEN_STATE_NULL;

/**
 * A PublishSubject only delivers Authority values emitted after subscription, so a caller must
 * subscribe before calling retrieveToken or it misses the result.
 */
private PublishSubject<Authority>               mObservable = PublishSubject.create();

private String                                  mApiKey = "YOUR_API_KEY";

private String                                  mApiSecret = "YOUR_API_SECRET";

//////////////////////////////////////////////////
///////! OVERRIDES ///////////////////////////////
//////////////////////////////////////////////////

private Observer<Integer> mStateObserver = new Observer<Integer>() {

    @Override
    public void onCompleted() {
        JLog.w(TAG, "state observer - onCompleted");
    }

    @Override
    public void onError(Throwable e) {
        JLog.e(e);
    }

    @Override
    public void onNext(Integer data) {
        JLog.w(TAG, "state observer - onNext: " + data);

        // Any state other than processing means the other request has finished, so obtainToken
        // runs again to pick up the token that request stored or to start a new request.
        if (data != TokenRequestManager.STATE_PROCESSING) {
            obtainToken();
        }

    }
};

//////////////////////////////////////////////////
///////! CONSTRUCTOR //////////////////////////////
//////////////////////////////////////////////////

public TokenProvider(ObservableScenarioDispatcher dispatcher) {

    mDispatcher = dispatcher;

    // Forces the Authority to be created before the API keys are attached to it.
    getAuthority();

    mApiKeys = new ApiKeys(mApiKey, mApiSecret);

    getAuthority().setApiKeys(mApiKeys);
}

//////////////////////////////////////////////////
///////! PUBLIC METHODS ///////////////////////////
//////////////////////////////////////////////////

public void logout(Context context) {
    JLog.w(TAG, "logout");
    // The context is required because doPrivateLogout reads preferences and the content resolver
    // through mContext.
    mContext = context;
    doPrivateLogout();
}

/**
 * Returns null unless a valid private token can be rebuilt from preferences. The scope is forced
 * to PRIVATE whatever it was before, and both credentials and token are reloaded.
 */
public PrivateAuthority getLogoutAuthority(Context context) {
    JLog.w(TAG, "getLogoutAuthority - ");
    mScope = Scope.PRIVATE;
    mContext = context;
    getCredentials();

    restoreFromPreferences();

    PrivateAuthority authority = null;

    // When it returns true, isTokenValid has just copied mToken into mAuthority, so the getToken()
    // calls on mAuthority below are non-null.
    if (isTokenValid()) {
        JLog.w(TAG, "getLogoutAuthority - token is valid");
        authority = new PrivateAuthority();
        authority.setApiKey(mAuthority.getApiKeys().getApiKey());
        authority.setApiSecret(mAuthority.getApiKeys().getApiSecret());

        authority.setToken(mAuthority.getToken().getToken());
        authority.setSecret(mAuthority.getToken().getSecret());
        authority.setTimeout(mAuthority.getToken().getExpiry());

        authority.setUsername(mAuthority.getCredentials().getUsername());
        authority.setPassword(mAuthority.getCredentials().getPassword());
        JLog.w(TAG, "getLogoutAuthority - returning authority: " + authority.toString());
    }
    else {
        JLog.w(TAG, "getLogoutAuthority - token is invalid");

    }

    return authority;

}

/**
 * Skips the local validity check and goes straight to the credential check and remote renewal,
 * because the server has refused the current token.
 */
public void tokenUnauthorised(Scope scope, Context context) {

    mContext = context;
    mScope = scope;
    getAuthority().setScope(mScope);
    mObservable.subscribeOn(Schedulers.immediate())
            .observeOn(Schedulers.immediate());

    // Cancels any pending request first, so its response cannot arrive after and overwrite the
    // renewal started below.
    unsubscribeRemote();
    validateRestoreFromRemote();
}

public void retrieveToken(Scope scope, Context context) {

    mContext = context;
    mScope = scope;
    JLog.w(TAG, "retrieveToken: Scope - " + mScope);
    JLog.w(TAG, "mContext is null: " + (mContext == null));
    // obtainToken needs mContext and mScope to be set first, because preference reads and scope
    // checks depend on them.
    obtainToken();

}

public Observable<Authority> getObservable() {
    return mObservable;
}

//////////////////////////////////////////////////
///////! PROTECTED METHODS ////////////////////////
//////////////////////////////////////////////////

protected Token getToken() {
    // Never returns null; it creates an empty Token on first use so the response handler can set
    // fields on it.
    if (mToken == null) {
        mToken = new Token();
    }
    return mToken;
}

protected void setToken(Token token) {
    mToken = token;
}

protected Authority getAuthority() {
    if (mAuthority == null) {
        mAuthority = new Authority();
    }
    return mAuthority;
}

protected void setAuthority(Authority authority) {
    // A null argument is ignored and the current Authority is kept.
    if (authority != null) {
        mAuthority = authority;
    }
}

protected void notifyObservers() {
    JLog.w(TAG, "notifying observers ");

    // A live state subscription means this provider was waiting on another request. Reporting the
    // scope populated emits on the shared state stream, which wakes any other waiting providers.
    if (mStateSubscription != null && !mStateSubscription.isUnsubscribed()) {
        TokenRequestManager.instance().tokenPopulated(mScope);
    }
    mObservable.onNext(getAuthority());
}

//////////////////////////////////////////////////
///////! PRIVATE METHODS //////////////////////////
//////////////////////////////////////////////////

private synchronized void obtainToken() {

    JLog.w(TAG, "obtainToken ");

    // obtainToken is synchronized, and it drops both the remote and the state subscriptions first,
    // so every pass starts without a pending listener.
    unsubscribeRemote();

    if (mStateSubscription != null) {
        mStateSubscription.unsubscribe();
        mStateSubscription = null;
    }

    if (isTokenValid()) {
        JLog.w(TAG, "token is valid - notify ");
        notifyObservers();
    }
    else {
        JLog.w(TAG, "start refresh ");
        refreshToken();
        return;
    }
}

private void refreshToken() {

    // If another request for this scope is already in flight, this provider listens to the
    // manager's state stream on the io scheduler instead of starting a duplicate; mStateObserver
    // calls obtainToken when that request ends.
    if (TokenRequestManager.instance().getState(mScope) == TokenRequestManager.STATE_PROCESSING) {
        JLog.w(TAG, "processing already running ");

        // Subscribes only when no live state subscription exists, so repeated calls while waiting
        // do not stack observers.
        if (mStateSubscription == null ||
                mStateSubscription != null && mStateSubscription.isUnsubscribed()
                ) {
            mStateSubscription = TokenRequestManager.instance().getStateObservable()
                    .observeOn(Schedulers.io())
                    .subscribe(mStateObserver);
        }
    }
    else {

        JLog.w(TAG, "start processing ");

        // Credentials are loaded before any token check so the user id is updated and a private
        // renewal has a username and password.
        getCredentials();

        // The in-memory token is checked first; preferences are read only when it fails.
        if (!isTokenValid()) {
            JLog.w(TAG, "restore from preferences ");
            restoreFromPreferences();
        }

        if (!isTokenValid()) {
            validateRestoreFromRemote();
        }
        else {
            JLog.w(TAG, "notify valid token ");
            notifyObservers();
        }

        // Runs after either branch, so it also fires after observers have already been notified of
        // a valid token.
        if (mTokenState == TOKEN_STATE_REJECTED) {
            credentialsInvalid();
        }
    }
}

private void validateRestoreFromRemote() {

    JLog.w(TAG, "renew from remote ");

    boolean renewFromRemote = false;

    // Private scopes can only renew with a stored username and password; without them the user is
    // logged out. Public scopes always renew.
    if (mScope == Scope.PRIVATE || mScope == Scope.PRIVATE_INTERNAL) {
        getCredentials();
        if (getAuthority().getCredentials() != null &&
                !TextUtils.isEmpty(getAuthority().getCredentials().getUsername()) &&
                !TextUtils.isEmpty(getAuthority().getCredentials().getPassword())) {
            renewFromRemote = true;
        }
    }
    else {
        renewFromRemote = true;
    }

    if (renewFromRemote) {
        renewFromRemote();
    }
    else {
        if (mScope == Scope.PRIVATE || mScope == Scope.PRIVATE_INTERNAL) {
            doPrivateLogout();
        }
    }

}

private void doPrivateLogout() {
    JLog.w(TAG, "doPrivateLogout");
    // Removes the private token, secret, timeout and password keys. The username is written as
    // null rather than removed, and notifications are recorded as unsubscribed.
    SharedPreferences.Editor editor = getPreferences().edit();

    editor.remove("com.lanrodex.sellertool.provider.release.PREF_PRIVATE_PASSWORD");
    editor.remove("com.lanrodex.sellertool.provider.release.PREF_PRIVATE_TOKEN");
    editor.remove("com.lanrodex.sellertool.provider.release.PREF_PRIVATE_SECRET");
    editor.remove("com.lanrodex.sellertool.provider.release.PREF_PRIVATE_TIMEOUT");
    editor.remove("com.lanrodex.sellertool.provider.release.PREF_PRIVATE_IS_POWERSELLER");

    editor.remove("SELLER_PREFERENCES_TIMESTAMP");

    editor.putString("com.lanrodex.sellertool.provider.release.PREF_PRIVATE_USERNAME", null);
    editor.putBoolean("NOTIFICATIONS_SUBSCRIBED", false);

    // apply() writes asynchronously, so the removals are visible to later reads on this instance
    // at once even though the disk write may finish later.
    editor.apply();

    new UserDataProvider(mContext).clearUserLogin();

    LibConfig.instance().setUserId(0);

    mToken = null;
    mAuthority.setCredentials(null);
    mAuthority.setToken(null);
    mAuthority.setScope(mScope);
    // errorCode 0 attaches no exception; observers receive status 99 with the token and
    // credentials already cleared.
    setAuthorityErrorState(99, 0, "");
}

private void launchLoginActivity() {
    Intent intent = new Intent("com.lanrodex.action.VGG_LOGIN");
    // FLAG_ACTIVITY_CLEAR_TOP means that if the login activity is already in the task, the
    // activities above it are closed.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    mContext.startActivity(intent);
}

/**
 * Missing keys give null strings and an expiry of 0, which isTokenValid treats as empty. A scope
 * outside the four handled leaves mToken unchanged.
 */
private void restoreFromPreferences() {

    if (mScope == Scope.PUBLIC || mScope == Scope.PUBLIC_INTERNAL) {
        setToken(new Token(
                getPreferences().getString("com.lanrodex.sellertool.provider.release.PREF_PUBLIC_TOKEN", null),
                getPreferences().getString("com.lanrodex.sellertool.provider.release.PREF_PUBLIC_SECRET", null),
                getPreferences().getLong("com.lanrodex.sellertool.provider.release.PREF_PUBLIC_TIMEOUT", 0),
                mScope));
    }
    else if (mScope == Scope.PRIVATE || mScope == Scope.PRIVATE_INTERNAL) {

        setToken(new Token(
                getPreferences().getString("com.lanrodex.sellertool.provider.release.PREF_PRIVATE_TOKEN", null),
                getPreferences().getString("com.lanrodex.sellertool.provider.release.PREF_PRIVATE_SECRET", null),
                getPreferences().getLong("com.lanrodex.sellertool.provider.release.PREF_PRIVATE_TIMEOUT", 0),
                mScope));
        JLog.w(TAG, "token updated ");
        JLog.w(TAG, "timeout: " + getPreferences().getLong("com.lanrodex.sellertool.provider.release.PREF_PRIVATE_TIMEOUT", 0));
    }
}

/**
 * Writes the same scope-specific keys that restoreFromPreferences reads, so a token saved here is
 * the one restored in a later session.
 */
private void updateTokenPreferences() {

    final SharedPreferences.Editor editor = getPreferences().edit();
    if (mScope == Scope.PUBLIC || mScope == Scope.PUBLIC_INTERNAL) {
        editor.putString("com.lanrodex.sellertool.provider.release.PREF_PUBLIC_TOKEN", getToken().getToken());
        editor.putString("com.lanrodex.sellertool.provider.release.PREF_PUBLIC_SECRET", getToken().getSecret());
        editor.putLong("com.lanrodex.sellertool.provider.release.PREF_PUBLIC_TIMEOUT", getToken().getExpiry());
    }
    else if (mScope == Scope.PRIVATE || mScope == Scope.PRIVATE_INTERNAL) {
        editor.putString("com.lanrodex.sellertool.provider.release.PREF_PRIVATE_TOKEN", getToken().getToken());
        editor.putString("com.lanrodex.sellertool.provider.release.PREF_PRIVATE_SECRET", getToken().getSecret());
        editor.putLong("com.lanrodex.sellertool.provider.release.PREF_PRIVATE_TIMEOUT", getToken().getExpiry());
    }
    editor.apply();
}


private SharedPreferences getPreferences() {
    JLog.w(TAG, "getting preferences: com.lanrodex.sellertool.provider.release.preferences");
    // Requires mContext to be set by a public method first; otherwise this call throws a
    // NullPointerException.
    return mContext.getSharedPreferences("com.lanrodex.sellertool.provider.release.preferences", Context.MODE_PRIVATE);
}

private void renewFromRemote() {

    // The scope is marked processing before the request is built, so providers entering
    // refreshToken from now on wait instead of sending their own request.
    TokenRequestManager.instance().startProcessing(mScope);

    if (mScope == Scope.PRIVATE || mScope == Scope.PRIVATE_INTERNAL) {
        getCredentials();
    }

    // Falls back to a fresh ApiKeys pair when the Authority has none, because both request
    // builders dereference getApiKeys().
    if (getAuthority().getApiKeys() == null) {
        getAuthority().setApiKeys(new ApiKeys("YOUR_API_KEY", "YOUR_API_SECRET"));
    }

    // Without a dispatcher nothing is requested and no observer is notified.
    if (mDispatcher != null) {

        JLog.w(TAG, "mDispatcher is NOT null");

        AuthRequest request = null;
        if (mScope == Scope.PUBLIC || mScope == Scope.PUBLIC_INTERNAL) {
            request = requestPublicAuthentication();
        }
        else if (mScope == Scope.PRIVATE || mScope == Scope.PRIVATE_INTERNAL) {
            request = requestPrivateAuthentication();
        }

        // The dispatcher must actually be an ObservableAuthenticationScenarioDispatcher, or this
        // cast throws a ClassCastException.
        PluginObservable<Response> td =
                ((ObservableAuthenticationScenarioDispatcher) mDispatcher).getAuthenticationObservable(request);

        if (mScope == Scope.PUBLIC || mScope == Scope.PUBLIC_INTERNAL) {
            mRemoteRequestSubscription = td.subscribe(observer(), requestPublicAuthentication());
        }
        else if (mScope == Scope.PRIVATE || mScope == Scope.PRIVATE_INTERNAL) {
            mRemoteRequestSubscription = td.subscribe(observer(), requestPrivateAuthentication());
        }

    }
    else {
        JLog.w(TAG, "mDispatcher is null");
    }
}

private AuthRequest requestPublicAuthentication() {

    AuthRequest auth = new PublicAuthRequest(
            getAuthority().getApiKeys().getApiKey(),
            getAuthority().getApiKeys().getApiSecret()

    );

    JLog.w(TAG, "Subscribed to AuthObservable");

    return auth;
}

private AuthRequest requestPrivateAuthentication() {


    // Relies on getCredentials having set non-null credentials, which renewFromRemote ensures for
    // private scopes.
    AuthRequest auth = new PrivateAuthRequest(
            getAuthority().getApiKeys().getApiKey(),
            getAuthority().getApiKeys().getApiSecret(),
            getAuthority().getCredentials().getUsername(),
            getAuthority().getCredentials().getPassword()
    );

    JLog.w(TAG, "private auth - username: " + getAuthority().getCredentials().getUsername());


    return auth;
}

/**
 * For private scopes, replaces the credentials on every call with the values in preferences, which
 * may be null. It also looks up the user id without creating a user row.
 */
private void getCredentials() {

    if (mScope == Scope.PRIVATE || mScope == Scope.PRIVATE_INTERNAL) {
        Credentials credentials = new Credentials();
        credentials.setUsername(getPreferences().getString("com.lanrodex.sellertool.provider.release.PREF_PRIVATE_USERNAME", null));
        credentials.setPassword(getPreferences().getString("com.lanrodex.sellertool.provider.release.PREF_PRIVATE_PASSWORD", null));

        getAuthority().setCredentials(credentials);
        updateUserId(credentials.getUsername(), true);
    }
}

private void credentialsInvalid() {
    launchLoginActivity();
}

private void updateUserId(final String email, boolean ignoreCreate) {
    // A null or empty email does nothing. Otherwise the email is matched with SQL LIKE, and the
    // first column of the first matching row becomes the LibConfig user id. A row is inserted only
    // when ignoreCreate is false and there is no match or no cursor, for example after a first
    // successful private login.
    if (email != null && email.length() > 0) {
        final Cursor cursor = mContext.getContentResolver().query(
                LanrodexDBContract.Users.CONTENT_URI,
                LanrodexDBContract.Users.PROJECTION_DEFAULT,
                "email_address LIKE ?",
                new String[]{email},
                null);
        if (cursor != null) {
            if (cursor.getCount() == 0 && !ignoreCreate) {
                insertNewUser();
            }
            else if (cursor.moveToFirst()) {
                LibConfig.instance().setUserId(cursor.getInt(0));
            }
            cursor.close();
        } else if (!ignoreCreate) {
            insertNewUser();
        }
    }
}

private void insertNewUser() {

    final User newUser = new User("", "", getAuthority().getCredentials().getUsername(), "");
    newUser.mPassword = getPreferences().getString("com.lanrodex.sellertool.provider.release.PREF_PRIVATE_PASSWORD", "");
    Uri userUri = mContext.getContentResolver().insert(
            LanrodexDBContract.Users.CONTENT_URI,
            ContentValueModelMap.mapContentValue(newUser.modelMap()));
    if (userUri != null) {
        // The new user id is parsed from the Uri the provider returned; no id is set if the insert
        // returns null.
        LibConfig.instance().setUserId(Integer.valueOf(LanrodexDBContract.Users.getId(userUri)));
    }
}


/**
 * Besides returning the result, this updates the Authority's scope, status and token as a side
 * effect. An empty token or secret, or an expiry of 0, gives status 0. An expiry at or before the
 * current epoch milliseconds gives status 95; any other case gives status 1. For example, an
 * expiry equal to the current time counts as expired because the comparison uses <=.
 */
private boolean isTokenValid() {

    boolean result = false;

    JLog.w(TAG, "isTokenValid ");

    getAuthority().setScope(mScope);

    if (getToken() == null) {
        JLog.w(TAG, "isTokenValid  - token is null");
        mTokenState = TOKEN_STATE_EMPTY;
        getAuthority().setStatus(0);
        getAuthority().setToken(null);
    }
    else if (TextUtils.isEmpty(getToken().getToken()) ||
            TextUtils.isEmpty(getToken().getSecret()) ||
            getToken().getExpiry() == 0) {
        JLog.w(TAG, "isTokenValid  - something empty");
        mTokenState = TOKEN_STATE_EMPTY;
        getAuthority().setStatus(0);
        getAuthority().setToken(null);
    }
    else if ( (!TextUtils.isEmpty(getToken().getToken()) &&
            !TextUtils.isEmpty(getToken().getSecret()) &&
            getToken().getExpiry() <= System.currentTimeMillis())
            ) {
        JLog.w(TAG, "isTokenValid  - timeout invalid");
        mTokenState = TOKEN_STATE_EXPIRES;
        getAuthority().setStatus(95);
        getAuthority().setToken(null);

    }
    else {
        JLog.w(TAG, "isTokenValid  -YES");
        getAuthority().setStatus(1);
        getAuthority().setToken(mToken);
        result = true;
    }
    return result;
}

private void unsubscribeRemote() {

    if (mRemoteRequestSubscription != null) {
        mRemoteRequestSubscription.unsubscribe();
        mRemoteRequestSubscription = null;
    }

}

/**
 * A new observer is created for each request, but it shares this provider's fields, so it reads
 * whatever scope is current when the response arrives.
 */
private Observer<Response> observer() {


    return new Observer<Response>() {
        @Override
        public void onCompleted() {
            JLog.w(TAG, "onCompleted");
        }

        @Override
        public void onError(Throwable throwable) {

            JLog.w(TAG, "onError: " + throwable.getMessage());
            JLog.e(throwable);

            // The provider that sent the request has no state subscription. It reports the scope
            // populated even on failure so that waiting providers retry.
            if (mStateSubscription == null) {
                TokenRequestManager.instance().tokenPopulated(mScope);
            }
            // errorCode 0 means no ScenarioException is attached, only status 90 and a
            // notification.
            setAuthorityErrorState(90, 0, throwable.getMessage());

        }

        @Override
        public void onNext(Response result) {

            JLog.w(TAG, "onNext");

            if (mStateSubscription == null) {
                TokenRequestManager.instance().tokenPopulated(mScope);
            }

            // A null result with no exception is ignored: nothing is published and the scope stays
            // as reported above.
            if (result == null || result.getResult() == null) {

                JLog.w(TAG, "onNext response is  null");

                if (result != null && result.getException() != null) {

                    JLog.w(TAG, "onNext with exception: " + result.toString());

                    // 401 and 403 give status 99; any other code gives 90. For example, 500
                    // publishes status 90 with ScenarioException(500, reason, reason).
                    if (result.getException().getErrorCode() == 401
                            || result.getException().getErrorCode() == 403) {
                        setAuthorityErrorState(99, result.getException().getErrorCode(), result.getException().getReason());
                    }
                    else {
                        setAuthorityErrorState(90, result.getException().getErrorCode(), result.getException().getReason());
                    }

                    unsubscribeRemote();

                }
            }
            else {
                JLog.w(TAG, "onNext with response: " + result.toString());

                com.lanrodex.pluginlib.entity.Authority oldAuthority = (com.lanrodex.pluginlib.entity.Authority) result.getResult();
                com.lanrodex.pluginlib.entity.Authority myAuthority = (com.lanrodex.pluginlib.entity.Authority) result.getResult();

                // A response with no token or no secret leaves the stored token unchanged and
                // notifies nobody.
                if (myAuthority != null &&
                        !TextUtils.isEmpty(myAuthority.getToken()) &&
                        !TextUtils.isEmpty(myAuthority.getSecret())) {


                    getToken().setToken(myAuthority.getToken());

                    getToken().setSecret(myAuthority.getSecret());

                    JLog.w(TAG, "onNext expiry: " + myAuthority.getTimeout());
                    // The timeout is stored as the expiry, and isTokenValid compares it with
                    // System.currentTimeMillis, so it is treated as an absolute time in epoch
                    // milliseconds.
                    getToken().setExpiry(myAuthority.getTimeout());
                    JLog.w(TAG, "onNext mToken expiry: " + getToken().getExpiry());

                    getAuthority().setStatus(1);

                    // The token is saved before obtainToken so the new token is already in
                    // preferences when it is published.
                    updateTokenPreferences();

                    if (mScope == Scope.PRIVATE || mScope == Scope.PRIVATE_INTERNAL) {
                        // ignoreCreate is false here, so a first login with an unknown email
                        // creates its user row.
                        updateUserId(getAuthority().getCredentials().getUsername(), false);
                    }

                    // Re-checks the new token; if its expiry is in the future it is published and
                    // the subscriptions are cleared.
                    obtainToken();
                }
            }
        }


    };
}

private void setAuthorityErrorState(int state, int errorCode, String message) {
    getAuthority().setStatus(state);
    // Only a positive error code attaches an exception. Observers are notified in every case.
    if (errorCode > 0) {
        getAuthority().setAuthorisationException(
                new ScenarioException(errorCode, message, message));
    }
    notifyObservers();
}

}
