/*
 * A list row for one transaction that shows event, venue, date, quantity, section, proceeds and a
 * deadline. A click either opens the detail screen or toggles selection. setData stores the
 * transaction and calls the data observer directly, which fills the views through populateView.
 * The multi-select mode arrives through the observer from getMultiSelectObserver. The row reports
 * its list position, read from the view tag, and its selection changes through two
 * PublishSubjects, which are completed when the view finally leaves the window.
 */
package com.lanrodex.pluginui.view;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrodex.pluginlib.model.Transaction;
import com.lanrodex.pluginlib.utils.GlobalConstants;
import com.lanrodex.pluginlib.utils.StringUtils;
import com.lanrodex.pluginui.R;
import com.lanrodex.pluginlib.utils.JLog;
import com.lanrodex.pluginui.utils.ViewUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class TransactionView extends RelativeLayout {
    private static final String TAG = "TRANSACTION_VIEW";

    /**
     * Modes set through multiSelectObserver. With DISABLED every click opens the detail screen,
     * INACTIVE lets a long press toggle selection, and ACTIVE makes every click toggle selection.
     */
    public static final int MULTI_SELECT_STATE_DISABLED = 1;
    public static final int MULTI_SELECT_STATE_INACTIVE = 2;
    public static final int MULTI_SELECT_STATE_ACTIVE = 3;

    public static final String CONFIRM = "confirm";
    public static final String D_MMMM_YY = "d MMMM yy";
    public static final String D_MMM_YYYY_KK_MM = "d MMM yyyy, HH:mm";

    private LinearLayout mContainer;
    private TextView mEventName;
    private TextView mVenueName;
    private TextView mSection;
    private TextView mQuantity;
    private TextView mProceeds;
    private TextView mTargetDate;
    private TextView mEventDate;

    /**
     * Starts disabled until a value arrives on multiSelectObserver.
     */
    private int mMultiSelectState = MULTI_SELECT_STATE_DISABLED;
    /**
     * The extra drawable state merged in onCreateDrawableState, so that selected rows can use
     * checked-state drawables.
     */
    private final int[] CHECKED_STATE_SET = { android.R.attr.state_checked };

    private Transaction mData;

    private PublishSubject<Transaction> mDataSubject = PublishSubject.create();
    private PublishSubject<Transaction> mSelectionSubject = PublishSubject.create();
    private PublishSubject<Integer> mSingleClickPositionSubject = PublishSubject.create();

    public TransactionView(Context context) {
        super(context);
        init();
    }

    public TransactionView(Context context, Transaction transaction) {
        super(context);
        init();
        setData(transaction);
    }

    private Observer<Transaction> dataObserver = new Observer<Transaction>() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            JLog.e(TAG, "data observer on Error");
            JLog.e(e);
        }

        @Override
        public void onNext(Transaction data) {
            // Delay population if this has not yet been set
            if (mData != null) {
                populateView();
            }
        }
    };

    private Observer<Integer> multiSelectObserver = new Observer<Integer>() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            JLog.w(TAG, "multi select error");
            JLog.e(e);
        }

        @Override
        public void onNext(Integer data) {
            mMultiSelectState = data;
        }
    };

    public Observer<Integer> getMultiSelectObserver() {
        return multiSelectObserver;
    }

    public Observable<Transaction> getSelectionObservable() {
        return mSelectionSubject;
    }

    public Observable<Integer> getSingleClickPositionObservable() {
        return mSingleClickPositionSubject;
    }

    /**
     * Runs synchronously on the calling thread, which has to be the main thread because
     * populateView writes to views. A null transaction leaves the views as they were.
     */
    public void setData(Transaction transaction) {
        mData = transaction;
        dataObserver.onNext(mData);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A row that its list scrolls out of view is detached only for a while (from Android 7)
        // and shown again, so its subjects stay open. A completed PublishSubject drops later
        // onNext calls: once the view leaves with its list, it emits no more clicks or selections.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || !isTemporarilyDetached()) {
            mDataSubject.onCompleted();
            mSelectionSubject.onCompleted();
            mSingleClickPositionSubject.onCompleted();
        }
    }

    /**
     * Flips the container's selected flag, then emits this row's transaction on the selection
     * subject so that subscribers learn of the change.
     */
    public void toggle() {
        setSelected(!mContainer.isSelected());
        notifySelectionUpdate();
    }

    /**
     * @param longClick true means this click action was indicated by a long press
     */
    public void clickAction(boolean longClick) {
        // For example, in INACTIVE mode a short click opens the details and a long press toggles;
        // in ACTIVE mode both toggle.
        if (mMultiSelectState == MULTI_SELECT_STATE_DISABLED) {
            if (getTag() != null) {
                // A tag that is set has to be an Integer holding the row position; any other type
                // makes this cast throw.
                mSingleClickPositionSubject.onNext((Integer) getTag());
            }
            startDetailIntent();
        } else if (mMultiSelectState == MULTI_SELECT_STATE_INACTIVE) {
            if (longClick) {
                toggle();
            } else {
                if (getTag() != null) {
                    mSingleClickPositionSubject.onNext((Integer) getTag());
                }
                startDetailIntent();
            }
        } else if (mMultiSelectState == MULTI_SELECT_STATE_ACTIVE) {
            toggle();
        }
    }

    private void startDetailIntent() {
        // Opens the detail screen through an implicit action, so some activity has to declare this
        // action or startActivity throws. The transaction id travels in the extra.
        Intent intent = new Intent("com.lanrodex.action.TRANSACTION_DETAIL");
        intent.putExtra("EXTRA_TRANSACTION_ID", mData.mTransactionId);
        getContext().startActivity(intent);
    }

    private void notifySelectionUpdate() {
        mSelectionSubject.onNext(mData);
    }

    @Override
    public void setSelected(boolean selected) {
        mContainer.setSelected(selected);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Asks for one spare slot so that mergeDrawableStates has room to add state_checked.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isSelected()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    // ==============================================================================================
    // Private methods
    // ==============================================================================================

    private void init() {
        LayoutInflater li = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.transaction_item, this, true);

        mContainer = (LinearLayout) findViewById(R.id.container);
        mEventName = (TextView) findViewById(R.id.eventName);
        mVenueName = (TextView) findViewById(R.id.venueName);
        mEventDate = (TextView) findViewById(R.id.eventDate);
        mTargetDate = (TextView) findViewById(R.id.targetDate);
        mQuantity = (TextView) findViewById(R.id.quantity);
        mSection = (TextView) findViewById(R.id.section);
        mProceeds = (TextView) findViewById(R.id.proceeds);

        mDataSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataObserver);

        mSelectionSubject
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io());

        // Both listeners route to clickAction. The long-click listener returns true, so the press
        // is consumed and no short click follows it.
        setOnClickListener(mOnClickListener());
        setOnLongClickListener(mLongClickListener());
    }

    private OnClickListener mOnClickListener() {
        return new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickAction(false);
            }
        };
    }

    private OnLongClickListener mLongClickListener() {
        return new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                clickAction(true);
                return true;
            }
        };
    }

    private void populateView() {
        // Populate proceeds
        if (mData.mSellerProceeds != null) {
            // Rounds half up to two decimals and puts the currency after the amount: 12.345 with
            // "EUR" gives "12.35 EUR". Null proceeds leave the previous text.
            String proceeds = mData.mSellerProceeds.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toString();
            String currency = mData.mSellerProceedsCurrency;
            mProceeds.setText(proceeds + " " + currency);
        }

        // The quantity is written even when it is 0.
        mQuantity.setText(String.valueOf(mData.mQuantity));

        // A null event, venue or start date leaves those text views showing what they held before.
        if (mData.mEvent != null) {
            mEventName.setText(mData.mEvent.getEventName());
            if (mData.mEvent.mVenue != null) {
                mVenueName.setText(mData.mEvent.getVenue().mName);
            }
            if (mData.mEvent.getEventStartDate() != null) {
                // Uses the default locale. HH is the 0–23 hour, so midnight shows as 00:00.
                mEventDate.setText(new SimpleDateFormat(D_MMM_YYYY_KK_MM)
                        .format(mData.mEvent.getEventStartDate()));
            }
        }

        if (StringUtils.isEmptyString(mData.mSection)) {
            mSection.setText(StringUtils.getNonNullString(mData.mSection));
        }

        Date now = new Date();

        if (mData.mSelfServiceStatusId == GlobalConstants.SELF_SERVICE_STATUS_CONFIRM_SALE) {
            // The confirmation deadline is the transaction time plus 48 hours, so a sale at 09:30
            // must be confirmed by 09:30 two days later. Until then the countdown is shown with
            // "confirm" appended directly; after it, the overdue string is shown.
            Calendar cal = Calendar.getInstance();
            cal.setTime(mData.mTransactionDate);
            cal.add(Calendar.HOUR, 48);
            Date mustConfirmDate = cal.getTime();
            if (mustConfirmDate.after(now)) {
                mTargetDate.setText(
                        ViewUtils.humanReadableCountdown(mustConfirmDate) + CONFIRM);
            } else {
                mTargetDate.setText(getContext().getString(R.string.overdue));
            }
            mTargetDate.setVisibility(VISIBLE);
        } else if (mData.mSelfServiceStatusId == GlobalConstants.SELF_SERVICE_STATUS_PRINT_SHIPPING_LABELS
                || mData.mSelfServiceStatusId == GlobalConstants.SELF_SERVICE_STATUS_ENTER_TRACKING_NUMBER
                || mData.mSelfServiceStatusId == GlobalConstants.SELF_SERVICE_STATUS_WAIT_FOR_BUYER_PICKUP
                || mData.mSelfServiceStatusId == GlobalConstants.SELF_SERVICE_STATUS_WAITING_FOR_PICKUP
                || mData.mSelfServiceStatusId == GlobalConstants.SELF_SERVICE_STATUS_UPLOAD_E_TICKETS
                || mData.mSelfServiceStatusId == GlobalConstants.SELF_SERVICE_STATUS_DROP_OFF_TICKETS) {
            // While the ship-by date lies in the future, it is shown inside the ship_by string as
            // day, full month name and two-digit year, formatted in the default locale.
            if (mData.mMustShipByDate.after(now)) {
                String mustShipByString = new SimpleDateFormat(D_MMMM_YY)
                        .format(mData.mMustShipByDate);
                mTargetDate.setText(getContext().getString(R.string.ship_by, mustShipByString));
                mTargetDate.setVisibility(VISIBLE);
            } else {
                mTargetDate.setText(getContext().getString(R.string.overdue));
                mTargetDate.setVisibility(GONE);
            }
            mTargetDate.setVisibility(VISIBLE);
        } else {
            // Any status outside the confirm and shipping groups hides the deadline.
            mTargetDate.setVisibility(GONE);
        }
    }

}
