/*
 * Hosts a navigation drawer whose MenuFragment emits menu selections as an observable, and turns
 * each selection into either an external activity or a content fragment in activityFrame.
 * Subclasses supply a DrawerFragmentActionManager that maps an action string to its fragment,
 * closed-drawer title and menu item. Content fragments are tagged and back-stacked under their
 * action name, so re-selecting an item or pressing back pops the stack to that name instead of
 * building a new fragment. The selected item survives configuration changes as the
 * non-configuration instance, and the drawer's open state is saved in the bundle and reapplied in
 * onResume.
 */
package com.lanrodex.pluginui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;

import com.lanrodex.pluginlib.controller.ProcessErrorHandler;
import com.lanrodex.pluginlib.entity.MenuItem;
import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginui.R;
import com.lanrodex.pluginui.activity.base.BaseActivity;
import com.lanrodex.pluginui.fragment.MenuFragment;
import com.lanrodex.pluginlib.utils.JLog;
import com.lanrodex.pluginui.utils.AndroidIntentActions;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class BaseDrawerActivity extends BaseActivity {

    private static final String TAG = "com.lanrodex.sellertool.release.BASE_DRAWER_ACTIVITY";
    private static final String MENU_OPEN = "MENU_OPEN";
    private static final String ACTION_SCHEDULED_PICKUPS = "com.lanrodex.action.SCHEDULED_PICKUPS";

    private int mDrawerOpenedTitle;
    /**
     * String resource id of the title shown while the drawer is closed; onPrepareOptionsMenu and
     * onDrawerClosedAction skip setting the title while it is 0.
     */
    private int mDrawerClosedTitle;
    /**
     * The item whose content is currently shown; handed across a configuration change by
     * onRetainCustomNonConfigurationInstance.
     */
    private MenuItem mSelectedMenuItem;
    /**
     * 0 means nothing to restore, 1 that the drawer was open and 2 that it was closed when the
     * state was saved; onResume applies it.
     */
    private int mSavedDrawerState = 0;

    private DrawerLayout mDrawerLayout;
    private FrameLayout mMenuFrame;
    private FrameLayout mContent;
    private ActionBarDrawerToggle mDrawerToggle;
    private Observable<MenuItem> mMenuItemObservable;
    private Subscription mSubscription;

    /**
     * Supplies fragments, titles and menu items per action; onCreate already calls it, so it must
     * be usable as soon as onCreate runs.
     */
    public abstract DrawerFragmentActionManager getActionManager();
    public abstract int getDrawerOpenedTitle();
    public abstract void handleLogout();

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // While the drawer shows, the action items are cleared and the app name is shown;
        // supportInvalidateOptionsMenu in the drawer callbacks makes this run again on each open
        // and close.
        if (mDrawerLayout.isDrawerVisible(mMenuFrame)) {
            menu.clear();
            getSupportActionBar().setTitle(getString(R.string.app_name));
        } else {
            if (mDrawerClosedTitle > 0) {
                getSupportActionBar().setTitle(mDrawerClosedTitle);
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        boolean handled;
        // The home button toggles the drawer; any other item goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            if (mDrawerLayout.isDrawerOpen(mMenuFrame)) {
                mDrawerLayout.closeDrawer(mMenuFrame);
            } else {
                mDrawerLayout.openDrawer(mMenuFrame);
            }
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    public void onBackPressed() {
        // With the drawer open this does nothing, so back does not close the drawer here.
        if (!mDrawerLayout.isDrawerOpen(mMenuFrame)) {
            int backStackCount = getSupportFragmentManager().getBackStackEntryCount();

            // With one entry or none the activity finishes rather than popping back to the default
            // content, which has no entry of its own.
            if (backStackCount <= 1) {
                finish();
            } else {
                JLog.w(TAG, "onBackPressed : " + backStackCount);
                // The entry at backStackCount-2 is the one just below the top: with entries A, B,
                // C the count is 3 and index 1 names B, whose title and menu selection are
                // restored before B is re-selected, which through intentActionHandler pops C off.
                setDrawerClosedTitle(getActionManager().getClosedTitle(getSupportFragmentManager().getBackStackEntryAt(backStackCount-2).getName()));
                ((MenuFragment) getSupportFragmentManager().findFragmentById(R.id.menuFragment)).setCurrentSelection(getActionManager().getMenuItemFromAction(getSupportFragmentManager().getBackStackEntryAt(backStackCount-2).getName()).getKey());
                onMenuItemSelection(getActionManager().getMenuItemFromAction(getSupportFragmentManager().getBackStackEntryAt(backStackCount-2).getName()));
            }
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Save drawer open state
        outState.putBoolean(MENU_OPEN, mDrawerLayout.isDrawerVisible(mMenuFrame));
        super.onSaveInstanceState(outState);
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        JLog.w(TAG, "onRetainCustomNonConfigurationInstance");
        // May be null when nothing has been selected yet; onCreate then falls through to handling
        // the intent.
        return mSelectedMenuItem;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        JLog.w(TAG, "getIntent().getAction() " + getIntent().getAction());

        // The layout must be set before the drawer, content and menu frames are looked up.
        setContentView(R.layout.activity_fragment_drawer);

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mContent = (FrameLayout) mDrawerLayout.findViewById(R.id.activityFrame);
        mMenuFrame = (FrameLayout) mDrawerLayout.findViewById(R.id.drawer);

        setDrawerOpenedTitle(getDrawerOpenedTitle());

        // drawerToggle creates mDrawerToggle here, and onPostCreate later syncs that same
        // instance.
        mDrawerLayout.setDrawerListener(drawerToggle());

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportFragmentManager().addOnBackStackChangedListener(backStackListener());

        MenuFragment frag = (MenuFragment)getSupportFragmentManager().findFragmentById(R.id.menuFragment);
        // Selections are produced on the io scheduler and delivered on the main thread, because
        // onMenuItemSelection changes views and fragments.
        mMenuItemObservable = frag.intentObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        // Subscribed before the intent is handled; the subscription is released in onDestroy.
        mSubscription = mMenuItemObservable.subscribe(itemSelectionObserver());

        // After a configuration change the FragmentManager restores the fragments itself, so only
        // the menu selection and closed title are reapplied.
        if (getLastCustomNonConfigurationInstance() != null) {
            JLog.w(TAG, "Non configuration instance not null. MenuItem: " + getLastCustomNonConfigurationInstance().toString());
            mSelectedMenuItem = (MenuItem)getLastCustomNonConfigurationInstance();
            int selection = mSelectedMenuItem.getKey();

            ((MenuFragment) getSupportFragmentManager().findFragmentById(R.id.menuFragment)).setCurrentSelection(selection);
            setDrawerClosedTitle(getActionManager().getClosedTitle(mSelectedMenuItem.getAction()));
        } else {
            // For ACTION_MAIN the default content is added only on a fresh start; on recreation
            // from saved state the restored fragments are kept and only the default title is set.
            if ((getIntent() != null && getIntent().getAction() != null) && getIntent().getAction().equals(Intent.ACTION_MAIN)) {
                JLog.w(TAG, "onCreate - setDefault: " + getActionManager().getMenuItemFromAction(getIntent().getAction()).getKey());
                if (savedInstanceState == null) {
                    setDefaultContent();
                } else {
                    setDrawerClosedTitle(getActionManager().getClosedTitle(getActionManager().getDefaultAction()));
                }
            } else if (getIntent() != null && getIntent().getAction() != null) {
                JLog.w(TAG, "onCreate: " + getActionManager().getMenuItemFromAction(getIntent().getAction()).getKey());
                // Any other action selects its menu entry and loads or pops to its content as if
                // it had been chosen in the drawer.
                int selection = getActionManager().getMenuItemFromAction(getIntent().getAction()).getKey();

                ((MenuFragment) getSupportFragmentManager().findFragmentById(R.id.menuFragment)).setCurrentSelection(selection);

                intentActionHandler(getActionManager().getMenuItemFromAction(getIntent().getAction()));
            }
        }
        // The saved flag becomes mSavedDrawerState, and the drawer is opened or closed later in
        // onResume rather than here.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(MENU_OPEN)) {
                boolean wasDrawerOpen = savedInstanceState.getBoolean(MENU_OPEN);

                if (wasDrawerOpen) {
                    mSavedDrawerState = 1;
                } else {
                    mSavedDrawerState = 2;
                }
            }
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred
        mDrawerToggle.syncState();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Open or close depending on previous state
        if (mSavedDrawerState > 0) {
            // mSavedDrawerState is only cleared when the current item is re-selected, so the saved
            // state is reapplied on each resume until then.
            if (mSavedDrawerState == 1) {
                mDrawerLayout.openDrawer(mMenuFrame);
            } else {
                mDrawerLayout.closeDrawer(mMenuFrame);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops selections from reaching this activity after it is destroyed.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }

        super.onDestroy();
    }
    private void setDrawerOpenedTitle(int title) {
        mDrawerOpenedTitle = title;
    }

    private void setDrawerClosedTitle(int title) {
        mDrawerClosedTitle = title;
    }

    private void onDrawerClosedAction() {
        if (mDrawerClosedTitle > 0) {
            JLog.w(TAG, "onDrawerClosedAction: " + getString(mDrawerClosedTitle));
            getSupportActionBar().setTitle(mDrawerClosedTitle);
        }
        // Invalidating reruns onPrepareOptionsMenu, which restores the action items cleared while
        // the drawer was open.
        supportInvalidateOptionsMenu();
    }

    private void onDrawerOpenedAction() {
        getSupportActionBar().setTitle(getDrawerOpenedTitle());
        supportInvalidateOptionsMenu();
    }

    private void onMenuItemSelection(com.lanrodex.pluginlib.entity.MenuItem menuItem) {
        // Actions starting with android.intent go to an external chooser and the scheduled-pickups
        // action to its own activity; neither branch changes mSelectedMenuItem or the back stack.
        if (menuItem.getAction().startsWith("android.intent")) {
            handleAndroidAction(menuItem);
        } else if (menuItem.getAction().equals(ACTION_SCHEDULED_PICKUPS)) {
            mDrawerLayout.closeDrawer(mMenuFrame);
            startActivity(new Intent(ACTION_SCHEDULED_PICKUPS));
        } else if (mSelectedMenuItem != null && menuItem != null && menuItem.getKey() == mSelectedMenuItem.getKey()) {
            // After a restore the saved drawer state is kept once;
            // otherwise close the drawer
            if (mSavedDrawerState > 0) {
                mSavedDrawerState = 0;
            } else {
                mDrawerLayout.closeDrawer(mMenuFrame);
            }
            // Re-selecting the current item still runs intentActionHandler, which pops back to
            // that item's own entry.
            intentActionHandler(mSelectedMenuItem);
        } else {
            // A different item becomes the current one before its content is shown.
            mSelectedMenuItem = menuItem;
            mDrawerLayout.closeDrawer(mMenuFrame);
            intentActionHandler(mSelectedMenuItem);
        }
    }

    private void setDefaultContent() {
        JLog.w(TAG, "setDefaultContent");
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction tx = manager.beginTransaction();

        Fragment fragment = getContainerFragment(getActionManager().getDefaultAction());

        Bundle args = new Bundle();
        // The fragment receives its action under the com.Action key.
        args.putString("com.Action", getActionManager().getDefaultAction());
        fragment.setArguments(args);

        // The default content is added, not replaced, and gets no back-stack entry, so it lies
        // beneath every entry and shows again once all are popped; its tag is the default action
        // so findFragmentByTag finds it.
        tx.add(R.id.activityFrame, fragment, getActionManager().getDefaultAction());
        JLog.w(TAG, "added fragment for " + getActionManager().getDefaultAction());
        setDrawerClosedTitle(getActionManager().getClosedTitle(getActionManager().getDefaultAction()));
        tx.commit();
    }

    private void intentActionHandler(com.lanrodex.pluginlib.entity.MenuItem item) {

        FragmentManager manager = getSupportFragmentManager();
        // A fragment tagged with the action is found while it is shown or kept by the back stack;
        // then the stack is popped to it instead of creating another.
        Fragment fragment = manager.findFragmentByTag(item.getAction());

        setDrawerClosedTitle(getActionManager().getClosedTitle(item.getAction()));

        if (fragment == null && item != null) {
            loadFragmentAsNew(item);
        } else {
            JLog.w(TAG, "menuIntentObserver - popping from backstack: " + item.getAction());
            onDrawerClosedAction();
            // Flag 0 pops every entry above the one named by the action and leaves that entry on
            // top. Content without an entry of its own is the default content, shown once every
            // entry is popped.
            if (hasBackStackEntry(item.getAction())) {
                manager.popBackStack(item.getAction(), 0);
            } else {
                manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        }
    }

    /**
     * Linear scan of the back stack by entry name; name must not be null because equals is called
     * on it.
     */
    private boolean hasBackStackEntry(String name) {
        FragmentManager manager = getSupportFragmentManager();
        for (int i = 0; i < manager.getBackStackEntryCount(); i++) {
            if (name.equals(manager.getBackStackEntryAt(i).getName())) {
                return true;
            }
        }
        return false;
    }

    private void loadFragmentAsNew(MenuItem item) {
        FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
        Fragment fragment = getContainerFragment(item.getAction());

        Bundle args = new Bundle();
        args.putString("com.Action", item.getAction());
        // com.PATH is added only when the item carries data with a path.
        if (item.getData() != null && item.getData().getPath() != null) {
            args.putString("com.PATH", item.getData().getPath());
        }
        fragment.setArguments(args);
        setDrawerOpenedTitle(getActionManager().getClosedTitle(item.getAction()));
        // replace removes the shown fragment, and addToBackStack records the entry under the
        // action name, the name that hasBackStackEntry and popBackStack look up.
        tx.replace(R.id.activityFrame, fragment, item.getAction());
        tx.addToBackStack(item.getAction());
        tx.commit();
    }

    private Fragment getContainerFragment(String action) {
        return getActionManager().getFragment(action);
    }

    private ActionBarDrawerToggle drawerToggle() {
        // Created once and reused; the open and close descriptions come from the opened title and
        // the default action's closed title.
        if (mDrawerToggle == null) {
            mDrawerToggle = new ActionBarDrawerToggle(
                    this,                  /* host Activity */
                    mDrawerLayout,         /* DrawerLayout object */
                    R.drawable.ic_navigation_drawer,  /* nav drawer icon to replace 'Up' caret */
                    getDrawerOpenedTitle(),  /* "open drawer" description */
                    getActionManager().getClosedTitle(getActionManager().getDefaultAction())  /* "close drawer" description */
            ) {

                /** Called when a drawer has settled in a completely closed state. */
                public void onDrawerClosed(View view) {
                    onDrawerClosedAction();
                }

                /** Called when a drawer has settled in a completely open state. */
                public void onDrawerOpened(View drawerView) {
                    onDrawerOpenedAction();
                }
            };
        }

        return mDrawerToggle;
    }

    private FragmentManager.OnBackStackChangedListener backStackListener() {
        return new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // Only logs the new entry count; titles and selection are set elsewhere.
                int backStackCount = getSupportFragmentManager().getBackStackEntryCount();
                JLog.w(TAG, "onBackStackChanged : " + backStackCount);
            }
        };
    }

    private Observer<com.lanrodex.pluginlib.entity.MenuItem> itemSelectionObserver() {
        return new Observer<MenuItem>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Errors are only printed; under the Rx contract no further selections are
                // delivered after onError.
                e.printStackTrace();
            }

            @Override
            public void onNext(com.lanrodex.pluginlib.entity.MenuItem menuItem) {
                // Null selections are ignored.
                if (menuItem != null) {
                    onMenuItemSelection(menuItem);
                }
            }
        };
    }

    private void handleAndroidAction(MenuItem item) {
        Intent intent = new Intent(item.getAction());
        // Only mailto data is copied into the intent, through AndroidIntentActions; other data is
        // not attached.
        if (item.getData() != null) {
            if (item.getData().getScheme().equals("mailto")) {
                AndroidIntentActions.provideEmailIntentData(item.getData(), intent);
            }
        }

        try {
            // A chooser titled with the item's label is shown; if no activity can handle it, an
            // error notification carrying a ScenarioException with code 2000 is posted instead.
            startActivity(Intent.createChooser(intent, item.getLabel()));
        } catch (ActivityNotFoundException e) {
            ProcessErrorHandler.instance().postErrorNotification(new ScenarioException(2000, "Unable to complete this action", ""));
        }
    }
}
