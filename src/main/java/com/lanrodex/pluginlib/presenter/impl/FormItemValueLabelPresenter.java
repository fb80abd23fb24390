/*
 * Presents a form item that shows a label and value by linking a view model to a lazily built
 * FormItemMetaData. Update codes from the metadata's observable arrive on the Android main thread.
 * They are turned into label, display value, enabled and required changes on the view model. A
 * click only emits the item's TaskKey on a PublishSubject and writes nothing back into the
 * metadata. setViewModel must run before getFormItemMeta, which reads the view model's tag and id,
 * and finish ends the update subscription.
 */
package com.lanrodex.pluginlib.presenter.impl;

import com.lanrodex.pluginlib.form.FormItemLabelMeta;
import com.lanrodex.pluginlib.form.metadata.FormItemMetaData;
import com.lanrodex.pluginlib.presenter.FormItemPresenter;
import com.lanrodex.pluginlib.utils.JLog;
import com.lanrodex.pluginlib.viewmodel.FormItemViewModel;
import com.lanrodex.pluginlib.viewmodel.ViewModel;
import com.lanrodex.pluginlib.workflow.TaskKey;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class FormItemValueLabelPresenter implements FormItemPresenter {
    private final static String TAG = "FORM ITEM VALUE LABEL PRESENTER";
    private FormItemLabelMeta mFormItemMeta;

    /**
     * A hot subject: only subscribers attached before a click receive its TaskKey.
     */
    PublishSubject<TaskKey> mClickSubject = PublishSubject.create();

    private Subscription mFormItemUpdateSubscription;
    private FormItemViewModel mViewModel;
    private Object mTag;

    public FormItemValueLabelPresenter() {
    }

    @Override
    public void setViewModel(ViewModel viewModel) {
        // Throws ClassCastException unless the model is a FormItemViewModel.
        mViewModel = (FormItemViewModel) viewModel;
        mTag = mViewModel.getViewTag();
    }

    @Override
    public void finish() {
        // Calling finish before any subscription exists, or a second time, does nothing.
        if (mFormItemUpdateSubscription != null && !mFormItemUpdateSubscription.isUnsubscribed()) {
            mFormItemUpdateSubscription.unsubscribe();
        }
    }

    @Override
    public void start() {

    }

    @Override
    public void formItemClick() {
        // The view tag must be a TaskKey or this cast throws.
        mClickSubject.onNext((TaskKey) mViewModel.getViewTag());
    }

    @Override
    public PublishSubject<TaskKey> getClickObservable() {
        return mClickSubject;
    }

    @Override
    public FormItemLabelMeta getFormItemMeta() {
        // The metadata and its subscription are created once, on the first call; later calls reuse
        // them.
        if (mFormItemMeta == null) {
            initialiseFormMetaData();
        }
        return mFormItemMeta;
    }

    private void initialiseFormMetaData() {
        mFormItemMeta = new FormItemMetaData();
        mFormItemMeta.setTaskKey((TaskKey) mViewModel.getViewTag());
        mFormItemMeta.setFormViewId(mViewModel.getViewId());

        // observeOn delivers every code on the Android main thread, so the view model setters are
        // called there.
        mFormItemUpdateSubscription = mFormItemMeta.getUpdateObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(formItemUpdateObserver);
    }

    /**
     * Built when the presenter is constructed, so it is ready before initialiseFormMetaData
     * subscribes it. Errors are only logged and end the stream.
     */
    private Observer<Integer> formItemUpdateObserver = new Observer<Integer>() {
        @Override
        public void onCompleted() {
            JLog.w(TAG, "formItemUpdateObserver - onCompleted");
        }

        @Override
        public void onError(Throwable e) {
            JLog.e(TAG, "item update observer: " + e.getMessage());
            JLog.e(e);
        }

        @Override
        public void onNext(Integer data) {
            JLog.w(TAG, "formItemUpdateObserver - " + data);
            updateNotification(data);
        }
    };

    // notification codes sent by the form item meta data update observable
    private void updateNotification(int notification) {
        // Unlisted codes are ignored.
        switch (notification) {
            case FormItemLabelMeta.LABEL:
                updateLabel();
                break;
            case FormItemLabelMeta.DISPLAY_VALUE:
                updateDisplayValue();
                break;
            case FormItemLabelMeta.ENABLED:
                mViewModel.setEnabled(mFormItemMeta.getIsEnabled());
                break;
            case FormItemLabelMeta.REQUIRED:
                mViewModel.setRequired(mFormItemMeta.getIsRequired());
                break;
            // CONSTRAINT refreshes enabled and required together, reading both current values from
            // the metadata.
            case FormItemLabelMeta.CONSTRAINT:
                mViewModel.setEnabled(mFormItemMeta.getIsEnabled());
                mViewModel.setRequired(mFormItemMeta.getIsRequired());
                break;
        }
    }
    private void updateLabel() {
        String value = null;
        // A null label fails instanceof and is skipped, leaving the view's previous label.
        if (mFormItemMeta.getLabel() instanceof String) {
            value = mFormItemMeta.getLabel();
        }

        if (value != null) {
            JLog.w(TAG, "update display value: " +
                    mFormItemMeta.getTaskKey() + " - value: " + value);
            notifyObservable(value, setLabelAction());
        }
    }

    private void updateDisplayValue() {
        String value = null;
        // Non-String or null display values are dropped without changing the view.
        if (mFormItemMeta.getFormDisplayValue() instanceof String) {
            value = (String) mFormItemMeta.getFormDisplayValue();
        }

        if (value != null) {
            JLog.w(TAG, "update display value: " +
                              mFormItemMeta.getTaskKey() + " - value: " + value);
            notifyObservable(value, setValueAction());
        }
    }

    private void notifyObservable(Object value, Action1<? super Object> action) {
        Observable.just(value, AndroidSchedulers.mainThread())
                .subscribe(action);
    }

    /**
     * A new action is built per update, and it casts its value to String for setValue.
     */
    private Action1<Object> setValueAction() {
        return new Action1<Object>() {
            @Override
            public void call(Object s) {
                JLog.w(TAG, "call display value: " + mFormItemMeta.getTaskKey() + " - value: " + s);
                mViewModel.setValue((String) s);
            }
        };
    }

    private Action1<Object> setLabelAction() {
        return new Action1<Object>() {
            @Override
            public void call(Object s) {
                JLog.w(TAG, "call display label: " + mFormItemMeta.getTaskKey() + " - value: " + s);
                mViewModel.setLabel((String) s);
            }
        };
    }
}
