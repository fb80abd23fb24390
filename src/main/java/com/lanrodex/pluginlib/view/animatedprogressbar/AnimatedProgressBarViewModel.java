/*
 * Lists the calls a presenter uses to drive an animated progress bar view: title and its
 * visibility, background resource, overall visibility, dividers, animation setup and start, and
 * current value text.
 */
package com.lanrodex.pluginlib.view.animatedprogressbar;

import com.lanrodex.pluginlib.model.ProgressBarDivider;
import com.lanrodex.pluginlib.viewmodel.ViewModel;

import java.util.List;

public interface AnimatedProgressBarViewModel extends ViewModel {

	void setProgressBarTitle(String title);
	void setProgressBarTitleVisible(boolean visible);
	void setProgressBackground(int backgroundResourceId);
	void setProgressBarVisible(boolean visible);
	void setupDividers(List<ProgressBarDivider> dividers);
	void initialiseAnimation(float fillRate, long duration);
	void updateCurrentValueText(String valueText);
	void animateProgressBar();
}
