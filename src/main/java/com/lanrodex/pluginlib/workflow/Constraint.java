package com.lanrodex.pluginlib.workflow;

import java.math.BigDecimal;

/**
 * Constraint represents a generic set of constraints for each task.  For instances,
 * tasks which are enabled (meaning they can be edited), which are required to be
 * edited by the user, which have additional data, etc.  Constraints can also be stored
 * in a general purpose property bag by task entities to cover additional properties
 * that might be needed along the way on a per-task basis
 */
public interface Constraint {
    Object getData();
    String getErrorString();
    boolean isEnabled();
    boolean isRequired();

    /**
     * Typed reads over the same String-keyed property bag that putConstraintValue fills.
     */
    BigDecimal getContraintBigDecimalValue(String key);
    void putConstraintValue(String key, Object value);
    Object getConstraintValue(String key);
    Integer getConstraintIntValue(String key);

    void setData(Object data);
    void setEnabled(boolean isEnabled);
    void setRequired(boolean isRequired);
    void setErrorString(String errorString);
}
