/*
 * A Dagger binding for VenuesController that resolves the scenario named CATALOG_VENUES_SCENARIO
 * and the BaseObservableController members binding in attach. The controller cannot be built until
 * that has happened. get calls the constructor with the scenario and then hands the new object to
 * the superclass members binding. getDependencies exposes both bindings so the graph can check
 * them.
 */
package com.lanrodex.pluginui.controller.catalog;

import com.lanrodex.pluginlib.controller.BaseObservableController;
import com.lanrodex.pluginlib.scenario.CoreObservableScenario;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@link VenuesController}.
 * <p/>
 * <p>This class uses unchecked types. To suppress all of the warnings
 * that this class generates, use {@code @SuppressWarnings("unchecked")}.
 */
public final class VenuesController$$InjectAdapter extends Binding<VenuesController>
      implements Provider<VenuesController>, MembersInjector<VenuesController> {
   /**
    * This is set in attach and read on every get call.
    */
   private Binding<CoreObservableScenario> scenario;
   /**
    * Covers the fields injected into BaseObservableController; VenuesController contributes no
    * injected fields.
    */
   private Binding<BaseObservableController> supertype;

   public VenuesController$$InjectAdapter() {
      // The false flag means no instance is cached, so every request yields a fresh controller.
      super("com.lanrodex.pluginui.controller.catalog.VenuesController",
            "members/com.lanrodex.pluginui.controller.catalog.VenuesController",
            false,
            VenuesController.class);
   }

   @SuppressWarnings("unchecked")
   @Override public void attach(Linker linker) {
      scenario = (Binding<CoreObservableScenario>) linker.requestBinding("@javax.inject.Named(value=CATALOG_VENUES_SCENARIO)/com.lanrodex.pluginlib.scenario.CoreObservableScenario",
            VenuesController.class,
            getClass().getClassLoader());
      // The trailing false and true relax the injection requirement on the superclass and flag the
      // request as library use.
      supertype = (Binding<BaseObservableController>) linker.requestBinding("members/com.lanrodex.pluginlib.controller.BaseObservableController",
            VenuesController.class,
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
   @Override public VenuesController get() {
      // The scenario is fetched from its binding on each call, and members are injected after
      // construction.
      VenuesController result = new VenuesController(scenario.get());
      injectMembers(result);
      return result;
   }

   @SuppressWarnings("unchecked")
   @Override public void injectMembers(VenuesController object) {
      supertype.injectMembers(object);
   }
}
