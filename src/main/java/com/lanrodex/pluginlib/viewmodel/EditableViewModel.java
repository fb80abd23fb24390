/*
 * Contract for an object filled from an EditableView passed to setData; unlike the others it does
 * not extend ViewModel.
 */
package com.lanrodex.pluginlib.viewmodel;

import com.lanrodex.pluginlib.form.editable.EditableView;

public interface EditableViewModel {
    void setData(EditableView view);
}
