package com.lanrodex.pluginui.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Image view that fits its image and lets the user pinch to zoom and drag to pan. While the zoomed
 * image can still move sideways it reports that it can scroll, so a parent ViewPager leaves the
 * drag to it; at an edge the pager pages as usual.
 */
public class TouchImageView extends ImageView {

    private static final float MAX_ZOOM = 4f;

    private Matrix mMatrix = new Matrix();
    /**
     * Zoom relative to the fitted image, from 1 to MAX_ZOOM.
     */
    private float mZoom = 1f;
    private ScaleGestureDetector mScaleDetector;
    private float mLastX;
    private float mLastY;

    public TouchImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleListener());
    }

    /**
     * Every new image, such as the loaded ticket replacing the placeholder, starts fitted.
     */
    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (!hasImage()) {
            return false;
        }
        // A pixel of slack keeps rounding from blocking the pager at the fitted size.
        RectF bounds = getImageBounds();
        return direction < 0 ? bounds.left < -1 : bounds.right > getWidth() + 1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A pinch belongs to the image, so the pager must not take it as a swipe.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger that stays down carries on the drag from where it is.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                mLastX = event.getX(remaining);
                mLastY = event.getY(remaining);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1 && !mScaleDetector.isInProgress() && hasImage()) {
                    mMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
                    keepImageInView();
                    setImageMatrix(mMatrix);
                    mLastX = event.getX();
                    mLastY = event.getY();
                }
                break;
        }
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    /**
     * Scales the image to fit the view and centres it. Without an image or a size the matrix is
     * left as identity.
     */
    private void fitImage() {
        mZoom = 1f;
        mMatrix.reset();
        if (hasImage()) {
            mMatrix.setRectToRect(new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        setImageMatrix(mMatrix);
    }

    private boolean hasImage() {
        return getDrawable() != null && getDrawable().getIntrinsicWidth() > 0
                && getDrawable().getIntrinsicHeight() > 0 && getWidth() > 0 && getHeight() > 0;
    }

    private RectF getImageBounds() {
        RectF bounds = new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
        mMatrix.mapRect(bounds);
        return bounds;
    }

    /**
     * Centres a side of the image that is smaller than the view, and otherwise closes any gap
     * between the image and the view's edges.
     */
    private void keepImageInView() {
        RectF bounds = getImageBounds();
        mMatrix.postTranslate(getCorrection(bounds.left, bounds.right, getWidth()),
                getCorrection(bounds.top, bounds.bottom, getHeight()));
    }

    private float getCorrection(float start, float end, float viewSize) {
        float correction = 0;
        if (end - start <= viewSize) {
            correction = (viewSize - (end - start)) / 2 - start;
        } else if (start > 0) {
            correction = -start;
        } else if (end < viewSize) {
            correction = viewSize - end;
        }
        return correction;
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            if (hasImage()) {
                float zoom = Math.max(1f, Math.min(mZoom * detector.getScaleFactor(), MAX_ZOOM));
                float factor = zoom / mZoom;
                mZoom = zoom;
                mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepImageInView();
                setImageMatrix(mMatrix);
            }
            return true;
        }
    }
}
