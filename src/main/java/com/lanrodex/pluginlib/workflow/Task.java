package com.lanrodex.pluginlib.workflow;

import rx.Observable;

/**
 * Task represents a given task in the workflow.  Tasks can either be contained
 * within another task as a sub-task, or exist independently.  Tasks can have individual
 * constraints (see the Constraint interface).  Tasks can simply carry constraints
 * or they can also perform validation and/or store result data
 */
public interface Task {
    /**
     * Builds the metadata describing this task for display.
     */
    ViewMetaData getViewMetaDataEntity();


    /////////////////// DEFAULT VALUES //////////////////////
    Object getDefaultValue();
    void setDefaultValue(Object defaultValue);

    Observable<TaskStatus> getTaskStatusObservable();
    /**
     * The key identifies this task when it is looked up from a parent task.
     */
    TaskKey getTaskKey();
    TaskStatus getTaskStatus();
    void updateTaskStates();
    Object getResult();
    void clearValue();
    Constraint getConstraint();
    void setConstraint(Constraint constraint);

    /**
     * Retrieves the data stored in this task's constraint, or null if there is none
     */
    Object getData();
    void setData(Object data);

    boolean isEnabled();
    void setEnabled(boolean isEnabled);

    boolean isRequired();
    void setRequired(boolean isRequired);

    void setResultValue(Object result);

    /**
	 * True if valid, false if invalid
     */
    boolean isValid();

	/**
	 * If true, user can complete the task at this instance.
     */
    boolean canFinish();

	/**
	 * Returns null if there are no child tasks which meet the filter criteria
     */
    Task getTaskByKey(TaskKey key);

	/**
	 * Allows the setting of a task sequence order. This value allows organizing a set
	 * of multiple tasks to be ordered.
     */
    int getSequenceOrder();
	/**
	 * Within a parent, the next sequential child is the one with the smallest higher order.
	 */
	void setSequenceOrder(int sequence);

    /**
     * Paired with getNextTask, which advances the current-task position.
     */
    boolean hasNextTask();

	/**
	 * If there is another task, moves sequence position to fetch the task.
     */
    Task getNextTask();

	/**
	 * Returns the task currently being worked on.
     */
    Task getCurrentTask();

	/**
	 * Returns true if there are children
     */
    boolean hasChildren();

    
    void setViewMetaData(ViewMetaData viewMetaData);

    /**
     * Lets this task react to status changes emitted by another task.
     */
    void subscribeToStatusDependency(Observable<TaskStatus> observable);
}
