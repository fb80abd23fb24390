/*
 * Dagger binding for NetworkListingUpdateController. attach obtains the scenario qualified by
 * NetworkListingsUpdateScenario and the BaseObservableController members binding. get constructs
 * the controller with that scenario and finishes with injectMembers, which only delegates to the
 * superclass binding. getDependencies puts the scenario in the get-time set and the superclass
 * binding in the members-injection set. attach has to come first, since the other methods use its
 * fields.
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
 * A manifest of {@code NetworkListingUpdateController}'s dependencies.
 */
public final class NetworkListingUpdateController$$InjectAdapter
    extends Binding<NetworkListingUpdateController> implements Provider<NetworkListingUpdateController>,
    MembersInjector<NetworkListingUpdateController> {
  private Binding<CoreObservableScenario> scenario;
  private Binding<BaseObservableController> supertype;

  public NetworkListingUpdateController$$InjectAdapter() {
    // false marks the binding as unscoped, so every get call builds a new controller.
    super("com.lanrodex.pluginui.controller.vam.NetworkListingUpdateController", "members/com.lanrodex.pluginui.controller.vam.NetworkListingUpdateController", false,
        NetworkListingUpdateController.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The qualifier in this key must match the annotation on the constructor parameter, or the
    // Linker resolves a different binding.
    scenario = (Binding<CoreObservableScenario>) linker.requestBinding("@com.lanrodex.pluginlib.qualifier.NetworkListingsUpdateScenario()/com.lanrodex.pluginlib.scenario.CoreObservableScenario", NetworkListingUpdateController.class, getClass().getClassLoader());
    supertype = (Binding<BaseObservableController>) linker.requestBinding("members/com.lanrodex.pluginlib.controller.BaseObservableController", NetworkListingUpdateController.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(scenario);
    injectMembersBindings.add(supertype);
  }

  @Override
  public NetworkListingUpdateController get() {
    NetworkListingUpdateController result = new NetworkListingUpdateController(scenario.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(NetworkListingUpdateController object) {
    supertype.injectMembers(object);
  }

}
