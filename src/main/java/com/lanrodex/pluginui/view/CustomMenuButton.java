package com.lanrodex.pluginui.view;

import android.content.Context;
import android.widget.ImageButton;

/**
 * Image menu item for the custom Done/Cancel action bar. It takes the platform action button
 * style, so it has the size and padding of an action bar item.
 */
public class CustomMenuButton extends ImageButton {

    public CustomMenuButton(Context context) {
        super(context, null, android.R.attr.actionButtonStyle);
    }
}
