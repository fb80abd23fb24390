/*
 * Lets the user edit two linked prices of a network listing, the website price and the proceeds,
 * inside a parent fragment that implements PricingObserver. onAttach injects the controller and
 * copies the activity's intent extras into mData, and onCreateView may then overwrite those values
 * from saved state. onResume pushes mData into both views, subscribes to edits in each view and
 * subscribes to the parent's cheapest-strategy subject. Each non-null edit goes through
 * setRequestValues to the controller, whose results return through next(). next() writes the
 * returned prices into the views and republishes them on mPriceChangedSubject. onPause removes
 * every subscription, and onResume makes them again.
 */
package com.lanrodex.sellertool.presentation.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanrodex.pluginlib.controller.BaseObservableController;
import com.lanrodex.pluginlib.model.NetworkListing;
import com.lanrodex.pluginlib.model.NetworkListingPrice;
import com.lanrodex.pluginlib.model.PricingStrategy;
import com.lanrodex.pluginlib.request.vam.NetworkListingRevalueRequest;
import com.lanrodex.pluginlib.utils.NumberUtils;
import com.lanrodex.pluginui.activity.PricingObserver;
import com.lanrodex.pluginui.controller.vam.NetworkListingPriceRevalueController;
import com.lanrodex.pluginui.fragment.ObserverFragment;
import com.lanrodex.pluginlib.utils.JLog;
import com.lanrodex.pluginui.view.EditablePriceView;
import com.lanrodex.sellertool.R;
import com.lanrodex.sellertool.framework.injection.InjectingApplication;

import java.math.BigDecimal;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * Edit price of a network listing
 *
 */
public class NetworkListingPriceEditFragment extends ObserverFragment {
    private static final String TAG = "NETWORK LISTING PRICE EDIT FRAGMENT";

    EditablePriceView mWebsiteView;
    EditablePriceView mProceedsView;
    /**
     * Holds the current listing state. It is read and written from the I/O-thread edit observers
     * and from UI callbacks.
     */
    NetworkListingPrice mData = new NetworkListingPrice();

    /**
     * A null or unsubscribed subscription here means that onResume creates a new one.
     */
    Subscription mWebsiteValueSubscription;
    Subscription mProceedsValueSubscription;
    Subscription mStrategySubscription;

    boolean mFromSavedState = false;

    /**
     * Each emission is a four-element array: website price as a double, proceeds as a double, then
     * the listing's website price and proceeds as returned in the NetworkListing.
     */
    private PublishSubject<Object[]> mPriceChangedSubject = PublishSubject.create();

    /**
     * DEFAULT_MIN_PRICE is used only when the intent carries no EXTRA_MIN_PRICE. DEFAULT_MAX_PRICE
     * is assigned whenever the intent has extras.
     */
    private static final double DEFAULT_MIN_PRICE = 1;
    private static final double DEFAULT_MAX_PRICE = 99999.00;
    /**
     * Accepts an optional sign, one to three leading digits, any number of three-digit groups with
     * an optional comma, and an optional point or comma with up to two decimals. For example,
     * "1,234.56", "1234" and "12,50" match, but "12.345" does not, because "5" is left over after
     * two decimals.
     */
    private static final String VALUE_REGEX = "^[+-]?[0-9]{1,3}(?:,?[0-9]{3})*(?:[\\.\\,][0-9]{0,2})?$";


