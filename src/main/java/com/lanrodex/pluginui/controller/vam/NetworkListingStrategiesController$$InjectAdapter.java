/*
 * Dagger binding for NetworkListingStrategiesController. attach resolves the scenario named
 * VAM_NETWORK_LISTING_STRATEGY_SCENARIO plus the BaseObservableController members binding, and
 * getDependencies lists both so the object graph can be validated. get creates the controller from
 * the scenario and then runs injectMembers, which forwards to the superclass binding. Calling get
 * before attach fails on the still-null fields.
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
 * A manifest of {@code NetworkListingStrategiesController}'s dependencies.
 */
public final class NetworkListingStrategiesController$$InjectAdapter
    extends Binding<NetworkListingStrategiesController> implements Provider<NetworkListingStrategiesController>,
    MembersInjector<NetworkListingStrategiesController> {
  private Binding<CoreObservableScenario> scenario;
  private Binding<BaseObservableController> supertype;

  public NetworkListingStrategiesController$$InjectAdapter() {
    // The false flag turns off singleton scoping, so each get call returns a new controller.
    super("com.lanrodex.pluginui.controller.vam.NetworkListingStrategiesController", "members/com.lanrodex.pluginui.controller.vam.NetworkListingStrategiesController", false,
        NetworkListingStrategiesController.class);
  }

  @Override
  public void attach(Linker linker) {
    // This key string is how the Linker finds the scenario; it must match the @Named value on the
    // constructor parameter character for character.
    scenario = (Binding<CoreObservableScenario>) linker.requestBinding("@javax.inject.Named(value=VAM_NETWORK_LISTING_STRATEGY_SCENARIO)/com.lanrodex.pluginlib.scenario.CoreObservableScenario", NetworkListingStrategiesController.class, getClass().getClassLoader());
    supertype = (Binding<BaseObservableController>) linker.requestBinding("members/com.lanrodex.pluginlib.controller.BaseObservableController", NetworkListingStrategiesController.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(scenario);
    injectMembersBindings.add(supertype);
  }

  @Override
  public NetworkListingStrategiesController get() {
    NetworkListingStrategiesController result = new NetworkListingStrategiesController(scenario.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(NetworkListingStrategiesController object) {
    supertype.injectMembers(object);
  }

}
