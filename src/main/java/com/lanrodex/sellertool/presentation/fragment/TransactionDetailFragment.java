package com.lanrodex.sellertool.presentation.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.lanrodex.pluginlib.controller.Actionable;
import com.lanrodex.pluginlib.controller.BaseObservableController;
import com.lanrodex.pluginlib.controller.ProcessErrorHandler;
import com.lanrodex.pluginlib.controller.SelfServiceActionHandler;
import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.ActionAddressResponseEntity;
import com.lanrodex.pluginlib.model.ActionResponseEntity;
import com.lanrodex.pluginlib.model.ActionTrackShipmentEntity;
import com.lanrodex.pluginlib.model.ActionValueEntity;
import com.lanrodex.pluginlib.model.Transaction;
import com.lanrodex.pluginlib.request.RequestSource;
import com.lanrodex.pluginlib.response.Response;
import com.lanrodex.pluginlib.response.SelfServiceActionResponse;
import com.lanrodex.pluginlib.utils.GlobalConstants;
import com.lanrodex.pluginlib.utils.JLog;
import com.lanrodex.pluginui.fragment.ObserverFragment;
import com.lanrodex.pluginui.view.TransactionDetailView;
import com.lanrodex.sellertool.R;
import com.lanrodex.sellertool.framework.injection.InjectingApplication;
import com.lanrodex.sellertool.presentation.activity.TransactionDetailsActivity;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observer;
import rx.Subscription;
import rx.functions.Action1;

/**
 * Shows the details of one transaction and hands it to ActionButtonFragment as the current
 * transaction, which makes one button per action. Responses of the track shipment (with a page)
 * and delivery / drop-off instructions (successful) actions open their screens; any other action
 * response reloads the transaction, so the details and buttons follow its new status.
 */
public class TransactionDetailFragment extends ObserverFragment implements Actionable {
    private static final String TAG = "TRANSACTION_DETAIL_FRAGMENT";

    @Inject
    @Named("VAM_TRANSACTION_DETAIL_CONTROLLER")
    protected BaseObservableController mController;

    private TransactionDetailView mDetailView;
    private View mScrollView;
    private Transaction mTransaction;
    private int mTransactionId;
    private Subscription mActionSubscription;
    private Subscription mHeightSubscription;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ((InjectingApplication) activity.getApplication()).inject(this);

        if (activity.getIntent() != null && activity.getIntent().getExtras() != null) {
            mTransactionId = activity.getIntent().getExtras().getInt("EXTRA_TRANSACTION_ID");
            // Set when opened from a new-sale notification: the sale may not be stored yet, so
            // the scenario skips the stored copy and waits for the server.
            mIsManualRefresh = activity.getIntent().getExtras().getBoolean("EXTRA_IS_MANUAL_REFRESH");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fromSavedInstance(savedInstanceState);

        mLayout = inflater.inflate(R.layout.fragment_transaction_detail, container, false);
        mScrollView = mLayout.findViewById(R.id.transaction_detail_scroll);
        mDetailView = (TransactionDetailView) mLayout.findViewById(R.id.transaction_detail_view);

        initialisePullToRefresh(R.id.ptr_layout);

        subscribeToButtonsHeight();

        getObservable();

        return mLayout;
    }

    @Override
    public void onResume() {
        super.onResume();

        subscribeToActionResponses(actionResponseObserver());

        // A pull sets REMOTE itself before calling doControllerRequest.
        getController().setRequestSource(mRequestSource);
        doControllerRequest();
        mRequestSource = RequestSource.REFRESH;
    }

