/*
 * Holds the description of one form item as plain properties behind the FormItemLabelMeta
 * interface: task key, required, enabled and visible flags, constraint, value, display value,
 * default value, label and the ids of its form view and editable view. Each setter only stores its
 * argument and each getter returns it, with no validation or conversion. The one piece of live
 * state is an update subject created per instance and handed out for others to emit to and
 * subscribe on; nothing in this class emits on it.
 */
package com.lanrodex.pluginlib.form.metadata;

import com.lanrodex.pluginlib.form.FormItemLabelMeta;
import com.lanrodex.pluginlib.workflow.Constraint;
import com.lanrodex.pluginlib.workflow.TaskKey;

import rx.subjects.PublishSubject;

public class FormItemMetaData implements FormItemLabelMeta {

    private TaskKey mTaskKey;
    /**
     * Booleans start false, so a new item reads as disabled, not required, not visible and not
     * valid until set.
     */
    private boolean mIsRequired;
    private Constraint mConstraint;
    private Object mValue;
    private Object mDisplayValue;
    private Object mDefaultValue;
    private boolean mIsEnabled;
    private boolean mIsValid;
    private String mEditableViewName;
    private int mFormViewName;
    private String mLabel;
    private boolean mIsVisible;
    private PublishSubject<Integer> mUpdateSubject;

    /**
     * Creates the subject here so getUpdateObservable never returns null; as a PublishSubject it
     * delivers only items emitted after a subscriber attaches.
     */
    public FormItemMetaData() {
        mUpdateSubject = PublishSubject.create();
    }

    @Override public PublishSubject getUpdateObservable() {
        return mUpdateSubject;
    }

    @Override public void setTaskKey(TaskKey taskKey) {
        mTaskKey = taskKey;
    }

    @Override public void setIsEnabled(boolean isEnabled) {
        this.mIsEnabled = isEnabled;
    }

    @Override public void setIsRequired(boolean isRequired) {
        this.mIsRequired = isRequired;
    }

    /**
     * Stores the integer id in mFormViewName; getFormViewId reads the same field back.
     */
    @Override public void setFormViewId(int formViewName) {
        this.mFormViewName = formViewName;
    }

    @Override public void setEditableViewId(String editableViewName) {
        this.mEditableViewName = editableViewName;
    }

    @Override public boolean isValid() {
        return mIsValid;
    }

    @Override public void setConstraints(Constraint constraint) {
        this.mConstraint = constraint;
    }

    @Override public void setDefaultValue(Object defaultValue) {
        this.mDefaultValue = defaultValue;
    }

    /**
     * Value, display value and default value are kept separately; setting one does not touch the
     * others.
     */
    @Override public void setValue(Object value) {
        this.mValue = value;
    }

    @Override public void setLabel(String label) {
        this.mLabel = label;

    }

    @Override public void setFormDisplayValue(Object displayValue) {
        this.mDisplayValue = displayValue;
    }

    @Override public TaskKey getTaskKey() {
        return mTaskKey;
    }

    @Override public boolean getIsEnabled() {
        return mIsEnabled;
    }

    @Override public boolean getIsRequired() {
        return mIsRequired;
    }

    @Override public int getFormViewId() {
        return mFormViewName;
    }

    @Override public String getEditableViewId() {
        return mEditableViewName;
    }

    @Override public Constraint getConstraints() {
        return mConstraint;
    }

    @Override public Object getDefaultValue() {
        return mDefaultValue;
    }

    @Override public Object getValue() {
        return mValue;
    }

    @Override public String getLabel() {
        return mLabel;
    }

    @Override public Object getFormDisplayValue() {
        return mDisplayValue;
    }

    @Override public void setIsVisible(boolean isVisible) {
        mIsVisible = isVisible;
    }

    @Override public boolean getIsVisible() {
        return mIsVisible;
    }

}
