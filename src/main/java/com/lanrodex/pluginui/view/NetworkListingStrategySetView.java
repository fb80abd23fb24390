/*
 * Lets the user pick one "cheapest in" pricing strategy (section, ticket class or event), plus a
 * keep-me-cheapest toggle with a price floor. setData stores the listing values, clamps every
 * strategy price into the min–max range, fills the three checkboxes and preselects the one whose
 * tag equals the current strategy id. Checkbox and toggle changes all go through onCheckedChanged,
 * which fades the other rows in or out and sets the floor to 80% of the selected strategy price
 * when the toggle turns on. It also updates three fields that notifySelection sends as a new
 * PricingStrategy on getKeepMeCheapestChangedObservable. Because CompoundButton.setChecked calls
 * the listener on each state change, checks made in code in setData and in the handlers also emit.
 */
package com.lanrodex.pluginui.view;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.lanrodex.pluginlib.model.NetworkListingStrategy;
import com.lanrodex.pluginlib.model.NetworkListingStrategyList;
import com.lanrodex.pluginlib.model.PricingStrategy;
import com.lanrodex.pluginlib.utils.GlobalConstants;
import com.lanrodex.pluginlib.utils.Utils;
import com.lanrodex.pluginui.R;
import com.lanrodex.pluginui.utils.DecimalDigitsInputFilter;

