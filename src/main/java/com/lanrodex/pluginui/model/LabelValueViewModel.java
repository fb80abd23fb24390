/*
 * View contract for a labelled value: the presenter sets label and text, shows or hides an
 * editable part with animation, and observes clicks.
 */
package com.lanrodex.pluginui.model;

import rx.Observable;

public interface LabelValueViewModel extends ViewModel {

    String getValue();
    void setValueText(String text);
    void setLabel(String label);
    void showEditable(long animationDuration, float y);
    void hideEditable(long animationDuration);

    Observable getClickObservable();

    void setEditEnabled(boolean enabled);
    void setRequired(boolean required);
}
