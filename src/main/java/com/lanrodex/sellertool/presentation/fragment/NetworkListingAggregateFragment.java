/*
 * Fragment that shows per-status listing counts in a dynamic list and opens the filtered network
 * listings screen when a row is tapped. It is injected on every attach. onCreateView inflates the
 * list, subscribes to the list presenter's item actions and calls the inherited getObservable().
 * Items reaching next() of type LabelCountItemList are pushed into the list presenter. Each
 * onResume asks the controller for data, marked as REFRESH or RESTORE depending on whether state
 * was saved since the last resume. onDestroy releases both the controller boundary and the
 * item-action subscription.
 */
package com.lanrodex.sellertool.presentation.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.google.common.annotations.VisibleForTesting;
import com.lanrodex.pluginlib.controller.BaseObservableController;
import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.framework.Injector;
import com.lanrodex.pluginlib.model.LabelCountItem;
import com.lanrodex.pluginlib.model.LabelCountItemList;
import com.lanrodex.pluginlib.model.ListItemAction;
import com.lanrodex.pluginlib.request.RequestSource;
import com.lanrodex.pluginlib.view.dynamiclist.DynamicListPresenter;
import com.lanrodex.pluginlib.view.dynamiclist.DynamicListViewModel;
import com.lanrodex.pluginui.fragment.ObserverFragment;
import com.lanrodex.pluginlib.utils.JLog;
import com.lanrodex.sellertool.R;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observer;
import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * Fragment showing the network listing aggregates in a dynamic list
 */
public class NetworkListingAggregateFragment extends ObserverFragment {
    private static final String TAG = "NETWORK_LISTING_AGGREGATE_FRAGMENT";

    @Inject
    @Named("VAM_NETWORK_LISTINGS_AGGREGATES_CONTROLLER")
    protected BaseObservableController mController;

    /**
     * The list view cast to its view-model interface; its presenter both receives the data rows
     * and emits item actions.
     */
    private DynamicListViewModel mListView;
    /**
     * True from onSaveInstanceState until the next onResume, e.g. tap a row, the new screen covers
     * this one and state is saved, then back triggers a RESTORE request and the flag clears.
     */
    private boolean mIsSavedInstance = false;
    /**
     * Kept so a recreated view can replace it and onDestroy can release it.
     */
    private Subscription mListItemActionSubscription;

    private Observer<ListItemAction> mListItemActionObserver = new Observer<ListItemAction>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable throwable) {

        }

        @Override
        public void onNext(ListItemAction listItemAction) {
            // Only action code 1 on a LabelCountItem row opens the listings screen; null actions,
            // other codes and other data types are ignored.
            if (listItemAction == null
                    || listItemAction.getAction() != 1
                    || !(listItemAction.getData() instanceof LabelCountItem)) {
                return;
            }

            // The tapped row's status id and label are sent as extras so the target screen can
            // filter and title itself.
            Intent intent = new Intent("com.lanrodex.action.NETWORK_LISTINGS");
            intent.putExtra("EXTRA_NETWORK_LISTING_STATUS",
                    ((LabelCountItem) listItemAction.getData()).getStatusId());
            intent.putExtra("EXTRA_NETWORK_LISTING_STATUS_LABEL",
                    ((LabelCountItem) listItemAction.getData()).getLabel());
            getActivity().startActivity(intent);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Required for onCreateOptionsMenu to be called for this fragment.
        this.setHasOptionsMenu(true);

        mLayout = inflater.inflate(R.layout.fragment_dynamic_list, container, false);

        mListView = (DynamicListViewModel) mLayout.findViewById(R.id.dynamic_list_view);

        initialisePullToRefresh(R.id.ptr_layout);

        // The click subscription is set up before getObservable() so row taps are observed as soon
        // as data can arrive.
        subscribeForListItemClicks();

        getObservable();

        return mLayout;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ((Injector) activity.getApplication()).inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The request source is chosen from the flag before it is cleared, so only the first
        // resume after a state save uses RESTORE.
        doControllerRequest();
        mIsSavedInstance = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        mIsSavedInstance = true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_network_listing_aggregates, menu);

        MenuItem createListing = menu.findItem(R.id.createListing);

        createListing.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Returning true consumes the click, so onOptionsItemSelected is not also invoked
                // for this tap.
                return startCreateWorkflow();
            }
        });

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean res;

        switch (item.getItemId()) {
            case R.id.createListing:
                res = startCreateWorkflow();
                break;
            default:
                res = super.onOptionsItemSelected(item);
                break;
        }

        return res;
    }

    @Override
    public void onDestroy() {
        JLog.w(TAG, "onDestroy");
        // Skips the boundary unsubscribe when no controller is set.
        if( getController() != null ) {
            getController().unsubscribeFromBoundary();
        }

        super.onDestroy();

        // Released after the base teardown and nulled so a repeat call does nothing.
        if (mListItemActionSubscription != null) {
            mListItemActionSubscription.unsubscribe();
            mListItemActionSubscription = null;
        }
    }

    @VisibleForTesting
    public void setController(BaseObservableController controller) {
        mController = controller;
    }

    @Override
    public BaseObservableController getController() {
        return mController;
    }

    @Override
    protected void completed() {

    }

    @Override
    protected void error(Throwable throwable) {
        throwable.printStackTrace();
    }

    @Override
    protected void next(Object data) {
        // Null items and ScenarioException results are dropped silently, as are any types other
        // than LabelCountItemList.
        if (data == null || data instanceof ScenarioException) {
            return;
        }

        if (data instanceof LabelCountItemList) {
            ((DynamicListPresenter) mListView.getPresenter()).setData(
                    ((LabelCountItemList) data).toArray(
                            new LabelCountItem[((LabelCountItemList) data).size()]),
                    R.layout.wrapper_child_item_count,
                    false
            );
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void doControllerRequest() {
        if (!mIsSavedInstance) {
            getController().setRequestSource(RequestSource.REFRESH);
        } else {
            getController().setRequestSource(RequestSource.RESTORE);
        }

        getController().getData();
    }

    /**
     * Always reports the menu event as handled.
     */
    private boolean startCreateWorkflow() {
        Intent intent = new Intent("com.lanrodex.action.WORKFLOW");

        getActivity().startActivity(intent);

        return true;
    }

    private void subscribeForListItemClicks() {
        if (mListView.getPresenter() == null) {
            JLog.w(TAG, "presenter is null");
        }

        // Drops any earlier subscription so a recreated view does not leave two observers, each
        // launching the listings screen on one tap.
        if (mListItemActionSubscription != null) {
            mListItemActionSubscription.unsubscribe();
        }
        // Both subscription and delivery are on the io scheduler, so onNext, and the startActivity
        // call inside it, runs off the main thread.
        mListItemActionSubscription =
                ((DynamicListPresenter) mListView.getPresenter())
                        .getActionObservable()
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(mListItemActionObserver);
    }
}
