/*
 * Dagger binding that both creates and injects NetworkListingPricingFragment. attach resolves two
 * bindings: the controller bound under the VAM_NETWORK_LISTING_ACTIONS_CONTROLLER name, and the
 * member injector of DoneCancelFragment. get builds the fragment with its no-argument constructor
 * and hands it to injectMembers. injectMembers sets mController, then lets the supertype binding
 * fill the inherited fields. attach has to run before get or injectMembers, since both read the
 * two binding fields it sets.
 */
package com.lanrodex.sellertool.presentation.fragment;

import com.lanrodex.pluginui.controller.vam.NetworkListingUpdateController;
import com.lanrodex.pluginui.fragment.DoneCancelFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A Dagger Adapter for com.lanrodex.sellertool.presentation.fragment.NetworkListingPricingFragment.
 */
public final class NetworkListingPricingFragment$$InjectAdapter extends Binding<NetworkListingPricingFragment> implements Provider<NetworkListingPricingFragment>, MembersInjector<NetworkListingPricingFragment> {
  private Binding<NetworkListingUpdateController> mController;
  private Binding<DoneCancelFragment> supertype;

  public NetworkListingPricingFragment$$InjectAdapter() {
    // Passes the provide key, the members key, false so that every get builds a new fragment, and
    // the fragment class as the requirer.
    super("com.lanrodex.sellertool.presentation.fragment.NetworkListingPricingFragment", "members/com.lanrodex.sellertool.presentation.fragment.NetworkListingPricingFragment", false, com.lanrodex.sellertool.presentation.fragment.NetworkListingPricingFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mController = (Binding<NetworkListingUpdateController>) linker.requestBinding("@javax.inject.Named(value=VAM_NETWORK_LISTING_ACTIONS_CONTROLLER)/com.lanrodex.pluginui.controller.vam.NetworkListingUpdateController", com.lanrodex.sellertool.presentation.fragment.NetworkListingPricingFragment.class, getClass().getClassLoader());
    // The false flag accepts a superclass binding that has no injectable members of its own.
    supertype = (Binding<DoneCancelFragment>) linker.requestBinding("members/com.lanrodex.pluginui.fragment.DoneCancelFragment", com.lanrodex.sellertool.presentation.fragment.NetworkListingPricingFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both go only in the members set, because the no-argument constructor takes no bindings.
    injectMembersBindings.add(mController);
    injectMembersBindings.add(supertype);
  }

  @Override
  public com.lanrodex.sellertool.presentation.fragment.NetworkListingPricingFragment get() {
    com.lanrodex.sellertool.presentation.fragment.NetworkListingPricingFragment result = new com.lanrodex.sellertool.presentation.fragment.NetworkListingPricingFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(com.lanrodex.sellertool.presentation.fragment.NetworkListingPricingFragment object) {
    object.mController = mController.get();
    // Fields declared on DoneCancelFragment are left to its own members binding.
    supertype.injectMembers(object);
  }

}
