/*
 * Fragment that lists transactions for a self-service status taken from the launching intent,
 * loading them through the injected transaction controller and receiving results in next. Text
 * from the search action view re-runs the request against local data. In confirm-sale status the
 * list allows multiple selection: a non-empty selection shows a custom action bar whose Done
 * button sends the selected ids to the action controller, and action responses arriving through
 * SelfServiceActionHandler trigger a reload. The search text, the scroll position (mIndex/mTop)
 * and the subscriptions are shared across the lifecycle callbacks and survive recreation through
 * the saved bundle and retained instance.
 */
package com.lanrodex.sellertool.presentation.fragment;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.lanrodex.pluginlib.controller.Actionable;
import com.lanrodex.pluginlib.controller.BaseObservableController;
import com.lanrodex.pluginlib.controller.SelfServiceActionHandler;
import com.lanrodex.pluginlib.model.Transaction;
import com.lanrodex.pluginlib.model.TransactionList;
import com.lanrodex.pluginlib.request.RequestSource;
import com.lanrodex.pluginlib.response.Response;
import com.lanrodex.pluginlib.response.SelfServiceActionListResponse;
import com.lanrodex.pluginlib.utils.GlobalConstants;
import com.lanrodex.pluginui.elements.ListSearchView;
import com.lanrodex.pluginui.fragment.DoneCancelFragment;
import com.lanrodex.pluginlib.utils.JLog;
import com.lanrodex.sellertool.R;
import com.lanrodex.sellertool.framework.injection.InjectingApplication;
import com.lanrodex.sellertool.presentation.adapter.TransactionsAdapter;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observer;
import rx.Subscription;

