package com.lanrodex.sellertool.presentation.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.lanrodex.pluginlib.controller.BaseObservableController;
import com.lanrodex.pluginlib.controller.SelfServiceActionHandler;
import com.lanrodex.pluginlib.model.Action;
import com.lanrodex.pluginlib.model.Transaction;
import com.lanrodex.pluginlib.utils.GlobalConstants;
import com.lanrodex.pluginui.decorators.KeyOverrideObservable;
import com.lanrodex.pluginui.elements.SelfServiceActionButton;
import com.lanrodex.pluginui.fragment.DoneCancelFragment;
import com.lanrodex.pluginlib.utils.JLog;
import com.lanrodex.pluginui.utils.ViewUtils;
import com.lanrodex.sellertool.R;
import com.lanrodex.sellertool.framework.injection.InjectingApplication;
import com.lanrodex.sellertool.presentation.activity.TransactionDetailsActivity;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Shows one SelfServiceActionButton per action of the current transaction and sends each press to
 * a handler chosen by action id. Each button's view tag is its action id, which is how buttons are
 * found again later.
 */
public class ActionButtonFragment extends DoneCancelFragment {
    private static final String TAG = "ACTION_BUTTON_FRAGMENT";

    @Inject
    @Named("VAM_SELF_SERVICE_ACTIONS_CONTROLLER")
    protected BaseObservableController mController;

    private Subscription mSubscription;
    private Subscription mBackKeySubscription;
    private Transaction mTransaction;
    private int mTransactionId;
    /**
     * Holds the action ids of the buttons currently in mContainer, in child order. updateButtons
     * finds existing buttons by these ids, so this array must match the tags the container
     * actually holds.
     */
    private int[] mActionIds = new int[] {};
    /**
     * True while the confirm action bar replaces the buttons. While it is true, the back key
     * restores the buttons instead of being passed on.
     */
    private boolean isConfirmState;
    private LinearLayout mContainer;
    private View mLayout;

    private View customActionBarView;

    /**
     * Subscribes to the current transaction and receives all action buttons.
     * onNext, the buttons are then updated and the data and observables
     * attached to the buttons
     */
    Observer<Transaction> mActionsObserver = new Observer<Transaction>() {
        @Override
        public void onCompleted() {
            JLog.w(TAG, "actions observer onCompleted");
        }

        @Override
        public void onError(Throwable e) {
            JLog.w(TAG, "actions observer onError. "+e.getMessage());
            JLog.e(e);
        }

        @Override
        public void onNext(Transaction transaction) {
            JLog.w(TAG, "onNext");
            // Stays empty when the transaction is null or has no actions, and both cases clear all
            // buttons.
            int[] actionIds = new int[] {};

            /*
             * Transaction can be null if there is no current transaction.
             * In this case we simply hide all action buttons.
             * If the transaction actually has no buttons then the action ids
             * will be zero length.
             */
            if(transaction != null) {
                // When a null transaction arrives, mTransaction keeps its previous value. Only
                // mTransactionId is reset to 0.
                mTransaction = transaction;
                mTransactionId = transaction.mTransactionId;

                if(transaction.mActions != null && transaction.mActions.size() > 0) {
                    actionIds = new int[transaction.mActions.size()];
                    int i = 0;
                    // Buttons follow the order of mActions. For example, actions with ids [17, 12]
                    // give button 0 for id 17 and button 1 for id 12.
                    for (Action a : transaction.mActions) {
                        actionIds[i] = a.mId;
                        ++i;
                    }
                }
            } else {
                mTransactionId = 0;
            }

            updateButtons(actionIds);
        }
    };

