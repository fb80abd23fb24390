/*
 * Base class for workflow tasks that keeps a constraint, a TaskStatus and a ViewMetaData in step
 * and publishes them through RxJava BehaviorSubjects. Subclasses add children in createChildren
 * via addChild, which subscribes the parent to each child's status stream on the io scheduler and
 * routes non-null statuses to handleTaskResult. Setting a non-null constraint, the enabled or
 * required flag, or a result reruns validateResult and canFinish and emits the shared TaskStatus.
 * updateViewMetaData rebuilds the metadata from the getViewMeta hooks. Children are walked by
 * sequence order through getNextTask or by key through getTaskByKey.
 */
package com.lanrodex.pluginlib.workflow;

import com.lanrodex.pluginlib.model.TaskList;
import com.lanrodex.pluginlib.model.constraint.BaseConstraint;
import com.lanrodex.pluginlib.utils.JLog;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

/**
 * TaskEntity is the base abstract class that represents a given task in the workflow.  Tasks can be
 * contained within another task or exist independently.  Tasks can have individual
 * constraints (see the Constraint interface).  Tasks can simply carry constraints
 * or they can also perform validation and/or store result data
 */
public abstract class TaskEntity implements Task {
    /**
     * Child last chosen by getNextChildTask. It is null before the first step and again after the
     * last sequential child, which makes the next call restart from the lowest sequence.
     */
    private Task mCurrentChildTask;
    private int mSequence;
    protected Object mResult;
    /**
     * Never null: the constructor installs a disabled, not-required BaseConstraint first, and
     * setConstraint ignores null.
     */
    private Constraint mConstraint;
    private boolean mIsChildrenSequential;
    private TaskKey mTaskKey;
    protected Object mCurrentValue;
    protected ViewMetaData mViewMetaData = new BaseViewMetaData();
    private TaskList mTasks;
    protected String TAG = "TASK ENTITY";
    /**
     * One status subscription per child, keyed by task key, filled by addChild and cancelled by
     * unsubscribeChildrenObservables.
     */
    private Map<TaskKey, Subscription> mChildSubscriptions;
    protected Object mDefaultValue;
    protected TaskStatus mTaskStatus;
    /**
     * Replays the latest TaskStatus to each new subscriber and emits nothing until the first
     * notifyStateObserver call.
     */
    private BehaviorSubject<TaskStatus> mStatusSubject = BehaviorSubject.create();
    /**
     * Seeded with the initial mViewMetaData, which is already assigned because field initializers
     * run in textual order.
     */
    private BehaviorSubject<ViewMetaData> mViewMetaDataSubject = BehaviorSubject.create(mViewMetaData);
    private int mNonSequentialIndex;


    /**
     * Overridable hooks (updateTaskConstraints, validateResult, canFinish, the getViewMeta methods
     * and createChildren) run inside this constructor before any subclass field initializers, so
     * overrides must not rely on subclass fields. A null constraint keeps the default and skips
     * the initial validation and metadata refresh, but createChildren still runs.
     */
    public TaskEntity(Constraint constraint, TaskKey key, int sequence) {
        mChildSubscriptions = new HashMap<TaskKey, Subscription>();
        mConstraint = new BaseConstraint(false, false);
        setTaskKey(key);
        mViewMetaData.setTaskKey(getTaskKey());
        // Must exist before setConstraint, because its status update validates against this object
        // and mutates it.
        mTaskStatus = new TaskStatus(key);
        setConstraint(constraint);
        setSequenceOrder(sequence);
        setTaskKey(key);
        // Subclass hook that adds children through addChild. The list is sorted once here, so
        // children added later are not re-sorted.
        createChildren();
        if(mTasks != null) {
            mTasks.sortBySequenceNumber();
        }
    }

    @Override
    public Constraint getConstraint() {
        return mConstraint;
    }

    @Override
    /**
     * Gets the child task currently being worked on
     */
    public final Task getCurrentTask() {
        return mCurrentChildTask;
    }

    @Override
    public final Object getData() {
       // Because mConstraint is never null, this returns the constraint's data unchanged,
       // including null.
       return mConstraint != null && mConstraint.getData() != null
                ? mConstraint.getData() : null;
    }

    @Override
    public Object getDefaultValue() {
        return mDefaultValue;
    }

    @Override
    public Task getNextTask() {
        // Returns null when there are no children or when the children are not sequential; see
        // getNextChildTask.
        return getNextChildTask();
    }
    
    @Override
    public Object getResult() {
        return mResult;
    }

    @Override
    public final int getSequenceOrder() {
        return mSequence;
    }

    @Override
    public final Task getTaskByKey(TaskKey key) {
        return getChildTaskByKey(key);
    }

