/*
 * Shows a selectable list of EditableViewData items and tracks which are selected, matching items
 * by label rather than by object identity. setData swaps in a new list, merges items already
 * marked selected into the selection, and pushes the list into a BehaviorSubject whose observer
 * calls notifyDataSetChanged on the main thread. itemSelected toggles one item's selection and
 * setDefaultSelection replaces the whole selection; both invalidate the list so getView redraws
 * each row's selected state.
 */
package com.lanrodex.pluginui.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanrodex.pluginlib.form.editable.EditableViewData;
import com.lanrodex.pluginlib.model.Selectable;
import com.lanrodex.pluginui.R;
import com.lanrodex.pluginlib.utils.JLog;
import com.lanrodex.pluginui.utils.DataViewItem;
import com.lanrodex.pluginui.view.SelectableView;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

/**
 * Custom Adapter class for a simple selectable list of EditableViewData items
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class WorkflowListAdapter extends BaseAdapter {
    /** Log tag */
    private static final String TAG = "WORKFLOW_LIST_ADAPTER";

    /** Context for UI */
    private Context mContext;

    /** ListView View Resource Id */
    private int mListItemViewId;

    /** List that holds current selected item(s) */
    private List<EditableViewData> mSelectedItems = new ArrayList<EditableViewData>();

    /** Observer Instance that watches the EditableViewData list */
    private Observer<List<EditableViewData>> mDataObserver = new Observer<List<EditableViewData>>() {

        @Override
        public void onCompleted() {
            JLog.w(TAG, "onCompleted");
        }

        @Override
        public void onError(Throwable e) {
            JLog.e(TAG, "onError: " + e.getMessage());
            JLog.e(e);
        }

        @Override
        public void onNext(List<EditableViewData> data) {
            JLog.w(TAG, "onNext: ");
            notifyDataSetChanged();
        }
    };

    /** Data held by Adapter */
    private List<EditableViewData> mData = new ArrayList<EditableViewData>();
    /** Data wrapped by Observable */
    private BehaviorSubject<List<EditableViewData>> mDataSubject = BehaviorSubject.create(mData);

    public WorkflowListAdapter(Context context) {
        mContext = context;

        // The subject starts with the empty list, so this subscription triggers an immediate
        // refresh.
        mDataSubject.subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()).subscribe(mDataObserver);
    }

    public WorkflowListAdapter(Context context, int listItemViewId) {
        this(context);
        mListItemViewId = listItemViewId;
    }

    public void setListItemViewId(int listItemViewId) {
        this.mListItemViewId = listItemViewId;
    }

    @Override
    public int getCount() {
        return (mData != null) ? mData.size() : 0;
    }

    public List<EditableViewData> getData() {
        return mData;
    }

    @Override
    public Object getItem(int i) {
        return (mData != null && i < mData.size()) ? mData.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return (mData != null && i < mData.size() && i >= 0) ? mData.get(i).getId() : 0;
    }

    /**
     * Null leaves the current list in place but still re-emits it; non-null data must be an
     * ArrayList, since other List types fail the cast.
     */
    public void setData(Object data) {
        if (data != null) {
            mData = (ArrayList<EditableViewData>) data;
            // Existing selections are kept; items already marked selected in the new data are
            // appended to them unless a selection with the same label is already held.
            for (EditableViewData theData : mData) {
                if (theData.getData() != null && theData.getData() instanceof Selectable) {
                    if (((Selectable) theData.getData()).isSelected() && !isSelected(theData)) {
                        mSelectedItems.add(theData);
                    }
                }
            }
        }

        mDataSubject.onNext(mData);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            LayoutInflater inflater =
                (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Any positive id selects the caller's layout; the default 0 falls back to the
            // simple_list_item layout.
            if (mListItemViewId > 0) {
                view = inflater.inflate(mListItemViewId, viewGroup, false);
            } else {
                view = inflater.inflate(R.layout.simple_list_item, viewGroup, false);
            }
        }

        if (getItem(position) != null) {
            if (view instanceof DataViewItem) {
                ((DataViewItem) view).setData(mData.get(position));
            }

            // The highlight comes from label matching against mSelectedItems, not from the item's
            // own Selectable flag.
            if (view instanceof SelectableView) {
                ((SelectableView) view).toggleSelection(isSelected((EditableViewData) getItem(position)));
            }
        }

        return view;
    }

    /**
     * Linear search comparing labels with equals, so two different items sharing a label count as
     * the same selection.
     */
    private boolean isSelected(EditableViewData data) {
        for (EditableViewData theData : mSelectedItems) {
            if (theData.getLabel().equals(data.getLabel())) {
                return true;
            }
        }

        return false;
    }

    private void removeSelected(EditableViewData data) {
        for (EditableViewData theData : mSelectedItems) {
            if (theData.getLabel().equals(data.getLabel())) {
                // Leaving the loop right after removing keeps the for-each iterator from running
                // on a modified list, which would throw ConcurrentModificationException; only the
                // first label match is removed.
                mSelectedItems.remove(theData);
                break;
            }
        }
    }

    /**
     * Objects that are not EditableViewData are ignored; otherwise selection flips, e.g. selecting
     * an unselected label adds it and selecting it again removes it.
     */
    public void itemSelected(Object data) {
        if (data instanceof EditableViewData) {
            if (!isSelected((EditableViewData) data)) {
                mSelectedItems.add((EditableViewData) data);
            } else {
                removeSelected((EditableViewData) data);
            }

            notifyDataSetInvalidated();
        }
    }

    public void setDefaultSelection(List<EditableViewData> selectedItems) {
        // The caller's list itself becomes the selection store, so later itemSelected and setData
        // calls add to and remove from it.
        mSelectedItems = selectedItems;

        for (EditableViewData theSelectedItem : mSelectedItems) {
            // An id of -1 marks an entry to be filled from the data: a selected item labelled A
            // with id -1 takes id 7 from a data item labelled A with id 7; if several data items
            // share the label the last one wins, and with no match the id stays -1.
            if (theSelectedItem.getId() == -1) {
                for (EditableViewData theData : mData) {
                    if (theData.getLabel().equals(theSelectedItem.getLabel())) {
                        theSelectedItem.setId(theData.getId());
                    }
                }
            }
        }

        notifyDataSetInvalidated();
    }
}
