/*
 * Main drawer screen for the seller app. onCreate injects the activity from the application's
 * object graph before the base class sets up, installs transaction actions and statuses, ensures
 * push registration, and refreshes seller preferences when none are stored or they are older than
 * a day. The inner ActionManager turns drawer action strings into menu items, fragments and closed
 * titles, while the chosen default action lives in the activity so it outlives each manager
 * instance. handleLogout unregisters push, logs out, asks for a new private token, rebuilds the
 * object graph and opens the login screen.
 */
package com.lanrodex.sellertool.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.lanrodex.authority.provider.TokenProvider;
import com.lanrodex.plugindb.provider.TransactionActionProvider;
import com.lanrodex.plugindb.provider.TransactionStatusDataProvider;
import com.lanrodex.pluginlib.controller.BaseObservableController;
import com.lanrodex.pluginlib.controller.ObservableController;
import com.lanrodex.pluginlib.entity.MenuItem;
import com.lanrodex.pluginlib.entity.PrivateAuthority;
import com.lanrodex.pluginlib.model.Scope;
import com.lanrodex.pluginui.activity.BaseDrawerActivity;
import com.lanrodex.pluginui.activity.DrawerFragmentActionManager;
import com.lanrodex.pluginlib.utils.JLog;
import com.lanrodex.sellertool.R;
import com.lanrodex.sellertool.controller.Native.GCMRegistrationController;
import com.lanrodex.sellertool.controller.VAM.PushNotificationsController;
import com.lanrodex.sellertool.framework.injection.InjectingApplication;
import com.lanrodex.sellertool.presentation.fragment.container.NetworkListingsContainer;
import com.lanrodex.sellertool.presentation.fragment.container.SellerIncentivesContainer;
import com.lanrodex.sellertool.presentation.fragment.container.TransactionsContainer;

import javax.inject.Inject;
import javax.inject.Named;

