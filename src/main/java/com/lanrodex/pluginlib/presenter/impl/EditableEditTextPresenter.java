/*
 * Presents a single text field editor. setViewModel stores the EditTextViewModel. setEditableView
 * then copies the view's default text and input type into it, keeps the input type locally and
 * makes the default text the current value. valueUpdate converts decimal-number input to a
 * BigDecimal before storing and publishing it, and passes other input through unchanged.
 */
package com.lanrodex.pluginlib.presenter.impl;

import android.text.InputType;

import com.lanrodex.pluginlib.form.editable.EditableEditTextView;
import com.lanrodex.pluginlib.form.editable.EditableView;
import com.lanrodex.pluginlib.presenter.EditableViewPresenter;
import com.lanrodex.pluginlib.utils.NumberUtils;
import com.lanrodex.pluginlib.viewmodel.EditTextViewModel;
import com.lanrodex.pluginlib.viewmodel.ViewModel;

import java.util.Locale;

import rx.subjects.PublishSubject;

public class EditableEditTextPresenter implements EditableViewPresenter {
    private static final String TAG = "EDIT TEXT PRESENTER";

    PublishSubject<Object> valueUpdateSubject = PublishSubject.create();

    private EditTextViewModel mViewModel;
    private String mDefaultValue;
    private Object mValue;
    /**
     * Remains 0 until setEditableView runs, so updates that arrive before then are never parsed as
     * decimals.
     */
    private int mInputType;

    public EditableEditTextPresenter() {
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
        // Non-String values, including null, are ignored.
        if (value instanceof String) {
            mDefaultValue = (String) value;
            mValue = mDefaultValue;
        }
    }

    @Override
    public void valueUpdate(Object newValue) {
        // This is an exact equality, not a flag test. The input type must be precisely the number
        // class plus the decimal flag, so a type that also carries TYPE_NUMBER_FLAG_SIGNED keeps
        // the raw String value.
        if (mInputType == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)) {
            // Decimal number input is parsed and stored as a BigDecimal
            mValue = NumberUtils.parseStringToBigDecimal(Locale.getDefault(), (String) newValue);
        } else {
            mValue = newValue;
        }
        // Subscribers receive the converted value, so decimal fields emit the parsed BigDecimal
        // rather than the typed text.
        valueUpdateSubject.onNext(mValue);
    }

    @Override
    public void setEditableView(EditableView editable) {
        if (editable instanceof EditableEditTextView) {
            mViewModel.setDefaultValue(((EditableEditTextView) editable).getDefaultValue());
            mViewModel.setInputType(((EditableEditTextView) editable).getInputType());
            mInputType = (((EditableEditTextView) editable).getInputType());
            setDefaultValue(((EditableEditTextView) editable).getDefaultValue());
        }
    }

    @Override
    public boolean requiresConfirmation() {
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
        mViewModel = (EditTextViewModel) viewModel;
    }
}
