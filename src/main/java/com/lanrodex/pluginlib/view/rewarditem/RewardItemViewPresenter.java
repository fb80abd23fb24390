/*
 * Presents one row of the rewards table. setHeader, setRewardStructure and start each post a task
 * to the io scheduler. That task stores the row's state in volatile fields and calls populate,
 * which writes to the view model only once setViewModel and start have run, and only until finish.
 * setViewModel writes nothing itself, so it has to be called before the last of the other calls,
 * or the row stays empty. The view model setters therefore run on an io thread.
 */
package com.lanrodex.pluginlib.view.rewarditem;

import com.lanrodex.pluginlib.form.ColourResource;
import com.lanrodex.pluginlib.form.DrawableResource;
import com.lanrodex.pluginlib.form.StringResource;
import com.lanrodex.pluginlib.form.StyleResource;
import com.lanrodex.pluginlib.model.RewardStructure;
import com.lanrodex.pluginlib.utils.JLog;
import com.lanrodex.pluginlib.viewmodel.ViewModel;

import java.math.BigDecimal;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Holds the row data until the view model is set and the row has started, then writes the four
 * columns: tier name, proceeds threshold, failure rate and cashback rate. Rates are fractions and
 * are shown in percent, as on the incentive bars (0.05 shows as 5.00%).
 */
public class RewardItemViewPresenter implements RewardItemPresenter {

    private static final String TAG = "REWARD ITEM PRESENTER";

    /**
     * Resource names looked up through the resource helpers; the four header strings fill the
     * header columns in this order.
     */
    public static final String REWARD_HEADER_TIER = "reward_header_tier";
    public static final String REWARD_HEADER_PROCEEDS = "reward_header_proceeds";
    public static final String REWARD_HEADER_FAILURE_RATE = "reward_header_failure_rate";
    public static final String REWARD_HEADER_CASHBACK = "reward_header_cashback";
    public static final String REWARD_ITEM_HEADER_TEXT = "reward_item_header_text";
    public static final String REWARD_ITEM_MET_TEXT = "reward_item_met_text";
    public static final String REWARD_ITEM_UNMET_TEXT = "reward_item_unmet_text";
    /**
     * Followed by the reward level, e.g. reward_tier_2.
     */
    public static final String REWARD_TIER_COLOUR = "reward_tier_";
    public static final String REWARD_POINTER = "reward_pointer";

    private static final String FORMAT_INTEGER = "%,d";
    private static final String FORMAT_PERCENTAGE = "%.2f%%";
    /**
     * Half-up rounding before grouping, so 1234.5 becomes 1,235 while 1234.49 becomes 1,234.
     */
    private static final int ROUNDING_MODE = BigDecimal.ROUND_HALF_UP;

    private StringResource mStringResource;
    private StyleResource mStyleResource;
    private ColourResource mColourResource;
    private DrawableResource mDrawableResource;
    private RewardItemViewModel mViewModel;
    /**
     * Written on io threads and read in populate, hence volatile.
     */
    private volatile RewardStructure mRewardStructure;
    /**
     * Never cleared, so once a row is made a header it stays one even if a tier arrives later.
     */
    private volatile boolean mIsHeader;
    private volatile boolean mIsCurrentTier;
    /**
     * Set by start and cleared by finish; populate writes nothing while it is false, but the
     * stored data is kept.
     */
    private volatile boolean mIsLoaded;

    public RewardItemViewPresenter(StringResource stringResource, StyleResource styleResource,
            ColourResource colourResource, DrawableResource drawableResource) {
        mStringResource = stringResource;
        mStyleResource = styleResource;
        mColourResource = colourResource;
        mDrawableResource = drawableResource;
    }

    @Override
    public void setViewModel(ViewModel model) {
        // The cast means only a RewardItemViewModel may be passed; this call does not trigger
        // populate.
        mViewModel = (RewardItemViewModel) model;
    }

