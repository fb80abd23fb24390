/*
 * Mutable holder for one form's settings, read and written through plain accessors that check
 * nothing. Until a setter runs, booleans are false, ints 0, and the list, label and result null.
 * Fields are protected, so subclasses may read and write them directly.
 */
package com.lanrodex.pluginui.utils;

import com.lanrodex.pluginlib.workflow.WorkflowEditableData;

import java.util.List;

public class EditableFormData {
    protected List<WorkflowEditableData> mEditableData;
    protected boolean mEnabled;
    protected boolean mRequired;
    protected String mFormLabel;
    /**
     * Typed as Object, so any result fits; readers cast to whatever type their form stored.
     */
    protected Object mResult;
    protected int mFormLayoutId;
    protected int mEditableLayoutId;
    protected boolean mRequiresConfirm;
    protected int mTag;

    public EditableFormData() {

    }

    public int getFormLayoutId() {
        return mFormLayoutId;
    }

    public void setFormLayoutId(int formLayoutId) {
        this.mFormLayoutId = formLayoutId;
    }

    public int getEditableLayoutId() {
        return mEditableLayoutId;
    }

    public void setEditableLayoutId(int editableLayoutId) {
        this.mEditableLayoutId = editableLayoutId;
    }

    public int getTag() {
        return this.mTag;
    }

    public void setTag(int tag) {
        this.mTag = tag;
    }

    public Object getResult() {
        return mResult;
    }

    public void setResult(Object result) {
        this.mResult = result;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public List<WorkflowEditableData> getEditableData() {
        return mEditableData;
    }

    public void setEditableData(List<WorkflowEditableData> editableData) {
        this.mEditableData = editableData;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        this.mEnabled = enabled;
    }

    public boolean isRequired() {
        return mRequired;
    }

    public void setRequired(boolean required) {
        this.mRequired = required;
    }

    public String getFormLabel() {
        return mFormLabel;
    }

    public void setFormLabel(String formLabel) {
        this.mFormLabel = formLabel;
    }

    public boolean isRequiresConfirm() {
        return mRequiresConfirm;
    }

    /**
     * The parameter shares the field's name, so this. is what makes the assignment reach the
     * field.
     */
    public void setRequiresConfirm(boolean mRequiresConfirm) {
        this.mRequiresConfirm = mRequiresConfirm;
    }
}
