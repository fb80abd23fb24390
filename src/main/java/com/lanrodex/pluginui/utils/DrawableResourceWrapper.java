/*
 * Same lookup as ColourResourceWrapper but for drawables: resolves a name in the app's own
 * package, whose name is fetched once at construction.
 */
package com.lanrodex.pluginui.utils;

import android.content.Context;

import com.lanrodex.pluginlib.form.DrawableResource;

public class DrawableResourceWrapper implements DrawableResource {
    private static final String TAG = "STRING RESOURCE WRAPPER";

    private Context mContext;
    String mPackageName;

    public DrawableResourceWrapper(Context context) {
        this.mContext = context;
        mPackageName = mContext.getPackageName();
    }

    @Override
    public int drawableIdFromName(String name) {
        int result;
        result = mContext.getResources().getIdentifier(name, "drawable", mPackageName);
        // Any non-positive id becomes 0, the value getIdentifier gives for a missing name, so
        // callers test for 0 alone.
        if (result <= 0) {
            result = 0;
        }

        return result;
    }

}
