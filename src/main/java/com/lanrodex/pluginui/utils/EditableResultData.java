/*
 * Mutable EditableData holder with an untyped result; the no-arg constructor leaves key and result
 * null until the setters run.
 */
package com.lanrodex.pluginui.utils;

import com.lanrodex.pluginlib.workflow.TaskKey;

/**
 * Pairs a result with the {@link TaskKey} of the editable it belongs to.
 */
public class EditableResultData implements EditableData{
    private TaskKey mTaskKey;
    private Object mResult;

    public EditableResultData(){

    }

    public EditableResultData(TaskKey taskKey, Object result){
        this.mTaskKey = taskKey;
        this.mResult = result;
    }

    public TaskKey getTaskKey(){
        return mTaskKey;
    }

    public void setTaskKey(TaskKey taskKey){
        this.mTaskKey = taskKey;
    }

    public Object getResult() {
        return mResult;
    }

    public void setResult(Object result) {
        this.mResult = result;
    }

    @Override
    public String toString(){
        // The key is always printed, as "null" when unset, the result only when non-null, e.g.
        // EditableResultData {taskKey: null} for a fresh object.
        final StringBuilder builder = new StringBuilder();
        builder.append("EditableResultData {");
        builder.append("taskKey: ").append(mTaskKey);
        if (mResult != null) builder.append(", result: ").append(mResult.toString());
        builder.append("}");
        return builder.toString();
    }
}
