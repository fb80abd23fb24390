/*
 * Builds and populates ScheduledPickupsFragment instances for Dagger's runtime graph. attach must
 * run first: it asks the Linker for the Pickup-qualified PickupPresenter binding and for the
 * members binding of DoneCancelFragment. get creates the fragment with its no-argument constructor
 * and then calls injectMembers, which sets mPresenter and lets the supertype binding fill the
 * inherited fields.
 */
package com.lanrodex.sellertool.presentation.fragment;

import com.lanrodex.pluginlib.view.pickup.PickupPresenter;
import com.lanrodex.pluginui.fragment.DoneCancelFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dependency injection adapter for {@link ScheduledPickupsFragment}
 */
public final class ScheduledPickupsFragment$$InjectAdapter extends Binding<ScheduledPickupsFragment>
    implements Provider<ScheduledPickupsFragment>, MembersInjector<ScheduledPickupsFragment> {

  private Binding<PickupPresenter> mPresenter;
  private Binding<DoneCancelFragment> supertype;

  public ScheduledPickupsFragment$$InjectAdapter() {
    // The false argument marks the binding as not a singleton, so each get call builds a new
    // fragment.
    super(
      "com.lanrodex.sellertool.presentation.fragment.ScheduledPickupsFragment",
      "members/com.lanrodex.sellertool.presentation.fragment.ScheduledPickupsFragment",
      false,
      ScheduledPickupsFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    mPresenter = (Binding<PickupPresenter>) linker.requestBinding("@com.lanrodex.pluginlib.qualifier.Pickup()/com.lanrodex.pluginlib.view.pickup.PickupPresenter", ScheduledPickupsFragment.class, getClass().getClassLoader());
    supertype = (Binding<DoneCancelFragment>) linker.requestBinding("members/com.lanrodex.pluginui.fragment.DoneCancelFragment", ScheduledPickupsFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(
      Set<Binding<?>> getBindings,
      Set<Binding<?>> injectMembersBindings) {
    // Both bindings go only in the members set, since neither is needed to call the constructor;
    // nothing is added to getBindings.
    injectMembersBindings.add(mPresenter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ScheduledPickupsFragment get() {
    ScheduledPickupsFragment result = new ScheduledPickupsFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ScheduledPickupsFragment object) {
    object.mPresenter = mPresenter.get();
    supertype.injectMembers(object);
  }

}