    @Override
    public final Observable<TaskStatus> getTaskStatusObservable() {
        return mStatusSubject;
    }

    @Override
    public final TaskKey getTaskKey() {
        return mTaskKey;
    }

    @Override
    public final TaskStatus getTaskStatus() {
        return mTaskStatus;
    }

    @Override
    /**
     * Gets the view data for a task
     */
    public ViewMetaData getViewMetaDataEntity() {
        // The children's metadata is rebuilt recursively on every call, in mTasks order, and
        // replaces the children array. A childless task keeps whatever array it already had.
        if(hasChildren()) {
            ViewMetaData[] metaData = new ViewMetaData[mTasks.size()];
            int i = 0;
            for(Task task : mTasks) {
                metaData[i] = task.getViewMetaDataEntity();
                i++;
            }
            mViewMetaData.setChildren(metaData);
        }
        // Refreshes this task's own fields and emits the metadata on the subject before returning
        // it.
        updateViewMetaData();
        return mViewMetaData;
    }

    @Override
    public final boolean hasChildren() {
        // mTasks is created lazily by the first addChild, so null means no child was ever added.
        return mTasks != null && mTasks.size() >= 1;
    }

    @Override
    public final boolean hasNextTask() {
        boolean hasNextTask = false;
        if(hasChildren()){
            if(mIsChildrenSequential) {
                // Example: with children at sequence 1, 2 and 3 and the current child at 3, no
                // later order exists, so this yields false. With no current child yet, the first
                // child is still pending, so it yields true.
                if(mCurrentChildTask != null) {
                    for(Task task : getChildren()) {
                        if(task.getSequenceOrder() > mCurrentChildTask.getSequenceOrder()){
                            hasNextTask = true;
                            break;
                        }
                    }
                } else {
                    hasNextTask = true;
                }
            } else {
                // Non-sequential children always report a next task
                hasNextTask = true;
            }
        }
        return hasNextTask;
    }

    @Override
    public final boolean isEnabled() {
        return getConstraint().isEnabled();
    }

    @Override
    public final boolean isRequired() {
        return getConstraint().isRequired();
    }

    @Override
    public final boolean isValid() {
        return mTaskStatus.isValid();
    }

    @Override
    public final void setConstraint(Constraint constraint) {
        // A null constraint is ignored and the previous one stays. The subclass hook runs first so
        // that validation, canFinish and the metadata refresh all see its adjustments.
        if(constraint != null) {
            this.mConstraint = constraint;
            updateTaskConstraints();
            updateTaskStatus();
            updateViewMetaData();
        }
    }

    @Override
    public final void setData(Object data) {
        // Changes the constraint's data without revalidating or emitting status. The metadata
        // picks it up at the next updateViewMetaData, through getViewMetaDataContent.
        getConstraint().setData(data);
    }
    
    @Override
    public void setDefaultValue(Object defaultValue) {
        mDefaultValue = defaultValue;
    }

    @Override
    public final void setEnabled(boolean isEnabled) {
        this.getConstraint().setEnabled(isEnabled);
        // Recomputes and emits the status; the metadata's enabled flag changes only at a later
        // updateViewMetaData.
        updateTaskStatus();
    }

    @Override
    public final void setRequired(boolean isRequired) {
        getConstraint().setRequired(isRequired);
        // As with setEnabled, the status is re-emitted but the metadata waits for
        // updateViewMetaData.
        updateTaskStatus();
    }

    @Override
    public void setResultValue(Object value) {
        JLog.w(TAG, "result value being set: " + value);
        // Validation reads the value from the status data, so it is stored there before
        // updateTaskStatus runs. mResult is untouched unless validation fails, which nulls it.
        mTaskStatus.setData(value);
        mCurrentValue = value;
        updateTaskStatus();
    }

    @Override
    public void setSequenceOrder(int orderInSequence) {
        mSequence = orderInSequence;
    }

    @Override
    public void setViewMetaData(ViewMetaData viewMetaData) {
        mViewMetaData = viewMetaData;
        // Subscribers to the metadata subject receive the new object at once.
        mViewMetaDataSubject.onNext(mViewMetaData);
    }

    @Override
    public void subscribeToStatusDependency(Observable<TaskStatus> observable) {
        // Each status is delivered on an io thread to dependencyObserver, which forwards it to
        // dependencyStatusUpdate. The Subscription is not kept, so unsubscribeChildrenObservables
        // does not cancel it.
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(dependencyObserver);
    }

    @Override
    public void updateTaskStates() {

    }

    @Override
    public void clearValue() {
        // Clears both copies of the value, revalidates against null, then refreshes and emits the
        // metadata. It does not recompute the finish state and does not emit a TaskStatus.
        mCurrentValue = null;
        getTaskStatus().setData(null);
        updateValidationState();
        updateViewMetaData();
    }

