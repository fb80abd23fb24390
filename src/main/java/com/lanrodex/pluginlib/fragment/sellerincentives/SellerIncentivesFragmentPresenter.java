/*
 * Fragment presenter contract that also receives two child presenters. The implementation casts
 * them to an incentive-bars presenter and a reward-items presenter.
 */
package com.lanrodex.pluginlib.fragment.sellerincentives;

import com.lanrodex.pluginlib.presenter.FragmentPresenter;
import com.lanrodex.pluginlib.presenter.Presenter;

public interface SellerIncentivesFragmentPresenter extends FragmentPresenter {
    void setProgressBarsPresenter(Presenter presenter);

    void setRewardStructurePresenter(Presenter presenter);
}
