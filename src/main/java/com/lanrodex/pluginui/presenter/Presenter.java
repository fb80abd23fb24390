/*
 * Base presenter contract: receives the view model it drives.
 */
package com.lanrodex.pluginui.presenter;

import com.lanrodex.pluginui.model.ViewModel;

public interface Presenter {
    void setViewModel(ViewModel viewModel);
}
