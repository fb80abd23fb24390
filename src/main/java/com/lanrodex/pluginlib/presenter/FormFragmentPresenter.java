package com.lanrodex.pluginlib.presenter;

import com.lanrodex.pluginlib.viewmodel.ViewModel;
import com.lanrodex.pluginlib.workflow.TaskKey;

/**
 * Presenter interface for FormFragmentViews, includes methods for managing which editable view is active,
 * registering editable view subjects and validating the form
 */
public interface FormFragmentPresenter extends Presenter {
    boolean isEditableEnabled();

    void setFormMode(int mode);

    void editableViewEnabled(boolean isEnabled);

    void registerEditableViewSubject(ViewModel listItemViewModel);

    void formItemClickSelection(TaskKey taskKey);

    /**
     * Varargs, so any number of view models can be passed, including none.
     */
    void addFormItems(ViewModel... viewModel);

    void actionBarDoneClicked();

    void validateForm();

    /**
     * This interface does not extend FragmentPresenter, so there is no matching pause.
     */
    void resume();
}
