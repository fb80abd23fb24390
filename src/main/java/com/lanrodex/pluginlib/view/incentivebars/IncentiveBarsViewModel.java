/*
 * Marker view-model type for the incentive bars; it adds no methods.
 */
package com.lanrodex.pluginlib.view.incentivebars;

import com.lanrodex.pluginlib.viewmodel.ViewModel;

public interface IncentiveBarsViewModel extends ViewModel {
}
