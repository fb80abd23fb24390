/*
 * Pricing screen for one network listing that hosts two child fragments, a price editor and a
 * strategy chooser, and turns the seller's input into either an update request or an activity
 * result. onAttach injects the controller and reads the listing id, mode, limits and starting
 * prices from the launching intent. onCreateView then adds or recovers the children and wires the
 * Done and market listing buttons. While resumed, the fragment listens to price changes from the
 * editor, which keep the current prices and their display strings, and to action responses, which
 * finish the activity on success. Done either builds a NetworkListingUpdateEntity and sends it
 * through the controller (mode 2) or returns the prices to the caller (mode 1).
 */
package com.lanrodex.sellertool.presentation.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.lanrodex.pluginlib.controller.Actionable;
import com.lanrodex.pluginlib.controller.BaseObservableController;
import com.lanrodex.pluginlib.controller.NetworkListingActionHandler;
import com.lanrodex.pluginlib.model.NetworkListingUpdateEntity;
import com.lanrodex.pluginlib.model.PricingStrategy;
import com.lanrodex.pluginlib.request.RequestSource;
import com.lanrodex.pluginlib.request.vam.NetworkListingRevalueRequest;
import com.lanrodex.pluginlib.response.Response;
import com.lanrodex.pluginlib.utils.GlobalConstants;
import com.lanrodex.pluginui.activity.PricingObserver;
import com.lanrodex.pluginui.controller.vam.NetworkListingUpdateController;
import com.lanrodex.pluginui.fragment.DoneCancelFragment;
import com.lanrodex.pluginlib.utils.JLog;
import com.lanrodex.pluginlib.utils.NumberUtils;
import com.lanrodex.pluginui.view.NetworkListingStrategySetView;
import com.lanrodex.sellertool.R;
import com.lanrodex.sellertool.framework.injection.InjectingApplication;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class NetworkListingPricingFragment extends DoneCancelFragment implements PricingObserver, Actionable {
    private static final String TAG = "NETWORK LISTING PRICING FRAGMENT";
    private Fragment mNetworkListingPriceEditFragment;
    private Fragment mNetworkListingStrategySetFragment;
    /**
     * Holds 1 or 2, set in onAttach and kept across recreation through the saved state; any other
     * value makes Done a no-op.
     */
    private int mNetworkListingPricingMode;
    /**
     * Done is enabled while either of these two flags is true; enableDone keeps them.
     */
    private boolean mStrategyEnableDone;
    private boolean mPriceEnableDone;
    private Subscription mActionSubscription;
    private String mNetworkListingId;
    private NetworkListingUpdateEntity mUpdateEntity;
    /**
     * Display strings from the last price change, put into every result; null until the editor
     * emits one.
     */
    private String mWebsitePriceString;
    private String mProceedsString;
    /**
     * Used when the intent gives no limits; a missing or unparsable starting price also falls back
     * to the minimum.
     */
    private final static double DEFAULT_MIN_PRICE = 1.00;
    private final static double DEFAULT_MAX_PRICE = 99999.00;
    private double mMinPrice;
    private double mMaxPrice;
    private double mCurrentWebsitePrice;
    private double mCurrentProceeds;
    /**
     * Uses the default locale, so the starting price strings from the intent are parsed with that
     * locale's separators.
     */
    private NumberFormat formatter = NumberFormat.getInstance();
    /**
     * Handed out through getCheapestSubject; nothing in this class emits on it.
     */
    private PublishSubject<PricingStrategy> mKeepMeCheapestChangedSubject = PublishSubject.create();
    /**
     * Emits true when either price field is touched; initialisePriceFocus wires the touch
     * listeners.
     */
    private PublishSubject<Boolean> mPriceFocusSubject = PublishSubject.create();
    private String mCurrencyCode;
    private Subscription mPriceChangedSubscription;
    private Button mMarketListing;
    private String mSection;
    private int mEventId;
    private int mListingId;

    @Inject
    @Named("VAM_NETWORK_LISTING_ACTIONS_CONTROLLER")
    protected NetworkListingUpdateController mController;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mLayout = inflater.inflate(R.layout.fragment_network_listing_pricing,
                container, false);

        JLog.w(TAG, "checking for saved instance");

        // On recreation only the id and mode come back from the bundle, and the mode here
        // overrides the one onAttach read from the intent; the other fields were read again in
        // onAttach, which runs before this.
        if (savedInstanceState != null) {
            JLog.w(TAG, "have a saved instance");
            if (savedInstanceState.getString("EXTRA_NETWORK_LISTING_ID") != null) {
                mNetworkListingId = savedInstanceState.getString("EXTRA_NETWORK_LISTING_ID");
            }

            mNetworkListingPricingMode = savedInstanceState.getInt("EXTRA_NETWORK_LISTING_PRICING_MODE");

            // The child manager restores both children, so take them back from their frames.
            mNetworkListingPriceEditFragment = getChildFragmentManager().findFragmentById(R.id.priceSetFrame);
            mNetworkListingStrategySetFragment = getChildFragmentManager().findFragmentById(R.id.priceStrategyFrame);
        } else {
            // On first creation both children are added in one transaction.
            populateFragments();
        }

        initialiseActionHandler();
        configureActionBar();


        setDoneClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mode 2 posts the update directly, mode 1 hands the prices back to the caller
                if (mNetworkListingPricingMode == 2) {
                    performDataPost();
                } else if (mNetworkListingPricingMode == 1) {
                    setActivityResult(mCurrentWebsitePrice, mCurrentProceeds);
                }
            }
        });

        // Done stays disabled until a child reports through enableDone.
        setDoneButtonEnabled(false);
        setCustomActionBarVisible(true);

        initialisePullToRefresh(R.id.price_ptr_layout, true);

        initialiseMarketListingButton();

        getObservable();

        return mLayout;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ((InjectingApplication)activity.getApplication()).inject(this);

        Intent intent = activity.getIntent();

        // With no intent extras none of the fields below is set, so the mode, prices and limits
        // all keep their default of 0.
        if (intent != null && intent.getExtras() != null) {
            if (intent.getExtras().containsKey("EXTRA_NETWORK_LISTING_PRICING_MODE")) {
                mNetworkListingPricingMode = intent.getExtras().getInt("EXTRA_NETWORK_LISTING_PRICING_MODE");
            } else {
                // A missing mode defaults to 2, so Done posts the update.
                mNetworkListingPricingMode = 2;
            }


            if (intent.getExtras().containsKey("EXTRA_NETWORK_LISTING_ID")) {
                mNetworkListingId = intent.getExtras().getString("EXTRA_NETWORK_LISTING_ID");
            }

            if (intent.getExtras().containsKey("EXTRA_CURRENCY_CODE")) {
                mCurrencyCode = intent.getExtras().getString("EXTRA_CURRENCY_CODE");
            }

            if (activity.getIntent().getExtras().containsKey("EXTRA_LISTING_ID")) {
                mListingId = activity.getIntent().getExtras().getInt("EXTRA_LISTING_ID");
            }

            if (intent.getExtras().containsKey("EXTRA_EVENTID")) {
                mEventId = intent.getExtras().getInt("EXTRA_EVENTID");
            }

            if (intent.getExtras().containsKey("EXTRA_NETWORK_LISTING_SECTION")) {
                mSection = intent.getExtras().getString("EXTRA_NETWORK_LISTING_SECTION");
            }

            // The minimum is read before the prices because both price fallbacks use it.
            if (intent.getExtras().containsKey("EXTRA_MIN_PRICE")) {
                mMinPrice = intent.getExtras().getDouble("EXTRA_MIN_PRICE");
            } else {
                mMinPrice = DEFAULT_MIN_PRICE;
            }

            if (intent.getExtras().containsKey("EXTRA_NETWORK_LISTING_WEBSITE_PRICE")) {
                try {
                    // NumberFormat parses the leading number, so under a US default locale
                    // "1,234.50" gives 1234.5; only text with no leading number throws, and then
                    // the minimum is used.
                    Number number = formatter.parse(intent.getExtras().getString("EXTRA_NETWORK_LISTING_WEBSITE_PRICE"));
                    mCurrentWebsitePrice = number.doubleValue();
                } catch(ParseException e) {
                    e.printStackTrace();
                    mCurrentWebsitePrice = mMinPrice;
                }
            } else {
                mCurrentWebsitePrice = mMinPrice;
            }

            if (intent.getExtras().containsKey("EXTRA_NETWORK_LISTING_PROCEEDS")) {
                try {
                    Number number = formatter.parse(intent.getExtras().getString("EXTRA_NETWORK_LISTING_PROCEEDS"));
                    mCurrentProceeds = number.doubleValue();
                } catch(ParseException e) {
                    e.printStackTrace();
                    mCurrentProceeds = mMinPrice;
                }
            } else {
                mCurrentProceeds = mMinPrice;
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

        setCustomActionBarVisible(true);

        subscribeToActionResponses(mActionResponseObserver);
        subscribeToPriceChangeObservable();
        // Runs on every resume; setOnTouchListener replaces the earlier listener, so a touch is
        // not reported twice.
        initialisePriceFocus();
    }

    @Override
    public void onPause() {
        // Both subscriptions are dropped and nulled so onResume can subscribe again; the null and
        // isUnsubscribed checks in the subscribe methods stop a second subscription while one is
        // live.
        if (mActionSubscription != null && !mActionSubscription.isUnsubscribed()) {
            mActionSubscription.unsubscribe();
            mActionSubscription = null;
        }

        if (mPriceChangedSubscription != null && !mPriceChangedSubscription.isUnsubscribed()) {
            mPriceChangedSubscription.unsubscribe();
            mPriceChangedSubscription = null;
        }

        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        JLog.w(TAG, "saving instance state: " + mNetworkListingId);

        super.onSaveInstanceState(outState);

        // Only these two values are saved; onCreateView reads them back.
        outState.putString("EXTRA_NETWORK_LISTING_ID", mNetworkListingId);
        outState.putInt("EXTRA_NETWORK_LISTING_PRICING_MODE", mNetworkListingPricingMode);
    }

    @Override
    public BaseObservableController getController() {
        return mController;
    }

    @Override
    public void enableDone(int type, boolean enable) {
        // type 1 comes from the strategy, type 2 from the price
        if (type == 1) {
            mStrategyEnableDone = enable;
        } else if (type == 2) {
            mPriceEnableDone = enable;

            if (enable) {
                mStrategyEnableDone = false;
            }
        }

        // For example, strategy true and then price true clears the strategy flag and keeps Done
        // on; a later price false leaves both false and turns Done off, until another strategy
        // true turns it on again.
        setDoneButtonEnabled((mPriceEnableDone || mStrategyEnableDone));
    }

    @Override
    public Subscription subscribePriceFocusSubject(Observer<Boolean> observer) {
        // The observer gets each touch on the main thread; the caller owns the returned
        // subscription.
        return mPriceFocusSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public PublishSubject<PricingStrategy> getCheapestSubject() {
        return mKeepMeCheapestChangedSubject;
    }

    @Override
    public void subscribeToActionResponses(Observer<Response> observer) {
        // Subscribes once; while a subscription is live, later calls do nothing and the passed
        // observer is ignored until onPause clears it.
        if (mActionSubscription == null || mActionSubscription.isUnsubscribed()) {
            mActionSubscription = NetworkListingActionHandler.instance().subscribeToResponses(observer);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        JLog.w(TAG, "onActivityResult");

        if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null &&
                data.getExtras().containsKey("EXTRA_NETWORK_LISTING_WEBSITE_PRICE")) {
            // Passing -1 for proceeds leaves that extra out, so the caller gets the new website
            // price with the last display strings, and the activity finishes.
            setActivityResult(data.getExtras().getDouble("EXTRA_NETWORK_LISTING_WEBSITE_PRICE"), -1);
        }
    }

    @Override
    public boolean backPressed() {
        // Finishes without calling setResult, so the launcher gets the default cancelled result.
        getActivity().finish();
        return true;
    }

    @Override
    protected void completed() {
        JLog.w(TAG, "completed");
    }

    @Override
    protected void error(Throwable e) {
        JLog.e(e);
    }

    @Override
    protected void next(Object data) {
        JLog.w(TAG, "next");
    }

    @Override
    protected void doControllerRequest() {
        JLog.w(TAG, "doControllerRequest");
        // The values must be set before getData. The entity is the one doUpdateRequest built last,
        // so it is null before the first Done.
        getController().setRequestSource(RequestSource.REMOTE);
        getController().setValues(mUpdateEntity);
        getController().getData();
    }

    private void configureActionBar() {
        setupActionBar(getString(R.string.pricing));
    }

    private void subscribeToPriceChangeObservable() {
        if (mPriceChangedSubscription == null || mPriceChangedSubscription.isUnsubscribed()) {
            // Price updates are observed on the main thread, the same thread that handles Done.
            mPriceChangedSubscription = ((NetworkListingPriceEditFragment) mNetworkListingPriceEditFragment)
                    .getPriceChangedObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mPriceChangedObserver);
        }
    }

    private Observer<Response> mActionResponseObserver = new Observer<Response>() {
        @Override
        public void onCompleted() {
            JLog.w(TAG, "action response completed call");
        }

        @Override
        public void onError(Throwable e) {
            JLog.e(TAG, "onError called in action response observer");
            JLog.e(e);
        }

        @Override
        public void onNext(Response data) {
            // Any response without an exception finishes the host activity; a failed response
            // leaves the screen open.
            if (data.getException() == null) {
                getActivity().finish();
            }
        }
    };

    private Observer<Object[]> mPriceChangedObserver = new Observer<Object[]>() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            JLog.e(TAG, "priceChangeObserver onError: " + e.getMessage());
            JLog.e(e);
        }

        @Override
        public void onNext(Object[] response) {
            // A null array or one of any other length is ignored. The order is website price,
            // proceeds, then their display strings, and a later Done in mode 1 returns these
            // values.
            if (response != null && response.length == 4) {
                mCurrentWebsitePrice = (Double)response[0];
                mCurrentProceeds = (Double)response[1];
                mWebsitePriceString = (String)response[2];
                mProceedsString = (String)response[3];
            }
        }
    };

    private void doUpdateRequest() {
        JLog.w(TAG, "doUpdateRequest");
        // A new entity on each tap, so values from an earlier attempt are not sent again.
        mUpdateEntity = new NetworkListingUpdateEntity(mNetworkListingId, new HashMap<Integer, Object>());

        // Read from the strategy child's view. If keep me cheapest is off or no strategy is
        // picked, and the editor has no value request, neither branch runs and nothing is sent.
        NetworkListingStrategySetView strategyView = (NetworkListingStrategySetView) mNetworkListingStrategySetFragment
                .getView().findViewById(R.id.network_listing_strategy_set_view);

        // Keep me cheapest with a cheapest box checked sends the strategy (attribute 4) and the
        // floor shown (attribute 5) in place of a price.
        if (strategyView.isKeepMeCheapest() && strategyView.getSelectedStrategy() > 0) {
            // A selected strategy of 0 or less counts as none and goes to the price branch; the
            // floor string is passed to NumberUtils with Locale.US.
            mUpdateEntity.getValueMap().put(GlobalConstants.NETWORK_LISTING_UPDATE_PRICING_STRATEGY, strategyView.getSelectedStrategy());
            mUpdateEntity.getValueMap().put(GlobalConstants.NETWORK_LISTING_UPDATE_PRICING_FLOOR, NumberUtils.parseStringToBigDecimal(Locale.US, strategyView.getPricingFloorValue()));
            doControllerRequest();
        } else if (mNetworkListingPriceEditFragment != null && ((NetworkListingPriceEditFragment)mNetworkListingPriceEditFragment).getValueRequest() != null) {
            NetworkListingRevalueRequest revalue = ((NetworkListingPriceEditFragment)mNetworkListingPriceEditFragment).getValueRequest();
            JLog.w(TAG, "doUpdateRequest - have value request");

            // The website price wins. Proceeds are sent only when no website price was given. A
            // price post carries exactly one entry.
            if (revalue.getWebsitePrice() != null) {
                BigDecimal validPrice = null;

                try {
                    double value = Double.parseDouble(revalue.getWebsitePrice());
                    // Rounds half up to cents, so "19.999" becomes 20.00; on a parse failure
                    // validPrice stays null and the entry is still put with that null.
                    validPrice = new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP);
                } catch (Exception e) {
                    JLog.e(e);
                }
                // attribute 3 holds the website price
                mUpdateEntity.getValueMap().put(GlobalConstants.NETWORK_LISTING_UPDATE_WEBSITE_PRICE, validPrice);
            } else {
                BigDecimal validPrice = null;

                try {
                    double value = Double.parseDouble(revalue.getProceedsValue());
                    // Same parsing and rounding as the website price, applied to the proceeds
                    // text.
                    validPrice = new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP);
                } catch (Exception e) {
                    JLog.e(e);
                }
                // attribute 6 holds the proceeds
                mUpdateEntity.getValueMap().put(GlobalConstants.NETWORK_LISTING_UPDATE_PROCEEDS, validPrice);
            }

            JLog.w(TAG, "doUpdateRequest - calling do request");
            doControllerRequest();
        }
    }

    /**
     * A tap on either price field means the seller goes to set a price by hand, which drops the
     * strategy. A price that a cheapest box puts in comes without one.
     */
    private void initialisePriceFocus() {
        View.OnTouchListener priceTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    mPriceFocusSubject.onNext(true);
                }
                // Returning false lets the field still handle the touch, so it takes focus and
                // shows the cursor as usual.
                return false;
            }
        };
        View priceEdit = mNetworkListingPriceEditFragment.getView();
        // The same listener goes on the price input inside both the website price block and the
        // proceeds block.
        priceEdit.findViewById(R.id.networkLlistingWebsitePrice).findViewById(R.id.price).setOnTouchListener(priceTouchListener);
        priceEdit.findViewById(R.id.networkListingProceedsPrice).findViewById(R.id.price).setOnTouchListener(priceTouchListener);
    }

    private void populateFragments() {
        FragmentTransaction tran = getChildFragmentManager().beginTransaction();

        // The null checks keep an existing child from being added to its frame a second time.
        if (mNetworkListingPriceEditFragment == null) {
            mNetworkListingPriceEditFragment = new NetworkListingPriceEditFragment();
            tran.add(R.id.priceSetFrame, mNetworkListingPriceEditFragment);
        }

        if (mNetworkListingStrategySetFragment == null) {
            mNetworkListingStrategySetFragment = new NetworkListingStrategySetFragment();
            tran.add(R.id.priceStrategyFrame, mNetworkListingStrategySetFragment);
        }

        tran.commit();
    }

    private void performDataPost() {
        doUpdateRequest();
    }

    private View.OnClickListener mMarketListingClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent createIntent = new Intent("com.lanrodex.action.MARKET_LISTING");
            createIntent.putExtra("EXTRA_NETWORK_LISTING_ID", mNetworkListingId);
            createIntent.putExtra("EXTRA_LISTING_ID", mListingId);
            createIntent.putExtra("EXTRA_CURRENCY_CODE", mCurrencyCode);
            createIntent.putExtra("EXTRA_EVENTID", mEventId);
            createIntent.putExtra("EXTRA_MIN_PRICE", mMinPrice);
            createIntent.putExtra("EXTRA_MAX_PRICE", mMaxPrice);
            createIntent.putExtra("EXTRA_NETWORK_LISTING_SECTION", mSection);

            // Sent as a double: the value the price observer last stored, or the one read in
            // onAttach.
            createIntent.putExtra("EXTRA_NETWORK_LISTING_WEBSITE_PRICE", mCurrentWebsitePrice);

            // The available count is forwarded only when the launching intent carries it.
            if (getActivity().getIntent().getExtras().containsKey("EXTRA_NETWORK_LISTING_AVAILABLE_TICKETS")) {
                createIntent.putExtra("EXTRA_NETWORK_LISTING_AVAILABLE_TICKETS", getActivity().getIntent().getExtras().getInt("EXTRA_NETWORK_LISTING_AVAILABLE_TICKETS"));
            }

            // onActivityResult does not check this request code; it reacts to any OK result that
            // carries a website price.
            startActivityForResult(createIntent, 0);
        }
    };

    private void initialiseMarketListingButton() {
        mMarketListing = (Button) mLayout.findViewById(R.id.market_listing);
        mMarketListing.setOnClickListener(mMarketListingClickListener);

        // Shown only when the preHoneyComb resource boolean is false.
        if (!getActivity().getResources().getBoolean(R.bool.preHoneyComb)) {
            mMarketListing.setVisibility(View.VISIBLE);
        } else {
            mMarketListing.setVisibility(View.GONE);
        }
    }

    private void setActivityResult(double websitePrice, double proceeds) {
        Intent intent = new Intent();

        // A value of -1 marks a price to leave out of the result.
        if (websitePrice != -1) {
            intent.putExtra("EXTRA_NETWORK_LISTING_WEBSITE_PRICE", websitePrice);
        }

        if (proceeds != -1) {
            intent.putExtra("EXTRA_NETWORK_LISTING_PROCEEDS", proceeds);
        }

        // The display strings always go in, and they are null when the editor never reported a
        // change.
        intent.putExtra("EXTRA_NETWORK_LISTING_WEBSITE_PRICE_STRING", mWebsitePriceString);
        intent.putExtra("EXTRA_NETWORK_LISTING_PROCEEDS_STRING", mProceedsString);

        // The result is set before finishing, so the caller's onActivityResult receives these
        // extras.
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }
}
