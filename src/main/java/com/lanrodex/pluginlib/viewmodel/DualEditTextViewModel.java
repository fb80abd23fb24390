/*
 * Two-field text input contract, seeded with a string array default and read back as an array.
 */
package com.lanrodex.pluginlib.viewmodel;

public interface DualEditTextViewModel extends ViewModel {
    void setDefaultValue(String[] defaultValue);
    String[] getValue();
}
