/*
 * Dial view contract: set minimum, maximum and current integer values, then read the value back.
 */
package com.lanrodex.pluginlib.viewmodel;

public interface DialViewModel extends ViewModel {
    void setMinValue(int defaultMinValue);
    void setMaxValue(int defaultMaxValue);
    void setValue(int defaultValue);
    int getValue();
}
