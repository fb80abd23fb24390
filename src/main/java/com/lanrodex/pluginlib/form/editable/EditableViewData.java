/*
 * A single item for an editable view: a numeric id, a display label and an untyped payload, used
 * both as a view's data and as entries of its lists.
 */
package com.lanrodex.pluginlib.form.editable;

public class EditableViewData {
    private int mId;
    private String mLabel;
    private Object mData;

    /**
     * Leaves id at 0 and label and payload null.
     */
    public EditableViewData() {}

    public EditableViewData(int id, String label, Object data) {
        mId = id;
        mLabel = label;
        mData = data;
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public String getLabel() {
        return mLabel;
    }

    public void setLabel(String label) {
        mLabel = label;
    }

    public Object getData() {
        return mData;
    }

    public void setData(Object data) {
        mData = data;
    }

    /**
     * Always prints the id, adding label and payload only when non-null; an item built as (3,
     * "Red", null) prints EditableViewData: {id: 3, label: Red}.
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("EditableViewData: {");
        stringBuilder.append("id: ").append(mId);

        if (mLabel != null) {
            stringBuilder.append(", label: ").append(mLabel);
        }

        if (mData != null) {
            stringBuilder.append(", data: ").append(mData.toString());
        }

        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
