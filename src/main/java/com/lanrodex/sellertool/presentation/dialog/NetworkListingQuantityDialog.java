/*
 * Lets the user choose a new ticket quantity for a network listing and sends it as an update
 * through the injected update controller. A boolean resource read in onAttach picks the input: a
 * NumberPicker, or an EditText whose typed value is parsed and pushed through a PublishSubject. An
 * observer of that subject colours the text and enables or disables the Set button. setData must
 * supply the listing before the dialog resumes, because onResume builds the update entity and
 * starting value from it. The fragment retains its instance, and onStop saves the current value or
 * text so a re-created view shows it again.
 */
package com.lanrodex.sellertool.presentation.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.lanrodex.pluginlib.model.NetworkListing;
import com.lanrodex.pluginlib.model.NetworkListingUpdateEntity;
import com.lanrodex.pluginlib.request.RequestSource;
import com.lanrodex.pluginlib.utils.GlobalConstants;
import com.lanrodex.pluginui.controller.vam.NetworkListingUpdateController;
import com.lanrodex.pluginlib.utils.JLog;
import com.lanrodex.sellertool.R;
import com.lanrodex.sellertool.framework.injection.InjectingApplication;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

@Instrumented
public class NetworkListingQuantityDialog extends DialogFragment implements TraceFieldInterface {

    /**
     * Joins the minimum and maximum in the edit-text hint, so min 1 and max 8 give "1 - 8".
     */
    public static final String STRING_HYPHEN = " - ";

    /**
     * Picker upper bound used when the listing's maximum is 0; checkValidQuantity falls back to it
     * only in picker mode.
     */
    public static final int DEFAULT_MAX_VALUE = 99;

    private static final String TAG = "NETWORK LISTING QUANTITY DIALOG";

    private NumberPicker mQuantityPicker;
    private EditText mQuantityEdit;

    private NetworkListingUpdateEntity mUpdateEntity;

    @Inject
    @Named("VAM_NETWORK_LISTING_ACTIONS_CONTROLLER")
    protected NetworkListingUpdateController mUpdateController;

    private View mView;

    private NetworkListing mData;
    /**
     * Starts from mAvailableTickets in onResume and is overwritten with the picker value in
     * onStop, so a re-created picker reopens on the last choice.
     */
    private int mInitialValue;
    /**
     * Holds the last text typed in edit mode; onStart restores it and validates it again.
     */
    private String mStringValue;

    private boolean mPreHoneycomb;
    private AlertDialog mDialog;
    private Subscription mValidationSubscription;
    /**
     * Used to track if we are running under a Fragment that retains its instance or not.
     * Default is that fragment doesn't retain its instance.
     */
    private boolean mFromInstanceRetained = false;

    /**
     * validate emits the parsed quantity, or -1 when parsing fails; only a subscription made in
     * onResume delivers these to validationObserver.
     */
    private PublishSubject<Integer> mValidationSubject = PublishSubject.create();