    protected void addChild(Task task) {
        addChildTask(task);
        // Child status subjects are BehaviorSubjects, so a child that has already emitted delivers
        // its latest status right away. Adding the same task twice keeps one list entry but
        // subscribes again, and the new Subscription replaces the old one under that key.
        mChildSubscriptions.put(task.getTaskKey(), task.getTaskStatusObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(getStatusObserver()));
    }

    /**
     * Constructor hook with an empty default; subclasses call addChild here.
     */
    protected void createChildren() {

    }

    /**
     * Shared by every subscribeToStatusDependency call; its callbacks arrive on io threads.
     */
    private Observer<TaskStatus> dependencyObserver = new Observer<TaskStatus>() {
        @Override
        public void onCompleted() {
            JLog.w(TAG, "dependencyObserver onNext");
        }

        @Override
        public void onError(Throwable e) {
            JLog.e(TAG, "dependencyObserver onError: " + e.getMessage());
            JLog.e(e);
        }

        @Override
        public void onNext(TaskStatus taskStatus) {
            JLog.w(TAG, "dependencyObserver onNext: " + taskStatus.toString());
            dependencyStatusUpdate(taskStatus);
        }
    };

    /**
     * Hook for statuses from tasks passed to subscribeToStatusDependency; the default only logs
     * them.
     */
    protected void dependencyStatusUpdate(TaskStatus taskStatus) {
        JLog.w(TAG, "dependencyStatusUpdate: " + taskStatus.toString());
    }

    /**
     * Gets the result of the validation.  If the validation passed, it returns null,
     * otherwise an error message will be returned
     */
    protected abstract String validateResult(Object data);

    /**
     * Returns the live list, not a copy, and is null when no child was added.
     */
    protected TaskList getChildren() {
        return mTasks;
    }

    /**
     * A fresh observer for each child. Null statuses are logged and dropped; the rest go to
     * handleTaskResult on an io thread.
     */
    protected Observer<TaskStatus> getStatusObserver() {
        return new Observer<TaskStatus>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                JLog.e(e);
            }

