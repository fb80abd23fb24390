package com.lanrodex.pluginui.elements;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * Pull-to-refresh wrapper whose spinner also shows request progress. The pull gesture can be
 * switched off on screens that only use the spinner.
 */
public class CustomPullRefresh extends SwipeRefreshLayout {

    public CustomPullRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * While disabled, the layout takes no pull gesture or nested scroll, so a user pull starts no
     * refresh. setRefreshing still shows and hides the spinner. Call this before the first
     * setRefreshing, because disabling also hides a spinner that is showing.
     */
    public void overridePull(boolean disablePull) {
        setEnabled(!disablePull);
    }
}
