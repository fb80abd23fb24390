/*
 * Fills the mPresenter field of an existing FormItemLabelToggleView with the FormItemPresenter
 * bound under the FormLabelToggle qualifier, using Dagger's binding API. The null provide key and
 * the members key make this binding inject fields only and never create a view, and it is not a
 * singleton. attach must run before injectMembers, because it resolves the presenter binding that
 * injectMembers reads.
 */
package com.lanrodex.pluginui.view;

import com.lanrodex.pluginlib.presenter.FormItemPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class FormItemLabelToggleView$$InjectAdapter extends Binding<FormItemLabelToggleView>
        implements MembersInjector<FormItemLabelToggleView> {
    private Binding<FormItemPresenter> mPresenter;

    public FormItemLabelToggleView$$InjectAdapter() {
        super(null, "members/com.lanrodex.pluginui.view.FormItemLabelToggleView", false,
                FormItemLabelToggleView.class);
    }

    @Override
    public void attach(Linker linker) {
        // The key joins the qualifier annotation and the presenter type, and it must match the key
        // the providing module binds the presenter under.
        mPresenter = (Binding<FormItemPresenter>) linker
                .requestBinding("@com.lanrodex.pluginlib.qualifier.FormLabelToggle()/com.lanrodex.pluginlib.presenter.FormItemPresenter",
                        FormItemLabelToggleView.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mPresenter);
    }

    @Override
    public void injectMembers(FormItemLabelToggleView object) {
        // get() is called once for each injected view, so whether views share a presenter depends
        // on how the bound presenter is scoped.
        object.mPresenter = mPresenter.get();
    }

}
