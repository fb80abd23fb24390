/*
 * Dagger members-injection binding for ViewEditList. attach asks the linker for the
 * EditableListViewPresenter bound under the ListView qualifier, getDependencies reports it as a
 * members dependency, and injectMembers copies a presenter into the view's mPresenter field, so
 * attach must run first.
 */
package com.lanrodex.pluginui.view;

import com.lanrodex.pluginlib.presenter.impl.EditableListViewPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code Binder} of {@code ViewEditList} members.
 */
public final class ViewEditList$$InjectAdapter extends Binding<ViewEditList>
    implements MembersInjector<ViewEditList> {
  private Binding<EditableListViewPresenter>  mPresenter;

  public ViewEditList$$InjectAdapter() {
    super(null, "members/com.lanrodex.pluginui.view.ViewEditList", false, ViewEditList.class);
  }

  @Override
  public void attach(Linker linker) {
    mPresenter = (Binding<EditableListViewPresenter>) linker.requestBinding("@com.lanrodex.pluginlib.qualifier.ListView()/com.lanrodex.pluginlib.presenter.impl.EditableListViewPresenter",  ViewEditList.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mPresenter);
  }

  @Override
  public void injectMembers(ViewEditList object) {
    // Each injection takes whatever the presenter binding's get returns; whether views share a
    // presenter depends on how that binding is scoped.
    object.mPresenter = mPresenter.get();
  }

}
