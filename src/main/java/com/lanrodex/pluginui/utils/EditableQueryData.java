/*
 * Mutable EditableData holder; the no-arg constructor leaves key and data null until the setters
 * run, and data is untyped, so any payload fits.
 */
package com.lanrodex.pluginui.utils;

import com.lanrodex.pluginlib.workflow.TaskKey;

/**
 * Pairs data with the {@link TaskKey} of the editable it belongs to.
 */
public class EditableQueryData implements EditableData{
    private TaskKey mTaskKey;
    private Object mData;

    public EditableQueryData(){

    }

    public EditableQueryData(TaskKey taskKey, Object data){
        this.mTaskKey = taskKey;
        this.mData = data;
    }

    public TaskKey getTaskKey(){
        return mTaskKey;
    }

    public void setTaskKey(TaskKey taskKey){
        this.mTaskKey = taskKey;
    }

    /**
     * Returned as Object; callers cast to the payload type they stored.
     */
    public Object getData() {
        return mData;
    }

    public void setData(Object data) {
        this.mData = data;
    }
}
