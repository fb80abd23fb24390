/*
 * A Dagger binding for NetworkListingController. Its scenario is found through the
 * NetworkListingScenario qualifier annotation, and the binding also needs the
 * BaseObservableController members binding. attach resolves both, getDependencies reports them,
 * and get constructs the controller with the scenario before injecting superclass members. attach
 * has to run before get, since both fields start out null.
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
 * A binding for {@link NetworkListingController}.
 * <p/>
 * <p>This class uses unchecked types. To suppress all of the warnings
 * that this class generates, use {@code @SuppressWarnings("unchecked")}.
 */
public final class NetworkListingController$$InjectAdapter extends Binding<NetworkListingController>
      implements Provider<NetworkListingController>, MembersInjector<NetworkListingController> {
   /**
    * Provides the constructor argument once attach has filled it.
    */
   private Binding<CoreObservableScenario> scenario;
   /**
    * Handles injection of the fields BaseObservableController declares.
    */
   private Binding<BaseObservableController> supertype;

   public NetworkListingController$$InjectAdapter() {
      // Not a singleton binding, so callers get a separate controller from each get call.
      super("com.lanrodex.pluginui.controller.vam.NetworkListingController",
            "members/com.lanrodex.pluginui.controller.vam.NetworkListingController",
            false,
            NetworkListingController.class);
   }

   @SuppressWarnings("unchecked")
   @Override public void attach(Linker linker) {
      // The key carries the NetworkListingScenario qualifier, so a scenario bound without it does
      // not match.
      scenario = (Binding<CoreObservableScenario>) linker.requestBinding("@com.lanrodex.pluginlib.qualifier.NetworkListingScenario()/com.lanrodex.pluginlib.scenario.CoreObservableScenario",
            NetworkListingController.class,
            getClass().getClassLoader());
      // The last two arguments accept a superclass with no injections and flag the request as
      // library use.
      supertype = (Binding<BaseObservableController>) linker.requestBinding("members/com.lanrodex.pluginlib.controller.BaseObservableController",
            NetworkListingController.class,
            getClass().getClassLoader(),
            false,
            true);
   }

   @Override public void getDependencies(Set<Binding<?>> getBindings,
         Set<Binding<?>> injectMembersBindings) {
      getBindings.add(scenario);
      injectMembersBindings.add(supertype);
   }

   @SuppressWarnings("unchecked")
   @Override public NetworkListingController get() {
      NetworkListingController result = new NetworkListingController(scenario.get());
      injectMembers(result);
      return result;
   }

   @SuppressWarnings("unchecked")
   @Override public void injectMembers(NetworkListingController object) {
      supertype.injectMembers(object);
   }
}
