/*
 * Mutable holder that pairs a numeric id and a display label with an arbitrary data object. The
 * no-argument constructor leaves the id at 0 and the label and data null until the setters fill
 * them.
 */
package com.lanrodex.pluginlib.workflow;

public class WorkflowEditableData {
    private long mId;
    private String mLabel;
    private Object mData;

    public WorkflowEditableData() {
    }

    public WorkflowEditableData(long id, String label, Object data) {
        this.mId = id;
        this.mLabel = label;
        this.mData = data;
    }

    /**
     * @return The id of the selected item.
     */
    public long getId() {
        return mId;
    }

    public void setId(long id) {
        this.mId = id;
    }

    public String getLabel() {
        return mLabel;
    }

    public void setLabel(String label) {
        this.mLabel = label;
    }

    public Object getData() {
        return mData;
    }

    public void setData(Object data) {
        this.mData = data;
    }

    /**
     * Fields print in a fixed order, and missing ones show as the text null, e.g.
     * WorkflowEditableData: {Id: 5, Label: null, Data: null}.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("WorkflowEditableData: ").append("{");
        sb.append("Id: ").append(this.mId);
        sb.append(", Label: ").append(this.mLabel);
        sb.append(", Data: ").append(this.mData);
        sb.append("}");
        return sb.toString();
    }
}
