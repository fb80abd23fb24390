/*
 * Declares the contract shared by editable-view presenters: a current and default value, a subject
 * that publishes value updates, a confirmation flag, and binding to an EditableView.
 */
package com.lanrodex.pluginlib.presenter;

import com.lanrodex.pluginlib.form.editable.EditableView;

import rx.subjects.PublishSubject;

/**
 * Presenter interface for all Editable Views
 */
public interface EditableViewPresenter extends Presenter {

    Object getDefaultValue();

    Object getValue();

    PublishSubject<Object> getUpdateSubject();

    boolean requiresConfirmation();

    void valueUpdate(Object newValue);

    void setDefaultValue (Object value);

    void setEditableView(EditableView editable);
}
