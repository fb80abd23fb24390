/*
 * Extends the base form contract with per-task editable views, value submission, lookup of the
 * next task key, a form-level done action, a delete permission check, a success observable for
 * requests and an overall validity test.
 */
package com.lanrodex.pluginlib.form;

import com.lanrodex.pluginlib.form.editable.EditableView;
import com.lanrodex.pluginlib.workflow.TaskKey;

import rx.Observable;

public interface EditableFormManager extends FormManager {

    EditableView getEditableView(TaskKey taskKey);

    void doneActionClickEditable(TaskKey taskKey, Object value);

    TaskKey getNextAction(TaskKey taskKey);

    void doneActionClickForm();

    boolean canDeleteListing();

    Observable<Integer> getReqestSuccessObservable();

    boolean isValidForm();
}
