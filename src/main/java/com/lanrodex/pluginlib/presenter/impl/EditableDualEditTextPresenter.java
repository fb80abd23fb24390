/*
 * Presents a two-field text editor whose value is a String array. setViewModel must run before
 * setEditableView, which pushes the view's default pair into the DualEditTextViewModel and makes
 * that pair both the default and the current value. valueUpdate replaces the current value with
 * whatever object it gets and publishes it on the update subject.
 */
package com.lanrodex.pluginlib.presenter.impl;

import com.lanrodex.pluginlib.form.editable.EditableDualEditTextView;
import com.lanrodex.pluginlib.form.editable.EditableView;
import com.lanrodex.pluginlib.presenter.EditableViewPresenter;
import com.lanrodex.pluginlib.viewmodel.DualEditTextViewModel;
import com.lanrodex.pluginlib.viewmodel.ViewModel;

import rx.subjects.PublishSubject;

public class EditableDualEditTextPresenter implements EditableViewPresenter {
    private static final String TAG = "DUAL EDIT TEXT PRESENTER";

    PublishSubject<Object> valueUpdateSubject = PublishSubject.create();

    private DualEditTextViewModel mViewModel;
    private String[] mDefaultValue;
    /**
     * Held as Object because valueUpdate accepts any type; after setDefaultValue it is the same
     * array instance as mDefaultValue.
     */
    private Object mValue;


    public EditableDualEditTextPresenter() {
    }

    @Override
    public Object getDefaultValue() {
        return mDefaultValue;
    }

    @Override
    public PublishSubject<Object> getUpdateSubject() {
        return valueUpdateSubject;
    }

    @Override
    public Object getValue() {
        return mValue;
    }

    @Override
    public void setDefaultValue(Object value) {
        // A value that is not a String array, including null, is ignored and leaves both fields as
        // they were.
        if (value instanceof String[]) {
            mDefaultValue = (String[]) value;
            mValue = mDefaultValue;
        }
    }

    @Override
    public void valueUpdate(Object newValue) {
        mValue = newValue;
        valueUpdateSubject.onNext(mValue);
    }

    @Override
    public void setEditableView(EditableView editable) {
        if (editable instanceof EditableDualEditTextView) {
            mViewModel.setDefaultValue(((EditableDualEditTextView) editable).getDefaultValue());
            setDefaultValue(((EditableDualEditTextView) editable).getDefaultValue());
        }
    }

    @Override
    public boolean requiresConfirmation() {
        // Fixed at true; unlike the dial and list presenters, this one never consults the editable
        // view's isRequiresConfirm flag.
        return true;
    }

    @Override
    public void start() {

    }

    @Override
    public void finish() {

    }

    @Override
    public void setViewModel(ViewModel viewModel) {
        mViewModel = (DualEditTextViewModel) viewModel;
    }
}
