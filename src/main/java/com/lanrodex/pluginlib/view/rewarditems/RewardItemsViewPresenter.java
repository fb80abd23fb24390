package com.lanrodex.pluginlib.view.rewarditems;

import com.lanrodex.pluginlib.model.RewardStructure;
import com.lanrodex.pluginlib.presenter.Presenter;
import com.lanrodex.pluginlib.utils.JLog;
import com.lanrodex.pluginlib.view.rewarditem.RewardItemPresenter;
import com.lanrodex.pluginlib.viewmodel.ViewModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Holds the tiers until the view model is set and this presenter has started, then asks the view
 * model for one row per tier, lowest level first. The seller's current tier is the highest level
 * whose proceeds and failure rate are both met; its row shows the pointer.
 */
public class RewardItemsViewPresenter implements RewardItemsPresenter {

    private static final String TAG = "REWARD ITEMS PRESENTER";

    private RewardItemsViewModel mViewModel;
    private BigDecimal mProceeds;
    private float mFailureRatio;
    private List<RewardStructure> mItems;
    private RewardStructure mCurrentTier;
    private List<RewardStructure> mAddedItems;
    private volatile boolean mIsLoaded;

    @Override
    public void setViewModel(ViewModel model) {
        mViewModel = (RewardItemsViewModel) model;
    }

    @Override
    public void setUserValues(BigDecimal proceeds, float failureRatio) {
        // Stored at once, so tiers set right after are marked against these values.
        mProceeds = proceeds;
        mFailureRatio = failureRatio;
    }

    @Override
    public void setStructureItems(List<RewardStructure> items) {
        Observable.just(items)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Action1<List<RewardStructure>>() {
                    @Override
                    public void call(List<RewardStructure> data) {
                        JLog.w(TAG, "setting structure items");
                        markItems(data);
                        startItems();
                    }
                });
    }

    @Override
    public void rewardItemAdded(int rewardLevel, Presenter presenter) {
        List<RewardStructure> items = mItems;
        if (items == null || presenter == null) {
            return;
        }
        for (RewardStructure item : items) {
            if (item.mRewardLevel == rewardLevel) {
                ((RewardItemPresenter) presenter).setRewardStructure(item, item == mCurrentTier);
            }
        }
    }

    @Override
    public void start() {
        mIsLoaded = true;
        Observable.just(true)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean data) {
                        startHeader();
                        startItems();
                    }
                });
    }

    @Override
    public void finish() {
        mIsLoaded = false;
    }

    /**
     * Works on a sorted copy, filling in the seller's values and the met flags of every tier,
     * then picks the current tier.
     */
    private void markItems(List<RewardStructure> data) {
        List<RewardStructure> items = new ArrayList<RewardStructure>();
        RewardStructure currentTier = null;
        if (data != null) {
            items.addAll(data);
        }
        Collections.sort(items);
        for (RewardStructure item : items) {
            if (mProceeds != null) {
                item.mUserProceeds = mProceeds;
            }
            item.mFailedPercentage = mFailureRatio;
            // Both tests are strict, as in RewardStructure.isFulfilled.
            item.mIsProceedsMet = item.mUserProceeds != null
                    && item.mUserProceeds.doubleValue() > item.mProceedsThreshold.doubleValue();
            item.mIsFailureRateMet = item.mFailedPercentage < item.mFailureRate;
            if (item.mIsProceedsMet && item.mIsFailureRateMet) {
                currentTier = item;
            }
        }
        mCurrentTier = currentTier;
        mItems = items;
    }

    private void startHeader() {
        if (mViewModel == null) {
            return;
        }
        Presenter header = mViewModel.setRewardStructureHeader();
        if (header != null) {
            ((RewardItemPresenter) header).setHeader();
        }
    }

    /**
     * Each set of tiers is sent once, even when start and the tiers arrive together on two io
     * threads. The view model reuses the rows it already has, so a later set only refreshes them.
     */
    private synchronized void startItems() {
        List<RewardStructure> items = mItems;
        if (mViewModel == null || !mIsLoaded || items == null || items == mAddedItems) {
            return;
        }
        mAddedItems = items;
        for (RewardStructure item : items) {
            mViewModel.addRewardStructureItem(item);
        }
    }
}
