/*
 * Single text field contract that takes an input type code and default text and returns the
 * current text.
 */
package com.lanrodex.pluginlib.viewmodel;

public interface EditTextViewModel extends ViewModel {
    void setInputType(int type);
    void setDefaultValue(String value);
    String getValue();
}
