/*
 * Form screen contract keyed by TaskKey: it looks up per-item presenters, shows, hides or switches
 * the editable panel for a key, and controls the done button and action title. It also hides the
 * keyboard and fires an intent carrying a completion flag and extra data.
 */
package com.lanrodex.pluginlib.viewmodel;

import com.lanrodex.pluginlib.form.editable.EditableView;
import com.lanrodex.pluginlib.presenter.Presenter;
import com.lanrodex.pluginlib.workflow.TaskKey;

public interface FormViewModel extends ViewModel {
    Presenter getFormItemPresenter(TaskKey key);
    void hideEditable(TaskKey key);
    void showEditable(TaskKey key1, int editableResourceId, EditableView view);
    void switchEditables(TaskKey fromKey, TaskKey key);
    void setDoneButtonVisibility(boolean visible, boolean enabled);
    void enableDoneAction(boolean isEnabled);
    void setActionTitle(String actionText);
    void callIntent(TaskKey key, boolean isComplete, Object... data);
    void hideKeyboard();
}
