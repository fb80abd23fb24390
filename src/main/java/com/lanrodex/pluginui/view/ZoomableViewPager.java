/*
 * ViewPager whose swiping can be switched off at runtime; paging starts enabled.
 */
package com.lanrodex.pluginui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ZoomableViewPager extends ViewPager {

        private boolean isPagingEnabled;

        public ZoomableViewPager(Context context, AttributeSet attrs) {
            super(context, attrs);
            this.isPagingEnabled = true;
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            // While paging is disabled the && short-circuits, so ViewPager never sees the event:
            // touches are not intercepted from children and do not turn pages.
            return this.isPagingEnabled && super.onInterceptTouchEvent(event);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return this.isPagingEnabled && super.onTouchEvent(event);
        }

        public void setPagingEnabled(boolean b) {
            this.isPagingEnabled = b;
        }

}
