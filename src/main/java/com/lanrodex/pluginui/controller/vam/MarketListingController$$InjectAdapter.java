/*
 * A Dagger binding that supplies MarketListingController. Its scenario is selected by the
 * ListingsScenario qualifier annotation rather than by a name. attach resolves that scenario plus
 * the BaseObservableController members binding. get depends on both: it constructs the controller
 * with the scenario and then injects the superclass members. getDependencies lists the same two
 * bindings.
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
 * A binding for {@link MarketListingController}.
 * <p/>
 * <p>This class uses unchecked types. To suppress all of the warnings
 * that this class generates, use {@code @SuppressWarnings("unchecked")}.
 */
public final class MarketListingController$$InjectAdapter
      extends Binding<MarketListingController>
      implements Provider<MarketListingController>, MembersInjector<MarketListingController> {
   /**
    * Resolved in attach and used as the constructor argument in get.
    */
   private Binding<CoreObservableScenario> scenario;
   /**
    * Injects BaseObservableController fields only.
    */
   private Binding<BaseObservableController> supertype;

   public MarketListingController$$InjectAdapter() {
      // The false argument marks the binding as not a singleton, so get returns a new controller
      // each time.
      super("com.lanrodex.pluginui.controller.vam.MarketListingController",
            "members/com.lanrodex.pluginui.controller.vam.MarketListingController",
            false,
            MarketListingController.class);
   }

   @SuppressWarnings("unchecked")
   @Override public void attach(Linker linker) {
      // The key embeds the qualifier annotation, so only a scenario bound with ListingsScenario
      // matches.
      scenario = (Binding<CoreObservableScenario>) linker.requestBinding("@com.lanrodex.pluginlib.qualifier.ListingsScenario()/com.lanrodex.pluginlib.scenario.CoreObservableScenario",
            MarketListingController.class,
            getClass().getClassLoader());
      // The trailing flags allow the superclass to lack injections and mark the request as library
      // use.
      supertype = (Binding<BaseObservableController>) linker.requestBinding("members/com.lanrodex.pluginlib.controller.BaseObservableController",
            MarketListingController.class,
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
   @Override public MarketListingController get() {
      MarketListingController result = new MarketListingController(scenario.get());
      injectMembers(result);
      return result;
   }

   @SuppressWarnings("unchecked")
   @Override public void injectMembers(MarketListingController object) {
      supertype.injectMembers(object);
   }
}