    /**
     * This is our action button observer, a single observer for all buttons
     * we check the action id and perform an action accordingly
     */
    Observer<SelfServiceActionButton.ActionData> mActionButtonObserver = new Observer<SelfServiceActionButton.ActionData>() {
        @Override
        public void onCompleted() {
            JLog.w(TAG, "onCompleted");
        }

        @Override
        public void onError(Throwable e) {
            JLog.w(TAG, "action button observer onError. "+e.getMessage());
            JLog.e(e);
        }

        @Override
        public void onNext(SelfServiceActionButton.ActionData values) {
            JLog.w(TAG, "onNext: launching button action");
            // Ids 20 and 18 take the same path as any unlisted id. All of these are posted through
            // the controller.
            if(values.getDataActionId() == GlobalConstants.SELF_SERVICE_ACTION_ENTER_TRACKING_NUMBER) {
                doActionEnterTrackingNumber();
            } else if(values.getDataActionId() == GlobalConstants.SELF_SERVICE_ACTION_VIEW_DROPOFF_INSTRUCTIONS || values.getDataActionId() == GlobalConstants.SELF_SERVICE_ACTION_VIEW_DELIVERY_INSTRUCTIONS) {
                doPostAction(values);
            } else if(values.getDataActionId() == GlobalConstants.SELF_SERVICE_ACTION_REPORT_A_PROBLEM) {
                doActionReportAProblem(values);
            } else if(values.getDataActionId() == GlobalConstants.SELF_SERVICE_ACTION_VIEW_E_TICKETS) {
                JLog.w(TAG, "do View ETickets action");
                doActionViewETickets(values);
            } else if(values.getDataActionId() == GlobalConstants.SELF_SERVICE_ACTION_SCHEDULE_COURIER_PICKUP) {
                doActionCourierPickup();
            } else {
                doPostAction(values);
            }
        }
    };