    @Override
    public void onPause() {
        // Screens opened from here (e-tickets, tracking number) post their own actions; while
        // paused this fragment does not act on those responses.
        if (mActionSubscription != null) {
            mActionSubscription.unsubscribe();
            mActionSubscription = null;
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (mHeightSubscription != null) {
            mHeightSubscription.unsubscribe();
            mHeightSubscription = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (getController() != null) {
            getController().unsubscribeFromBoundary();
        }
        super.onDestroy();
    }

    @Override
    public BaseObservableController getController() {
        return mController;
    }

    @Override
    public void subscribeToActionResponses(Observer<Response> observer) {
        mActionSubscription = SelfServiceActionHandler.instance().subscribeToResponses(observer);
    }

    @Override
    protected void completed() {
    }

    @Override
    protected void doControllerRequest() {
        getController().setValues(mTransactionId, mIsManualRefresh);
        getController().getData();
    }

    @Override
    protected void error(Throwable throwable) {
        JLog.e(throwable);
    }

    @Override
    protected void next(Object data) {
        if (data instanceof Transaction) {
            mTransaction = (Transaction) data;
            mDetailView.setData(mTransaction);
            // ActionButtonFragment shows the buttons of this transaction's actions.
            SelfServiceActionHandler.instance().postCurrentTransaction(mTransaction);
        }

        updateRefreshState(false);
    }

    private Observer<Response> actionResponseObserver() {
        return new Observer<Response>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                JLog.e(e);
            }

            @Override
            public void onNext(Response response) {
                ActionResponseEntity result = null;
                ActionValueEntity value = null;
                if (response instanceof SelfServiceActionResponse
                        && response.getException() == null
                        && ((SelfServiceActionResponse) response).getResult() != null) {
                    result = ((SelfServiceActionResponse) response).getResult();
                    value = result.mValueEntity;
                }

                // A refused instructions request and a tracking answer without a page open
                // nothing: the error is posted, and the transaction reloads.
                if (value instanceof ActionAddressResponseEntity && !result.mSuccessful) {
                    ProcessErrorHandler.instance().postErrorNotification(new ScenarioException(
                            ScenarioException.TRANSACTION_EDIT_FAILED, result.mErrorMessage, ""));
                    value = null;
                } else if (value instanceof ActionTrackShipmentEntity && ((ActionTrackShipmentEntity) value).mUrl == null) {
                    ProcessErrorHandler.instance().postErrorNotification(new ScenarioException(
                            ScenarioException.HTTP_ERROR_CODE_906_INVALID_EMPTY_RESULT, "Result is empty", ""));
                    value = null;
                }

                // Delivery (18), drop-off (20) and buyer address (16) responses all carry an
                // address value; only an answer other than 16, on a transaction offering 18 or 20,
                // gets the instructions screen. The buyer address is stored with the transaction
                // and shows in the detail's address panel once reloaded.
                if (value instanceof ActionTrackShipmentEntity) {
                    showTrackShipment((ActionTrackShipmentEntity) value);
                } else if (value instanceof ActionAddressResponseEntity && mTransaction != null
                        && result.mActionId != GlobalConstants.SELF_SERVICE_ACTION_VIEW_BUYER_ADDRESS
                        && (mTransaction.containsAction(GlobalConstants.SELF_SERVICE_ACTION_VIEW_DELIVERY_INSTRUCTIONS) || mTransaction.containsAction(GlobalConstants.SELF_SERVICE_ACTION_VIEW_DROPOFF_INSTRUCTIONS))) {
                    showInstructions((ActionAddressResponseEntity) value, mTransaction.containsAction(GlobalConstants.SELF_SERVICE_ACTION_VIEW_DROPOFF_INSTRUCTIONS));
                } else {
                    doControllerRequest();
                }
            }
        };
    }

    private void showTrackShipment(ActionTrackShipmentEntity value) {
        final Intent intent = new Intent("com.lanrodex.action.TRACK_SHIPMENT");
        intent.putExtra(TrackShipmentWebViewFragment.EXTRA_TRACKING_URL, value.mUrl);
        startActivityOnUiThread(intent);
    }

    private void showInstructions(ActionAddressResponseEntity value, boolean isDropOff) {
        final Intent intent = new Intent(isDropOff ?
                "com.lanrodex.action.VIEW_DROPOFF_INSTRUCTIONS" :
                "com.lanrodex.action.VIEW_DELIVERY_INSTRUCTIONS");
        intent.putExtra(DeliveryInstructionsFragment.EXTRA_DELIVERY_MESSAGE, value.mMessage);
        if (value.mAddress != null) {
            intent.putExtra(DeliveryInstructionsFragment.EXTRA_DELIVERY_ADDRESS, new Gson().toJson(value.mAddress));
        }
        startActivityOnUiThread(intent);
    }

    /**
     * Action responses arrive on an io thread.
     */
    private void startActivityOnUiThread(final Intent intent) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                startActivity(intent);
            }
        });
    }

    /**
     * The action buttons lie over the bottom of this fragment; the details get a bottom padding of
     * the buttons' height so that their end can be scrolled above them.
     */
    private void subscribeToButtonsHeight() {
        if (mHeightSubscription == null && getActivity() instanceof TransactionDetailsActivity) {
            mHeightSubscription = ((TransactionDetailsActivity) getActivity()).getHeightSubject()
                    .subscribe(new Action1<Integer>() {
                        @Override
                        public void call(Integer height) {
                            mScrollView.setPadding(mScrollView.getPaddingLeft(),
                                    mScrollView.getPaddingTop(),
                                    mScrollView.getPaddingRight(),
                                    height);
                        }
                    });
        }
    }
}
