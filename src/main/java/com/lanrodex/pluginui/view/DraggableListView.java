package com.lanrodex.pluginui.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.lanrodex.pluginlib.model.KeyValuePair;
import com.lanrodex.pluginlib.model.MarketListingItem;
import com.lanrodex.pluginlib.model.MarketListingItemList;
import com.lanrodex.pluginui.R;
import com.lanrodex.pluginui.adapter.MarketListingAdapter;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Market listing list in which an editable listing is dragged by its handle to a new place among
 * the others. The adapter must be a MarketListingAdapter, whose list is reordered in place.
 *
 * Touching a visible drag_button emits its tag, the listing id, on the selected item observable.
 * Each row the listing passes moves it in the list and emits KeyValuePair(-100, list). When it is
 * dropped at a new position, KeyValuePair(position, list) is emitted so that the listing can be
 * repriced between its new neighbours and written back at that position.
 */
public class DraggableListView extends ListView {

    private static final int KEY_WHOLE_LIST = -100;

    private PublishSubject<KeyValuePair> mDatasetChangedSubject = PublishSubject.create();
    private PublishSubject<Integer> mSelectedItemSubject = PublishSubject.create();

    /**
     * INVALID_POSITION while no listing is dragged.
     */
    private int mDragPosition = INVALID_POSITION;
    private int mStartPosition = INVALID_POSITION;

    public DraggableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Observable<KeyValuePair> getDatasetChangedObservable() {
        return mDatasetChangedSubject;
    }

    public Observable<Integer> getSelectedItemObservable() {
        return mSelectedItemSubject;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // A touch on a drag handle is kept by the list, so the rows never see it.
        if (event.getAction() == MotionEvent.ACTION_DOWN && startDrag((int) event.getX(), (int) event.getY())) {
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDragPosition == INVALID_POSITION) {
            return super.onTouchEvent(event);
        }

        // While dragging the list does not scroll.
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                moveItem(pointToPosition((int) event.getX(), (int) event.getY()));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dropItem();
                break;
        }
        return true;
    }

    /**
     * Starts a drag when the point is on the visible drag handle of a row. Handles of rows that are
     * not editable are hidden.
     */
    private boolean startDrag(int x, int y) {
        int position = pointToPosition(x, y);
        if (position == INVALID_POSITION) {
            return false;
        }

        View handle = getChildAt(position - getFirstVisiblePosition()).findViewById(R.id.drag_button);
        if (handle == null || handle.getVisibility() != VISIBLE || handle.getTag() == null) {
            return false;
        }

        Rect handleRect = new Rect();
        handle.getDrawingRect(handleRect);
        offsetDescendantRectToMyCoords(handle, handleRect);
        if (!handleRect.contains(x, y)) {
            return false;
        }

        getParent().requestDisallowInterceptTouchEvent(true);
        mStartPosition = position;
        mDragPosition = position;
        mSelectedItemSubject.onNext((Integer) handle.getTag());
        return true;
    }

    /**
     * Moves the dragged listing to the row under the finger. Points between or outside rows leave
     * it where it is.
     */
    private void moveItem(int position) {
        if (position == INVALID_POSITION || position == mDragPosition) {
            return;
        }

        MarketListingItemList list = getListData();
        MarketListingItem item = list.remove(mDragPosition);
        list.add(position, item);
        mDragPosition = position;
        ((MarketListingAdapter) getAdapter()).notifyDataSetChanged();

        mDatasetChangedSubject.onNext(new KeyValuePair(KEY_WHOLE_LIST, list));
    }

    /**
     * A listing put back where it started keeps its price.
     */
    private void dropItem() {
        if (mDragPosition != mStartPosition) {
            mDatasetChangedSubject.onNext(new KeyValuePair(mDragPosition, getListData()));
        }
        mDragPosition = INVALID_POSITION;
        mStartPosition = INVALID_POSITION;
    }

    private MarketListingItemList getListData() {
        return ((MarketListingAdapter) getAdapter()).getData();
    }
}
