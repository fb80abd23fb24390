package com.lanrodex.pluginlib.view.rewarditem;

import com.lanrodex.pluginlib.viewmodel.ViewModel;

/**
 * One reward row: four text columns and a pointer image. Style, colour and drawable arguments are
 * resource ids.
 */
public interface RewardItemViewModel extends ViewModel {

    void setColumn1Style(int styleId);

    void setColumn1Text(String text);

    void setColumn1TextColour(int colour);

    void setColumn2Style(int styleId);

    void setColumn2Text(String text);

    void setColumn3Style(int styleId);

    void setColumn3Text(String text);

    void setColumn4Style(int styleId);

    void setColumn4Text(String text);

    void setPointerImage(int drawableId);

    void setPointerVisible(boolean isVisible);
}
