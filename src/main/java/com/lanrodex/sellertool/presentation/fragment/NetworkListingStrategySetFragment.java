/*
 * Loads the pricing strategies available for one network listing and shows them in
 * NetworkListingStrategySetView. onAttach injects the controller and reads the listing details
 * from the host activity's intent extras. onSaveInstanceState and onViewStateRestored carry those
 * details across recreation. Each onResume subscribes to the view's keep-me-cheapest stream and,
 * when the parent fragment is a PricingObserver, to its price-focus stream, then fetches
 * strategies when an event id is known. next() renders the result on the UI thread, and onPause
 * drops all three subscriptions.
 */
package com.lanrodex.sellertool.presentation.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.google.common.annotations.VisibleForTesting;
import com.lanrodex.pluginlib.controller.BaseObservableController;
import com.lanrodex.pluginlib.controller.ProcessErrorHandler;
import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.NetworkListingStrategyList;
import com.lanrodex.pluginlib.model.NetworkListingUpdateEntity;
import com.lanrodex.pluginlib.model.PricingStrategy;
import com.lanrodex.pluginlib.request.RequestSource;
import com.lanrodex.pluginlib.request.vam.NetworkListingGetStrategyListRequest;
import com.lanrodex.pluginui.activity.PricingObserver;
import com.lanrodex.pluginui.fragment.ObserverFragment;
import com.lanrodex.pluginlib.utils.JLog;
import com.lanrodex.pluginui.view.NetworkListingStrategySetView;
import com.lanrodex.sellertool.R;
import com.lanrodex.sellertool.framework.injection.InjectingApplication;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetworkListingStrategySetFragment extends ObserverFragment {

    /**
     * These keys name entries in the saved-state Bundle; the intent extras read in onAttach use
     * different, prefixed keys.
     */
    public static final String NETWORK_LISTING_ID = "networkListingId";
    public static final String LISTING_ID = "listingId";
    public static final String CURRENCY_CODE = "currencyCode";
    public static final String EVENT_ID = "eventId";
    public static final String PRICING_STRATEGY = "pricingStrategy";
    public static final String PRICING_FLOOR = "pricingFloor";
    public static final String SECTION = "section";
    public static final String TICKET_CLASS = "ticketClass";
    public static final String MIN_PRICE = "minPrice";
    public static final String MAX_PRICE = "maxPrice";

    private static final String TAG
            = "NETWORK_LISTING_STRATEGY_FRAGMENT";

    /**
     * Applied only when the intent has extras but lacks EXTRA_MIN_PRICE or EXTRA_MAX_PRICE
     * respectively.
     */
    private final static double DEFAULT_MIN_PRICE = 1.00;
    private final static double DEFAULT_MAX_PRICE = 99999.00;

    private NetworkListingStrategySetView mNetworkListingStrategySetView;

    /**
     * Set by the inject adapter during onAttach, or replaced through setController; onResume and
     * doControllerRequest dereference it.
     */
    @Inject
    @Named("VAM_GET_NETWORK_LISTING_STRATEGY_CONTROLLER")
    protected BaseObservableController mController;

    /**
     * Each of these three subscriptions lives from onResume until clearSubscriptions runs in
     * onPause.
     */
    private Subscription mCheapestSubscription;
    private Subscription mEditTextSubscription;
    private String mCurrencyCode;
    private int mPricingStrategy;
    private int mEventId;
    private int mListingId;
    private String mPricingFloor;
    private String mNetworkListingId;
    private String mSection;
    private int mTicketClass;
    private double mMinPrice;
    private double mMaxPrice;
    private ProgressBar mProgressBar;
    private Subscription errorSub;
    private NetworkListingUpdateEntity mUpdateEntity;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString(NETWORK_LISTING_ID, mNetworkListingId);
        outState.putInt(EVENT_ID, mEventId);
        // Stores the view's current selection rather than mPricingStrategy, so a strategy the user
        // picked but has not saved survives recreation.
        outState.putInt(PRICING_STRATEGY, mNetworkListingStrategySetView.getSelectedStrategy());
        outState.putString(CURRENCY_CODE, mCurrencyCode);
        // Likewise reads the floor text from the view, so edits in progress are kept.
        outState.putString(PRICING_FLOOR, mNetworkListingStrategySetView.getPricingFloorValue());
        outState.putString(SECTION, mSection);
        outState.putInt(TICKET_CLASS, mTicketClass);
        outState.putDouble(MIN_PRICE, mMinPrice);
        outState.putDouble(MAX_PRICE, mMaxPrice);
        outState.putInt(EVENT_ID, mEventId);
        outState.putInt(LISTING_ID, mListingId);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // The Bundle is null on first creation, and the fields keep the intent values. This
        // callback runs after onAttach, so on recreation the saved values replace the intent
        // values.
        if (savedInstanceState != null) {
            mNetworkListingId = savedInstanceState.getString(NETWORK_LISTING_ID);
            mEventId = savedInstanceState.getInt(EVENT_ID);
            mPricingStrategy = savedInstanceState.getInt(PRICING_STRATEGY);
            mCurrencyCode = savedInstanceState.getString(CURRENCY_CODE);
            mPricingFloor = savedInstanceState.getString(PRICING_FLOOR);
            mSection = savedInstanceState.getString(SECTION);
            mTicketClass = savedInstanceState.getInt(TICKET_CLASS);
            mMinPrice = savedInstanceState.getDouble(MIN_PRICE);
            mMaxPrice = savedInstanceState.getDouble(MAX_PRICE);
            mEventId = savedInstanceState.getInt(EVENT_ID);
            mListingId = savedInstanceState.getInt(LISTING_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mLayout = inflater.inflate(R.layout.fragment_network_listing_strategy_set, container, false);

        mNetworkListingStrategySetView = (NetworkListingStrategySetView) mLayout.findViewById(R
                .id.network_listing_strategy_set_view);

        mProgressBar = (ProgressBar) mLayout.findViewById(R.id.strategy_set_progress_bar);

        // getObservable() is called again in onResume just before the request is issued.
        getObservable();

        return mLayout;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ((InjectingApplication) activity.getApplication()).inject(this);

        Intent intent = activity.getIntent();
        // Without extras nothing is assigned: the ids stay 0 and mMinPrice and mMaxPrice stay 0.0
        // rather than taking the defaults.
        if (intent != null && intent.getExtras() != null) {
            if (intent.getExtras().containsKey("EXTRA_CURRENCY_CODE")) {
                mCurrencyCode = intent.getExtras().getString("EXTRA_CURRENCY_CODE");
            }
            if (intent.getExtras().containsKey("EXTRA_NETWORK_LISTING_ID")) {
                mNetworkListingId = intent.getExtras().getString("EXTRA_NETWORK_LISTING_ID");
            }
            if (activity.getIntent().getExtras().containsKey("EXTRA_LISTING_ID")) {
                mListingId = activity.getIntent().getExtras().getInt("EXTRA_LISTING_ID");
            }
            if (intent.getExtras().containsKey("EXTRA_EVENTID")) {
                mEventId = intent.getExtras().getInt("EXTRA_EVENTID");
            }
            if (intent.getExtras().containsKey("EXTRA_NETWORK_LISTING_PRICING_STRATEGY_ID")) {
                mPricingStrategy = intent.getExtras().getInt(
                        "EXTRA_NETWORK_LISTING_PRICING_STRATEGY_ID");
            }
            if (intent.getExtras().containsKey("EXTRA_NETWORK_LISTING_PRICING_FLOOR")) {
                mPricingFloor = intent.getExtras().getString("EXTRA_NETWORK_LISTING_PRICING_FLOOR");
            }
            if (intent.getExtras().containsKey("EXTRA_NETWORK_LISTING_SECTION")) {
                mSection = intent.getExtras().getString("EXTRA_NETWORK_LISTING_SECTION");
            }
            if (intent.getExtras().containsKey("EXTRA_NETWORK_LISTING_TICKET_CLASS")) {
                mTicketClass = intent.getExtras().getInt("EXTRA_NETWORK_LISTING_TICKET_CLASS");
            }
            // Example: extras holding EXTRA_MAX_PRICE 250.0 and no EXTRA_MIN_PRICE give a price
            // range of 1.00 to 250.0.
            if (intent.getExtras().containsKey("EXTRA_MIN_PRICE")) {
                mMinPrice = intent.getExtras().getDouble("EXTRA_MIN_PRICE");
            } else {
                mMinPrice = DEFAULT_MIN_PRICE;
            }
            if (intent.getExtras().containsKey("EXTRA_MAX_PRICE")) {
                mMaxPrice = intent.getExtras().getDouble("EXTRA_MAX_PRICE");
            } else {
                mMaxPrice = DEFAULT_MAX_PRICE;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-subscribed on every resume because onPause unsubscribes it; strategy changes are
        // forwarded to cheapestObserver.
        mCheapestSubscription = mNetworkListingStrategySetView.getKeepMeCheapestChangedObservable
                ().subscribe(cheapestObserver);

        // The liveness check stops a second subscription to the parent's price-focus subject while
        // an earlier one is still active.
        if (getParentFragment() != null && getParentFragment() instanceof PricingObserver &&
                (mEditTextSubscription == null || mEditTextSubscription.isUnsubscribed())) {
            mEditTextSubscription = ((PricingObserver) getParentFragment())
                    .subscribePriceFocusSubject(editTextObserver);
        }

        // With mEventId at 0 (no extra and no saved value), no request is built, no error
        // subscription is made and nothing is fetched.
        if (mEventId > 0) {
            NetworkListingGetStrategyListRequest request = new
                    NetworkListingGetStrategyListRequest(
                    mTicketClass, mSection, mEventId, mCurrencyCode);
            // The request carries ticket class, section, event id and currency code, so these must
            // be set before this point.
            getController().setValues(request);


            getObservable();

            // onPause nulls errorSub, so each resume with an event id subscribes again exactly
            // once.
            if (errorSub == null) {
                initialiseErrorSubscription();
            }

            // Hides the strategy view and shows the progress bar until next() or the error subject
            // hides the bar again.
            doControllerRequest();
        }
    }

    @Override
    public void onPause() {
        // Unsubscribing before super.onPause stops the observers from touching the view while the
        // fragment is pausing.
        clearSubscriptions();

        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is ignored: any RESULT_OK from a started activity closes the host
        // activity.
        if (resultCode == Activity.RESULT_OK) {
            getActivity().finish();
        }
    }

    // region Test
    @VisibleForTesting
    public void setController(BaseObservableController controller) {
        mController = controller;
    }
    //endregion

    @Override
    public BaseObservableController getController() {
        return mController;
    }

    @Override
    protected void completed() {
    }

    @Override
    protected void error(Throwable throwable) {
        // Errors are only logged here; the progress bar is hidden only if ProcessErrorHandler also
        // emits on its subject.
        JLog.w(TAG, "on Error: Message: " + throwable.getMessage());
        JLog.e(throwable);
    }

    @Override
    protected void next(final Object data) {
        // All view changes are posted to the UI thread, because next() touches the progress bar
        // and the strategy view.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mProgressBar.setVisibility(View.GONE);
                // Only a strategy list updates the view; the listing fields passed with it come
                // from the intent or the restored state.
                if (data instanceof NetworkListingStrategyList) {
                    mNetworkListingStrategySetView.setData(mNetworkListingId, mListingId,
                            mCurrencyCode, mPricingStrategy, mPricingFloor, mMinPrice, mMaxPrice,
                            mEventId, mSection, (NetworkListingStrategyList) data);
                } else if (data instanceof ScenarioException) {
                    if (((ScenarioException) data).getErrorCode() == 204) {
                    } else {
                    }
                }

            }
        });
    }

    @Override
    protected void doControllerRequest() {
        mNetworkListingStrategySetView.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);

        ((BaseObservableController) getController()).setRequestSource(RequestSource.REMOTE);
        getController().getData();
    }

    /**
     * A subscription is unsubscribed and nulled only while it is still live; one that has already
     * ended keeps its reference.
     */
    protected void clearSubscriptions() {
        if (mCheapestSubscription != null && !mCheapestSubscription.isUnsubscribed()) {
            mCheapestSubscription.unsubscribe();
            mCheapestSubscription = null;
        }

        if (mEditTextSubscription != null && !mEditTextSubscription.isUnsubscribed()) {
            mEditTextSubscription.unsubscribe();
            mEditTextSubscription = null;
        }

        if (errorSub != null && !errorSub.isUnsubscribed()) {
            errorSub.unsubscribe();
            errorSub = null;
        }
    }

    /**
     * Any emission from the parent's price-focus subject resets the selected strategy to 0,
     * whatever the Boolean value is.
     */
    private Observer<Boolean> editTextObserver = new Observer<Boolean>() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            JLog.e(TAG, "editTextObserver - onError: " + e.getMessage());
            JLog.e(e);
        }

        @Override
        public void onNext(Boolean data) {
            if (mNetworkListingStrategySetView != null) {
                mNetworkListingStrategySetView.setPricingStrategySelected(0);
            }
        }
    };

    /**
     * Receives strategy changes from the view's keep-me-cheapest observable and relays them to a
     * PricingObserver parent.
     */
    private Observer<PricingStrategy> cheapestObserver = new Observer<PricingStrategy>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            JLog.e(TAG, "cheapestObserver - onError: " + e.getMessage());
            JLog.e(e);
        }

        @Override
        public void onNext(PricingStrategy data) {
            // The strategy is dropped when the parent is not a PricingObserver. A change that
            // leaves a strategy to save (a box checked, or keep me cheapest off) enables Done.
            if (getParentFragment() instanceof PricingObserver) {
                ((PricingObserver) getParentFragment()).getCheapestSubject().onNext(data);
                ((PricingObserver) getParentFragment()).enableDone(PricingObserver.STRATEGY, data.mIsChecked || !data.mIsCheapest);
            }
        }
    };

    /**
     * Listens on the process-wide error subject, subscribing on the io scheduler and observing on
     * the main thread so it can touch views safely. Any ScenarioException it receives hides the
     * progress bar.
     */
    private void initialiseErrorSubscription() {
        errorSub = ProcessErrorHandler.instance().getProcessingSubject().subscribeOn(Schedulers.io
                ()).observeOn(AndroidSchedulers.mainThread()).subscribe
                (new Observer<ScenarioException>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        JLog.e(TAG, "initialiseError Subscription - onError: " + e.getMessage());
                        JLog.e(e);
                    }

                    @Override
                    public void onNext(ScenarioException data) {
                        mProgressBar.setVisibility(View.GONE);
                    }
                });
    }
}
