package com.lanrodex.pluginlib.view.rewarditem;

import com.lanrodex.pluginlib.model.RewardStructure;
import com.lanrodex.pluginlib.presenter.Presenter;

/**
 * Fills one reward row, either the column header or one reward tier.
 */
public interface RewardItemPresenter extends Presenter {

    /* Makes this row the column header */
    void setHeader();

    /* Makes this row show the given tier; the pointer shows when it is the seller's current tier */
    void setRewardStructure(RewardStructure item, boolean isCurrentTier);
}
