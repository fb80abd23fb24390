/*
 * A Dagger binding that builds NetworkListingAggregatesController. attach must run first to
 * resolve two bindings: the scenario registered under the name
 * VAM_NETWORK_LISTING_AGGREGATE_SCENARIO, and the members binding of BaseObservableController. get
 * passes the resolved scenario into the constructor and then runs superclass member injection on
 * the result. getDependencies reports the scenario as a provision dependency and the supertype as
 * a member-injection dependency, so the graph can validate both before use.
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
 * A binding for {@link NetworkListingAggregatesController}.
 * <p/>
 * <p>This class uses unchecked types. To suppress all of the warnings
 * that this class generates, use {@code @SuppressWarnings("unchecked")}.
 */
public final class NetworkListingAggregatesController$$InjectAdapter extends Binding<NetworkListingAggregatesController>
      implements Provider<NetworkListingAggregatesController>, MembersInjector<NetworkListingAggregatesController> {
   /**
    * This stays null until attach runs, so calling get before attach fails.
    */
   private Binding<CoreObservableScenario> scenario;
   /**
    * Only BaseObservableController's fields receive injection through this binding.
    */
   private Binding<BaseObservableController> supertype;

   public NetworkListingAggregatesController$$InjectAdapter() {
      // With the singleton flag false, a fresh controller is produced on every get call.
      super("com.lanrodex.pluginui.controller.vam.NetworkListingAggregatesController",
            "members/com.lanrodex.pluginui.controller.vam.NetworkListingAggregatesController",
            false,
            NetworkListingAggregatesController.class);
   }

   @SuppressWarnings("unchecked")
   @Override public void attach(Linker linker) {
      // The requested key combines the named qualifier with the scenario type, so it matches only
      // the scenario bound under that exact name.
      scenario = (Binding<CoreObservableScenario>) linker.requestBinding("@javax.inject.Named(value=VAM_NETWORK_LISTING_AGGREGATE_SCENARIO)/com.lanrodex.pluginlib.scenario.CoreObservableScenario",
            NetworkListingAggregatesController.class,
            getClass().getClassLoader());
      // The final two flags permit a superclass without injectable members and mark the lookup as
      // library use.
      supertype = (Binding<BaseObservableController>) linker.requestBinding("members/com.lanrodex.pluginlib.controller.BaseObservableController",
            NetworkListingAggregatesController.class,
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
   @Override public NetworkListingAggregatesController get() {
      NetworkListingAggregatesController result = new NetworkListingAggregatesController(scenario.get());
      injectMembers(result);
      return result;
   }

   @SuppressWarnings("unchecked")
   @Override public void injectMembers(NetworkListingAggregatesController object) {
      supertype.injectMembers(object);
   }
}
