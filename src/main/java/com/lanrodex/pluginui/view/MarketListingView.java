/*
 * Renders one market listing row with section, available tickets, website price, a drag handle and
 * a background colour, the last two depending on the item's ownership and state. init subscribes
 * dataObserver to a BehaviorSubject with delivery on the main thread, and dataObserver's onNext
 * calls populateView. populateView reads the mData field, not the emitted value. In the
 * constructor that takes an item, mData is set before init, so that first delivery renders the
 * item. setData bypasses the subject and calls dataObserver directly on the caller's thread.
 */
package com.lanrodex.pluginui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrodex.pluginlib.model.MarketListingItem;
import com.lanrodex.pluginui.R;
import com.lanrodex.pluginlib.utils.JLog;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

public class MarketListingView extends LinearLayout {

    private static final String TAG = "MARKET_LISTING_VIEW";
    private TextView mSection;
    private TextView mAvailableTickets;
    private TextView mWebsitePrice;
    private ImageView mDragIcon;
    private LinearLayout mItemRow;
    private View mEditable;
    private MarketListingItem mData;
    /**
     * Field initialisers run before the constructor body, so the subject's starting value is null
     * in both constructors.
     */
    private BehaviorSubject<MarketListingItem> mDataSubject = BehaviorSubject.create(mData);
    private Observer<MarketListingItem> dataObserver = new Observer<MarketListingItem>() {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            JLog.e(e);
        }

        @Override
        public void onNext(MarketListingItem args) {
            populateView();
        }
    };

    public MarketListingView(Context context, MarketListingItem marketListingItem) {
        super(context);
        mData = marketListingItem;
        init();
    }

    public MarketListingView(Context context) {
        super(context);
        init();
    }

    public void setData(MarketListingItem marketListingItem){
        // A null item is ignored and the current one is kept. The observer runs synchronously
        // here, so the views are updated on the calling thread.
        if(marketListingItem != null){
            mData = marketListingItem;
            dataObserver.onNext(mData);
        }
    }

    public MarketListingItem getData(){
        return mData;
    }

    private void init(){
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.market_listing_item, this, true);

        mItemRow = (LinearLayout) findViewById(R.id.item_row);
        mEditable = findViewById(R.id.editable);
        mSection = (TextView) findViewById(R.id.section);
        mAvailableTickets = (TextView) findViewById(R.id.available_tickets);
        mWebsitePrice = (TextView) findViewById(R.id.website_price);
        mDragIcon = (ImageView) findViewById(R.id.drag_button);

        mDataSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataObserver);

        setItemBackground(getResources().getDrawable(R.drawable.white_panel_bg));
    }

    private void populateView(){
        // Focusable is reset first, so a row reused for a new item becomes focusable only when
        // that item is editable.
        setFocusable(false);
        // There are four outcomes. Not owner gives the normal background. Owner and invalid gives
        // the invalid background. Owner, valid and editable gives green with a visible drag
        // handle. Owner, valid and not editable gives the owner background. Validity is checked
        // before editability, so an invalid editable item shows no drag handle.
        if(mData.isOwner()){
            if(!mData.isValid){
                mEditable.setBackgroundColor(getResources().getColor(R.color.ui_market_listing_invalid_background));
                mDragIcon.setVisibility(View.INVISIBLE);
            }
            else if(mData.isEditable()){
                setFocusable(true);
                mEditable.setBackgroundColor(getResources().getColor(R.color.ui_lanrodex_green));
                mDragIcon.setVisibility(View.VISIBLE);
                // Only the editable case sets this tag; the other cases leave any earlier tag on
                // the handle.
                mDragIcon.setTag(mData.getListingId());
            }
            else{
                mEditable.setBackgroundColor(getResources().getColor(R.color.ui_market_listing_owner_background));
                mDragIcon.setVisibility(View.INVISIBLE);
            }
        }
        else{
            mEditable.setBackgroundColor(getResources().getColor(R.color.ui_market_listing_normal_background));
            mDragIcon.setVisibility(View.INVISIBLE);
        }

        mSection.setText(mData.mSection);
        mAvailableTickets.setText(String.valueOf(mData.mAvailableTickets));
        mWebsitePrice.setText(mData.mWebsitePrice);
    }

    private void setItemBackground(Drawable drawable){
        if(mItemRow != null){
            // setBackground exists from API 16 (JELLY_BEAN); older versions fall back to
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                this.mItemRow.setBackground(drawable);
            } else {
                this.mItemRow.setBackgroundDrawable(drawable);
            }
        }
    }
}
