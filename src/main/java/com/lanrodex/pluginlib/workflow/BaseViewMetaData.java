package com.lanrodex.pluginlib.workflow;

import com.lanrodex.pluginlib.utils.StringUtils;

/**
 * Plain mutable holder of a task's display state.
 */
public class BaseViewMetaData implements ViewMetaData {
    private Object mValue;
    private ViewMetaData[] mChildren;
    private int mViewId;
    private int mEditableViewId;
    private Object mData;
    private String mLabel;
    private boolean mIsRequired;
    private boolean mIsEnabled;
    private boolean mRequiresConfirm = false;
    private boolean mIsSubPanel = false;
    private TaskKey mTaskKey;

    /**
     * All flags start false, both ids start at 0, and references start null.
     */
    public BaseViewMetaData() {
    }

    /**
     * Only the label, data and confirm flag are set. The other fields keep their defaults.
     */
    public BaseViewMetaData(String label, Object data, boolean requiresConfirm) {
        mLabel = label;
        mData = data;
        mRequiresConfirm = requiresConfirm;
    }

    @Override
    /**
     * Get an array of children (should be optional)
     */
    public ViewMetaData[] getChildren() {
        return mChildren;
    }
    
    @Override
    /**
     * Get the resource id for the custom view to inflate
     */
    public int getCustomView() {
        return mViewId;
    }
    
    @Override
    /**
     * Get the data for this view
     */
    public Object getData() {
        return mData;
    }

    @Override
    /**
     * Get the id for the editable view, if requires edit
     */
    public int getEditableViewId() {
        return mEditableViewId;
    }

    @Override
    /**
     * Get the label for this view
     */
    public String getLabel() {
        return mLabel;
    }

    @Override
    public TaskKey getTaskKey() {
        return mTaskKey;
    }

    @Override
    /**
     * Get the value for this view
     */
    public Object getValue() {
        return mValue;
    }

    @Override
    /**
     * Determine if this object has children
     */
    public boolean hasChildren() {
        // A null array and an empty array both count as no children.
        return mChildren != null && mChildren.length > 0;
    }
    
    @Override
    /**
     * Determine if this view has a custom view to inflate
     */
    public boolean hasCustomView() {
        // Only a positive id counts. Both the default 0 and the -1 that TaskEntity supplies mean
        // "no custom view".
        return mViewId > 0;
    }

    @Override
    /**
     * Returns whether this view is enabled
     */
    public boolean isEnabled() {
        return mIsEnabled;
    }

    @Override
    /**
     * Returns whether this value is required
     */
    public boolean isRequired() {
        return mIsRequired;
    }

    @Override
    /**
     * Returns whether this view MetaData is a child or not
     */
    public boolean isSubPanel() {
        return mIsSubPanel;
    }

    @Override
    /**
     * Returns whether this value requires edit confirmation
     */
    public boolean requiresConfirm() {
        return mRequiresConfirm;
    }

    @Override
    /**
     * Set the array of children
     */
    public void setChildren(ViewMetaData[] children) {
        mChildren = children;
    }
    
    @Override
    /**
     * Set the resourceId of the custom view xml to inflate
     */
    public void setCustomView(int id) {
        mViewId = id;
    }
    
    @Override
    /**
     * Set the data for this view
     */
    public void setData(Object data) {
        mData = data;
    }
    
    @Override
    /**
     * Set the id for the editable view for this item, if one exists
     */
    public void setEditableViewId(int editableViewId) {
        mEditableViewId = editableViewId;
    }
    
    @Override
    /**
     * Set whether this view should be enabled for this entry
     */
    public void setEnabled(boolean isEnabled) {        
        mIsEnabled = isEnabled;
    }
    
    @Override
    /**
     * Set whether this entry is a subPanel
     */
    public void setIsSubPanel(boolean isSubPanel) {
        mIsSubPanel = isSubPanel;
    }
    
    @Override
    /**
     * Set the label for this view
     */
    public void setLabel(String label) {
        mLabel = label;
    }
    
    @Override
    /**
     * Set whether this value is required to complete the task and order
     */
    public void setRequired(boolean isRequired) {
        mIsRequired = isRequired;
    }
    
    @Override
    /**
     * Set whether this value requires edit confirmation
     */
    public void setRequiresConfirm(boolean requiresConfirm) {
        mRequiresConfirm = requiresConfirm;
    }

    @Override
    public void setTaskKey(TaskKey key) {
        mTaskKey = key;
    }

    @Override
    /**
     * Set the value for this view
     */
    public void setValue(Object value) {
        mValue = value;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ViewMetaData: (");
        // A null or empty label prints as nothing rather than "null".
        builder.append("Label: ").append(!StringUtils.isEmptyString(getLabel()) ? getLabel() : "");
        builder.append(", TaskKey: ").append(mTaskKey);
        builder.append(", isRequired: ").append(mIsRequired);
        builder.append(", isEnabled: ").append(mIsEnabled);
        builder.append(", RequiresConfirm: ").append(mRequiresConfirm);
        builder.append(", IsSubPanel: ").append(mIsSubPanel);
        if (mChildren != null) {
            builder.append(", Children: ").append(mChildren.toString());
        }
        builder.append(", ViewId: ").append(mViewId);
        builder.append(", EditableViewId: ").append(mEditableViewId);
        if (mData != null) {
            builder.append(", Data: ").append(mData.toString());
        }
        builder.append(", Value: ");
        // A null value prints as an empty string after "Value: ".
        if (getValue() != null) {
            builder.append(getValue().toString());
        } else {
            builder.append("");
        }
        builder.append(")");
        return builder.toString();
    }
}
