/*
 * Form row contract holding an Object value, a label and enabled and required flags, with
 * animations into and out of editing.
 */
package com.lanrodex.pluginlib.viewmodel;

public interface FormItemObjectViewModel extends ViewModel {

    void setLabel(String label);

    void animateToEditable(long duration, float alpha);

    void animateFromEditable(long duration);

    Object getValue();

    void setValue(Object value);

    void setEnabled(boolean isEnabled);

    void setRequired(boolean isRequired);

}
