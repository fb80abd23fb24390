/*
 * Selectable list contract that takes a row layout id, EditableViewData rows and default
 * selections, plus empty-state text and separate visibility toggles for the list and the empty
 * text.
 */
package com.lanrodex.pluginlib.viewmodel;

import com.lanrodex.pluginlib.form.editable.EditableViewData;

import java.util.List;

public interface ListViewModel extends ViewModel {
    void setItemViewId(int id);
    void setDefaultSelection(List<EditableViewData> selectedItems);
    void setEmptyListText(String text);
    void setListData(List<EditableViewData> listData);
    void setEmptyTextVisibility(boolean isVisible);
    void setListVisibility(boolean isVisible);
}
