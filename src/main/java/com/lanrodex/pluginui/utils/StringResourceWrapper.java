package com.lanrodex.pluginui.utils;

import com.lanrodex.pluginlib.utils.JLog;
import android.content.Context;

import com.lanrodex.pluginlib.form.StringResource;

public class StringResourceWrapper implements StringResource {
    private static final String TAG = "STRING RESOURCE WRAPPER";

    private Context mContext;
    String mPackageName;

    public StringResourceWrapper(Context context) {
        mContext = context;
        // Names resolve only against this package's string and plurals resources.
        mPackageName = mContext.getPackageName();
    }

    /**
     * Return a Java String for the supplied XML string name or null if one cannot be found.
     */
    @Override
    public String stringFromName(String string) {
        int resourceId = mContext.getResources()
                .getIdentifier(string, "string", mPackageName);
        return resourceId > 0 ? mContext.getString(resourceId) : null;
    }

    /**
     * Return the quantity string for the supplied XML plurals name or null if one cannot be found.
     */
    @Override
    public String stringFromPlural(String pluralStringId, int quantity, Object... formatArgs) {
        try {
            JLog.w(TAG, "package name" + mPackageName);
            int resourceId = mContext.getResources().getIdentifier(pluralStringId, "plurals", mPackageName);
            JLog.w(TAG, "resourceId" + resourceId);
            if (resourceId > 0) {
                // quantity only selects the plural form. formatArgs fill its placeholders on their
                // own, so a count shown in the text must also be passed in formatArgs.
                return mContext.getResources().getQuantityString(resourceId, quantity, formatArgs);
            }
        } catch (Exception e) {
            JLog.e(TAG, "error in resource wrapper" + e.getMessage());
            JLog.e(e);
        }
        return null;
    }
}