    /**
     * Must be called before onResume, which reads the listing id, quantity limits and available
     * tickets from it.
     */
    public void setData(final NetworkListing data) {
        mData = data;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ((InjectingApplication) getActivity().getApplicationContext()).inject(this);
        mPreHoneycomb = getResources().getBoolean(R.bool.preHoneyComb);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // On the first creation this turns instance retention on; finding it already on means a
        // retained instance is being re-created, so onResume keeps the saved entity and value
        // instead of reloading them from mData.
        if (!getRetainInstance()) {
            setRetainInstance(true);
        } else {
            mFromInstanceRetained = true;
        }
        // The view must be inflated here because the builder's setView needs mView.
        setLayout();

        mDialog = new AlertDialog.Builder(getActivity())
                .setView(mView)
                .setPositiveButton(R.string.set, setPositiveClickListener())
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int whichButton) {
                        // NOP
                    }
                })
                .create();
        return mDialog;
    }

    @Override
    public void onResume() {
        super.onResume();

        // On first creation, onCreateDialog ran before mInitialValue was known, so the input is
        // initialised again here with the listing's available tickets.
        if (!mFromInstanceRetained) {
            if (mData != null) {
                mUpdateEntity = new NetworkListingUpdateEntity();
                if (mData.mNetworkListingId != null) {
                    mUpdateEntity.setNetworkListingId(mData.mNetworkListingId);
                }

                mInitialValue = mData.mAvailableTickets;
            }

            initializeQuantity();
        }

        // Resubscribes on each resume because onPause drops the subscription; observeOn the main
        // thread lets the observer change views.
        if (mValidationSubscription == null) {
            mValidationSubscription = mValidationSubject
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(validationObserver);
        }
    }

    @Override
    public void onStart() {
        ApplicationStateMonitor.getInstance().activityStarted();
        super.onStart();

        // In edit mode the Set button starts disabled and is enabled again only through validation
        // of restored or typed text.
        if (mPreHoneycomb) {
            mDialog.getButton(Dialog.BUTTON_POSITIVE).setEnabled(false);
            if (!TextUtils.isEmpty(mStringValue)) {
                mQuantityEdit.setText(mStringValue);
                validate(mStringValue);
            }
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onStop() {
        ApplicationStateMonitor.getInstance().activityStopped();
        // Saves the current input before stopping: the picker value goes to mInitialValue, and
        // non-empty text goes to mStringValue.
        if (!mPreHoneycomb) {
            if (mQuantityPicker != null) {
                mInitialValue = mQuantityPicker.getValue();
            }
        } else {
            if (mQuantityEdit.getText() != null
                    && !TextUtils.isEmpty(mQuantityEdit.getText().toString())) {
                mStringValue = mQuantityEdit.getText().toString();
            }
        }

        super.onStop();
    }

    @Override
    public void onPause() {
        if (mValidationSubscription != null) {
            mValidationSubscription.unsubscribe();
            mValidationSubscription = null;
        }

        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // For a retained dialog, clearing the dismiss message stops the view teardown on
        // recreation from dismissing the dialog and removing the fragment.
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    private void setLayout() {
        mView = getActivity().getLayoutInflater().inflate(R.layout.quantity_dialog, null);
        initializeQuantity();
    }

    private void initializeQuantity() {
        if (!mPreHoneycomb) {
            initializeQuantityPicker();
        } else {
            initializeQuantityEditText();
        }
    }

    @SuppressLint("NewApi")
    private void initializeQuantityPicker() {
        if (mData != null) {
            mQuantityPicker = (NumberPicker) mView
                    .findViewById(R.id.quantityPicker);
            // A maximum of 0 counts as unset, so the picker shows min up to 99.
            if (mData.mMaxQuantity != 0) {
                mQuantityPicker.setMaxValue(mData.mMaxQuantity);
            } else {
                mQuantityPicker.setMaxValue(NetworkListingQuantityDialog.DEFAULT_MAX_VALUE);
            }
            mQuantityPicker.setMinValue(mData.mMinQuantity);
            mQuantityPicker.setWrapSelectorWheel(true);
            // Blocking descendant focus keeps the picker's inner text field from taking focus, so
            // the value changes by scrolling.
            mQuantityPicker
                    .setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            // The value is set after the range because the picker adjusts values against its
            // current bounds.
            mQuantityPicker.setValue(mInitialValue);
        }
    }

    private void initializeQuantityEditText() {
        mQuantityEdit = (EditText) mView.findViewById(R.id.quantityEdit);
        if (mData != null) {
            mQuantityEdit.addTextChangedListener(getTextWatcher());
            // The hint shows the raw maximum, so a maximum of 0 reads "1 - 0" when the minimum is
            // 1.
            mQuantityEdit.setHint(String.valueOf(mData.mMinQuantity)
                    + STRING_HYPHEN + String.valueOf(mData.mMaxQuantity));
        }
    }

    private TextWatcher getTextWatcher() {
        TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before,
                                          int count) {
                /*
                 * this is not something we are interested about
                 * but extending the TextWatcher just requires
                 * implementing this.
                 */
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before,
                                      int count) {
                // Every edit stores and validates the whole current text, not just the change.
                mStringValue = charSequence.toString();
                validate(mStringValue);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                /*
                 * this is not something we are interested about
                 * but extending the TextWatcher just requires
                 * implementing this.
                 */
            }
        };

        return textWatcher;
    }

    private void validate(String value) {
        // Empty text emits nothing, so the button keeps its last state.
        if (!TextUtils.isEmpty(value)) {
            try {
                // Non-numeric or overflowing text such as "12a" or "99999999999" throws here and
                // is reported as -1, which fails whenever the minimum is 0 or more.
                int quantity = Integer.valueOf(value);
                mValidationSubject.onNext(quantity);
            } catch (Exception e) {
                mValidationSubject.onNext(-1);
            }
        }
    }

    private boolean checkValidQuantity(final int value) {
        // The 99 fallback applies only in picker mode; in edit mode a maximum of 0 is used as is,
        // so with min 1 no value passes.
        int max = (!mPreHoneycomb && mData.mMaxQuantity == 0)
                ? DEFAULT_MAX_VALUE : mData.mMaxQuantity;
        return value <= max && value >= mData.mMinQuantity;
    }

    @SuppressLint("NewApi")
    private DialogInterface.OnClickListener setPositiveClickListener() {
        return (new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int whichButton) {
                // Stays 0 if the picker was never found.
                int value = 0;

                if (!mPreHoneycomb) {
                    if (mQuantityPicker != null) {
                        value = mQuantityPicker.getValue();
                        mUpdateEntity.getValueMap().put(GlobalConstants.NETWORK_LISTING_UPDATE_QUANTITY,
                                mQuantityPicker.getValue());
                    }
                } else {
                    // Edit mode parses the text again; the observer leaves the button enabled only
                    // while the last parsed value was in range.
                    value = Integer.valueOf(mQuantityEdit.getText().toString());
                    mUpdateEntity.getValueMap().put(GlobalConstants.NETWORK_LISTING_UPDATE_QUANTITY, value);
                }

                // The quantity is already in the value map; the range check only gates sending,
                // which needs the source, then the values, then getData.
                if (checkValidQuantity(value) && mUpdateController != null) {
                    mUpdateController.setRequestSource(RequestSource.REMOTE);
                    mUpdateController.setValues(mUpdateEntity);
                    mUpdateController.getData();
                }
            }
        });
    }

    /**
     * Runs on the main thread and is fed only from edit-mode text: an in-range quantity gets the
     * default colour and enables Set, and anything else turns red and disables it.
     */
    private Observer<Integer> validationObserver = new Observer<Integer>() {

        @Override
        public void onCompleted() {}

        @Override
        public void onError(Throwable e) {
            JLog.e(e);
        }

        @Override
        public void onNext(Integer quantity) {
            if (checkValidQuantity(quantity)) {

                mQuantityEdit.setTextColor(getResources()
                        .getColor(R.color.ui_button_text_color_default));
                mQuantityEdit.invalidate();
                if (!(mDialog.getButton(Dialog.BUTTON_POSITIVE).isEnabled())) {
                    mDialog.getButton(Dialog.BUTTON_POSITIVE).setEnabled(true);
                    // Clickability is restored together with the enabled state.
                    mDialog.getButton(Dialog.BUTTON_POSITIVE).setClickable(true);
                }

            } else {

                mQuantityEdit.setTextColor(getResources()
                        .getColor(R.color.ui_wrong_value_red_value));
                mQuantityEdit.invalidate();

                if (mDialog.getButton(Dialog.BUTTON_POSITIVE).isEnabled()) {
                    mDialog.getButton(Dialog.BUTTON_POSITIVE).setEnabled(false);
                }
            }
        }
    };
}
