/*
 * Looks up colour resource ids by name in the app's own package, returning 0 when no such colour
 * exists.
 */
package com.lanrodex.pluginui.utils;

import android.content.Context;

import com.lanrodex.pluginlib.form.ColourResource;

public class ColourResourceWrapper implements ColourResource {
    private static final String TAG = "COLOUR RESOURCE WRAPPER";

    private Context mContext;
    String mPackageName;

    public ColourResourceWrapper(Context context) {
        this.mContext = context;
        mPackageName = mContext.getPackageName();
    }

    @Override
    public int getColourResourceIdByName(String name) {
        int result;

        result = mContext.getResources().getIdentifier(name, "color", mPackageName);
        // getIdentifier reports a missing name with 0; turning any non-positive value into 0
        // leaves callers one value to test.
        if (result <= 0) {
            result = 0;
        }
        return result;
    }

}
