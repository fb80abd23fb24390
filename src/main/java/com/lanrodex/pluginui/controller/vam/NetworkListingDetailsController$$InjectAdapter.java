/*
 * Dagger binding for NetworkListingDetailsController. attach looks up the scenario qualified by
 * NetworkListingsByIdScenario and the BaseObservableController members binding. getDependencies
 * reports the first as needed by get and the second as needed by injectMembers. get constructs the
 * controller around the scenario, then injects inherited members, and both get and injectMembers
 * rely on attach having filled the fields first.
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
 * A manifest of {@code NetworkListingDetailsController}'s dependencies.
 */
public final class NetworkListingDetailsController$$InjectAdapter
    extends Binding<NetworkListingDetailsController> implements Provider<NetworkListingDetailsController>,
    MembersInjector<NetworkListingDetailsController> {
  private Binding<CoreObservableScenario> scenario;
  private Binding<BaseObservableController> supertype;

  public NetworkListingDetailsController$$InjectAdapter() {
    // With the singleton flag false, every get call yields a fresh controller rather than a shared
    // one.
    super("com.lanrodex.pluginui.controller.vam.NetworkListingDetailsController", "members/com.lanrodex.pluginui.controller.vam.NetworkListingDetailsController", false,
        NetworkListingDetailsController.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The key spells out the qualifier annotation with empty parentheses and must stay in step
    // with the annotation on the controller's constructor parameter.
    scenario = (Binding<CoreObservableScenario>) linker.requestBinding("@com.lanrodex.pluginlib.qualifier.NetworkListingsByIdScenario()/com.lanrodex.pluginlib.scenario.CoreObservableScenario", NetworkListingDetailsController.class, getClass().getClassLoader());
    supertype = (Binding<BaseObservableController>) linker.requestBinding("members/com.lanrodex.pluginlib.controller.BaseObservableController", NetworkListingDetailsController.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(scenario);
    injectMembersBindings.add(supertype);
  }

  @Override
  public NetworkListingDetailsController get() {
    NetworkListingDetailsController result = new NetworkListingDetailsController(scenario.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(NetworkListingDetailsController object) {
    supertype.injectMembers(object);
  }

}
