/*
 * Edits a listing's price in an inflated layout. setData pushes the model through a
 * BehaviorSubject that is observed on the Android main thread, where the proceeds field and both
 * currency prefixes are filled. Typing in the proceeds field runs PriceTextWatcher, which records
 * that field's id in updatedField and checks the text against VALUE_REGEX and the model's min and
 * max. Pricing strategies arrive through the Observer from getStrategyObserver; they enable or
 * disable both price fields and, for a checked strategy with a price, write it into the website
 * field and emit a recalculation request. Requests leave through getValueEditObservable as one
 * shared EditValueStringEntity whose key is a field id and whose value is that field's text.
 */
package com.lanrodex.pluginui.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanrodex.pluginlib.model.EditValueStringEntity;
import com.lanrodex.pluginlib.model.NetworkListingPrice;
import com.lanrodex.pluginlib.model.PricingStrategy;
import com.lanrodex.pluginlib.utils.Utils;
import com.lanrodex.pluginui.R;
import com.lanrodex.pluginlib.utils.JLog;

import java.math.BigDecimal;
import java.util.Timer;
import java.util.TimerTask;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public class NetworkListingPriceSetView extends LinearLayout {

    private static final String TAG = "NETWORK_LISTING_PRICE_SET_VIEW";
    private static final String DEFAULT_DECIMAL_STEP = ".";
    private static final int DIGITS_BEFORE_ZERO = 5;
    private static final int DIGITS_AFTER_ZERO = 2;

    /**
     * One mutable instance is reused for every emission, so subscribers receive the same object
     * each time and see its fields change with later edits; the touch listener and
     * updateValueEntity both write to it.
     */
    private EditValueStringEntity mEditValueStringEntity = new EditValueStringEntity();
    private Timer timer = new Timer();

    /**
     * View id of the field whose text changed most recently, set in priceChanged and read by
     * priceRecalculating to pick both the value sent and which other field to disable; it is 0
     * until the first change.
     */
    private int updatedField = 0;

    private EditText mWebsitePrice;
    private EditText mProceeds;
    private ProgressBar mProgressBar;

    private NetworkListingPrice mData;

    private PublishSubject<EditValueStringEntity> mValueEditSubject = PublishSubject.create();
    /**
     * BehaviorSubject.create(mData) runs during field initialisation while mData is still null, so
     * the observer subscribed in init first receives that null and skips it through the mData
     * check in mDataObserver.
     */
    private BehaviorSubject<NetworkListingPrice> mDataSubject = BehaviorSubject.create(mData);

    private TextView mWebsitePriceCurrencyPrefix;
    private TextView mProceedsCurrencyPrefix;

    /**
     * The whole text must match: up to five digits, then optionally a dot with one or two digits.
     * For example "12345.67" and ".5" match, while "123456", "12." and "1.234" do not; the {0,5}+
     * quantifier is possessive.
     */
    private final static String VALUE_REGEX = "[0-9]{0,5}+(\\.[0-9]{1,2})?";

    public NetworkListingPriceSetView(Context context) {
        super(context);
        init();
    }


    public NetworkListingPriceSetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    /**
     * Field initialisers such as this one run before the constructor body, so both observers exist
     * by the time init subscribes; each PricingStrategy is applied by onStrategyChanged on the
     * thread that calls onNext, and errors are only logged.
     */
    private Observer<PricingStrategy> mStrategyObserver = new Observer<PricingStrategy>() {
        @Override
        public void onCompleted() {}

        @Override
        public void onError(Throwable e) {
            JLog.e(e);
        }

        @Override
        public void onNext(PricingStrategy data) {
            onStrategyChanged(data);
        }
    };

    public Observer<PricingStrategy> getStrategyObserver() {
        return mStrategyObserver;
    }

    public Observable<EditValueStringEntity> getValueEditObservable() {
        return mValueEditSubject;
    }

    /**
     * Only stores the model and emits it; the views are updated afterwards by mDataObserver on the
     * main thread.
     */
    public void setData(NetworkListingPrice data) {
        mData = data;
        /** Everything with DataModel should be handled in updateViewData method **/
        mDataSubject.onNext(mData);
    }


    /**
     * Runs only with a non-null mData. The proceeds text comes from mData.mProceeds unless that is
     * null or empty, in which case the field keeps its current text.
     */
    private void updateViewData() {
        populateWebsitePrice(mData.mWebsitePrice, true);
        populateProceeds(mData.mProceeds, true);

        // Display the currency code as the prefix of both prices
        mWebsitePriceCurrencyPrefix.setText(mData.mCurrencyCode);
        mProceedsCurrencyPrefix.setText(mData.mCurrencyCode);
    }


    private Observer<NetworkListingPrice> mDataObserver = new Observer<NetworkListingPrice>() {
        @Override
        public void onCompleted() {}

        @Override
        public void onError(Throwable e) {
            JLog.e(e);
        }

        @Override
        public void onNext(NetworkListingPrice data) {
            // Checks the field rather than the emitted value, which also filters out the initial
            // null emission.
            if(mData != null) {
                updateViewData();
            }
        }
    };


    public void setProgressBarVisibility(boolean visible) {
        if(visible) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
        else {
            // GONE, unlike INVISIBLE, also frees the bar's space in the layout.
            mProgressBar.setVisibility(View.GONE);
        }
    }


    /**
     * String.valueOf(double) yields Java's plain double text, so 12.5 is written as "12.5" and 10
     * as "10.0", not in two-decimal form; writing the proceeds field this way fires its
     * PriceTextWatcher.
     */
    public void priceRecalculationUpdate(double price, boolean isWebsitePrice) {
        setEditTextPrice(isWebsitePrice ? R.id.website_price : R.id.proceeds, String.valueOf(price));
    }


    public void populateWebsitePrice(String price, boolean preventTextChangedTrigger) {
        checkFormat(mProceeds);
    }


    /**
     * A null or empty price leaves the current text unchanged; otherwise setText fires
     * PriceTextWatcher, so populating counts as an edit of the proceeds field.
     */
    public void populateProceeds(String price, boolean preventTextChangedTrigger) {
        if(!Utils.isNullOrEmpty(price)) {
            mProceeds.setText(price);
        }
    }


    public BigDecimal getValidWebsitePrice() {
         return null;
    }


    public String getWebsitePriceValue() {
        return "";
    }


    /**
     * Returns the raw text, which may be empty or may not match VALUE_REGEX.
     */
    public String getProceedsValue() {
        return mProceeds.getText().toString();
    }


    private void initialiseLayout() {
        mWebsitePriceCurrencyPrefix = (TextView) findViewById(R.id.website_price_currency_prefix);
        mProceedsCurrencyPrefix = (TextView) findViewById(R.id.proceeds_currency_prefix);

        mProceeds = (EditText) findViewById(R.id.proceeds);

        // The watcher is bound to this EditText and passes it back to priceChanged, which reads
        // its id for updatedField.
        mProceeds.addTextChangedListener(new PriceTextWatcher(mProceeds));
        mProceeds.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Any touch marks the shared entity for notification, and returning false leaves
                // the event unconsumed so the EditText still takes focus and places its cursor.
                mEditValueStringEntity.mDoNotification = true;
                return false;
            }
        });

        mProgressBar = (ProgressBar) findViewById(R.id.price_set_progress_bar);

        // The bar starts hidden until setProgressBarVisibility(true).
        setProgressBarVisibility(false);
    }


    private void init () {

        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot true makes the inflated views children of this layout, which is why the
        // findViewById calls in initialiseLayout must run after this call.
        mInflater.inflate(R.layout.network_listing_price_set_view, this, true);
        initialiseLayout();

        mValueEditSubject.subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
        /** Handle UI changes on UI thread in the data Observer **/
        mDataSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(mDataObserver);
    }


    /**
     * Overwrites key and value on the shared entity, clears mDoProcess and emits synchronously on
     * the calling thread; mDoNotification is left as the touch listener last set it.
     */
    private void updateValueEntity(int key, String value) {
        mEditValueStringEntity.mKey = key;
        mEditValueStringEntity.mValue = value;
        mEditValueStringEntity.mDoProcess = false;
        mValueEditSubject.onNext(mEditValueStringEntity);
    }


    /**
     * Pads a price to two decimals: "12" becomes "12.00" and "12.5" becomes "12.50". "12.345" is
     * left alone, and so is "12.", because split drops the trailing empty piece and leaves one
     * element. Null or empty text returns early.
     */
    private void checkFormat(EditText editText) {
        if(editText == null || Utils.isNullOrEmpty(editText.getText().toString())) {
            return;
        }
        if (!editText.getText().toString().contains(DEFAULT_DECIMAL_STEP)) {
             setFormat(editText, DEFAULT_DECIMAL_STEP + "00");
        } else if ((editText.getText().toString().split("\\.").length > 1  &&
                editText.getText().toString().split("\\.")[1].length() == 1)) {
            setFormat(editText, "0");
        }
    }

    /**
     * Routes by view id: the website price field goes through populateWebsitePrice, any other
     * field through populateProceeds, which sets the padded text and so fires the watcher again.
     */
    private void setFormat(EditText editText, String append) {
        if (editText.getId() == R.id.website_price) {
            populateWebsitePrice(editText.getText().toString() + append, true);
        } else {
            populateProceeds(editText.getText().toString() + append, true);
        }
    }

    /**
     * Works on the field named by updatedField: the other price field is disabled and the text
     * read here is sent as the request value, with updatedField as its key.
     */
    private void priceRecalculating() {
        // Get the value on screen
        String value = ((EditText) findViewById(updatedField)).getEditableText().toString();
        // Disable the other field and request a recalculation
        if (updatedField == R.id.website_price) {
            setEditTextEnabled(R.id.proceeds, false);
        } else if (updatedField == R.id.proceeds) {
            setEditTextEnabled(R.id.website_price, false);
        }
        doRecalculateRequest(value);
    }


    private void doRecalculateRequest(String value) {
        updateValueEntity(updatedField, value);
    }


    /**
     * Records which field changed before validating, so any later recalculation reads this field.
     */
    private void priceChanged(EditText editText) {
        updatedField = editText.getId();

        boolean valueIsValid = validateValue(editText.getText().toString(), editText.getId() == R.id.website_price);
        updateDone(valueIsValid);
        updateTimer(valueIsValid);
    }

    /**
     * mIsCheapest locks both price fields. A checked strategy with a price overwrites the website
     * price and immediately requests a recalculation for whichever field updatedField names.
     */
    private void onStrategyChanged(PricingStrategy strategy) {
        setEditTextEnabled(R.id.website_price, !strategy.mIsCheapest);
        setEditTextEnabled(R.id.proceeds, !strategy.mIsCheapest);
        // Set text - Call recalculate
        if(strategy.mIsChecked && strategy.mPrice != null) {
            setEditTextPrice(R.id.website_price, strategy.mPrice);
            updateDone(true);
            recalculatePrice();
        }
    }

    private void recalculatePrice() {
        priceRecalculating();
    }

    private void setEditTextPrice(int id, String price) {
        ((EditText) findViewById(id)).setText(price);
    }

    private void setEditTextEnabled(int id, boolean enabled) {
        findViewById(id).setEnabled(enabled);
    }

    /**
     * Attached to the proceeds field; each completed change runs priceChanged for that field.
     */
    class PriceTextWatcher implements TextWatcher {

        private final EditText mEditText;

        public PriceTextWatcher (EditText editText) {
            mEditText = editText;
        }

        @Override
        public void afterTextChanged(Editable s) {
            priceChanged(mEditText);
            if(mEditValueStringEntity.mValue.matches(VALUE_REGEX)) {
            }
        }


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}


        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}
   }


    /**
     * Null or empty input is invalid. Text must match VALUE_REGEX before any number is parsed, and
     * any exception while parsing or comparing is printed and leaves the result false.
     */
    private boolean validateValue(String value, boolean websitePrice) {
        boolean validated = false;
        if(value == null || value.length() == 0) {
            validated = false;
        }
        else {
            if(value.matches(VALUE_REGEX)) {
                try {
                    double price = Double.parseDouble(mEditValueStringEntity.mValue);
                    // The listing price cannot be lower than the minimum, the proceeds can.
                    // Neither may exceed the maximum.
                    if((websitePrice && price < mData.mMinPrice) || price > mData.mMaxPrice ) {
                        validated = false;
                    }
                    else {
                        validated = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return validated;
    }


    private void updateDone(boolean enabled) {
    }


    private void updateTimer(boolean enabled) {
    }


    private void textChangeTimer(boolean enabled) {
        if (!enabled) {
            if (timer != null) {
                timer.cancel();
            }
        } else {
            if (timer == null) {
                scheduleNewTimer();
            } else {
                timer.cancel();
                scheduleNewTimer();
            }
        }
    }

    private void scheduleNewTimer() {
        timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                priceRecalculating();
            }
        }, getResources().getInteger(R.integer.delay_post));
    }

}
