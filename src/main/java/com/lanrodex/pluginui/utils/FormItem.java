/*
 * Contract for one form field: it validates values against a Constraint, holds default, temporary
 * and result values, takes enabled and required state, and exposes both its FormViewData and its
 * EditableView.
 */
package com.lanrodex.pluginui.utils;

import com.lanrodex.pluginlib.form.editable.EditableView;
import com.lanrodex.pluginlib.workflow.Constraint;

public interface FormItem {

    public Object validate(Object value);

    public void setRequired(boolean required);

    public void setConstraint(Constraint constraint);

    public Constraint getConstraint();

    public void setDefaultValue(Object defaultvalue);

    public void resetTempValue();

    public void setEnabled(boolean enabled);

    public void setValue(String value);

    public void setResultValue(Object object);

    public Object getResultValue();

    public void setData(Object data);

    public FormViewData getFormViewData();

    public EditableView getEditableViewData();

    public void refreshForm();

}