    /**
     * Receives key events through the activity's KeyOverrideObservable. Every event must be
     * answered with keyOverrideHandled, or the activity cannot tell whether to handle it itself.
     */
    private Observer<KeyEvent> mKeyEventObserver = new Observer<KeyEvent>() {
        @Override
        public void onCompleted() {
            // Not needed
        }

        @Override
        public void onError(Throwable e) {
            // Not needed
        }

        @Override
        public void onNext(KeyEvent data) {
            // Only consume the back key if the fragment is in the confirmation state.
            if(!isConfirmState) {
                ((KeyOverrideObservable) getActivity()).keyOverrideHandled(data, false);
            } else {
                // Leaving confirm state: showFragment clears isConfirmState. Answering true stops
                // the activity from also acting on the back key.
                JLog.w(TAG, "calling hide editable");
                showFragment();
                setCustomActionBarVisible(false);

                ((KeyOverrideObservable) getActivity()).keyOverrideHandled(data, true);
            }
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ((InjectingApplication) activity.getApplication()).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        JLog.w(TAG, "onCreateView");
        mLayout = inflater.inflate(R.layout.fragment_action_buttons, container, false);
        mContainer = (LinearLayout) mLayout.findViewById(R.id.actionButtonFragment);

        customActionBarView = inflater.inflate(R.layout.action_bar_buttons, null);

        // Subscribes only once per fragment instance, so recreating the view does not add a second
        // observer. The subscription is released only in onDestroy.
        if (mSubscription == null) {
            mSubscription = SelfServiceActionHandler.instance().subscribeToCurrentTransaction(mActionsObserver);
            JLog.w(TAG, "Subscribing to current transaction");
        }

        // addOnLayoutChangeListener needs API 11. The resource flag keeps it from being called on
        // older devices, which is why the NewApi lint warning is suppressed below.
        if (!getResources().getBoolean(R.bool.preHoneyComb)) {
            setLayoutChangeListener();
        }

        // Must run after mLayout is inflated, because its id is registered with the activity.
        subscribeKeyObserver();

        return mLayout;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Undoes the GONE left by hideFragment's slide-out animation.
        mLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Unsubscribes before super.onDestroy so no transaction updates reach a destroyed
        // fragment.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }

        super.onDestroy();
    }

    @Override
    public boolean backPressed() {
        JLog.w(TAG, "on back pressed");
        setCustomActionBarVisible(false);
        showFragment();

        // Always reports the back press as consumed.
        return true;
    }

    @Override
    public BaseObservableController getController() {
        return mController;
    }

    @Override
    protected void next(Object object) {
        // Currently not used
    }

    @Override
    protected void completed() {
        // Currently not used
    }

    @Override
    protected void error(Throwable e) {
        // Currently not used
    }

    @Override
    protected void doControllerRequest() {
        // Uses whatever values the last setValues call left on the controller.
        getController().getData();
    }

    @SuppressLint("NewApi")
    private void setLayoutChangeListener() {
        mContainer.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                JLog.w(TAG, "container height: "+mContainer.getHeight());

                // Only TransactionDetailsActivity receives the container height, and it gets a new
                // value on every layout pass.
                if (getActivity() instanceof TransactionDetailsActivity) {
                        ((TransactionDetailsActivity) getActivity()).getHeightSubject().onNext(mContainer.getHeight());
                }
            }
        });
    }

    /**
     * For each button, if its action id is different to that of the previous frame then we update
     * its action id. If the id count changes to fewer then the redundant buttons are removed,
     * if there are more buttons then the correct number are shown.
     */
    private void updateButtons(final int[] actionIds) {
        // Transaction updates can arrive off the main thread, and views may only be changed on the
        // UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                JLog.w(TAG, "update buttons; "+mTransactionId);

                if(actionIds != null) {
                    // Storing the empty array means the next non-empty update takes the grow
                    // branch with zero buttons to reuse, so every button is created new.
                    if(actionIds.length == 0) {
                        // no actions, so clear and hide the buttons

                        mContainer.removeAllViews();
                        mContainer.setVisibility(View.GONE);
                        mActionIds = actionIds;
                    } else if(actionIds.length == mActionIds.length) {
                        // update the buttons in case any of the actions have changed
                        for(int i=0; i<actionIds.length; i++) {
                            // Only a position whose id changed gets setData, and the new id as its
                            // tag. An unchanged position is just refreshed.
                            if(actionIds[i] != mActionIds[i]) {
                                mContainer.getChildAt(i).setTag(actionIds[i]);
                                ((SelfServiceActionButton) mContainer.getChildAt(i)).setData(actionIds[i], mTransactionId);
                            } else {
                                ((SelfServiceActionButton) mLayout.findViewWithTag(mActionIds[i])).refresh();
                            }
                        }

                        // store action ids
                        mActionIds = actionIds;
                    } else if(actionIds.length > mActionIds.length) {
                        // we need more buttons than we have

                        // for number of old buttons, just reuse
                        int i = 0;
                        // Old positions are reused in place: each button takes the new id as its
                        // tag and its data.
                        for(; i<mActionIds.length; i++) {
                            mContainer.getChildAt(i).setTag(actionIds[i]);
                            ((SelfServiceActionButton) mContainer.getChildAt(i)).setData(actionIds[i], mTransactionId);
                        }
                        // for the rest, add new buttons
                        for(; i<actionIds.length; i++) {

                            SelfServiceActionButton button = new SelfServiceActionButton(getActivity());
                            button.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
                            button.setTag(actionIds[i]);
                            // Inserting at index i keeps child order equal to the order of
                            // actionIds.
                            mContainer.addView(button, i);

                            button.setData(actionIds[i], mTransactionId);
                            // Every new button feeds the shared mActionButtonObserver. Delivery on
                            // the main thread lets the handlers start activities and touch views
                            // directly.
                            button.getDataSubject()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(mActionButtonObserver);
                        }

                        // store action ids
                        mActionIds = actionIds;
                    } else if(actionIds.length < mActionIds.length) {
                        // we have more buttons than needed

                        // for number of new buttons, just reuse
                        int i = 0;
                        for(; i<actionIds.length; i++) {
                            if(actionIds[i] != mActionIds[i]) {
                                mContainer.getChildAt(i).setTag(actionIds[i]);
                                ((SelfServiceActionButton) mContainer.getChildAt(i)).setData(actionIds[i], mTransactionId);

                            } else {
                                ((SelfServiceActionButton) mLayout.findViewWithTag(mActionIds[i])).refresh();
                            }
                        }
                        // for the rest, remove the view as its no longer needed
                        for(; i<mActionIds.length; i++) {
                            // Each removal shifts the next child down, so the same index is
                            // removed repeatedly. For example, 5 old buttons and 2 new ones remove
                            // the child at index 2 three times. The null check stops removal when
                            // fewer children exist.
                            if(mContainer.getChildAt(actionIds.length) != null)
                            mContainer.removeViewAt(actionIds.length);
                        }

                        // store action ids
                        mActionIds = actionIds;
                    }
                }
            }
        });
    }

    /**
     * Complete an action requiring courier pickup.
     * Launch the courier pickup activity.
     */
    private void doActionCourierPickup() {
        // Implicit intent. It carries no transaction extras.
        Intent intent = new Intent("com.lanrodex.action.SCHEDULED_PICKUPS");
        getActivity().startActivity(intent);
    }

    /**
     * Posts an action through the controller given the data within values.
     * Disables the button upon post too.
     */
    private void doPostAction(final SelfServiceActionButton.ActionData values) {
        JLog.w(TAG, "doing post action: "+values.getDataActionId());

        if(mTransaction != null) {
            // Posts for a single transaction, the one carried by the button. The status id comes
            // from the last transaction received.
            getController().setValues(new ArrayList<Integer>(Arrays.asList(values.getDataTransactionId())), values.getDataActionId(), mTransaction != null ? mTransaction.mSelfServiceStatusId : 0);

            /*
             * Disable the button so it cannot be pressed more than once
             */
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(mContainer.findViewWithTag(values.getDataActionId()) != null) {
                        JLog.w(TAG, "disabling button");
                        mContainer.findViewWithTag(values.getDataActionId()).findViewById(R.id.button).setEnabled(false);
                    }
                }
            });

            // The disable is only queued on the UI thread, so the request may start before the
            // button is actually disabled.
            doControllerRequest();
        }
    }

    /**
     * Launch the enter tracking number screen for the current transaction
     */
    private void doActionEnterTrackingNumber() {
        // Nothing happens until a transaction has arrived.
        if(mTransaction != null) {
            Intent intent = new Intent();
            intent.setAction("com.lanrodex.action.ENTER_TRACKING_NUMBER");
            intent.putExtra("EXTRA_TRANSACTION_ID", mTransaction.mTransactionId);
            intent.putExtra("EXTRA_TRANSACTION_REGEX", mTransaction.mTrackingRegex);
            startActivity(intent);
        }
    }

    /**
     * Throw up a dialog ensuring the user wants to report a problem. If the resulting
     * action is positive we post the action.
     */
    private void doActionReportAProblem(final SelfServiceActionButton.ActionData values) {
        // Only the confirm button posts the action. Cancel has no listener, so nothing is posted.
        ViewUtils.buildAlertDialog(getString(R.string.report_a_problem_dialog_title),
                getString(R.string.report_a_problem_dialog_message),
                getString(R.string.report_a_problem_dialog_confirm),
                getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        doPostAction(values);
                    }
                },
                null,
                getActivity()).show();
    }

    private void doActionViewETickets(SelfServiceActionButton.ActionData values) {
        if(mTransaction != null) {
            JLog.w(TAG, "doing view etickets request");

            Intent intent = new Intent();
            intent.setAction("com.lanrodex.action.VIEW_E_TICKETS");
            intent.putExtra("EXTRA_TRANSACTION_ID", mTransactionId);
            intent.putExtra("EXTRA_TRANSACTION_STATUS", mTransaction.mSelfServiceStatusId);
            JLog.w(TAG, "starting intent");
            startActivity(intent);
        }
    }

    /**
     * Hide the parent view, i.e. the fragment that houses the buttons.
     * Used for animation purposes.
     */
    private void hideFragment() {
        // Animation used to hide the fragment.
        Animation animOut = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_to_bottom);

        animOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The layout is hidden only when the animation ends, so it stays visible while it
                // slides out.
                mLayout.setVisibility(View.GONE);
            }
        });

        mLayout.setAnimation(animOut);
        mLayout.startAnimation(animOut);
    }

    /**
     * Shows the parent layout for the fragment, i.e. the one that houses the
     * buttons. Used for the use of animations on this layout.
     */
    private void showFragment() {
        // Cleared first so that any exit from confirm state, whether by back key or backPressed,
        // restores normal back handling.
        isConfirmState = false;
        // Animation used to show the fragment.
        Animation animIn = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_from_bottom);
        mLayout.setAnimation(animIn);

        // Make the layout visible when the animation starts.
        animIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The layout becomes visible at animation start so the slide-in is seen from the
                // bottom.
                mLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }
        });

        mLayout.startAnimation(animIn);
    }

    /**
     * Sets up the action bar for confirming an action.
     * Done button is set to enabled and given a click listener that
     * re-sends the action data to the action button observer.
     */
    private void showConfirmActionBar(final SelfServiceActionButton.ActionData data) {
        // Set the custom ActionBar - this includes the done/cancel buttons.
        setupActionBar();

        initialiseActionHandler();

        setDoneButtonEnabled(true);
        setDoneClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Done sends the same ActionData back through the button observer, so the action
                // goes through the normal id routing.
                mActionButtonObserver.onNext(data);
            }
        });

        hideFragment();
        setCustomActionBarVisible(true);

        // Set last, after the buttons start hiding and the bar is shown.
        isConfirmState = true;
    }

    private void subscribeKeyObserver() {
        // Subscribes again only if there is no live subscription, which avoids duplicate key
        // delivery when the view is recreated.
        if (mBackKeySubscription == null || mBackKeySubscription.isUnsubscribed()) {
            mBackKeySubscription = ((KeyOverrideObservable) getActivity()).getKeySubject()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mKeyEventObserver);

            ((KeyOverrideObservable) getActivity()).addKeyObserver(mLayout.getId());
        }
    }
}
