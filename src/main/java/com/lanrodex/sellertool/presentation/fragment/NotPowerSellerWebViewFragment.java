/*
 * Shows a web page whose URL comes from the host activity's intent data, reloading it on every
 * resume. Pull-to-refresh and the refresh menu item run the injected role controller. Its Boolean
 * result arrives in next(): true records the power-seller flag in preferences and opens the
 * seller-incentives screen. The login menu item logs out and sends the user to the login screen
 * instead.
 */
package com.lanrodex.sellertool.presentation.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.lanrodex.authority.provider.TokenProvider;
import com.lanrodex.pluginlib.controller.BaseObservableController;
import com.lanrodex.pluginlib.model.Scope;
import com.lanrodex.pluginui.fragment.ObserverFragment;
import com.lanrodex.pluginlib.utils.JLog;
import com.lanrodex.pluginui.view.ObservableWebView;
import com.lanrodex.sellertool.R;
import com.lanrodex.sellertool.framework.injection.InjectingApplication;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Fragment displaying a web page to users who are not power sellers, checking their user roles on refresh.
 */
public class NotPowerSellerWebViewFragment extends ObserverFragment {

    private static final String TAG = "WEB_VIEW_FRAGMENT";
    private String mUrl;
    private ObservableWebView mWebView;

    @Inject
    @Named("VAM_USER_ROLES_CONTROLLER")
    protected BaseObservableController mController;
    @Inject
    SharedPreferences mPrefs;
    @Inject
    TokenProvider mTokenProvider;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        mLayout = inflater.inflate(R.layout.fragment_not_powerseller, container, false);

        mWebView = (ObservableWebView) mLayout.findViewById(R.id.web_view);

        initialisePullToRefresh(R.id.ptr_layout, true);

        getObservable();

        return mLayout;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ((InjectingApplication) activity.getApplication()).inject(this);

        // mUrl is set only when the intent carries a data URI; otherwise it stays null for
        // loadPage.
        if (activity.getIntent() != null && activity.getIntent().getData() != null) {
            mUrl = activity.getIntent().getData().toString();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Loads the page on every resume, not just the first time.
        mWebView.loadPage(mUrl);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.not_powerseller, menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Stays true for the refresh and login items; any other item reports the superclass
        // result.
        boolean success = true;

        switch (item.getItemId()) {
            case R.id.refresh:
                doControllerRequest();
                break;
            case R.id.login:
                handleLogout();
                break;
            default:
                success = super.onOptionsItemSelected(item);
                break;
        }
        return success;
    }

    /**
     * Order matters: log out, request a new private-scope token, rebuild the application object
     * graph, then start the login activity and finish this one.
     */
    public void handleLogout() {
        mTokenProvider.logout(getActivity());
        mTokenProvider.retrieveToken(Scope.PRIVATE, getActivity());

        Intent intent = new Intent("com.lanrodex.action.VGG_LOGIN");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        ((InjectingApplication) getActivity().getApplication()).buildObjectGraph();

        startActivity(intent);

        getActivity().finish();
    }

    @Override
    public BaseObservableController getController() {
        return mController;
    }

    @Override
    protected void completed() {
        updateRefreshState(false);
    }

    @Override
    protected void error(Throwable throwable) {
        updateRefreshState(false);
    }

    @Override
    protected void next(Object isPowerSeller) {
        // The cast assumes the role controller emits Boolean values; any other type throws
        // ClassCastException.
        JLog.w(TAG, "controller onNext: is PowerSeller:" + (Boolean) isPowerSeller);

        updateRefreshState(false);

        // A false result only ends the refresh indicator and leaves the user on this page.
        if ((Boolean) isPowerSeller) {
            SharedPreferences.Editor prefs = mPrefs.edit();
            // apply() updates the in-memory preferences at once, so the screen started by
            // doLogin() already sees the flag.
            prefs.putBoolean("com.lanrodex.sellertool.provider.release.PREF_PRIVATE_IS_POWERSELLER", true);
            prefs.apply();
            doLogin();
        }
    }

    @Override
    protected void doControllerRequest() {
        getController().getData();
    }

    private void doLogin() {
        JLog.w(TAG, "doLogin");

        // FLAG_ACTIVITY_CLEAR_TOP and finish() together remove this screen from the back stack.
        Intent intent = new Intent("com.lanrodex.action.SELLER_INCENTIVES_CONTAINER");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        getActivity().finish();
    }
}
