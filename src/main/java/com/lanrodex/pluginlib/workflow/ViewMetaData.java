/*
 * Contract for a view model of one field in the listing workflow: a label, a value, required,
 * enabled and sub-panel flags, and the TaskKey the field feeds. It can also carry child entries, a
 * need for confirmation, a free-form data object, and integer ids for an editable view and a
 * custom layout.
 */
package com.lanrodex.pluginlib.workflow;

public interface ViewMetaData {
    // General
    String getLabel();

    void setLabel(String label);

    Object getValue();

    void setValue(Object value);

    void setRequired(boolean required);

    boolean isSubPanel();

    void setIsSubPanel(boolean isSubPanel);

    boolean isRequired();

    void setEnabled(boolean enabled);

    boolean isEnabled();

    TaskKey getTaskKey();

    void setTaskKey(TaskKey taskKey);

    // Sub Children
    ViewMetaData[] getChildren();

    void setChildren(ViewMetaData[] children);

    boolean hasChildren();

    // Confirm
    boolean requiresConfirm();

    void setRequiresConfirm(boolean requiresConfirm);

    // Custom property
    Object getData();

    void setData(Object data);

    int getEditableViewId();

    void setEditableViewId(int editableViewId);

    /**
     * The argument is a layout resource id; hasCustomView and getCustomView report back on it.
     */
    void setCustomView(int layoutResourceId);

    boolean hasCustomView();

    int getCustomView();
}
