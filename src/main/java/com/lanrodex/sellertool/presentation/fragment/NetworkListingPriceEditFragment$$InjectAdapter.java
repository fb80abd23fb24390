/*
 * Dagger binding that builds a NetworkListingPriceEditFragment and fills its injected fields.
 * attach asks the Linker for two bindings: the controller registered under a @Named qualifier, and
 * the members injector of ObserverFragment. getDependencies reports both as members-injection
 * dependencies. get creates the fragment with its no-argument constructor and then runs
 * injectMembers. injectMembers sets mController and then lets the superclass binding fill
 * ObserverFragment's fields. attach must have run before get or injectMembers, or both binding
 * fields are still null.
 */
package com.lanrodex.sellertool.presentation.fragment;

import com.lanrodex.pluginlib.controller.BaseObservableController;
import com.lanrodex.pluginui.fragment.ObserverFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Binder for injecting the controller into NetworkListingPriceEditFragment
 *
 */
public final class NetworkListingPriceEditFragment$$InjectAdapter extends Binding<NetworkListingPriceEditFragment> implements Provider<NetworkListingPriceEditFragment>, MembersInjector<NetworkListingPriceEditFragment> {
  private Binding<BaseObservableController> mController;
  private Binding<ObserverFragment> supertype;

  public NetworkListingPriceEditFragment$$InjectAdapter() {
    // The arguments are the provide key, the members key, a non-singleton flag and the class that
    // requires the binding.
    super("com.lanrodex.sellertool.presentation.fragment.NetworkListingPriceEditFragment", "members/com.lanrodex.sellertool.presentation.fragment.NetworkListingPriceEditFragment", false, NetworkListingPriceEditFragment.class);
  }
  @Override
  public void attach(Linker linker) {
    // The key joins the @Named qualifier with the type, so it must match the qualifier on the
    // fragment's mController field exactly.
    mController = (Binding<BaseObservableController>) linker.requestBinding("@javax.inject.Named(value=VAM_NETWORK_LISTING_PRICE_SET_CONTROLLER)/com.lanrodex.pluginlib.controller.BaseObservableController", NetworkListingPriceEditFragment.class, getClass().getClassLoader());
    supertype = (Binding<ObserverFragment>) linker.requestBinding("members/com.lanrodex.pluginui.fragment.ObserverFragment", NetworkListingPriceEditFragment.class, getClass().getClassLoader(), false, true);
  }
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mController);
    injectMembersBindings.add(supertype);
  }
  @Override
  public NetworkListingPriceEditFragment get() {
    NetworkListingPriceEditFragment result = new NetworkListingPriceEditFragment();
    injectMembers(result);
    return result;
  }
  @Override
  public void injectMembers(NetworkListingPriceEditFragment object) {
    // The fragment's own field is set first, and then the supertype binding fills whatever
    // ObserverFragment itself declares for injection.
    object.mController = mController.get();
    supertype.injectMembers(object);
  }
}
