/*
 * Resolves layout resource names to ids in the context's own package, for the LayoutResource
 * interface.
 */
package com.lanrodex.pluginui.utils;

import android.content.Context;

import com.lanrodex.pluginlib.form.LayoutResource;

public class LayoutResourceWrapper implements LayoutResource {

    private Context mContext;
    private static final String TAG = "STRING RESOURCE WRAPPER";
    String mPackageName;

    public LayoutResourceWrapper(Context context) {
        mContext = context;
        mPackageName = mContext.getPackageName();
    }

    /**
     * Return the layout resource id for the given name, or 0 if none exists.
     */
    @Override
    public int viewIdFromName(String name) {
        // getIdentifier yields 0 when no layout of that name exists, and the branch also maps any
        // non-positive result to 0, so callers test for 0.
        int layoutId = mContext.getResources()
                .getIdentifier(name, "layout", mPackageName);
        if (layoutId > 0) {
            return layoutId;
        } else {
            return 0;
        }
    }
}
