/*
 * Extends EditableView with the settings for a selectable list: a hint, the layout id for each
 * item, text for an empty list, whether several items may be chosen, and the items currently
 * chosen. The fields are protected so subclasses such as EditableSearchView can read them
 * directly.
 */
package com.lanrodex.pluginlib.form.editable;

import com.lanrodex.pluginlib.workflow.TaskKey;

import java.util.List;

/**
 * Data package for use with any editable view that contains a list of items to
 * be selected.
 */
public class EditableListView extends EditableView {
    protected String mHint;
    protected int mListItemViewId;
    protected String mEmptyListText;
    protected boolean mIsMultiSelect;
    /**
     * Null until setCurrentSelection is called; the list is stored and returned by reference, not
     * copied.
     */
    protected List<EditableViewData> mCurrentSelection;

    /**
     * Leaves multi-select false, as a boolean field defaults.
     */
    public EditableListView(TaskKey taskKey, int viewId, int listItemViewId) {
        super(taskKey, viewId);

        mListItemViewId = listItemViewId;
    }

    /**
     * Same as the three-argument form but sets multi-select explicitly.
     */
    public EditableListView(TaskKey taskKey, int viewId, int listItemViewId,
            boolean isMultiSelect) {
        super(taskKey, viewId);

        mListItemViewId = listItemViewId;
        mIsMultiSelect = isMultiSelect;
    }

    public String getHint() {
        return mHint;
    }

    public void setHint(String hint) {
        mHint = hint;
    }

    public int getListItemViewId() {
        return mListItemViewId;
    }

    public void setListItemViewId(int listItemViewId) {
        mListItemViewId = listItemViewId;
    }

    public String getEmptyListText() {
        return mEmptyListText;
    }

    public void setEmptyListText(String emptyListText) {
        mEmptyListText = emptyListText;
    }

    public boolean isMultiSelect() {
        return mIsMultiSelect;
    }

    public void setMultiSelect(boolean isMultiSelect) {
        mIsMultiSelect = isMultiSelect;
    }

    public List<EditableViewData> getCurrentSelection() {
        return mCurrentSelection;
    }

    public void setCurrentSelection(List<EditableViewData> currentSelection) {
        mCurrentSelection = currentSelection;
    }
}
