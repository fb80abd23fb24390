package com.lanrodex.pluginlib.view.rewarditems;

import com.lanrodex.pluginlib.model.RewardStructure;
import com.lanrodex.pluginlib.presenter.Presenter;
import com.lanrodex.pluginlib.viewmodel.ViewModel;

/**
 * The reward table: a header row and one row per reward level.
 */
public interface RewardItemsViewModel extends ViewModel {

    /* Adds a row for the item's reward level, or reuses the row already there */
    void addRewardStructureItem(RewardStructure item);

    /* Returns the presenter of the header row */
    Presenter setRewardStructureHeader();
}
