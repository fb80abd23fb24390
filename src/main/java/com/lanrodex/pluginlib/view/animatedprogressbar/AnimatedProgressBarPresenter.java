package com.lanrodex.pluginlib.view.animatedprogressbar;

import com.lanrodex.pluginlib.model.ProgressBarData;
import com.lanrodex.pluginlib.presenter.Presenter;

/**
 * Presenter that feeds ProgressBarData to an AnimatedProgressBarViewModel and runs the bar's fill
 * animation.
 */
public interface AnimatedProgressBarPresenter extends Presenter {

	/**
	 * Adds an instance of ProgressBarData to the presenter.
	 * 
	 * Whenever progress bar data is set in the presenter, we trigger all the ViewModel methods
	 * we need to set up and AnimatedProgressBar
	 * 
	 * @param data
	 */
	void setProgressBarData(ProgressBarData data);
}
