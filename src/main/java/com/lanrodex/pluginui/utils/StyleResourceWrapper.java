/*
 * Resolves style resource names to ids in the context's own package, for the StyleResource
 * interface.
 */
package com.lanrodex.pluginui.utils;

import android.content.Context;

import com.lanrodex.pluginlib.form.StyleResource;

public class StyleResourceWrapper implements StyleResource {

    private Context mContext;
    private static final String TAG = "STYLE RESOURCE WRAPPER";
    String mPackageName;

    public StyleResourceWrapper(Context context) {
        mContext = context;
        mPackageName = mContext.getPackageName();
    }

    /**
     * Return the style resource id for the given name, or 0 if none exists.
     */
    @Override
    public int styleIdFromName(String name) {
        // getIdentifier yields 0 when no style of that name exists, and the branch also maps any
        // non-positive result to 0, so callers test for 0.
        int layoutId = mContext.getResources()
                .getIdentifier(name, "style", mPackageName);
        if (layoutId > 0) {
            return layoutId;
        } else {
            return 0;
        }
    }
}
