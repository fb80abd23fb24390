/*
 * Base holder for one editable field, tying a view id to a task key and carrying either a single
 * data item or a list of items, plus a confirm flag. EditableSearchView overrides setListData to
 * also publish the list.
 */
package com.lanrodex.pluginlib.form.editable;

import com.lanrodex.pluginlib.workflow.TaskKey;

import java.util.List;

/**
 * Class that holds information about a view (e.g. TextView, EditText) for use
 * with editing and submission process (e.g. customer name, email etc).
 */
public class EditableView {
    protected TaskKey mTaskKey;
    protected int mViewId;
    protected EditableViewData mData;
    protected List<EditableViewData> mListData;
    /**
     * False until set; toString does not print it.
     */
    protected boolean mRequiresConfirm;

    public EditableView(TaskKey taskKey, int viewId) {
        this.mTaskKey = taskKey;
        this.mViewId = viewId;
    }

    public TaskKey getTaskKey() {
        return mTaskKey;
    }

    public void setTaskKey(TaskKey taskKey) {
        this.mTaskKey = taskKey;
    }

    public int getViewId() {
        return mViewId;
    }

    public void setViewId(int viewId) {
        this.mViewId = viewId;
    }

    public EditableViewData getData() {
        return mData;
    }

    public void setData(EditableViewData data) {
        this.mData = data;
    }

    public List<EditableViewData> getListData() {
        return mListData;
    }

    /**
     * Callers should go through this setter rather than write mListData, since subclasses may
     * override it, as EditableSearchView does to emit the new list.
     */
    public void setListData(List<EditableViewData> listData) {
        this.mListData = listData;
    }

    public boolean isRequiresConfirm() {
        return mRequiresConfirm;
    }

    public void setRequiresConfirm(boolean requiresConfirm) {
        mRequiresConfirm = requiresConfirm;
    }

    /**
     * Prints the task key and view id, then data and list data only when non-null, so a fresh view
     * shows just the first two.
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("EditableView: {");

        stringBuilder.append("taskKey: ").append(mTaskKey);
        stringBuilder.append(", viewId: ").append(mViewId);

        if (mData != null) {
            stringBuilder.append(", dataObject: ").append(mData.toString());
        }

        if (mListData != null) {
            stringBuilder.append(", dataList: ").append(mListData.toString());
        }

        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
