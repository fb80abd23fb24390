/*
 * Inflates info_item into itself. setData then puts a message into its text view and tints its
 * container according to one of four type constants.
 */
package com.lanrodex.pluginui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrodex.pluginui.R;

/**
 * View used to show warnings, errors and information messages on the UI.
 */
public class InfoItem extends LinearLayout {
    public static final int INFO = 1;
    public static final int WARNING = 2;
    public static final int ERROR = 3;
    public static final int OK = 4;

    public InfoItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InfoItem(Context context) {
        super(context);
        init();
    }

    /**
     * INFO, WARNING and ERROR each pick their own background colour. OK and any other number, such
     * as 0 or 7, fall to the default and get ok_bg.
     */
    public void setData(int type, String message) {
        int colour;

        switch (type) {
            case INFO: {
                colour = R.color.info_bg;
                break;
            }
            case WARNING: {
                colour = R.color.warning_bg;
                break;
            }
            case ERROR: {
                colour = R.color.error_bg;
                break;
            }
            default: {
                colour = R.color.ok_bg;
                break;
            }
        }

        // The views are looked up on every call instead of being kept in fields. A colour resource
        // id is a valid background resource, so it needs no separate drawable.
        findViewById(R.id.infoContainer).setBackgroundResource(colour);
        ((TextView) findViewById(R.id.infoTextView)).setText(message);
    }

    private void init() {
        LayoutInflater li =
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.info_item, this, true);
    }
}
