package com.lanrodex.pluginlib.presenter;

import com.lanrodex.pluginlib.form.FormItemLabelMeta;
import com.lanrodex.pluginlib.workflow.TaskKey;

import rx.subjects.PublishSubject;

/**
 * Presents FormItem view models. Form items are used for views that have a navigation task associated to them
 * The presenter provides an observable to which it pushes an associated task key for it's view. The view adds a listener to
 * provide a mechanism for the parent fragment to listen for it and respond accordingly
 */
public interface FormItemPresenter extends Presenter {
    /**
     * A PublishSubject replays nothing, so the view must subscribe before formItemClick to receive
     * the task key.
     */
    PublishSubject<TaskKey> getClickObservable();

    FormItemLabelMeta getFormItemMeta();

    void formItemClick();
}
