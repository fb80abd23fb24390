/*
 * Describes one form item by its task key, view ids, enabled, visible and required flags,
 * constraints, default and current values, label and display value. A validity check and a publish
 * subject for updates round it out.
 */
package com.lanrodex.pluginlib.form;

import com.lanrodex.pluginlib.workflow.Constraint;
import com.lanrodex.pluginlib.workflow.TaskKey;

import rx.subjects.PublishSubject;

public interface FormItemLabelMeta {

    /**
     * Each constant matches one property pair below by name; the values step by ten from 10 to
     * 120, so they are all distinct.
     */
    int TASK_KEY = 10;
    int ENABLED = 20;
    int REQUIRED = 30;
    int FORM_VIEW_ID = 40;
    int EDITABLE_VIEW_ID = 50;
    int VALID = 60;
    int CONSTRAINT = 70;
    int DEFAULT_VALUE = 80;
    int VALUE = 90;
    int LABEL = 100;
    int DISPLAY_VALUE = 110;
    int VISIBILITY = 120;

    void setTaskKey(TaskKey taskKey);

    TaskKey getTaskKey();

    void setFormViewId(int viewId);

    int getFormViewId();

    void setIsEnabled(boolean isEnabled);

    boolean getIsEnabled();

    void setIsVisible(boolean isVisible);

    boolean getIsVisible();

    void setIsRequired(boolean required);

    boolean getIsRequired();

    void setEditableViewId(String id);

    String getEditableViewId();

    /**
     * No setter pairs with this, so implementations must compute validity themselves.
     */
    boolean isValid();

    void setConstraints(Constraint constraints);

    Constraint getConstraints();

    void setDefaultValue(Object defaultValue);

    Object getDefaultValue();

    void setValue(Object value);

    Object getValue();

    void setLabel(String label);

    String getLabel();

    void setFormDisplayValue(Object value);

    Object getFormDisplayValue();

    /**
     * Returned as a raw PublishSubject, which passes subscribers only the items emitted after they
     * subscribe.
     */
    PublishSubject getUpdateObservable();

}