public class SellerNavigationDrawer
        extends BaseDrawerActivity {
    private static final String TAG = "com.lanrodex.sellertool.release.SELLER_NAVIGATION_ACTIVITY";
    /**
     * Injected preferences; onCreate reads REGISTRATION_ID and SELLER_PREFERENCES_TIMESTAMP from
     * them.
     */
    @Inject
    SharedPreferences mPrefs;
    @Inject
    TokenProvider mTokenProvider;

    @Inject
    @Named("PUSH_NOTIFICATIONS_CONTROLLER")
    PushNotificationsController mPushNotificationsController;

    @Inject
    @Named("GCM_REGISTRATION_CONTROLLER")
    protected GCMRegistrationController mGCMController;

    @Inject
    @Named("VAM_SELLER_PREFERENCES_CONTROLLER")
    protected BaseObservableController mSellerPreferencesController;

    /**
     * Kept by the activity, since each getActionManager call returns a new manager. It must match
     * one of the actions handled by getFragment, or the drawer opens with no fragment.
     */
    private String mDefaultAction = "com.lanrodex.action.SELLER_INCENTIVES_CONTAINER";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ((InjectingApplication) getApplication()).inject(this);
        // Called after injection, so the injected fields are already set while the base class's
        // onCreate runs.
        super.onCreate(savedInstanceState);

        // Actions and the status groups the status list joins on are installed before
        // notifications and preferences are handled. This happens on every onCreate, including
        // recreation after rotation.
        TransactionActionProvider provider = new TransactionActionProvider(getApplicationContext());
        provider.installActions();
        new TransactionStatusDataProvider(getApplicationContext()).installStatuses();

        subscribeNotifications();

        checkSellerPreferences();
    }

    private void subscribeNotifications() {
        String rid = mPrefs.getString("REGISTRATION_ID", null);
        // TextUtils.isEmpty treats both a missing (null) id and an empty stored id as unregistered
        // and starts GCM registration.
        if (TextUtils.isEmpty(rid)) {
            mGCMController.GCMRegistrationProcess();
        }

        // Registers for push notifications whether or not a registration id was already stored
        if (mPushNotificationsController != null) {
            // Skipped without error when no push controller was injected.
            mPushNotificationsController.pushNotificationRegisterProcess();
        }
    }

    private void checkSellerPreferences() {
        if (mPrefs.contains("SELLER_PREFERENCES_TIMESTAMP")) {
            // The default 0 is never used, since the key's presence was checked first.
            long timeStamp = mPrefs.getLong("SELLER_PREFERENCES_TIMESTAMP", 0);
            // Refresh once the stored preferences are older than one day
            if (System.currentTimeMillis() > timeStamp + 86400000L) {
                updateSellerPreferences();
            }
        }
        else {
            updateSellerPreferences();
        }
    }

    private void updateSellerPreferences() {
        // Does nothing when the controller or its observable is missing; otherwise setValues(true)
        // is called before getData starts the fetch.
        if (mSellerPreferencesController != null &&
                mSellerPreferencesController.getObservable() != null) {

            mSellerPreferencesController.setValues(true);
            mSellerPreferencesController.getData();
        }
    }

    @Override
    public void handleLogout() {
        JLog.w(TAG, "handleLogout");
        // The logout authority is fetched before mTokenProvider.logout runs, and only a non-null
        // authority leads to push unregistration.
        PrivateAuthority authorityToPass = mTokenProvider.getLogoutAuthority(this);
        if (authorityToPass != null) {
            JLog.w(TAG, "calling pushNotificationUnregister");
            // The registration id is read from this named private preferences file, not from the
            // injected mPrefs.
            SharedPreferences prefs = getSharedPreferences("com.lanrodex.sellertool.provider.release.preferences", Context.MODE_PRIVATE);
            // A missing id is passed on as an empty string rather than skipping the unregister
            // call.
            String registrationId = prefs.getString("REGISTRATION_ID", "");
            mPushNotificationsController.pushNotificationUnRegisterProcess(authorityToPass, registrationId);
        } else {
            JLog.w(TAG, "authority is null");
        }

        JLog.w(TAG, "logging out");
        mTokenProvider.logout(this);
        // Right after logout a new token for the private scope is requested, using this activity
        // as the context.
        mTokenProvider.retrieveToken(Scope.PRIVATE, this);
        Intent callLaunchScreen = new Intent("com.lanrodex.action.VGG_LOGIN");
        // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing login screen in the task
        // instead of stacking a new one over them.
        callLaunchScreen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        ((InjectingApplication) getApplication()).buildObjectGraph(); // rebuild object graph
        // Started only after the object graph has been rebuilt, so objects injected after logout
        // come from the new graph; finish then removes this drawer.
        startActivity(callLaunchScreen);
        finish();
    }

    @Override
    public ObservableController getController() {
        // The drawer supplies no observable controller of its own.
        return null;
    }

    @Override
    public DrawerFragmentActionManager getActionManager() {
        // A fresh manager is returned on each call; it reads and writes mDefaultAction in the
        // activity, so the default action is shared by every manager.
        return new ActionManager();
    }

    @Override
    public int getDrawerOpenedTitle() {
        return R.string.app_name;
    }

    /**
     * Uses separate if-chains to map an action string to a menu item, a fragment and a closed
     * title, and the three chains accept different sets of actions. A null action throws
     * NullPointerException at the first equals call.
     */
    class ActionManager
            implements DrawerFragmentActionManager {
        @Override
        public MenuItem getMenuItemFromAction(String action) {
            MenuItem menuItem = null;
            JLog.w(TAG, "getMenuItemForAction: " + action);
            if (action.equals(Intent.ACTION_MAIN)) {
                // ACTION_MAIN resolves to a position-1 item that targets the seller incentives
                // action, with the network listings page name as its label.
                menuItem = new MenuItem(getResources().getString(R.string.page_name_network_listings), "", 1, "com.lanrodex.action.SELLER_INCENTIVES_CONTAINER");
            }
            else if (action.equals("com.lanrodex.action.SELLER_INCENTIVES_CONTAINER")) {
                menuItem = new MenuItem(getResources().getString(R.string.page_name_seller_incentives), "", 1, "com.lanrodex.action.SELLER_INCENTIVES_CONTAINER");
            }
            else if (action.equals("com.lanrodex.action.NETWORK_LISTINGS_CONTAINER")) {
                menuItem = new MenuItem(getResources().getString(R.string.page_name_network_listings), "", 2, "com.lanrodex.action.NETWORK_LISTINGS_CONTAINER");
            }
            else if (action.equals("com.lanrodex.action.TRANSACTIONS_CONTAINER")) {
                menuItem = new MenuItem(getResources().getString(R.string.page_name_transactions), "", 3, "com.lanrodex.action.TRANSACTIONS_CONTAINER");
            }
            else if (action.equals("com.lanrodex.action.SCHEDULED_PICKUPS")) {
                menuItem = new MenuItem(getResources().getString(R.string.page_name_couriers), "", 4, "com.lanrodex.action.SCHEDULED_PICKUPS");
            }
            else if (action.equals("com.lanrodex.action.ACCOUNT")) {
                // ACCOUNT produces a position-5 item labelled with the send feedback string whose
                // action is Intent.ACTION_SEND.
                menuItem = new MenuItem(getResources().getString(R.string.page_name_send_feedback), "", 5, android.content.Intent.ACTION_SEND);
            }
            else {
                JLog.w(TAG, "returning null: " + action);
                menuItem = null;
            }

            return menuItem;
        }

        @Override
        public Fragment getFragment(String action) {
            // Returns null for every action not listed here, including SCHEDULED_PICKUPS and
            // ACCOUNT, which do have menu items.
            Fragment f = null;
            JLog.w(TAG, "getFragment: " + action);
            if (action.equals(Intent.ACTION_MAIN)) {
                f = new SellerIncentivesContainer();
            }
            else if (action.equals("com.lanrodex.action.NETWORK_LISTINGS_CONTAINER")) {
                f = new NetworkListingsContainer();
            }
            else if (action.equals("com.lanrodex.action.TRANSACTIONS_CONTAINER")) {
                f = new TransactionsContainer();
            }
            else if (action.equals("com.lanrodex.action.SELLER_INCENTIVES_CONTAINER")) {
                f = new SellerIncentivesContainer();
            }

            return f;
        }

        @Override
        public int getClosedTitle(String action) {
            //default value
            int resourceId = R.string.app_name;
            JLog.w(TAG, "getClosedTitle: " + action);
            // Also covers MESSAGES, which has no menu item or fragment; any unlisted action keeps
            // app_name.
            if (action.equals(Intent.ACTION_MAIN)) {
                resourceId = R.string.page_name_seller_incentives;
            }
            else if (action.equals("com.lanrodex.action.NETWORK_LISTINGS_CONTAINER")) {
                resourceId = R.string.page_name_network_listings;
            }
            else if (action.equals("com.lanrodex.action.TRANSACTIONS_CONTAINER")) {
                resourceId = R.string.page_name_transactions;
            }
            else if (action.equals("com.lanrodex.action.MESSAGES")) {
                resourceId = R.string.page_name_messages;
            }
            else if (action.equals("com.lanrodex.action.ACCOUNT")) {
                resourceId = R.string.page_name_account;
            }
            else if (action.equals("com.lanrodex.action.SELLER_INCENTIVES_CONTAINER")) {
                resourceId = R.string.page_name_seller_incentives;
            }
            else if (action.equals("com.lanrodex.action.SCHEDULED_PICKUPS")) {
                resourceId = R.string.page_name_couriers;
            }

            return resourceId;
        }

        @Override
        public String getDefaultAction() {
            return mDefaultAction;
        }

        @Override
        public void setDefaultAction(String s) {
            // Stored without checking, so an action that getFragment does not handle leaves the
            // drawer with no fragment.
            mDefaultAction = s;
        }
    }
}