    @Inject
    @Named("VAM_NETWORK_LISTING_PRICE_SET_CONTROLLER")
    protected BaseObservableController mController;
    /**
     * It is volatile because setRequestValues writes it on an I/O thread while getValueRequest may
     * be called from another thread.
     */
    private volatile NetworkListingRevalueRequest mRevalueRequest;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {

        mLayout = layoutInflater.inflate(R.layout.fragment_network_listing_price_edit, container, false);
        JLog.w(TAG,"onCreateView");
        // Saved state counts only when it holds the listing id, which onSaveInstanceState always
        // writes.
        if (savedInstanceState != null && savedInstanceState.containsKey("EXTRA_NETWORK_LISTING_ID")) {
            JLog.w(TAG,"have a saved instance");
            // onAttach has already filled mData from the intent, so saved values replace those
            // intent values here.
            restoreFromState(savedInstanceState);
        } else {
            JLog.w(TAG,"no saved instance");
        }

        initialiseWebsiteView();
        initialiseProceedsView();
        getObservable();
        return mLayout;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ((InjectingApplication) activity.getApplication()).inject(this);
        Intent intent = activity.getIntent();

        if (intent != null && intent.getExtras() != null) {
            if(intent.getExtras().containsKey("EXTRA_NETWORK_LISTING_ID")) {
               mData.mNetworkListingId = intent.getExtras().getString("EXTRA_NETWORK_LISTING_ID");
            }
            if(intent.getExtras().containsKey("EXTRA_NETWORK_LISTING_WEBSITE_PRICE")) {
                mData.mWebsitePrice = intent.getExtras().getString("EXTRA_NETWORK_LISTING_WEBSITE_PRICE");
            }
            if(intent.getExtras().containsKey("EXTRA_NETWORK_LISTING_PROCEEDS")) {
                mData.mProceeds = intent.getExtras().getString("EXTRA_NETWORK_LISTING_PROCEEDS");
                JLog.w(TAG,"mProceeds: "+mData.mProceeds.toString());
            } else {
                JLog.w(TAG,"mProceeds null ");
            }
            if(intent.getExtras().containsKey("EXTRA_CURRENCY_CODE")) {
                mData.mCurrencyCode = intent.getExtras().getString("EXTRA_CURRENCY_CODE");
            }
            // Without this extra the minimum falls back to 1. Any intent extra for the maximum is
            // not read, so the maximum is always 99999.00.
            if(intent.getExtras().containsKey("EXTRA_MIN_PRICE")) {
                mData.mMinPrice = intent.getExtras().getDouble("EXTRA_MIN_PRICE");
            } else {
                mData.mMinPrice = DEFAULT_MIN_PRICE;
            }
            if(intent.getExtras().containsKey("EXTRA_NETWORK_LISTING_TICKET_LOCATION_ADDRESS_ID")) {
                mData.mTicketLocationAddressId = intent.getExtras().getInt("EXTRA_NETWORK_LISTING_TICKET_LOCATION_ADDRESS_ID");
            }
            JLog.w(TAG, "mTicketLocationAddressId: "+mData.mTicketLocationAddressId);
            mData.mMaxPrice = DEFAULT_MAX_PRICE;
            if(intent.getExtras().containsKey("EXTRA_EVENTID")) {
                mData.mEventId = intent.getExtras().getInt("EXTRA_EVENTID");
            }
            JLog.w(TAG,"NetworkListingPrice: "+mData.toString());



        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // The views get their starting values before the edit observers are subscribed.
        initialiseValues();
        setValueObservers();
        if(mStrategySubscription == null || mStrategySubscription.isUnsubscribed()) {
            // The cast requires the parent fragment to implement PricingObserver; any other parent
            // causes a ClassCastException. Strategy values are delivered on the main thread
            // because the observer writes to a view.
            mStrategySubscription = ((PricingObserver) getParentFragment()).getCheapestSubject()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(pricingStrategyObserver);
        }
        mFromSavedState = false;
        // Done starts disabled on every resume and is enabled only once an edit observer receives
        // a non-null value.
        enableDone(false);
    }

    @Override
    public void onPause() {
        clearSubscriptions();
        super.onPause();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);

        outState.putString("EXTRA_NETWORK_LISTING_ID", mData.mNetworkListingId);
        // The current text of the views is saved, not mData, so values that were typed but not yet
        // accepted survive recreation.
        outState.putString("EXTRA_NETWORK_LISTING_WEBSITE_PRICE", mWebsiteView.getValue());
        JLog.w(TAG,"saving website value: "+mWebsiteView.getValue());
        outState.putString("EXTRA_NETWORK_LISTING_PROCEEDS", mProceedsView.getValue());
        JLog.w(TAG,"saving proceeds value: "+mProceedsView.getValue());
        outState.putString("EXTRA_CURRENCY_CODE", mData.mCurrencyCode);
        outState.putDouble("EXTRA_MIN_PRICE", mData.mMinPrice);
        outState.putDouble("EXTRA_MAX_PRICE", mData.mMaxPrice);
        outState.putInt("EXTRA_NETWORK_LISTING_TICKET_LOCATION_ADDRESS_ID", mData.mTicketLocationAddressId);
    }

