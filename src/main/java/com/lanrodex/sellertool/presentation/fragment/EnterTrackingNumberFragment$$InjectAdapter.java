/*
 * Dagger binding that builds EnterTrackingNumberFragment with its no-argument constructor and then
 * fills its members. attach has to run first: it looks up the named controller binding and the
 * DoneCancelFragment members binding. getDependencies reports both as member dependencies.
 * injectMembers sets the controller field and then lets the supertype binding inject the inherited
 * members.
 */
package com.lanrodex.sellertool.presentation.fragment;

import com.lanrodex.pluginlib.controller.BaseObservableController;
import com.lanrodex.pluginui.fragment.DoneCancelFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@link EnterTrackingNumberFragment}'s members.
 */
public final class EnterTrackingNumberFragment$$InjectAdapter extends Binding<EnterTrackingNumberFragment> implements Provider<EnterTrackingNumberFragment>, MembersInjector<EnterTrackingNumberFragment> {
  private Binding<BaseObservableController> mController;
  private Binding<DoneCancelFragment> supertype;

  public EnterTrackingNumberFragment$$InjectAdapter() {
    super("com.lanrodex.sellertool.presentation.fragment.EnterTrackingNumberFragment", "members/com.lanrodex.sellertool.presentation.fragment.EnterTrackingNumberFragment", false, EnterTrackingNumberFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    // The key, Named qualifier included, has to match the key the controller is provided under.
    mController = (Binding<BaseObservableController>)linker.requestBinding("@javax.inject.Named(value=VAM_SELF_SERVICE_ACTIONS_CONTROLLER)/com.lanrodex.pluginlib.controller.BaseObservableController", EnterTrackingNumberFragment.class, getClass().getClassLoader());
    supertype = (Binding<DoneCancelFragment>)linker.requestBinding("members/com.lanrodex.pluginui.fragment.DoneCancelFragment", EnterTrackingNumberFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are member dependencies only, since the constructor takes no arguments.
    injectMembersBindings.add(mController);
    injectMembersBindings.add(supertype);
  }

  @Override
  public EnterTrackingNumberFragment get() {
    EnterTrackingNumberFragment result = new EnterTrackingNumberFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(EnterTrackingNumberFragment object) {
    // Sets this class's field first, then injects the inherited members through the supertype
    // binding.
    object.mController = mController.get();
    supertype.injectMembers(object);
  }

}
