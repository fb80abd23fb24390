/*
 * Dagger binding for NetworkListingPriceRevalueController. attach asks the Linker for the scenario
 * named VAM_NETWORK_LISTING_REVALUE_SCENARIO and for the members binding of
 * BaseObservableController. get passes the resolved scenario to the constructor and then calls
 * injectMembers, which only delegates to the superclass binding because the controller declares no
 * injected fields of its own. Both fields stay null until attach has run.
 */
package com.lanrodex.pluginui.controller.vam;

import com.lanrodex.pluginlib.controller.BaseObservableController;
import com.lanrodex.pluginlib.scenario.CoreObservableScenario;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@code NetworkListingPriceRevalueController}'s dependencies.
 */
public final class NetworkListingPriceRevalueController$$InjectAdapter
    extends Binding<NetworkListingPriceRevalueController> implements Provider<NetworkListingPriceRevalueController>,
    MembersInjector<NetworkListingPriceRevalueController> {
  private Binding<CoreObservableScenario> scenario;
  private Binding<BaseObservableController> supertype;

  public NetworkListingPriceRevalueController$$InjectAdapter() {
    // Not a singleton binding: the false flag means each get call creates a separate controller
    // with its own stored values.
    super("com.lanrodex.pluginui.controller.vam.NetworkListingPriceRevalueController", "members/com.lanrodex.pluginui.controller.vam.NetworkListingPriceRevalueController", false,
        NetworkListingPriceRevalueController.class);
  }

  @Override
  public void attach(Linker linker) {
    // Renaming the @Named value on the constructor parameter requires the same change in this key.
    scenario = (Binding<CoreObservableScenario>) linker.requestBinding("@javax.inject.Named(value=VAM_NETWORK_LISTING_REVALUE_SCENARIO)/com.lanrodex.pluginlib.scenario.CoreObservableScenario", NetworkListingPriceRevalueController.class, getClass().getClassLoader());
    supertype = (Binding<BaseObservableController>) linker.requestBinding("members/com.lanrodex.pluginlib.controller.BaseObservableController", NetworkListingPriceRevalueController.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(scenario);
    injectMembersBindings.add(supertype);
  }

  @Override
  public NetworkListingPriceRevalueController get() {
    NetworkListingPriceRevalueController result = new NetworkListingPriceRevalueController(scenario.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(NetworkListingPriceRevalueController object) {
    supertype.injectMembers(object);
  }

}