            @Override
            public void onNext(TaskStatus taskStatus) {
                JLog.w(TAG, "status observer - onNext: ");
                if (taskStatus != null) {
                    JLog.w(TAG, "status observer - onNext: status not null: " + taskStatus.toString());
                    handleTaskResult(taskStatus);
                } else {
                    JLog.w(TAG, "status observer - onNext: status NULL: ");
                }
            }
        };
    }

    /**
     * These hooks supply the defaults that updateViewMetaData copies into the metadata.
     */
    protected boolean getViewMetaAsSubPanel() {
        return false;
    }

    protected boolean getViewMetaConfirmFlag() {
        return false;
    }
    
    protected Object getViewMetaDataContent() {
        return getConstraint().getData();
    }

    protected String getViewMetaDisplayLabel() {
        return "";
    }

    protected int getViewMetaEditableView() {
        return -1;
    }

    /**
     * With the default BaseViewMetaData, -1 leaves hasCustomView false, because that needs an id
     * above zero.
     */
    protected int getViewMetaSummaryView() {
        return -1;
    }

    /**
     * Shows the default value rather than mCurrentValue unless overridden.
     */
    protected Object getViewMetaValue() {
        return mDefaultValue;
    }

    /**
     * Called for each non-null child status; the default only logs it.
     */
    protected void handleTaskResult(TaskStatus result){
        JLog.w(TAG, "###### handleTaskResult: " + result.toString());
    }

    protected boolean isChildrenSequential() {
        return mIsChildrenSequential;
    }

    protected void notifyViewMetaDataChange() {
        // Re-emits the same, possibly mutated, metadata instance rather than a copy.
        mViewMetaDataSubject.onNext(mViewMetaData);
    }

    protected void setChildrenSequential(boolean isChildrenSequential) {
        this.mIsChildrenSequential = isChildrenSequential;
    }
   
    protected void setCurrentTask(Task task) {
        mCurrentChildTask = task;
    }

    protected final void setTaskKey(TaskKey taskKey) {
        mTaskKey = taskKey;
    }

    protected void updateTaskConstraints(){

    }

    /**
     * Copies the constraint flags, the hook values and the task key into the current metadata,
     * then emits it once at the end.
     */
    protected void updateViewMetaData() {
        mViewMetaData.setEnabled(getConstraint().isEnabled());
        mViewMetaData.setRequired(getConstraint().isRequired());
        mViewMetaData.setLabel(getViewMetaDisplayLabel());
        mViewMetaData.setRequiresConfirm(getViewMetaConfirmFlag());
        mViewMetaData.setEditableViewId(getViewMetaEditableView());
        mViewMetaData.setCustomView(getViewMetaSummaryView());
        mViewMetaData.setData(getViewMetaDataContent());
        mViewMetaData.setValue(getViewMetaValue());
        mViewMetaData.setTaskKey(mTaskKey);
        mViewMetaData.setIsSubPanel(getViewMetaAsSubPanel());
        notifyViewMetaDataChange();
    }

    protected void unsubscribeChildrenObservables(){
        // The map is not cleared, so its entries remain after unsubscribing.
        for(Subscription subscription : mChildSubscriptions.values()) {
            subscription.unsubscribe();
        }
    }

    private void addChildTask(Task task) {
        if(mTasks == null) {
            mTasks = new TaskList();
        }
        // A task already in the list, by contains, is not added again.
        if(!mTasks.contains(task)) {
            mTasks.add(task);
        }
    }

    /**
     * Depth-first search using ==, so the key must be the same TaskKey instance the task holds. A
     * task with children matches only among its descendants, never itself; a leaf matches itself.
     * Example: parent P with a leaf child C under key K returns C for K, but returns null for P's
     * own key unless a descendant holds it.
     */
    private Task getChildTaskByKey(TaskKey key) {
        Task taskReturn = null;
        if(this.hasChildren()) {
            for(Task task : this.getChildren()) {
                if(task.getTaskKey() == key) {
                    taskReturn = task;
                    break;
                } else {
                    taskReturn = task.getTaskByKey(key);
                    if (taskReturn != null) {
                        break;
                    }
                }
            }
        } else {
            if(this.getTaskKey() == key) {
                taskReturn = this;
            }
        }
        return taskReturn;
    }

    /**
     * Only sequential children are stepped; otherwise this returns null even though hasNextTask
     * reports true.
     */
    private Task getNextChildTask() {
        Task nextChildTaskReturn = null;
        
        if(hasChildren()) {
            Task nextTask = null;
            if(mIsChildrenSequential) {
                // Because the search starts at 0, children with a sequence order of 0 or below are
                // never picked.
                int sequence = 0;
                if(getCurrentTask() != null) {
                    sequence = getCurrentTask().getSequenceOrder();
                }
                
                int tempSequence = 0;
                for (Task childTask : mTasks) {
                    // If the current child still has a next task of its own, stepping stays inside
                    // it. This check does not depend on childTask and breaks on the first pass.
                    if (getCurrentTask() != null && getCurrentTask().hasNextTask()) {
                        nextTask = getCurrentTask();
                        break;
                    } else if (childTask.getSequenceOrder() > sequence &&
                            (childTask.getSequenceOrder() < tempSequence || tempSequence == 0)) {
                        tempSequence = childTask.getSequenceOrder();
                        nextTask = childTask;
                    }
                }
                // A chosen child that has its own next task is descended into and its next task
                // returned; otherwise the child itself is returned. When nothing lies above the
                // current order, the current child becomes null and this returns null.
                if (nextTask != null && nextTask.hasNextTask()) {
                    setCurrentTask(nextTask);
                    nextChildTaskReturn = nextTask.getNextTask();
                } else {
                    setCurrentTask(nextTask);
                    nextChildTaskReturn = getCurrentTask();
                }
            }
            
        }
        return nextChildTaskReturn;
    }

    private void notifyStateObserver() {
        if(mTaskStatus !=  null) {
            JLog.w(TAG, "task status notifying observers: " + mTaskStatus.toString());
            // Emits the same mutable TaskStatus instance each time, not a snapshot.
            mStatusSubject.onNext(mTaskStatus);
        }

    }

    /**
     * Updates the validation state, running the validation method for the task,
     * then updating the task status with the result
     */
    private void updateValidationState() {
        // Validates the value held in the status, which setResultValue and clearValue keep in step
        // with mCurrentValue.
        String errorMessage = validateResult(mTaskStatus.getData());
        validationStateChange(errorMessage);
    }

    private void updateFinishState() {
        // canFinish comes from the subclass; it runs after validation so it can read the fresh
        // validity.
        mTaskStatus.setCanFinish(canFinish());
    }

    private void updateTaskStatus() {
        // The order matters: validation first, then the finish state that may depend on it, then
        // one emission carrying both.
        updateValidationState();
        updateFinishState();
        notifyStateObserver();
    }

    private void validationStateChange(String errorMessage) {
        if(errorMessage == null) {
            // Validation passed
            mTaskStatus.setValid(true);
            mTaskStatus.setErrorMesssage(null);
        } else {
            // A failed validation also discards any stored result.
            mResult = null;
            mTaskStatus.setValid(false);
            mTaskStatus.setErrorMesssage(errorMessage);
        }
    }

}