import java.math.BigDecimal;
import java.util.Locale;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class NetworkListingStrategySetView extends LinearLayout implements CompoundButton.OnCheckedChangeListener {

    private static final String TAG = "NETWORK_LISTING_STRATEGY_SET_VIEW";
    private static final String DEFAULT_DECIMAL_STEP = ".";
    private static final int DIGITS_BEFORE_ZERO = 5;
    private static final int DIGITS_AFTER_ZERO = 2;
    public static final String FORMAT_2_DECIMAL = "%.2f";
    /**
     * Floor fraction of the selected strategy price: a 25.00 strategy gives a 20.00 floor.
     */
    public static final double PRICE_FLOOR_MULTIPLIER = 0.8;
    private static final int ROUNDING_MODE = BigDecimal.ROUND_HALF_UP;

    private CheckBox mChbCheapestInSection;
    private CheckBox mChbCheapestInTicketClass;
    private CheckBox mChbCheapestInEvent;

    private CompoundButton mToggleKeepMeCheapest;

    private TextView mKeepMeCheapestInfo;
    private TextView mChbCheapestInSectionPrice;
    private TextView mChbCheapestInTicketClassPrice;
    private TextView mChbCheapestInEventPrice;
    private TextView mPriceFloorCurrencyPrefix;

    private LinearLayout mKeepMeCheapestContainer;
    private LinearLayout mPriceFloorContainer;
    private EditText mPriceFloorView;

    private NetworkListingStrategyList mNetworkListingStrategyList;

    /**
     * mStrategyChecked, mToggleChecked and mPriceValue are sent together in each emission;
     * toggling resets mPriceValue to null until a checkbox supplies a price again.
     */
    private boolean mStrategyChecked = false;
    private boolean mToggleChecked = false;
    private String mPriceValue = null;

    private String mCurrencyCode;
    private String mNetworkListingId;
    private String mSection;
    private int mListingId;
    /**
     * Strategy id from setData; the checkbox whose tag parses to this value is checked in
     * populateCheapestItem.
     */
    private int mPricingStrategy;
    private String mPricingFloor;
    private int mEventId;
    private double mMinPrice;
    private double mMaxPrice;

    private PublishSubject<PricingStrategy> mKeepMeCheapestChangedSubject = PublishSubject.create();


    public NetworkListingStrategySetView(Context context) {
        super(context);
        init();
    }


    public NetworkListingStrategySetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    public Observable<PricingStrategy> getKeepMeCheapestChangedObservable() {
        return mKeepMeCheapestChangedSubject;
    }


    /**
     * networkListingStrategyList must not be null and must hold strategies 1 to 3, because each
     * getStrategyById result is used without a check.
     */
    public void setData(String listingId, int internalId, String currencyCode, int pricingStrategy, String pricingFloor, double minPrice, double maxPrice, int eventId, String section, NetworkListingStrategyList networkListingStrategyList) {
        mCurrencyCode = currencyCode;
        mPricingStrategy = pricingStrategy;
        mPricingFloor = pricingFloor;
        // The list must be stored before the populateCheapestItem calls: their setChecked calls
        // fire onCheckedChanged, which does nothing while the list is null.
        mNetworkListingStrategyList = networkListingStrategyList;
        mMinPrice = minPrice;
        mMaxPrice = maxPrice;
        mEventId = eventId;
        mSection = section;
        mNetworkListingId = listingId;
        mListingId = internalId;

        // Clamping runs before populating, so the checkbox prices and any floor computed from them
        // already lie within min and max.
        setPriceBetweenMinAndMax();

        // Strategy ids: 1 = section, 2 = ticket class, 3 = event, 0 = fixed price
        populateCheapestItem(mChbCheapestInSection, mNetworkListingStrategyList.getStrategyById(GlobalConstants.NETWORK_LISTING_PRICING_STRATEGY_CHEAPEST_IN_SECTION));
        populateCheapestItem(mChbCheapestInTicketClass, mNetworkListingStrategyList.getStrategyById(GlobalConstants.NETWORK_LISTING_PRICING_STRATEGY_CHEAPEST_IN_TICKET_CLASS));
        populateCheapestItem(mChbCheapestInEvent, mNetworkListingStrategyList.getStrategyById(GlobalConstants.NETWORK_LISTING_PRICING_STRATEGY_CHEAPEST_IN_EVENT));

        if (mPricingStrategy == GlobalConstants.NETWORK_LISTING_PRICING_STRATEGY_NONE) {
            mChbCheapestInSection.setVisibility(View.VISIBLE);
            mChbCheapestInTicketClass.setVisibility(View.VISIBLE);
            mChbCheapestInEvent.setVisibility(View.VISIBLE);
        } else {
            // If the toggle was unchecked, this fires onCheckedChanged, which emits and, when a
            // checkbox is checked, writes an 80% floor; populatePriceFloor below replaces that
            // floor when one was supplied.
            mToggleKeepMeCheapest.setChecked(true);
        }

        populatePriceFloor(mPricingFloor);

        // Display the currency code as the price floor prefix
        mPriceFloorCurrencyPrefix.setText(mCurrencyCode);

        setVisibility(VISIBLE);
    }


    /**
     * Only NONE acts: it unchecks all three boxes, and each box that was checked fires
     * onCheckedChanged with false. Any other id is ignored.
     */
    public void setPricingStrategySelected(int strategy) {
        switch (strategy) {
            case GlobalConstants.NETWORK_LISTING_PRICING_STRATEGY_NONE:
                mChbCheapestInSection.setChecked(false);
                mChbCheapestInTicketClass.setChecked(false);
                mChbCheapestInEvent.setChecked(false);
                break;
            default:
                break;
        }
    }


    public String getPricingFloorValue() {
        return mPriceFloorView.getText().toString();
    }


    /**
     * Worked case: with min 10 and max 500, a value of 8.40 becomes 10 and 620 becomes 500. new
     * BigDecimal(double) keeps the exact binary value of the bound, and because the max check runs
     * second, a min above the max ends at the max.
     */
    private void setPriceBetweenMinAndMax() {
        if (mNetworkListingStrategyList != null) {
            // Ensure strategy results are within min / max range
            for (NetworkListingStrategy s : mNetworkListingStrategyList) {
                if (s.getValue().doubleValue() < mMinPrice) {
                    s.setValue(new BigDecimal(mMinPrice));
                }
                if (s.getValue().doubleValue() > mMaxPrice) {
                    s.setValue(new BigDecimal(mMaxPrice));
                }
            }
        }
    }


    /**
     * tag is the clicked checkbox's tag, a String holding its strategy id. Unchecking also
     * unchecks the toggle and drops the stored floor; checking sends the strategy price formatted
     * to two decimals in the default locale, for example 12.5 as "12.50".
     */
    private void updateSectionVisibility(boolean isChecked, Object tag) {

        setSectionVisibility(mChbCheapestInSection, tag, isChecked);
        setSectionVisibility(mChbCheapestInEvent, tag, isChecked);
        setSectionVisibility(mChbCheapestInTicketClass, tag, isChecked);

        if (!isChecked) {
            mToggleKeepMeCheapest.setChecked(false);
            mPricingFloor = null;
        } else {
            // Notify with the selected strategy's price
            String priceValue = String.valueOf(mNetworkListingStrategyList.getStrategyById(Integer.parseInt((String) tag)).getValue());
            priceUpdate(String.format(FORMAT_2_DECIMAL, mNetworkListingStrategyList.getStrategyById(Integer.parseInt((String) tag)).getValue().doubleValue()), true);
        }
    }


    /**
     * Rows are matched by tag. The clicked box's row stays visible; every other row fades out when
     * the click checked a box and back in when it unchecked one, and those other boxes are
     * unchecked.
     */
    private void setSectionVisibility(CompoundButton compoundButton, Object tag, boolean shouldVisible) {

        if (compoundButton.getTag().equals(tag)) {
            ((RelativeLayout) compoundButton.getParent()).setVisibility(View.VISIBLE);
        } else {
            animateView((RelativeLayout) compoundButton.getParent(), !shouldVisible);
            compoundButton.setChecked(false);
        }
    }


    /**
     * Both paths need mNetworkListingStrategyList, so events fired before setData are dropped. For
     * a checkbox the rows are updated before strategyChecked, so checking the section box with
     * none checked emits twice: first with the new price and the checked flag still false, then
     * with the flag set.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        int id = buttonView.getId();

        if (buttonView instanceof CheckBox) {
            // Checkboxes for Cheapest in Section, Event, Ticket Class
            if (mNetworkListingStrategyList != null) {
                updateSectionVisibility(isChecked, buttonView.getTag());
                strategyChecked(isChecked);
            }
        } else if ((buttonView instanceof ToggleButton || buttonView instanceof Switch) && mNetworkListingStrategyList != null) {
            // Keep me cheapest
            if (id == R.id.keep_me_cheapest_toggle) {
                toggleChecked(isChecked);
                if (isChecked) {
                    // setPriceFloor reads the checked box; with none checked there is no floor.
                    if (getSelectedStrategy() > 0) {
                        setPriceFloor();
                    }
                    switchViewsAnimated(mPriceFloorContainer, mKeepMeCheapestInfo);
                } else {
                    // Turning the toggle off clears all boxes and the floor text; each box that
                    // was checked fires its own onCheckedChanged with false.
                    setPricingStrategySelected(GlobalConstants.NETWORK_LISTING_PRICING_STRATEGY_NONE);
                    mPriceFloorView.setText("");
                    switchViewsAnimated(mKeepMeCheapestInfo, mPriceFloorContainer);
                }
            }
        }
    }

    private void setKeepMeCheapestVisibility() {
        if(mPricingStrategy > 0) {
            mKeepMeCheapestContainer.setVisibility(VISIBLE);

        } else {
            mKeepMeCheapestContainer.setVisibility(GONE);
        }
    }


    private void strategyChecked(boolean isChecked) {
        mStrategyChecked = isChecked;
        notifySelection();
    }


    /**
     * Clears the price, so the toggle emission carries no price.
     */
    private void toggleChecked(boolean isChecked) {
        mToggleChecked = isChecked;
        mPriceValue = null;
        notifySelection();
    }


    private void priceUpdate(String price, boolean updateUI) {
        mPriceValue = price;
        if(updateUI) {
            notifySelection();
        }
    }


    /**
     * Builds a new PricingStrategy for each emission and calls onNext synchronously on the calling
     * thread.
     */
    private void notifySelection() {
        mKeepMeCheapestChangedSubject.onNext(new PricingStrategy(mStrategyChecked, mToggleChecked, mPriceValue));
    }


    /**
     * The strategy price is rounded half-up to two decimals before the 80% cut, and Locale.US
     * keeps a dot separator whatever the device locale: 25.004 rounds to 25.00 and gives "20.00".
     */
    private void setPriceFloor() {
        double value = mNetworkListingStrategyList.getStrategyById(getSelectedStrategy()).getValue().setScale(DIGITS_AFTER_ZERO, ROUNDING_MODE).doubleValue();
        value *= PRICE_FLOOR_MULTIPLIER;
        mPriceFloorView.setText(String.format(Locale.US, FORMAT_2_DECIMAL, value));
    }


    public boolean isKeepMeCheapest() {
        return mToggleKeepMeCheapest.isChecked();
    }

    /**
     * Returns the ids 1, 2 and 3 as literals; if several boxes were checked, the first in this
     * order wins.
     */
    public int getSelectedStrategy() {
        if (mChbCheapestInSection.isChecked()) {
            return 1;
        }
        if (mChbCheapestInTicketClass.isChecked()) {
            return 2;
        }
        if (mChbCheapestInEvent.isChecked()) {
            return 3;
        }
        return 0;
    }


    private void init() {
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.network_listing_strategy_set_view, this, true);
        initialiseLayout();

        mKeepMeCheapestChangedSubject.subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
    }


    /**
     * Checkbox listeners are set here but act only once setData stores the strategy list. The
     * floor container starts hidden, so the info text shows until the toggle turns on.
     */
    private void initialiseLayout() {

        // Do-once setup
        mChbCheapestInSectionPrice = (TextView) findViewById(R.id.cheapest_in_section_chb_price);
        mChbCheapestInTicketClassPrice = (TextView) findViewById(R.id.cheapest_in_ticket_class_chb_price);
        mChbCheapestInEventPrice = (TextView) findViewById(R.id.cheapest_in_event_chb_price);

        mChbCheapestInSection = (CheckBox) findViewById(R.id.cheapest_in_section_chb);
        mChbCheapestInTicketClass = (CheckBox) findViewById(R.id.cheapest_in_ticket_class_chb);
        mChbCheapestInEvent = (CheckBox) findViewById(R.id.cheapest_in_event_chb);
        mChbCheapestInSection.setOnCheckedChangeListener(this);
        mChbCheapestInTicketClass.setOnCheckedChangeListener(this);
        mChbCheapestInEvent.setOnCheckedChangeListener(this);

        mToggleKeepMeCheapest = (CompoundButton) findViewById(R.id.keep_me_cheapest_toggle);
        mKeepMeCheapestInfo = (TextView) findViewById(R.id.keep_me_cheapest_info);

        mPriceFloorContainer = (LinearLayout) findViewById(R.id.price_floor_container);
        mPriceFloorContainer.setVisibility(View.GONE);

        mPriceFloorView = (EditText) findViewById(R.id.price_floor);
        mPriceFloorView.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(DIGITS_BEFORE_ZERO, DIGITS_AFTER_ZERO, DEFAULT_DECIMAL_STEP)});

        mPriceFloorCurrencyPrefix = (TextView) findViewById(R.id.price_floor_currency_prefix);

        mToggleKeepMeCheapest.setOnCheckedChangeListener(this);
    }


    /**
     * Requires a non-null strategy and a numeric String tag on the button. The price view is
     * picked by button id and shows the value rounded half-up to two decimals. With
     * mPricingStrategy 2, the box tagged 2 is checked and shown, boxes tagged 1 or 3 are unchecked
     * and hidden, and a tag of 0 stays visible.
     */
    private void populateCheapestItem(CompoundButton button, NetworkListingStrategy strategy) {
        button.setText(strategy.toString());
        TextView priceView = null;
        int id = button.getId();
        if (id == R.id.cheapest_in_section_chb) {
            priceView = mChbCheapestInSectionPrice;
        } else if (id == R.id.cheapest_in_ticket_class_chb)
        {
            priceView = mChbCheapestInTicketClassPrice;
        } else if (id == R.id.cheapest_in_event_chb)
        {
            priceView = mChbCheapestInEventPrice;
        }

        if(priceView != null) {
            priceView.setText(String.format(FORMAT_2_DECIMAL, strategy.getValue().setScale(DIGITS_AFTER_ZERO, ROUNDING_MODE).floatValue()));
        }
        int tagId = Integer.parseInt((String) button.getTag());

        if (tagId == mPricingStrategy) {
            button.setChecked(true);
            button.setVisibility(View.VISIBLE);
        } else {
            button.setChecked(false);
            if (tagId == 0) {
                button.setVisibility(View.VISIBLE);
            } else {
                button.setVisibility(View.GONE);
            }

        }
    }


    /**
     * Null or empty leaves the current text, such as a floor just computed by setPriceFloor.
     */
    private void populatePriceFloor(String price) {
        if(!Utils.isNullOrEmpty(price)) {
            mPriceFloorView.setText(price);
        }
    }


    /**
     * outView fades out first; only when that ends is it set GONE and inView made VISIBLE and
     * faded in, and animIn's own listener sets inView VISIBLE again when the fade-in ends.
     */
    private void switchViewsAnimated(final View inView, final View outView) {
        final Animation animIn = getAnimation(R.anim.fade_in, inView, true);
        Animation animOut = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
        if(animOut != null) {
            animOut.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {}

                @Override
                public void onAnimationEnd(Animation animation) {
                    outView.setVisibility(View.GONE);
                    inView.setVisibility(View.VISIBLE);
                    inView.startAnimation(animIn);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {}
            });
            outView.startAnimation(animOut);
        }
    }


    /**
     * The final visibility is applied by the listener from getAnimation when the fade ends, not
     * when it starts.
     */
    private void animateView(final View view, final boolean visible) {
        Animation anim = getAnimation(visible ? R.anim.fade_in : R.anim.fade_out, view, visible);
        view.startAnimation(anim);
    }


    /**
     * Attaches a listener that sets the view VISIBLE or GONE, according to visible, at the end of
     * the animation.
     */
    private Animation getAnimation(int animResource, final View view, final boolean visible) {
        Animation anim = AnimationUtils.loadAnimation(getContext(), animResource);
        if(anim != null) {
            anim.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {}

                @Override
                public void onAnimationEnd(Animation animation) {
                    view.setVisibility(visible ? View.VISIBLE : View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {}
            });
        }
        return anim;
    }
}