public class TransactionsFragment extends DoneCancelFragment
                                  implements Actionable {

    private static final String TAG = "com.lanrodex.sellertool.release.TRANSACTIONS_FRAGMENT";

    @Inject @Named("VAM_TRANSACTION_CONTROLLER")
    protected BaseObservableController mController;

    @Inject @Named("VAM_SELF_SERVICE_ACTIONS_CONTROLLER")
    protected BaseObservableController mActionController;

    @Inject SharedPreferences mPrefs;
    private ListView mList;
    private TransactionsAdapter mAdapter;
    private Subscription mActionSubscription;
    private Subscription mSearchSubscription;
    /**
     * Set only in multi-select mode from the adapter's selection events; null or empty means
     * nothing is selected and keeps the custom bar hidden.
     */
    private List<Transaction> mSelectedItems;
    /**
     * Stays 0 when the intent has no status extra; doControllerRequest only loads when this is 0
     * or more.
     */
    private int mSelfServiceStatusId;
    private String mSelfServiceStatusName;
    /**
     * Null or empty means no active search; any other value switches requests to local data and is
     * written to the saved bundle.
     */
    private String mStoredSearch;
    /**
     * Null until a position is stored; the pair is only saved or restored when both are set.
     */
    private Integer mTop, mIndex;

    /**
     * Each single selection records the current scroll position, which onResume later restores
     * through scrollToSavedPosition.
     */
    private Observer<Integer> listSingleSelectionPositionObserver = new Observer<Integer>() {
        @Override
        public void onCompleted() {
            JLog.w(TAG,"list selectionObserver complete");
        }

        @Override
        public void onError(Throwable e) {
            JLog.w(TAG,"list selectionObserver error");
            JLog.e(e);
        }

        @Override
        public void onNext(Integer position) {
            storeListPosition();
        }
    };

    /**
     * While true, an empty unfiltered result leaves the activity open instead of finishing it; the
     * first non-empty result clears it.
     */
    private boolean mIsFreshCreate = false;
    private boolean mMultiSelectEnabled = false;
    private Observer<List<Transaction>> listMultipleSelectionObserver = new Observer<List<Transaction>>() {

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onNext(List<Transaction> selectedItems) {
            // Outside multi-select mode the selection is ignored and the custom bar stays hidden.
            if(mMultiSelectEnabled) {
                mSelectedItems = selectedItems;
            }
            // Any non-empty selection shows the bar and picks the label by count: 3 items give
            // confirm_sales, 1 item gives confirm; a null or empty list hides the bar, which also
            // clears the checks.
            if(mMultiSelectEnabled && selectedItems != null && selectedItems.size() > 0) {
                if(!isCustomActionBarVisible()) {
                    setCustomActionBarVisible(true);
                }
                setDoneLabel(selectedItems.size() > 1 ?
                             TransactionsFragment.this.getString(R.string.confirm_sales) :
                             TransactionsFragment.this.getString(R.string.confirm));
                mSelectedItems = selectedItems;
                if(mAdapter != null) {
                    mAdapter.updateActionModeState(true);
                }
            }
            else {
                hideCustomActionBar();
            }
        }
    };

    @Override
    public boolean backPressed() {
        // Returning true consumes back so it only closes the selection bar, without leaving the
        // screen.
        if (isCustomActionBarVisible()) {
            hideCustomActionBar();
            return true;
        }
        return false;
    }

    @Override
    public BaseObservableController getController() {
        return mController;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ((InjectingApplication)activity.getApplication()).inject(this);
        if(activity.getIntent() != null && activity.getIntent().getExtras() != null) {
            if (activity.getIntent().getExtras().containsKey("EXTRA_TRANSACTION_STATUS")) {
                mSelfServiceStatusId = activity.getIntent().getExtras().getInt("EXTRA_TRANSACTION_STATUS");
                // Confirm-sale status turns on multi-select and resets the stored notification
                // count to 0.
                if(mSelfServiceStatusId == GlobalConstants.SELF_SERVICE_STATUS_CONFIRM_SALE) {
                    mMultiSelectEnabled = true;
                    setNotificationCount(0);
                }
            }

            if (activity.getIntent().getExtras().containsKey("EXTRA_TRANSACTION_STATUS_NAME")) {
                mSelfServiceStatusName = activity.getIntent().getExtras().getString("EXTRA_TRANSACTION_STATUS_NAME");
            }

            if (activity.getIntent().getExtras().containsKey("EXTRA_FRESH_CREATE")) {
                mIsFreshCreate = activity.getIntent().getExtras().getBoolean("EXTRA_FRESH_CREATE");
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        JLog.w(TAG,"onCreateOptionsMenu");
        inflater.inflate(R.menu.menu_transaction_list, menu);

        MenuItem searchItem = menu.findItem(R.id.list_search);
        ListSearchView mSearchView = (ListSearchView)MenuItemCompat.getActionView(searchItem);
        // The subscribe call is guarded, so a recreated menu does not add a second search
        // subscription while the first one is live.
        subscribeToSearchTextChanged(mSearchView);

        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the search sets the fresh flag so an empty unfiltered result will not
                // finish the activity, then drops the query and reloads; returning false lets the
                // default close handling continue.
                mIsFreshCreate = true;
                mStoredSearch = null;
                doControllerRequest();
                return false;
            }
        });

        // After recreation the stored query is put back into the expanded view without submitting
        // it.
        if (mStoredSearch != null && !mStoredSearch.equals("")) {
            mSearchView.setQuery(mStoredSearch, false);
            mSearchView.setIconified(false);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    /* (non-Javadoc)
     * @see android.support.v4.app.Fragment#onCreateView(
     *  android.view.LayoutInflater, android.view.ViewGroup,
     *  android.os.Bundle)
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // A retained instance keeps the adapter, search and position fields across configuration
        // changes; the bundle handling below covers a full recreation.
        setRetainInstance(true);
        setHasOptionsMenu(true);

        fromSavedInstance(savedInstanceState);

        mLayout = inflater.inflate(R.layout.fragment_transactions_list, container, false);

        initialisePullToRefresh(R.id.ptr_layout);

        mList = (ListView)mLayout.findViewById(R.id.transaction_list);
        // Multiple choice is enabled only in confirm-sale mode, matching the flag the adapter is
        // built with.
        if(mMultiSelectEnabled) {
            mList.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
        }

        initialiseActionBar();
        getObservable();
        initAdapter();

        // Both keys must be present, so a bundle holding only one leaves the position unset.
        if ((savedInstanceState != null) &&
                (savedInstanceState.containsKey("LIST_POSITION_INDEX")) &&
                (savedInstanceState.containsKey("LIST_POSITION_TOP"))) {
            mIndex = savedInstanceState.getInt("LIST_POSITION_INDEX");
            mTop = savedInstanceState.getInt("LIST_POSITION_TOP");
        }

        if (savedInstanceState != null) {
            // The next unfiltered load passes RESTORE to the controller instead of the default
            // source.
            mRequestSource = RequestSource.RESTORE;
            if (savedInstanceState.containsKey("BUNDLE_SEARCH")) {
                mStoredSearch = savedInstanceState.getString("BUNDLE_SEARCH");
            }
        }

        return mLayout;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the search subscription and the adapter's resources once the fragment leaves
        // its activity.
        if (mSearchSubscription != null) {
            mSearchSubscription.unsubscribe();
            mSearchSubscription = null;
        }

        if (mAdapter != null) {
            mAdapter.cleanUp();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.list_search:
                // Consume the search item click
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see android.support.v4.app.Fragment#onPause()
     */
    @Override
    public void onPause() {
        // Position is captured here and re-applied in onResume; the action subscription is dropped
        // here and re-created there, so each resume holds one.
        storeListPosition();

        if (mActionSubscription != null) {
            mActionSubscription.unsubscribe();
            mActionSubscription = null;
        }
        super.onPause();
    }

    /*
     * (non-Javadoc)
     *
     * @see android.support.v4.app.Fragment#onResume()
     */
    @Override
    public void onResume() {
        super.onResume();
        ((ActionBarActivity)getActivity()).getSupportActionBar().setTitle(mSelfServiceStatusName);
        // Equivalent to selection being null or empty.
        if (mSelectedItems == null || (mSelectedItems != null && mSelectedItems.size() == 0)) {
            hideCustomActionBar();
        }
        // The retained adapter is reattached because onCreateView may have inflated a new
        // ListView.
        initAdapter();
        // Keeps the adapter's action mode in step with the bar state decided just above.
        mAdapter.updateActionModeState(isCustomActionBarVisible());
        doControllerRequest();
        scrollToSavedPosition();

        // Reload the list whenever a self service action completes
        subscribeToActionResponses(actionResponseObserver());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Marks the next unfiltered load as a restore whether or not the fragment is recreated.
        mRequestSource = RequestSource.RESTORE;

        if (mStoredSearch != null && !mStoredSearch.equals("")) {
            outState.putString("BUNDLE_SEARCH", mStoredSearch);
        }

        if ((mIndex != null) && (mTop != null)) {
            outState.putInt("LIST_POSITION_INDEX", mIndex);
            outState.putInt("LIST_POSITION_TOP", mTop);
        }

        outState.putBoolean("RESTORE", true);
    }

    @Override
    public void subscribeToActionResponses(Observer<Response> observer) {
        // The subscription is kept so onPause can unsubscribe it.
        mActionSubscription = SelfServiceActionHandler.instance().subscribeToResponses(observer);
    }

    @Override
    protected void completed() {

    }

    @Override
    protected void doControllerRequest() {
        JLog.w(TAG, "doController Request");
        // A non-empty search queries local data filtered by the query; otherwise a status of 0 or
        // more loads the unfiltered list with the current request source; a negative status with
        // no search makes no request.
        if (!TextUtils.isEmpty(mStoredSearch)) {
            getController().setRequestSource(RequestSource.LOCAL);
            getController().setValues(mSelfServiceStatusId, mStoredSearch);
            getController().getData();
        } else if (mSelfServiceStatusId >= 0 ) {
            getController().setRequestSource(mRequestSource);
            getController().setValues(mSelfServiceStatusId, "");
            getController().getData();
        }
    }

    @Override
    protected void error(Throwable throwable) {
        throwable.printStackTrace();
    }

    protected void hideCustomActionBar() {
        setCustomActionBarVisible(false);
        clearCheckedItems();
    }

    @Override
    protected void next(Object data) {
        // A non-empty list is shown and later loads switch to REFRESH. An empty result with a
        // non-null search, even an empty string, shows the empty view. An empty unfiltered result
        // finishes the activity unless the fresh flag is set, in which case nothing changes. The
        // refresh indicator is stopped in every case.
        if (data != null && data instanceof TransactionList) {
            if (((TransactionList) data).size() > 0) {
                handleListVisibility(false);
                setViewData((TransactionList) data);
                mRequestSource = RequestSource.REFRESH;
                if (mIsFreshCreate) {
                    mIsFreshCreate = false;
                }
            } else if (mStoredSearch != null) {
                handleListVisibility(true);
                setViewData(new TransactionList());
            } else if (!mIsFreshCreate) {
                // Only force pop the list if we're refreshing or restored after a
                // background period
                getActivity().finish();
            }
        }

        updateRefreshState(false);
    }

    @Override
    protected void toggleActionBarMenuItemsVisibility(boolean showDefaultActionBarItems) {
        // Hiding the default items drops the search subscription; it is only re-created when the
        // options menu is built again.
        if (!showDefaultActionBarItems) {
            if (mSearchSubscription != null) {
                mSearchSubscription.unsubscribe();
                mSearchSubscription = null;
            }
        }
        super.toggleActionBarMenuItemsVisibility(showDefaultActionBarItems);
    }

    private Observer<Response> actionResponseObserver() {
        return new Observer<Response>() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable e) {
                JLog.e(e);
            }

            @Override
            public void onNext(Response data) {
                // Only action-list responses trigger a reload; other response types are ignored.
                if (data instanceof SelfServiceActionListResponse) {
                    doControllerRequest();
                }
            }
        };
    }

    private void clearCheckedItems() {
        if (mSelectedItems != null) {
            mSelectedItems.clear();
        }
        mAdapter.clearCheckedItems();
        mAdapter.updateActionModeState(false);
    }

    private void handleListVisibility(final boolean hideList) {
        // Visibility changes are posted to the UI thread so this can be called from any thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (hideList) {
                    mList.setVisibility(View.GONE);
                    mLayout.findViewById(R.id.emtpyList).setVisibility(View.VISIBLE);
                } else {
                    mLayout.findViewById(R.id.emtpyList).setVisibility(View.GONE);
                    mList.setVisibility(android.view.View.VISIBLE);
                }
            }
        });
    }

    private void initAdapter() {
        // The adapter and its two selection subscriptions are created once per fragment instance,
        // which the retained instance keeps across view recreation.
        if (mAdapter == null) {
            mAdapter = new TransactionsAdapter(getActivity(), mMultiSelectEnabled);
            mAdapter.subscribeMultipleSelectionSubject(listMultipleSelectionObserver);
            mAdapter.subscribeSingleSelectionSubject(listSingleSelectionPositionObserver);
        }
        if (mList != null && mAdapter != null) {
            mList.setAdapter(mAdapter);
        }
    }

    private void initialiseActionBar() {
        initialiseActionHandler();
        setupActionBar();

        setOverflowActionVisible(false);
        setDoneClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected ids are read before hideCustomActionBar clears the checked items;
                // reversing the two steps would send the wrong selection.
                mActionController.setRequestSource(RequestSource.REMOTE);
                mActionController.setValues(mAdapter.getSelectedIds(),
                        GlobalConstants.SELF_SERVICE_ACTION_CONFIRM_SALE, mSelfServiceStatusId);
                mActionController.getData();
                hideCustomActionBar();
            }
        });
    }

    private void scrollToSavedPosition() {
        if (mList != null) {
            if (mIndex != null && mTop != null) {
                // Posting defers the scroll until after the current UI work, once the adapter set
                // in onResume has been applied.
                mList.post(new Runnable() {
                    @Override
                    public void run() {
                        mList.setSelectionFromTop(mIndex, mTop);
                    }
                });
            }
        }
    }

    private void setNotificationCount(final int count) {
        // apply writes the count asynchronously without blocking the caller.
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putInt("NOTIFICATIONS_COUNT", count);
        editor.apply();
    }

    private void setViewData(final TransactionList data) {
        if (mAdapter != null && data != null) {
            // The array is sized to the list, so toArray fills it instead of allocating another.
            mAdapter.setData(data.toArray(new Transaction[data.size()]));
        }
    }

    private void storeListPosition() {
        // Stores the first visible row and its pixel offset: row 12 scrolled up by 30px gives
        // mIndex 12 and mTop -30; with no visible child the offset is 0.
        mIndex = mList.getFirstVisiblePosition();
        View v = mList.getChildAt(0);
        mTop = (v == null) ? 0 : v.getTop();
    }

    private void subscribeToSearchTextChanged(final ListSearchView searchView) {
        if (mSearchSubscription == null && searchView != null) {
            mSearchSubscription = searchView.subscribeSearchObserver(searchObserver);
        }
    }

    private Observer<String> searchObserver = new Observer<String>() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            JLog.e(e);
        }

        @Override
        public void onNext(String query) {
            JLog.w(TAG,"inside search observer onNext: " + query);
            // An empty query counts as no search, so doControllerRequest then loads the unfiltered
            // list.
            mStoredSearch = query;
            doControllerRequest();
        }
    };
}
