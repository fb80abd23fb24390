/*
 * Pairs a TaskKey with a validity flag; it has the same key accessors as the EditableData types
 * but does not implement that interface.
 */
package com.lanrodex.pluginui.utils;

import com.lanrodex.pluginlib.workflow.TaskKey;

public class EditableValueValid {
    private TaskKey mTaskKey;
    private boolean mIsValid;

    public EditableValueValid() {

    }

    public EditableValueValid(TaskKey taskKey, boolean isValid){
        this.mTaskKey = taskKey;
        this.mIsValid = isValid;
    }

    public TaskKey getTaskKey(){
        return mTaskKey;
    }

    public void setTaskKey(TaskKey taskKey){
        this.mTaskKey = taskKey;
    }

    public boolean isValid(){return this.mIsValid;}

    public void setValid(boolean isValid) {
        this.mIsValid = isValid;
    }

    @Override
    public String toString() {
        // Unlike the result and selection holders, both fields are always printed, e.g.
        // EditableValueValid: {taskKey: null, isValid: false} after the no-arg constructor.
        final StringBuilder builder = new StringBuilder();
        builder.append("EditableValueValid: {");
        builder.append("taskKey: ").append(mTaskKey);
        builder.append(", isValid: ").append(mIsValid);
        builder.append("}");
        return builder.toString();
    }
}
