/*
 * Drives a LabelValueViewModel by forwarding calls to it. setData fills label and text,
 * animateToEditable opens the editable part, and resultFromEditable writes the new text, then
 * closes it; both animations use ANIMATION_DURATION.
 */
package com.lanrodex.pluginui.presenter.impl;

import com.lanrodex.pluginui.model.LabelValueViewModel;
import com.lanrodex.pluginui.model.ViewModel;
import com.lanrodex.pluginui.presenter.LabelValuePresenter;

public class LabelValueViewPresenter implements LabelValuePresenter {

    private static final long ANIMATION_DURATION = 300;

    private LabelValueViewModel mViewModel;

    /**
     * Leaves mViewModel null, so setViewModel must run before any other method, or they throw
     * NullPointerException.
     */
    public LabelValueViewPresenter() {}

    public LabelValueViewPresenter(LabelValueViewModel viewModel) {
        mViewModel = viewModel;
    }

    @Override
    public void setData(String label, String value) {
        mViewModel.setLabel(label);
        mViewModel.setValueText(value);
    }

    @Override
    public void setViewModel(ViewModel viewModel) {
        // The cast throws ClassCastException for a ViewModel that is not a LabelValueViewModel.
        mViewModel = (LabelValueViewModel) viewModel;
    }

    @Override
    public void resultFromEditable(String newValue) {
        mViewModel.setValueText(newValue);
        mViewModel.hideEditable(ANIMATION_DURATION);
    }

    @Override
    public void animateToEditable(float y) {
        mViewModel.showEditable(ANIMATION_DURATION, y);
    }
}
