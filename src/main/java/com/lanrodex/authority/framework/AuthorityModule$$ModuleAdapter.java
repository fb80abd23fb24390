/*
 * Registers AuthorityModule's provider with the injection linker. It names LoginActivity as an
 * injection target and contributes one binding keyed by TokenProvider, whose AUTHORITY_DISPATCHER
 * dependency is resolved during linking. The linker calls attach to look up the dispatcher
 * binding, getDependencies to report it, and get to build a TokenProvider from the dispatcher's
 * value. attach must therefore run before get, or the dispatcher field is still null.
 */
package com.lanrodex.authority.framework;

import com.lanrodex.authority.provider.TokenProvider;
import com.lanrodex.pluginlib.scenario.ObservableScenarioDispatcher;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

public final class AuthorityModule$$ModuleAdapter extends ModuleAdapter<com.lanrodex.authority.framework.AuthorityModule> {
  /* A set of classes that can be injected by this module */
  private static final String[] INJECTS = { "members/com.lanrodex.authority.presentation.LoginActivity"};
  /* Classes whose static members are injected */
  private static final Class<?>[] STATIC_INJECTIONS = { };
  /* Modules included by this module */
  private static final Class<?>[] INCLUDES = { };

  public AuthorityModule$$ModuleAdapter() {
    // The arguments mirror the module annotation: no overrides, no includes, complete false so the
    // dispatcher may come from another module, and library true.
    super(INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public com.lanrodex.authority.framework.AuthorityModule newModule() {
    return new com.lanrodex.authority.framework.AuthorityModule();
  }

  @Override
  public void getBindings(Map<String, Binding<?>> bindings) {
    bindings.put("com.lanrodex.authority.provider.TokenProvider", new ProvideTokenProviderProvidesAdapter(module));
  }

  public static final class ProvideTokenProviderProvidesAdapter
      extends Binding<TokenProvider>
      implements Provider<TokenProvider> {
    private final com.lanrodex.authority.framework.AuthorityModule module;
    private Binding<ObservableScenarioDispatcher> dispatcher;

    public ProvideTokenProviderProvidesAdapter(com.lanrodex.authority.framework.AuthorityModule module) {
      // The third argument, false, leaves the binding unscoped, so each get() builds a new
      // TokenProvider around whatever the dispatcher binding returns.
      super("com.lanrodex.authority.provider.TokenProvider", null, false, "com.lanrodex.authority.framework.AuthorityModule.provideTokenProvider()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // This key string must match the one MockAuthorityApiModule registers for its dispatcher
      // exactly, or linking cannot resolve the dependency.
      dispatcher = (Binding<ObservableScenarioDispatcher>) linker.requestBinding("@javax.inject.Named(value=AUTHORITY_DISPATCHER)/com.lanrodex.pluginlib.scenario.ObservableScenarioDispatcher", com.lanrodex.authority.framework.AuthorityModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(dispatcher);
    }

    @Override
    public TokenProvider get() {
      return module.provideTokenProvider(dispatcher.get());
    }
  }
}
