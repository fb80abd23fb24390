/*
 * Presenter contract for filling a label-value view, entering edit mode and applying edited
 * values.
 */
package com.lanrodex.pluginui.presenter;

public interface LabelValuePresenter extends Presenter {
    void setData(String label, String value);

    void resultFromEditable(String newValue);

    void animateToEditable(float y);
}
