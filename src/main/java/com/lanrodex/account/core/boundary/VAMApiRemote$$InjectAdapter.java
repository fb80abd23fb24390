package com.lanrodex.account.core.boundary;

import com.lanrodex.api.scenario.ApiScenarioDispatcher;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding that uses reflection to inject constructor parameters and members.
 */
public final class VAMApiRemote$$InjectAdapter extends Binding<VAMApiRemote> implements Provider<VAMApiRemote> {
  private Binding<ApiScenarioDispatcher> dispatcher;

  public VAMApiRemote$$InjectAdapter() {
    // The third argument false marks the binding as unscoped, so get() builds a new VAMApiRemote
    // on every call.
    super("com.lanrodex.account.core.boundary.VAMApiRemote", "members/com.lanrodex.account.core.boundary.VAMApiRemote", false, VAMApiRemote.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // This key string must match the dispatcher key registered by VAMApiModule character for
    // character, including the Named value.
    dispatcher = (Binding<ApiScenarioDispatcher>) linker.requestBinding("@javax.inject.Named(value=VAM_API_DISPATCHER)/com.lanrodex.api.scenario.ApiScenarioDispatcher", VAMApiRemote.class, getClass().getClassLoader());
  }

  /**
   * Returns the binding's dependencies via the {@code getBindings} parameter.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(dispatcher);
  }

  /**
   * Returns the fully injected instance this binding represents.
   */
  @Override
  public VAMApiRemote get() {
    // attach() must run before this. Until then the dispatcher binding is null.
    VAMApiRemote result = new VAMApiRemote(dispatcher.get());
    return result;
  }

}
