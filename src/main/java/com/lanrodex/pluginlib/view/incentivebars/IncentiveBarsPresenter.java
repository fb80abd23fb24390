package com.lanrodex.pluginlib.view.incentivebars;

import com.lanrodex.pluginlib.model.ProgressBarData;
import com.lanrodex.pluginlib.presenter.Presenter;

/**
 * Coordinates two animated progress bars, proceeds and failure. Each bar's data is forwarded to
 * its presenter only once that presenter is set and this presenter has started.
 */
public interface IncentiveBarsPresenter extends Presenter {

    /* Sets Animated Progress Bar Presenter object for Proceeds */
    void setProceedsPresenter(Presenter presenter);

    /* Sets Animated Progress Bar Presenter object for Failure */
    void setFailurePresenter(Presenter presenter);

    /* Calls Animated Progress Bar Presenter for Proceeds and starts the method to set data */
    void setProceedsBarData(ProgressBarData data);

    /* Calls Animated Progress Bar Presenter for Failure and starts the method to set data  */
    void setFailureBarData(ProgressBarData data);
}
