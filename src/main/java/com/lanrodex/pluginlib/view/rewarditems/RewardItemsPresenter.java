package com.lanrodex.pluginlib.view.rewarditems;

import com.lanrodex.pluginlib.model.RewardStructure;
import com.lanrodex.pluginlib.presenter.Presenter;

import java.math.BigDecimal;
import java.util.List;

/**
 * Coordinates the reward table. Each tier is marked against the seller's own proceeds and failure
 * ratio, and handed to the presenter of its row once the row exists.
 */
public interface RewardItemsPresenter extends Presenter {

    /* Sets the seller's proceeds and failure ratio (bad orders over total orders) */
    void setUserValues(BigDecimal proceeds, float failureRatio);

    /* Sets the reward tiers and starts adding their rows */
    void setStructureItems(List<RewardStructure> items);

    /* Called by the view model when the row for a reward level exists, with that row's presenter */
    void rewardItemAdded(int rewardLevel, Presenter presenter);
}
