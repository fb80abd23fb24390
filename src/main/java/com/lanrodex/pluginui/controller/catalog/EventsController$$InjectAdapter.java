/*
 * A Dagger binding that creates EventsController instances and fills in their inherited members.
 * attach must run first: it asks the linker for the scenario bound under the
 * CATALOG_EVENTS_SCENARIO name and for the members binding of BaseObservableController.
 * getDependencies reports those two bindings to the graph. get builds the controller with the
 * resolved scenario and then injects the superclass members.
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
 * A binding for {@link com.lanrodex.pluginui.controller.catalog.EventsController}.
 * <p/>
 * <p>This class uses unchecked types. To suppress all of the warnings
 * that this class generates, use {@code @SuppressWarnings("unchecked")}.
 */
public final class EventsController$$InjectAdapter extends Binding<EventsController>
      implements Provider<EventsController>, MembersInjector<EventsController> {
   /**
    * This is null until attach resolves it, and it supplies the single constructor argument.
    */
   private Binding<CoreObservableScenario> scenario;
   /**
    * Injects only fields declared on BaseObservableController, because EventsController adds none
    * of its own.
    */
   private Binding<BaseObservableController> supertype;

   public EventsController$$InjectAdapter() {
      // Registers the provision key and the members key; false marks the binding as not a
      // singleton, so each get call builds a new controller.
      super("com.lanrodex.pluginui.controller.catalog.EventsController",
            "members/com.lanrodex.pluginui.controller.catalog.EventsController",
            false,
            EventsController.class);
   }

   @SuppressWarnings("unchecked")
   @Override public void attach(Linker linker) {
      scenario = (Binding<CoreObservableScenario>) linker.requestBinding("@javax.inject.Named(value=CATALOG_EVENTS_SCENARIO)/com.lanrodex.pluginlib.scenario.CoreObservableScenario",
            EventsController.class,
            getClass().getClassLoader());
      // The last two arguments let the superclass binding exist without injectable members and
      // mark the request as library use.
      supertype = (Binding<BaseObservableController>) linker.requestBinding("members/com.lanrodex.pluginlib.controller.BaseObservableController",
            EventsController.class,
            getClass().getClassLoader(),
            false,
            true);
   }

   @Override public void getDependencies(Set<Binding<?>> getBindings,
         Set<Binding<?>> injectMembersBindings) {
      // The scenario is needed to construct the controller, while the supertype binding is needed
      // only for member injection, hence the two separate sets.
      getBindings.add(scenario);
      injectMembersBindings.add(supertype);
   }

   @SuppressWarnings("unchecked")
   @Override public EventsController get() {
      // Construction happens before member injection, so superclass fields are set on an already
      // built object.
      EventsController result = new EventsController(scenario.get());
      injectMembers(result);
      return result;
   }

   @SuppressWarnings("unchecked")
   @Override public void injectMembers(EventsController object) {
      supertype.injectMembers(object);
   }
}
