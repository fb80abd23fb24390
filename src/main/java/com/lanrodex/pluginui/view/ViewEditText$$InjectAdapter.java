/*
 * Supplies Dagger with a members injector for ViewEditText's presenter field. attach resolves the
 * EditableViewPresenter binding qualified by EditTextView, getDependencies reports it, and
 * injectMembers assigns its current value, so attach must run first or mPresenter stays
 * unresolved.
 */
package com.lanrodex.pluginui.view;

import com.lanrodex.pluginlib.presenter.EditableViewPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class ViewEditText$$InjectAdapter extends Binding<ViewEditText> implements MembersInjector<ViewEditText>     {
    private Binding<EditableViewPresenter> mPresenter;

    public ViewEditText$$InjectAdapter() {
        // A null provider key and a false singleton flag mean this binding only injects into views
        // that already exist; it never constructs one.
        super(null, "members/com.lanrodex.pluginui.view.ViewEditText", false, ViewEditText.class);
    }
    @Override
    public void attach(Linker linker) {
        mPresenter = (Binding<EditableViewPresenter>) linker.requestBinding("@com.lanrodex.pluginlib.qualifier.EditTextView()/com.lanrodex.pluginlib.presenter.EditableViewPresenter", ViewEditText.class, getClass().getClassLoader());
    }
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mPresenter);
    }
    @Override
    public void injectMembers(ViewEditText object) {
        object.mPresenter = mPresenter.get();
    }

}
