/*
 * A Dagger 1 binding that builds NetworkListingStrategySetFragment and fills its injected field.
 * attach() resolves the named controller binding and the ObserverFragment members binding.
 * getDependencies() reports both for member injection. get() and injectMembers() then read from
 * them. attach() must have run first, because until then both Binding fields are null.
 */
package com.lanrodex.sellertool.presentation.fragment;

import com.lanrodex.pluginlib.controller.BaseObservableController;
import com.lanrodex.pluginui.fragment.ObserverFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class NetworkListingStrategySetFragment$$InjectAdapter extends Binding<NetworkListingStrategySetFragment>
    implements Provider<NetworkListingStrategySetFragment>, MembersInjector<NetworkListingStrategySetFragment> {
  private Binding<BaseObservableController> mController;
  private Binding<ObserverFragment> supertype;

  public NetworkListingStrategySetFragment$$InjectAdapter() {
    // The third argument (false) marks the binding as not a singleton, so each get() call builds a
    // new fragment.
    super("com.lanrodex.sellertool.presentation.fragment.NetworkListingStrategySetFragment", "members/com.lanrodex.sellertool.presentation.fragment.NetworkListingStrategySetFragment", false, NetworkListingStrategySetFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mController = (Binding<BaseObservableController>) linker.requestBinding("@javax.inject.Named(value=VAM_GET_NETWORK_LISTING_STRATEGY_CONTROLLER)/com.lanrodex.pluginlib.controller.BaseObservableController", NetworkListingStrategySetFragment.class, getClass().getClassLoader());
    // The trailing flags (mustHaveInjections false, library true) let ObserverFragment resolve
    // even when it declares no injectable members of its own.
    supertype = (Binding<ObserverFragment>) linker.requestBinding("members/com.lanrodex.pluginui.fragment.ObserverFragment", NetworkListingStrategySetFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mController);
    injectMembersBindings.add(supertype);
  }

  @Override
  public NetworkListingStrategySetFragment get() {
    NetworkListingStrategySetFragment result = new NetworkListingStrategySetFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(NetworkListingStrategySetFragment object) {
    object.mController = mController.get();
    // The subclass field is set first, then the ObserverFragment members binding injects whatever
    // the superclass declares.
    supertype.injectMembers(object);
  }

}