    @Override
    public void setHeader() {
        Observable.just(true)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean data) {
                        JLog.w(TAG, "setting header");
                        mIsHeader = true;
                        populate();
                    }
                });
    }

    @Override
    public void setRewardStructure(RewardStructure item, final boolean isCurrentTier) {
        Observable.just(item)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Action1<RewardStructure>() {
                    @Override
                    public void call(RewardStructure data) {
                        JLog.w(TAG, "setting reward structure: " + data);
                        mRewardStructure = data;
                        mIsCurrentTier = isCurrentTier;
                        populate();
                    }
                });
    }

    @Override
    public void start() {
        // The flag is set on the caller's thread before the task is posted, so a data task that
        // runs first can already write.
        mIsLoaded = true;
        Observable.just(true)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean data) {
                        // Data that arrived before start is written now.
                        populate();
                    }
                });
    }

    @Override
    public void finish() {
        // Only the flag is cleared; the data stays, so a later start writes the row again.
        mIsLoaded = false;
    }

    /**
     * Synchronized so the start task and a data task cannot write the row at the same time.
     */
    private synchronized void populate() {
        if (mViewModel == null || !mIsLoaded) {
            return;
        }
        // The header takes priority over tier data; with neither set, nothing is written.
        if (mIsHeader) {
            populateHeader();
        } else if (mRewardStructure != null) {
            populateTier(mRewardStructure);
        }
    }

    private void populateHeader() {
        int style = mStyleResource.styleIdFromName(REWARD_ITEM_HEADER_TEXT);
        setStyles(style, style, style, style);
        mViewModel.setColumn1Text(mStringResource.stringFromName(REWARD_HEADER_TIER));
        mViewModel.setColumn2Text(mStringResource.stringFromName(REWARD_HEADER_PROCEEDS));
        mViewModel.setColumn3Text(mStringResource.stringFromName(REWARD_HEADER_FAILURE_RATE));
        mViewModel.setColumn4Text(mStringResource.stringFromName(REWARD_HEADER_CASHBACK));
        mViewModel.setPointerVisible(false);
    }

    private void populateTier(RewardStructure item) {
        // Columns 1 and 4 use the met style only when both targets are met; columns 2 and 3 follow
        // their own target.
        boolean isFulfilled = item.mIsProceedsMet && item.mIsFailureRateMet;
        setStyles(styleFor(isFulfilled), styleFor(item.mIsProceedsMet),
                styleFor(item.mIsFailureRateMet), styleFor(isFulfilled));

        // A level without a colour keeps the colour of its style.
        int colour = mColourResource.getColourResourceIdByName(REWARD_TIER_COLOUR + item.mRewardLevel);
        // A tier with reward level 2 looks up reward_tier_2; only a positive id is applied.
        if (colour > 0) {
            mViewModel.setColumn1TextColour(colour);
        }

        mViewModel.setColumn1Text(item.mTierName);
        // Whole units with grouping, as on the proceeds bar, e.g. "£25,000".
        mViewModel.setColumn2Text((item.mCurrencySymbol != null ? item.mCurrencySymbol : "")
                + String.format(FORMAT_INTEGER, item.mProceedsThreshold.setScale(0, ROUNDING_MODE).intValue()));
        // The rate is scaled to percent and rounded to two places: 0.125 shows as 12.50%.
        mViewModel.setColumn3Text(String.format(FORMAT_PERCENTAGE, 100 * item.mFailureRate));
        mViewModel.setColumn4Text(String.format(FORMAT_PERCENTAGE, 100 * item.mCashbackRate));

        // The pointer image is looked up and set on every tier row, hidden or not.
        int pointer = mDrawableResource.drawableIdFromName(REWARD_POINTER);
        if (pointer > 0) {
            mViewModel.setPointerImage(pointer);
        }
        // The pointer is hidden for every tier except the one flagged current.
        mViewModel.setPointerVisible(mIsCurrentTier);
    }

    private int styleFor(boolean isMet) {
        return mStyleResource.styleIdFromName(isMet ? REWARD_ITEM_MET_TEXT : REWARD_ITEM_UNMET_TEXT);
    }

    /**
     * A style that is not found (0) leaves that column's appearance as it is.
     */
    private void setStyles(int column1, int column2, int column3, int column4) {
        if (column1 > 0) {
            mViewModel.setColumn1Style(column1);
        }
        if (column2 > 0) {
            mViewModel.setColumn2Style(column2);
        }
        if (column3 > 0) {
            mViewModel.setColumn3Style(column3);
        }
        if (column4 > 0) {
            mViewModel.setColumn4Style(column4);
        }
    }
}
