/*
 * Form row contract with a String value, a readable label, enabled, required and visibility flags,
 * and animations into and out of edit mode.
 */
package com.lanrodex.pluginlib.viewmodel;

public interface FormItemViewModel extends ViewModel {

    void setLabel(String label);

    void animateToEditable(long duration, float alpha);

    void animateFromEditable(long duration);

    String getValue();

    void setValue(String value);

    String getLabel();

    void setEnabled(boolean isEnabled);

    void setRequired(boolean isRequired);

    void setVisibility(Boolean isVisible);

}
