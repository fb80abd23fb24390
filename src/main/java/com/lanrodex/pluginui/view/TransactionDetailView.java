/*
 * Shows one transaction across five sub-panels: event, ticket info, delivery, proceeds and buyer
 * address. setData stores the transaction and pushes it into a BehaviorSubject, and the
 * subscription made in init delivers it on the main thread. There update reads the stored field
 * and hands its parts to each panel's setData. Because update reads mData rather than the emitted
 * value, the panels show whichever transaction was set last when the delivery runs. A null
 * transaction hides the whole view.
 */
package com.lanrodex.pluginui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.lanrodex.pluginlib.model.Transaction;
import com.lanrodex.pluginui.R;
import com.lanrodex.pluginlib.utils.JLog;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

public class TransactionDetailView extends LinearLayout {

    private Transaction mData;
    /**
     * mData is still null here, so the subject starts with a null value. The subscription in init
     * receives it first, and the resulting update hides the view until real data arrives.
     */
    private BehaviorSubject<Transaction> mDataSubject = BehaviorSubject.create(mData);

    TransactionDetailEventPanel mEventPanel;
    TransactionDetailTicketInfoPanel mInfoPanel;
    TransactionDetailDeliveryPanel mDeliveryPanel;
    TransactionDetailProceedsPanel mProceedsPanel;
    TransactionDetailAddressPanel mAddressPanel;

    public TransactionDetailView(Context context) {
        super(context);
        init();
    }

    public TransactionDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Field initializers, dataObserver among them, have already run before the constructor body
     * calls init, so the observer exists when it is subscribed here.
     */
    private void init() {
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.transaction_detail_view, this, true);
        initialiseLayout();
        // observeOn posts every emission to the main thread, so update runs there even when
        // setData is called from another thread, and it runs after setData has returned.
        mDataSubject.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataObserver);
    }

    protected void initialiseLayout() {
        mEventPanel = (TransactionDetailEventPanel) findViewById(R.id.eventInclude);
        mInfoPanel = (TransactionDetailTicketInfoPanel) findViewById(R.id.infoInclude);
        mDeliveryPanel = (TransactionDetailDeliveryPanel) findViewById(R.id.deliveryInclude);
        mProceedsPanel = (TransactionDetailProceedsPanel) findViewById(R.id.proceedsInclude);
        mAddressPanel = (TransactionDetailAddressPanel) findViewById(R.id.addressInclude);
    }

    private Observer<Transaction> dataObserver = new Observer<Transaction>() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            JLog.e(e);
        }

        @Override
        public void onNext(Transaction args) {
            update();
        }
    };

    public void setData(Transaction data) {
        mData = data;
        mDataSubject.onNext(mData);
    }

    private void update() {
        if (mData != null) {
            setVisibility(VISIBLE);
            mEventPanel.setData(
                    mData.mSelfServiceStatusId,
                    mData.mTransactionDate,
                    mData.mMustShipByDate,
                    mData.mEvent
            );
            mInfoPanel.setData(
                    mData.mQuantity,
                    mData.mTicketType,
                    mData.mSection,
                    mData.mRow,
                    mData.mSeat
            );
            mDeliveryPanel.setData(
                    mData.mSelfServiceStatusId,
                    mData.mDeliveryPlan,
                    mData.mTicketLocationCountry
            );
            // The transaction date also serves as the order date shown by the proceeds panel, and
            // the status label is turned into a String before it is passed.
            mProceedsPanel.setData(
                    mData.mSellerProceedsCurrency,
                    mData.mSellerProceeds,
                    mData.mTransactionDate,
                    String.valueOf(mData.mStatusLabel)
            );
            mAddressPanel.setData(mData.mBuyerAddress);
        } else {
            setVisibility(GONE);
        }
    }
}