    /**
     * Get an Observable emitting price changes
     */
    public Observable<Object[]> getPriceChangedObservable() {
        return mPriceChangedSubject;
    }

    @Override
    public BaseObservableController getController() {
        return mController;
    }

    public NetworkListingRevalueRequest getValueRequest() {
        return mRevalueRequest;
    }

    ///////////////////
    // End Public Methods
    ///////////////////

    @Override
    protected void completed() {
        JLog.w(TAG, "inside onCompleted");
    }

    @Override
    protected void error(Throwable throwable) {
        JLog.e(throwable);
    }

    @Override
    protected void next(final Object data) {
        JLog.w(TAG, "inside onNext: "+data);
        // The view updates are posted to the UI thread because controller results can arrive on
        // another thread.
        if (data != null && data instanceof NetworkListing) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(((NetworkListing) data).mWebsitePriceVal != null) {
                        JLog.w(TAG,"double value: "+((NetworkListing) data).mWebsitePriceVal.doubleValue());
                        mWebsiteView.setValue((((NetworkListing) data).mWebsitePriceVal.doubleValue()));
                        // A change from the website side pairs the new website price with the last
                        // proceeds in mData, which is parsed with English number format.
                        mPriceChangedSubject.onNext(new Object[]{((NetworkListing) data).mWebsitePriceVal.doubleValue(),
                                NumberUtils.parseStringToDouble(Locale.ENGLISH, mData.mProceeds),
                                ((NetworkListing)data).mWebsitePrice,((NetworkListing)data).mProceeds});
                        JLog.w(TAG, "setting website value: " + ((NetworkListing) data).mWebsitePriceVal.doubleValue());
                    }
                    if(((NetworkListing) data).mProceedsVal != null) {
                        JLog.w(TAG, "double value: "+((NetworkListing) data).mProceedsVal.doubleValue());
                        JLog.w(TAG, "setting proceeds value: " + ((NetworkListing) data).mProceedsVal.doubleValue());
                        mProceedsView.setValue((((NetworkListing) data).mProceedsVal.doubleValue()));
                        // Here the order is reversed: the website price from mData comes first and
                        // the new proceeds second. If the listing carries both values, two arrays
                        // are emitted.
                        mPriceChangedSubject.onNext(new Object[]{NumberUtils.parseStringToDouble(Locale.ENGLISH,mData.mWebsitePrice),
                                ((NetworkListing) data).mProceedsVal.doubleValue(),
                                ((NetworkListing)data).mWebsitePrice,
                                ((NetworkListing)data).mProceeds});
                    }
                }
            });
        }
    }

    @Override
    protected void doControllerRequest() {
        getController().getData();
    }

    private void restoreFromState(Bundle savedInstanceState) {

        if (savedInstanceState != null) {
            JLog.w(TAG, "restoring values from state: "+savedInstanceState.getString("EXTRA_NETWORK_LISTING_WEBSITE_PRICE"));
            mFromSavedState = true;

            if (mData == null) {
                mData = new NetworkListingPrice();
            }
            mData.mNetworkListingId = savedInstanceState.getString("EXTRA_NETWORK_LISTING_ID");
            mData.mWebsitePrice = savedInstanceState.getString("EXTRA_NETWORK_LISTING_WEBSITE_PRICE");
            mData.mProceeds = savedInstanceState.getString("EXTRA_NETWORK_LISTING_PROCEEDS");
            mData.mCurrencyCode = savedInstanceState.getString("EXTRA_CURRENCY_CODE");
            // Bundle.getDouble returns 0.0 for a missing key, and getInt returns 0, so these
            // values are only as good as what onSaveInstanceState stored.
            mData.mMinPrice = savedInstanceState.getDouble("EXTRA_MIN_PRICE");
            mData.mMaxPrice = savedInstanceState.getDouble("EXTRA_MAX_PRICE");
            mData.mTicketLocationAddressId = savedInstanceState.getInt("EXTRA_NETWORK_LISTING_TICKET_LOCATION_ADDRESS_ID");
        }
    }

    private void initialiseWebsiteView() {

        // The view is looked up only while the field is still null. Its title is set on every
        // call.
        if (mWebsiteView == null) {
            JLog.w(TAG,"initialising webview");
            mWebsiteView = (EditablePriceView) mLayout.findViewById(R.id.networkLlistingWebsitePrice);
        }
        mWebsiteView.setTitle(getString(R.string.website_price));
    }

    private void initialiseProceedsView() {

        if (mProceedsView == null) {
            mProceedsView = (EditablePriceView) mLayout.findViewById(R.id.networkListingProceedsPrice);
        }
        mProceedsView.setTitle(getString(R.string.proceeds));
    }

    private void setValueObservers() {
        if(mWebsiteValueSubscription == null || mWebsiteValueSubscription.isUnsubscribed()) {
            mWebsiteValueSubscription = mWebsiteView.getValueEditObservable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(websiteObserver);
        }
        if(mProceedsValueSubscription == null || mProceedsValueSubscription.isUnsubscribed()) {
            mProceedsValueSubscription = mProceedsView.getValueEditObservable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(proceedsObserver);

        }
    }

    private void initialiseValues() {
        if(mData.mWebsitePrice != null) {
            JLog.w(TAG, "Website Price = " + mData.mWebsitePrice);
        } else {
            JLog.w(TAG,"Website Price is null ");
        }
        JLog.w(TAG, "Min price: " +mData.mMinPrice+", MaxPrice: "+mData.mMaxPrice);

        // The entity carries the website price string and currency, and the limits and regex that
        // the view checks input against.
        EditablePriceView.EditablePriceEntity priceEntity = new EditablePriceView.EditablePriceEntity(mData.mWebsitePrice, mData.mCurrencyCode);
        priceEntity.setMinPrice(mData.mMinPrice);
        priceEntity.setMaxPrice(mData.mMaxPrice);
        priceEntity.setRegex(VALUE_REGEX);
        JLog.w(TAG, "Price entity: "+priceEntity.toString());
        mWebsiteView.setData(priceEntity);

        // The same entity is reused for the proceeds view. Max, regex and currency are shared;
        // the minimum is the website price's, which its proceeds fall below, so it is left out.
        priceEntity.setPrice(mData.mProceeds);
        priceEntity.setMinPrice(0);
        JLog.w(TAG, "Price entity: "+priceEntity.toString());
        mProceedsView.setData(priceEntity);

    }

    private void setRequestValues(boolean isWebsitePrice, String value) {
        // update request values

        BigDecimal priceBigDecimal = NumberUtils.parseStringToBigDecimal(Locale.getDefault(), value);

        // Empty input and input that cannot be parsed are ignored: no state changes and no request
        // is sent.
        if (value != null && value.length() > 0 && priceBigDecimal != null) {

            mData.mWebsitePrice = (isWebsitePrice ? priceBigDecimal.toString() : mData.mWebsitePrice);
            mData.mProceeds = (!isWebsitePrice ? priceBigDecimal.toString() : mData.mProceeds);
            // set new values in revaluation request
            getController().setValues(mData.mNetworkListingId, mData.mEventId, mData.mTicketLocationAddressId,
                    mData.mCurrencyCode,
                    (isWebsitePrice?mData.mWebsitePrice:null),
                    (!isWebsitePrice?mData.mProceeds:null));
            // The cast requires the injected controller to be a
            // NetworkListingPriceRevalueController. The request is kept so that getValueRequest
            // can expose it.
            mRevalueRequest = ((NetworkListingPriceRevalueController) getController()).getRevalueRequest();
            // getData starts the controller call, and its results come back to this fragment
            // through next().
            doControllerRequest();
        }
    }

    private Observer<String> websiteObserver = new Observer<String>() {

        @Override
        public void onCompleted() {
            JLog.w(TAG, "onCompleted");
        }

        @Override
        public void onError(Throwable throwable) {
            JLog.e(throwable);
        }

        @Override
        public void onNext(String value) {

            if (value != null) {
                // Pushes false to the proceeds view's state subject before the website edit is
                // processed. The proceeds observer does the same to the website view, so an edit
                // on one side always signals the other.
                mProceedsView.getStateSubject().onNext(false);
                setRequestValues(true, value);
            }
            // Done follows the latest value: any non-null value enables it, and null disables it.
            enableDone(value == null ? false:true);
        }
    };

    private Observer<String> proceedsObserver = new Observer<String>() {

        @Override
        public void onCompleted() {
            JLog.w(TAG, "onCompleted");
        }

        @Override
        public void onError(Throwable throwable) {
            JLog.e(throwable);
        }

        @Override
        public void onNext(String value) {
            JLog.w(TAG, "proceedsObserver onNext "+value);

            if (value != null) {
                mWebsiteView.getStateSubject().onNext(false);
                // A proceeds edit updates only mProceeds and sends proceeds alone, so the server
                // returns the matching website price.
                setRequestValues(false, value);
            }
            enableDone(value != null);
        }
    };

    private Observer<PricingStrategy> pricingStrategyObserver = new Observer<PricingStrategy>() {
        @Override
        public void onCompleted() {
            JLog.w(TAG, "strategy observer onCompleted");
        }

        @Override
        public void onError(Throwable throwable) {
            JLog.e(throwable);
        }

        @Override
        public void onNext(PricingStrategy pricingStrategy) {
            JLog.w(TAG, "strategy observer onNext: "+pricingStrategy.toString());

            // A checked strategy's price is parsed in the device locale and placed only in the
            // website field, which revalues it like a typed price. An unchecked strategy, or one
            // without a price (the keep me cheapest toggle alone), leaves the price as it is.
            if (pricingStrategy.mIsChecked && pricingStrategy.mPrice != null) {
                mWebsiteView.setValue(NumberUtils.parseStringToDouble(Locale.getDefault(), pricingStrategy.mPrice), true);
            }

        }
    };

    /**
     * Each field is nulled after it is unsubscribed so that onResume's null check subscribes
     * again.
     */
    private void clearSubscriptions() {
        if(mWebsiteValueSubscription != null && !mWebsiteValueSubscription.isUnsubscribed()){
            mWebsiteValueSubscription.unsubscribe();
            mWebsiteValueSubscription = null;
        }
        if(mProceedsValueSubscription != null && !mProceedsValueSubscription.isUnsubscribed()){
            mProceedsValueSubscription.unsubscribe();
            mProceedsValueSubscription = null;
        }
        if(mStrategySubscription != null && !mStrategySubscription.isUnsubscribed()){
            mStrategySubscription.unsubscribe();
            mStrategySubscription = null;
        }
        // The views are also told to drop their own value observers, beyond the subscriptions held
        // here.
        mWebsiteView.unsubscribeValueObserver();
        mProceedsView.unsubscribeValueObserver();
    }

    /**
     * When the parent is not a PricingObserver the call does nothing. Otherwise the parent
     * receives the fixed index 2 together with the flag.
     */
    private void enableDone(boolean isEnabled) {
        if (getParentFragment() instanceof PricingObserver) {
            ((PricingObserver) getParentFragment()).enableDone(2, isEnabled);
        }
    }

}
