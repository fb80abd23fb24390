/*
 * Fills the mPresenter field of an existing IncentivesProgressBarsView with the
 * IncentiveBarsPresenter bound under the SellerIncentives qualifier. The null provide key makes
 * the binding inject fields only, and it is not a singleton. attach resolves the presenter
 * binding, which injectMembers then reads, and getDependencies reports that binding to the linker.
 */
package com.lanrodex.pluginui.view;

import com.lanrodex.pluginlib.view.incentivebars.IncentiveBarsPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class IncentivesProgressBarsView$$InjectAdapter extends Binding<IncentivesProgressBarsView> implements MembersInjector<IncentivesProgressBarsView> {
  private Binding<IncentiveBarsPresenter> mPresenter;

  public IncentivesProgressBarsView$$InjectAdapter() {
    super(null, "members/com.lanrodex.pluginui.view.IncentivesProgressBarsView", false, IncentivesProgressBarsView.class);
  }

  @Override
  public void attach(Linker linker) {
    // The key joins the SellerIncentives qualifier and the presenter type, and it must match the
    // key the providing module binds the presenter under.
    mPresenter = (Binding<IncentiveBarsPresenter>) linker.requestBinding("@com.lanrodex.pluginlib.qualifier.SellerIncentives()/com.lanrodex.pluginlib.view.incentivebars.IncentiveBarsPresenter", IncentivesProgressBarsView.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mPresenter);
  }

  @Override
  public void injectMembers(IncentivesProgressBarsView object) {
    object.mPresenter = mPresenter.get();
  }

}
