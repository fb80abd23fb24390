/*
 * A ScrollView whose touch scrolling can be switched off. mScrollingEnabled starts false, so the
 * view does not scroll by touch until setScrollingEnabled(true) is called.
 */
package com.lanrodex.pluginui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class EditableFormScrollView extends ScrollView {

    private boolean mScrollingEnabled;

    public EditableFormScrollView(final Context context) {
        super(context);
    }

    public EditableFormScrollView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public EditableFormScrollView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollingEnabled(final boolean scrollingEnabled) {
        mScrollingEnabled = scrollingEnabled;
    }

    public boolean isScrollingEnabled() {
        return mScrollingEnabled;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // When scrolling is disabled, returning false on ACTION_DOWN declines the gesture,
                // so the rest of it is normally not delivered to this view.
                return mScrollingEnabled ? super.onTouchEvent(ev) : mScrollingEnabled;

            default:
                return super.onTouchEvent(ev);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        // Never intercepting while disabled leaves touches to the child views.
        return !mScrollingEnabled ? false : super.onInterceptTouchEvent(ev);
    }

}
