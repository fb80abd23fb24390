/*
 * Fills the mPresenter field of an existing FormItemLabelValueView with the FormItemPresenter
 * bound under the FormLabelValue qualifier. The null provide key means the binding only injects
 * fields and never creates a view, and it is not a singleton. attach resolves the presenter
 * binding, so it must run before injectMembers reads it, and getDependencies reports that binding
 * to the linker.
 */
package com.lanrodex.pluginui.view;

import com.lanrodex.pluginlib.presenter.FormItemPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class FormItemLabelValueView$$InjectAdapter extends Binding<FormItemLabelValueView>
        implements MembersInjector<FormItemLabelValueView> {
    private Binding<FormItemPresenter> mPresenter;

    public FormItemLabelValueView$$InjectAdapter() {
        super(null, "members/com.lanrodex.pluginui.view.FormItemLabelValueView", false,
                FormItemLabelValueView.class);
    }

    @Override
    public void attach(Linker linker) {
        // The qualifier in this key differs from the toggle row's, so the two kinds of row can be
        // given different presenter bindings.
        mPresenter = (Binding<FormItemPresenter>) linker
                .requestBinding("@com.lanrodex.pluginlib.qualifier.FormLabelValue()/com.lanrodex.pluginlib.presenter.FormItemPresenter",
                        FormItemLabelValueView.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mPresenter);
    }

    @Override
    public void injectMembers(FormItemLabelValueView object) {
        // get() runs once for each view injected, so presenter sharing follows the scope of the
        // binding.
        object.mPresenter = mPresenter.get();
    }

}
