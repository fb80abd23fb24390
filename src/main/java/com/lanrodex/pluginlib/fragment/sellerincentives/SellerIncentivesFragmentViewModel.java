/*
 * View-side operations the seller incentives presenter drives: titles, last-update text and
 * visibility, and the loading indicator.
 */
package com.lanrodex.pluginlib.fragment.sellerincentives;

import com.lanrodex.pluginlib.viewmodel.ViewModel;

public interface SellerIncentivesFragmentViewModel extends ViewModel {
    void setActionBarTitle(String title);
    void setPeriodTitle(String title);
    void setLastUpdate(String lastUpdate);
    void setLastUpdateVisibility(boolean isVisible);
    void showLoadingBar(boolean isVisible);
}
