/*
 * Dagger binding that supplies TransactionsController instances. The linker first calls attach,
 * which looks up the scenario qualified by the VAM_TRANSACTION_SCENARIO name and the members
 * binding of BaseObservableController. getDependencies reports both bindings to the graph. get
 * then builds the controller with that scenario and passes it to the base class binding so
 * inherited fields are injected. Because get always calls the constructor, each call returns a new
 * controller.
 */
package com.lanrodex.pluginui.controller.vam;

import com.lanrodex.pluginlib.controller.BaseObservableController;
import com.lanrodex.pluginlib.scenario.CoreObservableScenario;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class TransactionsController$$InjectAdapter extends Binding<TransactionsController> implements Provider<TransactionsController>, MembersInjector<TransactionsController> {
  private Binding<CoreObservableScenario> scenario;
  private Binding<BaseObservableController> supertype;

  public TransactionsController$$InjectAdapter() {
    super("com.lanrodex.pluginui.controller.vam.TransactionsController", "members/com.lanrodex.pluginui.controller.vam.TransactionsController", NOT_SINGLETON, TransactionsController.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    // The key must match the @Named value on the controller's constructor parameter; if the two
    // differ, the linker has no binding to supply.
    scenario = (Binding<CoreObservableScenario>) linker.requestBinding("@javax.inject.Named(value=VAM_TRANSACTION_SCENARIO)/com.lanrodex.pluginlib.scenario.CoreObservableScenario", TransactionsController.class, getClass().getClassLoader());
    supertype = (Binding<BaseObservableController>) linker.requestBinding("members/com.lanrodex.pluginlib.controller.BaseObservableController", TransactionsController.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies at run time.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(scenario);
    injectMembersBindings.add(supertype);
  }

  @Override
  public TransactionsController get() {
    // Constructor injection comes first, so inherited injected fields are set only after the
    // constructor has run.
    TransactionsController result = new TransactionsController(scenario.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(TransactionsController object) {
    supertype.injectMembers(object);
  }

}
