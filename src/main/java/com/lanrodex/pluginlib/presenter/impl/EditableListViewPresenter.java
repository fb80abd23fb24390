/*
 * Presents a selectable list editor in single-select or multi-select mode. setViewModel stores the
 * ListViewModel. setEditableView then reads the mode, the confirmation flag and the list data from
 * the EditableListView and fills the view model; in multi-select mode it also seeds the selection
 * from the view's current selection. In single-select mode valueUpdate stores the incoming value
 * as it is. In multi-select mode it toggles an id and rebuilds the value as a KeyValuePairList of
 * id and label, so each multi-select update publishes the whole current selection.
 */
package com.lanrodex.pluginlib.presenter.impl;

import com.lanrodex.pluginlib.form.editable.EditableListView;
import com.lanrodex.pluginlib.form.editable.EditableView;
import com.lanrodex.pluginlib.form.editable.EditableViewData;
import com.lanrodex.pluginlib.model.KeyValuePair;
import com.lanrodex.pluginlib.model.KeyValuePairList;
import com.lanrodex.pluginlib.presenter.EditableViewPresenter;
import com.lanrodex.pluginlib.utils.JLog;
import com.lanrodex.pluginlib.viewmodel.ListViewModel;
import com.lanrodex.pluginlib.viewmodel.ViewModel;

import java.util.ArrayList;
import java.util.List;

import rx.subjects.PublishSubject;

/**
 * ListViewPresenter implementation - handles data logic for listview
 */
public class EditableListViewPresenter implements EditableViewPresenter {

    PublishSubject<Object> valueUpdateSubject = PublishSubject.create();
    private static final String TAG = "LIST_VIEW_PRESENTER";
    private ListViewModel mViewModel;
    /**
     * Holds the ids selected in multi-select mode; the published result is derived by matching
     * these ids against mListData.
     */
    private List<Integer> mSelectedIds = new ArrayList<>();
    private List<EditableViewData> mListData = new ArrayList<>();
    private boolean mIsMultiSelect;
    private Object mValue;
    private boolean mRequireConfirmation;

    @Override
    public Object getDefaultValue() {
        return null;
    }

    @Override
    public PublishSubject<Object> getUpdateSubject() {
        return valueUpdateSubject;
    }

    @Override
    public Object getValue() {
        return mValue;
    }

    @Override
    public boolean requiresConfirmation() {
        return mRequireConfirmation;
    }

    @Override
    public void setDefaultValue(Object value) {
        if (mIsMultiSelect && value instanceof List<?>) {
            for (EditableViewData data : (List<EditableViewData>) value) {
                mSelectedIds.add(data.getId());
            }
            assignSelectionsToResult();
        }
    }

    @Override
    public void valueUpdate(Object newValue) {
        JLog.w(TAG, "valueUpdate: " + newValue);
        if (!mIsMultiSelect) {
            mValue = newValue;
        } else {
            if (mSelectedIds.contains(newValue)) {
                // newValue is typed Object, so this calls List.remove(Object) and removes the
                // matching id rather than the element at that index.
                mSelectedIds.remove(newValue);
            } else {
                mSelectedIds.add((Integer) newValue);
            }
            assignSelectionsToResult();
        }
        valueUpdateSubject.onNext(mValue);
    }

    @Override
    public void setEditableView(EditableView editable) {
        mRequireConfirmation = editable.isRequiresConfirm();
        mIsMultiSelect = ((EditableListView) editable).isMultiSelect();
        if (editable instanceof EditableListView) {
            mViewModel.setEmptyListText(((EditableListView) editable).getEmptyListText());
            mViewModel.setItemViewId(((EditableListView) editable).getListItemViewId());
            mListData = editable.getListData();
            mViewModel.setListData(mListData);
            // The list is shown only when the data is non-null and has at least one item.
            mViewModel.setListVisibility((editable.getListData() != null
                                          && editable.getListData().size() > 0));
            if (mIsMultiSelect) {
                mViewModel.setDefaultSelection(((EditableListView) editable).getCurrentSelection());
                setDefaultValue(((EditableListView) editable).getCurrentSelection());
            }
        }
    }

    @Override
    public void start() {

    }

    @Override
    public void finish() {

    }

    @Override
    public void setViewModel(ViewModel viewModel) {
        mViewModel = (ListViewModel) viewModel;
    }

    /**
     * Builds the result in list-data order and skips selected ids that are not in the data. With
     * data ids 1, 2, 3 and selected ids [3, 1], the result holds the pair for 1 and then the pair
     * for 3.
     */
    private void assignSelectionsToResult() {
        KeyValuePairList result = new KeyValuePairList();
        for (EditableViewData data : mListData) {
            if (mSelectedIds.contains(data.getId())) {
                result.add(new KeyValuePair(data.getId(), data.getLabel()));
            }
        }
        mValue = result;
    }
}
