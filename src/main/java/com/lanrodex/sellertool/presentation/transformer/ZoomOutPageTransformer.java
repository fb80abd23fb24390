package com.lanrodex.sellertool.presentation.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Pages shrink and fade as they leave the centre of the pager and grow back as they arrive.
 * Uses View scale and alpha properties, so it is only set where the viewPagerTransformer bool is
 * true.
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    /**
     * position is 0 for the centred page, -1 one page to the left and 1 one page to the right.
     */
    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            // Off screen
            page.setAlpha(0);
        } else {
            float scale = Math.max(MIN_SCALE, 1 - Math.abs(position));
            // Scaling about the centre leaves a margin; shifting by half of it keeps the pages
            // close together.
            float verticalMargin = page.getHeight() * (1 - scale) / 2;
            float horizontalMargin = page.getWidth() * (1 - scale) / 2;
            if (position < 0) {
                page.setTranslationX(horizontalMargin - verticalMargin / 2);
            } else {
                page.setTranslationX(-horizontalMargin + verticalMargin / 2);
            }

            page.setScaleX(scale);
            page.setScaleY(scale);

            // Alpha follows the scale, from MIN_ALPHA at MIN_SCALE to 1 at full size.
            page.setAlpha(MIN_ALPHA + (scale - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
        }
    }
}
