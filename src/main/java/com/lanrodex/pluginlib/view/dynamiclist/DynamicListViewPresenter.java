/*
 * Drives a list view model from array data and relays item actions to subscribers. setData records
 * the reset flag, classifies the array as null, empty or populated, and from that state sets list
 * and empty-text visibility before handing the array to the view model. The two empty-text setters
 * only store strings, which take effect on the next setData. Item actions pass through a
 * PublishSubject: doListItemAction emits, getActionObservable exposes it, and finish completes it.
 * setViewModel must run before setData or setVisibility, since both call the view model.
 */
package com.lanrodex.pluginlib.view.dynamiclist;

import com.lanrodex.pluginlib.model.ListItem;
import com.lanrodex.pluginlib.model.ListItemAction;
import com.lanrodex.pluginlib.utils.JLog;
import com.lanrodex.pluginlib.viewmodel.ViewModel;

import rx.Observable;
import rx.subjects.PublishSubject;

public class DynamicListViewPresenter implements DynamicListPresenter {

    private static final String TAG = "DYNAMIC LIST VIEW PRESENTER";

    /**
     * Classification of the last setData array; only updateListVisibility reads it, to choose
     * between showing the list and showing the empty text.
     */
    private static final int DATA_STATE_EMPTY = 1;
    private static final int DATA_STATE_NULL = 2;
    private static final int DATA_STATE_POPULATED = 3;

    private PublishSubject<ListItemAction> mActionSubject = PublishSubject.create();
    private int mDataState;
    private boolean mIsResetType;
    private String mNoDataText;
    private String mStartText;
    private DynamicListViewModel mViewModel;

    @Override
    public void doListItemAction(ListItemAction action) {
        mActionSubject.onNext(action);
    }

    @Override
    public void finish() {
        mActionSubject.onCompleted();
    }

    @Override
    public Observable<ListItemAction> getActionObservable() {
        return mActionSubject;
    }

    @Override
    public void setData(ListItem[] data, int itemResId, boolean isResetType) {
        JLog.w(TAG, "setData called");
        mViewModel.setListItemViewId(itemResId);
        // Stored before updateDataState because updateListVisibility reads it within the same
        // call.
        mIsResetType = isResetType;
        // Null maps to the sentinel size -1 so that null and zero-length arrays stay distinct:
        // null gives DATA_STATE_NULL, new ListItem[0] gives DATA_STATE_EMPTY, and any longer array
        // gives DATA_STATE_POPULATED. Visibility is updated before the array itself reaches the
        // view model.
        updateDataState(data == null ? -1 : data.length);
        mViewModel.setData(data);
    }

    @Override
    public void setEmptyTextNoData(String string) {
        mNoDataText = string;
    }

    @Override
    public void setEmptyTextStart(String string) {
        mStartText = string;
    }

    @Override
    public void setVisibility(boolean isVisible) {
        mViewModel.setViewVisible(isVisible);
    }

    @Override
    public void setViewModel(ViewModel model) {
        mViewModel = (DynamicListViewModel) model;
        JLog.w(TAG, "view model set");
    }

    @Override
    public void start() {
        JLog.w(TAG, "start called");
        // Only resets the state field; the view model is not touched until setData runs.
        mDataState = DATA_STATE_EMPTY;
    }

    private void updateDataState(int size) {

        JLog.w(TAG, "update data state called with size: " + size);
        if (size == -1) {
            mDataState = DATA_STATE_NULL;
        } else if (size == 0) {
            mDataState = DATA_STATE_EMPTY;
        } else {
            mDataState = DATA_STATE_POPULATED;
        }

        updateListVisibility();
    }

    private void updateListVisibility() {

        JLog.w(TAG, "update visibility called: " + mDataState);
        // A reset-type call hides both the list and the empty text whatever the data state, so
        // even populated data stays hidden until a later setData without the reset flag.
        if (mIsResetType) {
            mViewModel.setEmptyTextVisible(false);
            mViewModel.setListVisible(false);
        } else {
            if (mDataState == DATA_STATE_POPULATED) {
                mViewModel.setEmptyTextVisible(false);
                mViewModel.setListVisible(true);
            } else {
                // Null and empty data both show the empty text. Null data uses the start string when
                // set, else the no-data string; a string is applied only when set, otherwise the view
                // keeps its current text.
                mViewModel.setListVisible(false);
                mViewModel.setEmptyTextVisible(true);
                String text = (mDataState == DATA_STATE_NULL && mStartText != null) ? mStartText : mNoDataText;
                if (text != null) {
                    mViewModel.setEmptyText(text);
                }
            }
        }
    }
}
