/*
 * Presents a boolean toggle form item by linking a view model to a lazily built FormItemMetaData.
 * Update codes from the metadata's observable arrive on the Android main thread. They are turned
 * into label, display value, enabled, required and visibility changes on the view model. A click
 * reads the view model's value and stores it on the metadata as a Boolean, then emits the item's
 * TaskKey on a PublishSubject. Call setViewModel before getFormItemMeta, and getFormItemMeta
 * before formItemClick, because each step reads fields the previous one sets; finish ends the
 * update subscription.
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

public class FormItemToggleLabelPresenter implements FormItemPresenter {
    private final static String TAG = "FORM ITEM VALUE LABEL PRESENTER";
    private FormItemLabelMeta mFormItemMeta;

    /**
     * A hot subject: only subscribers attached before a click receive that click's TaskKey, and
     * earlier clicks are not replayed.
     */
    PublishSubject<TaskKey> mClickSubject = PublishSubject.create();

    private Subscription mFormItemUpdateSubscription;
    private FormItemViewModel mViewModel;
    private Object mTag;

    public FormItemToggleLabelPresenter() {
    }

    @Override
    public void setViewModel(ViewModel viewModel) {
        // Throws ClassCastException unless the model is a FormItemViewModel.
        mViewModel = (FormItemViewModel) viewModel;
        mTag = mViewModel.getViewTag();
    }

    @Override
    public void finish() {
        // The guard means calling finish before getFormItemMeta has created a subscription, or
        // calling it twice, has no effect.
        if (mFormItemUpdateSubscription != null && !mFormItemUpdateSubscription.isUnsubscribed()) {
            mFormItemUpdateSubscription.unsubscribe();
        }
    }

    @Override
    public void start() {

    }

    @Override
    public void formItemClick() {
        // apply the updated form data to form meta data
        JLog.w(TAG, mViewModel.getValue());
        // Boolean(String) gives true only for "true" in any letter case, so "TRUE" gives true
        // while "yes" or null give false. The metadata must already exist through getFormItemMeta,
        // or this dereferences null.
        mFormItemMeta.setValue(new Boolean(mViewModel.getValue()));
        // update observer as a new value has been entered
        mClickSubject.onNext((TaskKey) mViewModel.getViewTag());
    }

    @Override
    public PublishSubject<TaskKey> getClickObservable() {
        return mClickSubject;
    }

    @Override
    public FormItemLabelMeta getFormItemMeta() {
        // The first call builds and subscribes the metadata, and later calls return the same
        // instance, so only one update subscription is made.
        if (mFormItemMeta == null) {
            initialiseFormMetaData();
        }
        return mFormItemMeta;
    }

    private void initialiseFormMetaData() {
        mFormItemMeta = new FormItemMetaData();
        // The view tag must be a TaskKey; formItemClick emits this same tag.
        mFormItemMeta.setTaskKey((TaskKey) mViewModel.getViewTag());
        mFormItemMeta.setFormViewId(mViewModel.getViewId());

        // Subscription happens on an I/O thread, and observeOn moves each notification to the
        // Android main thread, so the view model setters run there.
        mFormItemUpdateSubscription = mFormItemMeta.getUpdateObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(formItemUpdateObserver);
    }

    /**
     * The field initialiser runs at construction, so the observer exists before
     * initialiseFormMetaData subscribes it. Errors are only logged, and after onError or
     * onCompleted no further codes arrive.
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
        // Codes not listed are ignored. ENABLED and REQUIRED are copied directly, while the others
        // go through helpers that check the value first.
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
            case FormItemLabelMeta.VISIBILITY:
                updateVisibility();
                break;
        }
    }
    private void updateLabel() {
        String value = null;
        // instanceof is false for null, so a null label is skipped and the view keeps its previous
        // label.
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
        // Only String display values reach the view; null or any other type leaves the current
        // value in place.
        if (mFormItemMeta.getFormDisplayValue() instanceof String) {
            value = (String) mFormItemMeta.getFormDisplayValue();
        }

        if (value != null) {
            JLog.w(TAG, "update display value: " +
                    mFormItemMeta.getTaskKey() + " - value: " + value);
            notifyObservable(value, setValueAction());
        }
    }

    private void updateVisibility() {
        JLog.w(TAG, "update display value: " +
                mFormItemMeta.getTaskKey() + " - value: " + mFormItemMeta.getIsVisible());
        // Unlike label and display value, visibility is passed on without a type or null check,
        // and the action casts it to Boolean.
        notifyObservable(mFormItemMeta.getIsVisible(), setVisibilityAction());
    }

    private void notifyObservable(Object value, Action1<? super Object> action) {
        Observable.just(value, AndroidSchedulers.mainThread())
                .subscribe(action);
    }

    /**
     * Each call builds a new action whose value is cast to String, matching what
     * updateDisplayValue passes.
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

    private Action1<Object> setVisibilityAction() {
        return new Action1<Object>() {
            @Override
            public void call(Object s) {
                JLog.w(TAG, "call visibility action: " + mFormItemMeta.getTaskKey() + " - value: " + s);
                mViewModel.setVisibility((Boolean) s);
            }
        };
    }
}
