package com.lanrodex.pluginlib.workflow;

/**
 * The TaskStatus is a bundle of information about the task wrapped up in one object.
 */
public class TaskStatus {
    private TaskKey mTaskKey;

    // Flag indicates if it can be finished
    private boolean mCanFinish;

    // Flag indicates whether this validation of this item is successful
    private boolean mIsValid;

    // Keep the information of the data for this task
    private Object mData;

    // Error message for this task
    private String mErrorMesssage;

    /**
     * Both flags start false, and data and error message stay null until they are set.
     */
    public TaskStatus(TaskKey taskKey) {
        mTaskKey = taskKey;
    }

    public TaskKey getTaskKey() {
        return mTaskKey;
    }

    public void setTaskKey(TaskKey taskKey) {
        this.mTaskKey = taskKey;
    }

    public boolean isCanFinish() {
        return mCanFinish;
    }

    public void setCanFinish(boolean canFinish) {
        this.mCanFinish = canFinish;
    }

    public boolean isValid() {
        return mIsValid;
    }

    public void setValid(boolean isValid) {
        this.mIsValid = isValid;
    }

    public Object getData() {
        return mData;
    }

    public void setData(Object data) {
        this.mData = data;
    }

    public String getErrorMesssage() {
        return mErrorMesssage;
    }

    public void setErrorMesssage(String errorMesssage) {
        this.mErrorMesssage = errorMesssage;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("TaskStatus {");
        sb.append(" taskKey: ").append(getTaskKey())
                .append(", mIsValid: ").append(isValid())
                .append(", mCanFinish: ").append(isCanFinish())
                .append(", data: ").append(getData())
                .append(", errorMessage: ").append(getErrorMesssage()).append("}");
        return sb.toString();
    }

    /**
     * A flag that is true here must also be true on the other side, but a false flag here matches
     * either value.
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TaskStatus)) {
            return false;
        }

        // Task keys are enum constants, so a reference comparison is exact.
        if (this.getTaskKey() != ((TaskStatus)other).getTaskKey()) {
            return false;
        }

        if (this.isValid() && !((TaskStatus)other).isValid()) {
            return false;
        }

        if (this.isCanFinish() && !((TaskStatus)other).isCanFinish()) {
            return false;
        }

        // an error message of "null" is treated like a missing one
        if (this.getErrorMesssage() != null && !this.getErrorMesssage().equals("null")
                && !this.getErrorMesssage().equals(((TaskStatus)other).getErrorMesssage())) {
            return false;
        }

        // This mirrors the check above from the other side, so a message on either side, unless it
        // is null or "null", must equal the other side's message.
        if (((TaskStatus)other).getErrorMesssage() != null && !((TaskStatus)other).getErrorMesssage().equals("null")
                && !((TaskStatus)other).getErrorMesssage().equals(this.getErrorMesssage())) {
            return false;
        }

        // Data is matched with its own equals, and null data matches only null data.
        if (this.getData() != null && !this.getData().equals(((TaskStatus)other).getData())) {
            return false;
        }

        if (this.getData() == null && ((TaskStatus)other).getData() != null) {
            return false;
        }

        return true;
    }
}
