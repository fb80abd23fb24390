/*
 * Mutable EditableData holder for a selection, shaped like EditableResultData; the no-arg
 * constructor leaves key and result null until set.
 */
package com.lanrodex.pluginui.utils;

import com.lanrodex.pluginlib.workflow.TaskKey;

/**
 * Pairs a selection result with the {@link TaskKey} of the editable it belongs to.
 */
public class EditableSelectionData implements EditableData{
    private TaskKey mTaskKey;
    private Object mResult;

    public EditableSelectionData(){

    }

    public EditableSelectionData(TaskKey taskKey, Object result){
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
        // The key always appears, as "null" if unset; the result is added only when non-null,
        // giving e.g. EditableSelectionData {taskKey: null} when empty.
        final StringBuilder builder = new StringBuilder();
        builder.append("EditableSelectionData {");
        builder.append("taskKey: ").append(mTaskKey);
        if (mResult != null) builder.append(", result: ").append(mResult.toString());
        builder.append("}");
        return builder.toString();
    }
}
