/*
 * Dagger members-injection binding for ViewDualEditText. attach asks the linker for the
 * EditableViewPresenter bound under the DualEditTextView qualifier, getDependencies reports it as
 * a members dependency, and injectMembers assigns a presenter to the view's mPresenter field, so
 * attach must run first.
 */
package com.lanrodex.pluginui.view;

import com.lanrodex.pluginlib.presenter.EditableViewPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code Binder} of {@code ViewDualEditText} members.
 */
public final class ViewDualEditText$$InjectAdapter extends Binding<ViewDualEditText>
    implements MembersInjector<ViewDualEditText> {
  private Binding<EditableViewPresenter>  mPresenter;

  public ViewDualEditText$$InjectAdapter() {
    // A null provide key means this binding injects an existing view and does not construct one.
    super(null, "members/com.lanrodex.pluginui.view.ViewDualEditText", false, ViewDualEditText.class);
  }

  @Override
  public void attach(Linker linker) {
    mPresenter = (Binding<EditableViewPresenter>) linker.requestBinding("@com.lanrodex.pluginlib.qualifier.DualEditTextView()/com.lanrodex.pluginlib.presenter.EditableViewPresenter",  ViewDualEditText.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mPresenter);
  }

  @Override
  public void injectMembers(ViewDualEditText object) {
    object.mPresenter = mPresenter.get();
  }

}
