/*
 * Lists the seller's transaction statuses with their counts and, on a single click on a status
 * row, starts whichever activity answers com.lanrodex.action.TRANSACTIONS, passing that status's
 * id and label. The controller is injected in onAttach through the application. onCreateView
 * inflates the dynamic list, subscribes the click observer to the list presenter's action stream
 * and calls getObservable. Each onResume sets the request source on the controller and asks it for
 * data. The overridden next draws a LabelCountItemList, and onDestroy releases both the
 * controller's boundary and the click subscription.
 */
package com.lanrodex.sellertool.presentation.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanrodex.pluginlib.controller.BaseObservableController;
import com.lanrodex.pluginlib.model.LabelCountItem;
import com.lanrodex.pluginlib.model.LabelCountItemList;
import com.lanrodex.pluginlib.model.ListItemAction;
import com.lanrodex.pluginlib.request.RequestSource;
import com.lanrodex.pluginlib.utils.JLog;
import com.lanrodex.pluginlib.view.dynamiclist.DynamicListPresenter;
import com.lanrodex.pluginlib.view.dynamiclist.DynamicListViewModel;
import com.lanrodex.pluginui.fragment.ObserverFragment;
import com.lanrodex.sellertool.R;
import com.lanrodex.sellertool.framework.injection.InjectingApplication;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observer;
import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * Shows the seller's transaction statuses with their counts. Tapping a status opens the list of
 * the transactions in that status.
 */
public class TransactionStatusFragment extends ObserverFragment {
    private static final String TAG = "TRANSACTION_STATUS_FRAGMENT";

    /**
     * Filled by the Dagger adapter under this exact name during onAttach, so it is still null
     * before the fragment is attached.
     */
    @Inject
    @Named("VAM_TRANSACTION_STATUS_CONTROLLER")
    protected BaseObservableController mController;

    /**
     * Set in onCreateView. Both next and subscribeForListItemClicks cast its presenter to
     * DynamicListPresenter, so the view with id dynamic_list_view must supply one.
     */
    private DynamicListViewModel mListView;
    /**
     * Kept so that a new subscribe can drop the earlier one and onDestroy can release it.
     */
    private Subscription mListItemActionSubscription;

    /**
     * A click on a status row opens TransactionsFragment for that status, with the extras it reads
     * from its activity's intent.
     */
    private Observer<ListItemAction> mListItemActionObserver = new Observer<ListItemAction>() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable throwable) {
            JLog.e(throwable);
        }

        @Override
        public void onNext(ListItemAction listItemAction) {
            // Only a single click whose data is a LabelCountItem opens the list. A null action,
            // any other action type or any other data is ignored.
            if (listItemAction == null
                    || listItemAction.getAction() != ListItemAction.ACTION_SINGLE_CLICK
                    || !(listItemAction.getData() instanceof LabelCountItem)) {
                return;
            }

            // An implicit intent: whichever activity declares this action answers it.
            Intent intent = new Intent("com.lanrodex.action.TRANSACTIONS");
            intent.putExtra("EXTRA_TRANSACTION_STATUS",
                    ((LabelCountItem) listItemAction.getData()).getStatusId());
            intent.putExtra("EXTRA_TRANSACTION_STATUS_NAME",
                    ((LabelCountItem) listItemAction.getData()).getLabel());
            // The sales of the status may not be stored yet: an empty first answer must not close
            // the new list.
            intent.putExtra("EXTRA_FRESH_CREATE", true);
            getActivity().startActivity(intent);
        }
    };

    @Override
    public void onAttach(Activity activity) {
        // Injection follows super.onAttach and comes before onCreateView and onResume, which both
        // rely on getController returning the injected controller.
        super.onAttach(activity);

        ((InjectingApplication) activity.getApplication()).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        fromSavedInstance(savedInstanceState);

        mLayout = inflater.inflate(R.layout.fragment_dynamic_list, container, false);

        mListView = (DynamicListViewModel) mLayout.findViewById(R.id.dynamic_list_view);

        initialisePullToRefresh(R.id.ptr_layout);

        // Needs mListView, so it has to come after findViewById.
        subscribeForListItemClicks();

        getObservable();

        return mLayout;
    }

    @Override
    public void onResume() {
        super.onResume();

        // A restored screen asks with RESTORE once; every later resume refreshes. A pull sets
        // REMOTE itself before calling doControllerRequest.
        getController().setRequestSource(mRequestSource);
        doControllerRequest();
        mRequestSource = RequestSource.REFRESH;
    }

    @Override
    public void onDestroy() {
        // Guards against mController never having been injected, in which case there is no
        // boundary to release.
        if (getController() != null) {
            getController().unsubscribeFromBoundary();
        }

        super.onDestroy();

        // Nulled after unsubscribing, so the field never keeps a finished subscription.
        if (mListItemActionSubscription != null) {
            mListItemActionSubscription.unsubscribe();
            mListItemActionSubscription = null;
        }
    }

    @Override
    public BaseObservableController getController() {
        return mController;
    }

    @Override
    protected void completed() {
    }

    @Override
    protected void doControllerRequest() {
        // Both onResume and a pull to refresh reach the controller through this method. The
        // request source set beforehand decides the kind of load.
        getController().getData();
    }

    @Override
    protected void error(Throwable throwable) {
        JLog.e(throwable);
    }

    /**
     * Ignores any data that is not a LabelCountItemList. A list of n items is copied into an array
     * of exactly n LabelCountItems, which the presenter shows with the wrapper row layout.
     */
    @Override
    protected void next(Object data) {
        // The statuses come as TransactionStatus items, shown by TransactionStatusView rows.
        if (data instanceof LabelCountItemList) {
            ((DynamicListPresenter) mListView.getPresenter()).setData(
                    ((LabelCountItemList) data).toArray(
                            new LabelCountItem[((LabelCountItemList) data).size()]),
                    R.layout.wrapper_transaction_status_item,
                    false
            );
        }
    }

    /**
     * Drops any earlier subscription first. Without this, a view rebuilt by onCreateView would
     * leave two observers, and each click would start the activity twice.
     */
    private void subscribeForListItemClicks() {
        if (mListItemActionSubscription != null) {
            mListItemActionSubscription.unsubscribe();
        }
        // Because observeOn uses the io scheduler, onNext, and with it startActivity, runs on an
        // io thread rather than the main thread.
        mListItemActionSubscription =
                ((DynamicListPresenter) mListView.getPresenter())
                        .getActionObservable()
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(mListItemActionObserver);
    }
}
