/*
 * Carries one workflow task's outcome: the TaskKey it belongs to, an arbitrary result object and
 * an optional string value. The two-argument constructor leaves the value null, and toString then
 * treats it as absent.
 */
package com.lanrodex.pluginlib.workflow;

public class WorkflowResultEntity {
    private TaskKey mTaskKey;
    private Object mResult;
    private String mValue;

    public WorkflowResultEntity() {
    }

    public WorkflowResultEntity(TaskKey taskKey, Object result) {
        mTaskKey = taskKey;
        mResult = result;
    }

    public WorkflowResultEntity(TaskKey taskKey, Object result, String value) {
        mTaskKey = taskKey;
        mResult = result;
        mValue = value;
    }

    public TaskKey getTaskKey() {
        return mTaskKey;
    }

    public void setTaskKey(TaskKey mTaskKey) {
        this.mTaskKey = mTaskKey;
    }

    public Object getResult() {
        return mResult;
    }

    public void setResult(Object mResult) {
        this.mResult = mResult;
    }

    public String getValue() {
        return mValue;
    }

    public void setValue(String value) {
        this.mValue = value;
    }

    /**
     * The task key and result always print, even when null, but the value is printed only if set.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("WorkflowResultEntity: ").append("(");
        sb.append("TaskKey: ").append(this.getTaskKey());
        sb.append(", Result: ").append(this.getResult());

        // optionally write value
        if (this.mValue != null) {
            // For example, WorkflowResultEntity: (TaskKey: SEAT, Result: 12) without a value, or
            // WorkflowResultEntity: (TaskKey: SEAT, Result: 12, Value: A) with one.
            sb.append(", Value: ").append(this.mValue);
        }
        sb.append(")");
        return sb.toString();
    }
}
