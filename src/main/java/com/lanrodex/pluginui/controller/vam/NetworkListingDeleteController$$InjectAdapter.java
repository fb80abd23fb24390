/*
 * Dagger binding for NetworkListingDeleteController. attach resolves the scenario named
 * VAM_NETWORK_LISTING_DELETE_SCENARIO and the members binding of BaseObservableController through
 * the Linker. get builds the controller with that scenario and then runs members injection, which
 * hands the object to the superclass binding. attach must run before get or injectMembers, since
 * both dereference the fields it sets.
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
 * A manifest of {@code NetworkListingDeleteController}'s dependencies.
 */
public final class NetworkListingDeleteController$$InjectAdapter
    extends Binding<NetworkListingDeleteController> implements Provider<NetworkListingDeleteController>,
    MembersInjector<NetworkListingDeleteController> {
  private Binding<CoreObservableScenario> scenario;
  private Binding<BaseObservableController> supertype;

  public NetworkListingDeleteController$$InjectAdapter() {
    // The false argument marks the binding as not a singleton, so each get call builds a new
    // controller.
    super("com.lanrodex.pluginui.controller.vam.NetworkListingDeleteController", "members/com.lanrodex.pluginui.controller.vam.NetworkListingDeleteController", false,
        NetworkListingDeleteController.class);
  }

  @Override
  public void attach(Linker linker) {
    // The qualifier text inside this key has to match the @Named value on the controller's
    // constructor parameter exactly; any difference makes the Linker look up another binding.
    scenario = (Binding<CoreObservableScenario>) linker.requestBinding("@javax.inject.Named(value=VAM_NETWORK_LISTING_DELETE_SCENARIO)/com.lanrodex.pluginlib.scenario.CoreObservableScenario", NetworkListingDeleteController.class, getClass().getClassLoader());
    supertype = (Binding<BaseObservableController>) linker.requestBinding("members/com.lanrodex.pluginlib.controller.BaseObservableController", NetworkListingDeleteController.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(scenario);
    injectMembersBindings.add(supertype);
  }

  @Override
  public NetworkListingDeleteController get() {
    NetworkListingDeleteController result = new NetworkListingDeleteController(scenario.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(NetworkListingDeleteController object) {
    supertype.injectMembers(object);
  }

}
