/*
 * Registers VAMApiModule's two provider methods with the Dagger 1 runtime without reflection.
 * getBindings puts one adapter per method into the graph under its qualified key; the linker then
 * calls attach on each to resolve its dependency, and get calls the module method with the
 * resolved value. The chain runs from VAM_API to VAM_API_DISPATCHER to API_PRIVATE, so attach must
 * run before any get.
 */
package com.lanrodex.account.core.framework;

import com.lanrodex.account.core.boundary.VAMApi;
import com.lanrodex.api.boundary.LanrodexApiPrivate;
import com.lanrodex.api.framework.ProductionLanrodexApiModule;
import com.lanrodex.api.scenario.ApiScenarioDispatcher;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for VAMApiModule.
 */
public final class VAMApiModule$$ModuleAdapter extends ModuleAdapter<VAMApiModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  /**
   * Mirrors the includes list on VAMApiModule's annotation, so these modules are loaded alongside
   * it.
   */
  private static final Class<?>[] INCLUDES = { ProductionLanrodexApiModule.class, ScenarioModule.class };

  public VAMApiModule$$ModuleAdapter() {
    // The final two flags line up with complete = false and library = true on VAMApiModule's
    // annotation, and overrides is false.
    super(INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*entryPoint*/, true /*library*/);
  }

  @Override public VAMApiModule newModule() {
    return new VAMApiModule();
  }

  @Override public void getBindings(Map<String, Binding<?>> map) {
    // Each key is the qualifier's string form plus the type name, and must match exactly the
    // strings passed to requestBinding, as in VAMApiRemote$$InjectAdapter.
    map.put("@javax.inject.Named(value=VAM_API_DISPATCHER)/com.lanrodex.api.scenario.ApiScenarioDispatcher",
        new ProvideApiDispatcherProvidesAdapter(module));
    map.put("@javax.inject.Named(value=VAM_API)/com.lanrodex.account.core.boundary.VAMApi",
        new ProvideVAMApiProvidesAdapter(module));
  }

  /**
   * A {@code Binding<ApiScenarioDispatcher>} implementation which satisfies
   * Dagger's infrastructure requirements including: 
   * Using the @Provides-annotated method as a factory for instances of
   * ApiScenarioDispatcher.
   */
  public static final class ProvideApiDispatcherProvidesAdapter extends Binding<ApiScenarioDispatcher> implements Provider<ApiScenarioDispatcher> {
    private final VAMApiModule module;
    private Binding<LanrodexApiPrivate> api;

    public ProvideApiDispatcherProvidesAdapter(VAMApiModule module) {
      // The true flag marks this binding as a singleton, matching @Singleton on
      // provideApiDispatcher, so the linker keeps one dispatcher; the null members key means no
      // members injection.
      super("@javax.inject.Named(value=VAM_API_DISPATCHER)/com.lanrodex.api.scenario.ApiScenarioDispatcher", null, true,
          "com.lanrodex.account.core.framework.VAMApiModule.provideApiDispatcher()");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // No method in this module provides API_PRIVATE; complete = false lets it come from
      // elsewhere in the graph.
      api = (Binding<LanrodexApiPrivate>) linker.requestBinding("@javax.inject.Named(value=API_PRIVATE)/com.lanrodex.api.boundary.LanrodexApiPrivate", VAMApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(api);
    }

    @Override public ApiScenarioDispatcher get() {
      return module.provideApiDispatcher(api.get());
    }
  }

  /**
   * A {@code Binding<VAMApi>} implementation which satisfies
   * Dagger's infrastructure requirements including: 
   * Using the @Provides-annotated method as a factory for instances of
   * VAMApi.
   */
  public static final class ProvideVAMApiProvidesAdapter extends Binding<VAMApi> implements Provider<VAMApi> {
    private final VAMApiModule module;
    private Binding<ApiScenarioDispatcher> dispatcher;

    public ProvideVAMApiProvidesAdapter(VAMApiModule module) {
      // Not a singleton, so each get calls provideVAMApi again and builds a new VAMApiRemote
      // around the shared dispatcher.
      super("@javax.inject.Named(value=VAM_API)/com.lanrodex.account.core.boundary.VAMApi", null, false,
          "com.lanrodex.account.core.framework.VAMApiModule.provideVAMApi()");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      dispatcher = (Binding<ApiScenarioDispatcher>) linker.requestBinding("@javax.inject.Named(value=VAM_API_DISPATCHER)/com.lanrodex.api.scenario.ApiScenarioDispatcher", VAMApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(dispatcher);
    }

    @Override public VAMApi get() {
      return module.provideVAMApi(dispatcher.get());
    }
  }

}
