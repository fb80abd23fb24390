/*
 * Performs member injection for SearchView: attach looks up the presenter binding under the
 * EditableSearchList-qualified key, getDependencies reports it as a members dependency, and
 * injectMembers copies the provided presenter into the view's mPresenter field.
 */
package com.lanrodex.pluginui.view;

import com.lanrodex.pluginlib.presenter.EditableSearchViewPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class SearchView$$InjectAdapter extends Binding<SearchView> implements MembersInjector<SearchView> {
  private Binding<EditableSearchViewPresenter> mPresenter;

  public SearchView$$InjectAdapter() {
    // There is no provide key and the binding is not a singleton, so it only fills fields of an
    // existing SearchView.
    super(null, "members/com.lanrodex.pluginui.view.SearchView", false, SearchView.class);
  }

  @Override
  public void attach(Linker linker) {
    mPresenter = (Binding<EditableSearchViewPresenter>) linker.requestBinding("@com.lanrodex.pluginlib.qualifier.EditableSearchList()/com.lanrodex.pluginlib.presenter.EditableSearchViewPresenter", SearchView.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mPresenter);
  }

  @Override
  public void injectMembers(SearchView object) {
    object.mPresenter = mPresenter.get();
  }

}
