/*
 * View model driven by the market listing fragment. It sets the action bar title, done button and
 * custom bar, registers a done callback as an Action1, shows loading, and finishes with a price
 * increase as the result.
 */
package com.lanrodex.pluginlib.fragment.marketlisting;

import com.lanrodex.pluginlib.viewmodel.ViewModel;

import rx.functions.Action1;

public interface MarketListingFragmentViewModel extends ViewModel {
    void setActionBarTitle(String title);

    void updateActionBarDoneButton(boolean enable);

    void showCustomActionBar(boolean enable);

    void registerDoneActionListener(Action1 action);

    void updateLoadingState(boolean loading);

    void finish();

    void setActivityResult(double priceIncrease);
}
