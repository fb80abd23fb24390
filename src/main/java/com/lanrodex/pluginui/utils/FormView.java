/*
 * Contract for a view that renders the FormViewData handed to it.
 */
package com.lanrodex.pluginui.utils;

public interface FormView {
    public void setFormData(FormViewData data);
}
