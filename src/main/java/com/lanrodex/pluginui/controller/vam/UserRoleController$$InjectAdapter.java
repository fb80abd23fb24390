/*
 * Dagger binding for UserRoleController. attach resolves the scenario named VAM_USER_SCENARIO and
 * the BaseObservableController members binding, and getDependencies registers them. get constructs
 * a fresh controller around the scenario on every call, then has the base class binding inject its
 * inherited fields.
 */
package com.lanrodex.pluginui.controller.vam;

import com.lanrodex.pluginlib.controller.BaseObservableController;
import com.lanrodex.pluginlib.scenario.CoreObservableScenario;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class UserRoleController$$InjectAdapter extends Binding<UserRoleController> implements Provider<UserRoleController>, MembersInjector<UserRoleController> {
  private Binding<CoreObservableScenario> scenario;
  private Binding<BaseObservableController> supertype;

  public UserRoleController$$InjectAdapter() {
    super("com.lanrodex.pluginui.controller.vam.UserRoleController", "members/com.lanrodex.pluginui.controller.vam.UserRoleController", NOT_SINGLETON, UserRoleController.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    // This qualified key has to agree with the @Named("VAM_USER_SCENARIO") annotation on the
    // constructor, or linking finds nothing for it.
    scenario = (Binding<CoreObservableScenario>) linker.requestBinding("@javax.inject.Named(value=VAM_USER_SCENARIO)/com.lanrodex.pluginlib.scenario.CoreObservableScenario", UserRoleController.class, getClass().getClassLoader());
    supertype = (Binding<BaseObservableController>) linker.requestBinding("members/com.lanrodex.pluginlib.controller.BaseObservableController", UserRoleController.class, getClass().getClassLoader(), false, true);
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
  public UserRoleController get() {
    // The scenario binding is only set by attach, so attach must run before get is called.
    UserRoleController result = new UserRoleController(scenario.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(UserRoleController object) {
    supertype.injectMembers(object);
  }

}
