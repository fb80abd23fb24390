/*
 * Presents a dial editor. setViewModel stores the DialViewModel, then setEditableView copies the
 * dial's min, max and current value into it and records the current value as the default. Each
 * valueUpdate stores the new integer and republishes it on the update subject. Calls must come in
 * that order, because setEditableView dereferences the view model.
 */
package com.lanrodex.pluginlib.presenter.impl;

import com.lanrodex.pluginlib.form.editable.EditableDialView;
import com.lanrodex.pluginlib.form.editable.EditableView;
import com.lanrodex.pluginlib.presenter.EditableViewPresenter;
import com.lanrodex.pluginlib.viewmodel.DialViewModel;
import com.lanrodex.pluginlib.viewmodel.ViewModel;

import rx.subjects.PublishSubject;

/**
 * Presenter class for EditableDialView
 */
public class EditableDialViewPresenter implements EditableViewPresenter {

    /**
     * A PublishSubject is hot: subscribers see only the updates published after they subscribe.
     */
    PublishSubject<Object> valueUpdateSubject = PublishSubject.create();

    private DialViewModel mViewModel;
    private int mDefaultValue;
    /**
     * Starts at 0 and changes only in valueUpdate; setDefaultValue leaves it untouched.
     */
    private int mValue;
    private boolean mRequireConfirmation;

    public EditableDialViewPresenter() {
    }

    @Override
    public Object getDefaultValue() {
        return mDefaultValue;
    }

    @Override
    public Object getValue() {
        return mValue;
    }

    @Override
    public PublishSubject<Object> getUpdateSubject() {
        return valueUpdateSubject;
    }

    @Override
    public boolean requiresConfirmation() {
        return mRequireConfirmation;
    }

    @Override
    public void setEditableView(EditableView editable) {
        mRequireConfirmation = editable.isRequiresConfirm();
        if (editable instanceof EditableDialView) {
            mViewModel.setMinValue(((EditableDialView) editable).getMin());
            mViewModel.setMaxValue(((EditableDialView) editable).getMax());
            mViewModel.setValue(((EditableDialView) editable).getCurrent());
            setDefaultValue(((EditableDialView) editable).getCurrent());
        }
    }

    @Override
    public void valueUpdate(Object newValue) {
        // The cast and unboxing need an Integer: any other type throws ClassCastException and null
        // throws NullPointerException, both before anything is published.
        mValue = (Integer) newValue;
        valueUpdateSubject.onNext(newValue);
    }

    @Override
    public void setDefaultValue(Object value) {
        mDefaultValue = (Integer) value;
    }

    @Override
    public void setViewModel(ViewModel viewModel) {
        mViewModel = (DialViewModel) viewModel;
    }

    @Override
    public void start() {

    }

    @Override
    public void finish() {

    }
}
