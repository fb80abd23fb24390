/*
 * Common contract for objects tied to a workflow TaskKey, readable and replaceable.
 */
package com.lanrodex.pluginui.utils;

import com.lanrodex.pluginlib.workflow.TaskKey;

public interface EditableData {
    public TaskKey getTaskKey();
    public void setTaskKey(TaskKey taskKey);
}
