/*
 * Dagger module adapter for QACatalogApiModule, registering the CATALOG_API_DISPATCHER and
 * CATALOG_API bindings with the same key strings as the other catalog adapters. Each binding's
 * attach resolves its one dependency from the linker, getDependencies exposes it to graph
 * validation, and get calls the matching module method. The dispatcher is a singleton, while the
 * CatalogAPI binding creates a new instance per request.
 */
package com.lanrodex.search.framework;

import com.lanrodex.api.boundary.LanrodexApiPublic;
import com.lanrodex.api.framework.QALanrodexApiModule;
import com.lanrodex.api.scenario.ApiScenarioDispatcher;
import com.lanrodex.search.boundary.CatalogAPI;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

public final class QACatalogApiModule$$ModuleAdapter extends ModuleAdapter<QACatalogApiModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  /**
   * QALanrodexApiModule replaces ProductionLanrodexApiModule here, so installing this adapter
   * pulls that module into the graph.
   */
  private static final Class<?>[] INCLUDES = { QALanrodexApiModule.class, ScenarioModule.class };

  public QACatalogApiModule$$ModuleAdapter() {
    // Arguments mirror the @Module attributes: no injects or static injections, overrides false,
    // the two included modules, complete false and library true.
    super(INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public QACatalogApiModule newModule() {
    return new QACatalogApiModule();
  }

  @Override
  public void getBindings(Map<String, Binding<?>> map) {
    // Keys match the other catalog adapters exactly, which is what lets
    // CatalogApiRemote$$InjectAdapter resolve the dispatcher from whichever one is installed.
    map.put("@javax.inject.Named(value=CATALOG_API_DISPATCHER)/com.lanrodex.api.scenario.ApiScenarioDispatcher",new ProvideApiDispatcherProvidesAdapter(module));
    map.put("@javax.inject.Named(value=CATALOG_API)/com.lanrodex.search.boundary.CatalogAPI",new ProvideCatalogApiLevelProvidesAdapter(module));
  }

  public static final class ProvideApiDispatcherProvidesAdapter extends Binding<ApiScenarioDispatcher> implements Provider<ApiScenarioDispatcher> {
    private final QACatalogApiModule module;

    private Binding<LanrodexApiPublic> api;

    public ProvideApiDispatcherProvidesAdapter(QACatalogApiModule module) {
      // Singleton true matches @Singleton on provideApiDispatcher, so the dispatcher is built once
      // per graph.
      super("@javax.inject.Named(value=CATALOG_API_DISPATCHER)/com.lanrodex.api.scenario.ApiScenarioDispatcher", null, true, "com.lanrodex.search.framework.QACatalogApiModule.provideApiDispatcher()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // API_PUBLIC is bound elsewhere; complete = false permits that, but linking fails if no
      // installed module binds it.
      api = (Binding<LanrodexApiPublic>) linker.requestBinding("@javax.inject.Named(value=API_PUBLIC)/com.lanrodex.api.boundary.LanrodexApiPublic", QACatalogApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(api);
    }

    @Override
    public ApiScenarioDispatcher get() {
      return module.provideApiDispatcher(api.get());
    }
  }

  public static final class ProvideCatalogApiLevelProvidesAdapter extends Binding<CatalogAPI> implements Provider<CatalogAPI> {
    private final QACatalogApiModule module;

    private Binding<ApiScenarioDispatcher> dispatcher;

    public ProvideCatalogApiLevelProvidesAdapter(QACatalogApiModule module) {
      // Singleton false: each get calls provideCatalogApiLevel again, giving a new
      // CatalogApiRemote over the shared dispatcher.
      super("@javax.inject.Named(value=CATALOG_API)/com.lanrodex.search.boundary.CatalogAPI", null, false, "com.lanrodex.search.framework.QACatalogApiModule.provideCatalogApiLevel()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      dispatcher = (Binding<ApiScenarioDispatcher>) linker.requestBinding("@javax.inject.Named(value=CATALOG_API_DISPATCHER)/com.lanrodex.api.scenario.ApiScenarioDispatcher", QACatalogApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(dispatcher);
    }

    @Override
    public CatalogAPI get() {
      // dispatcher is null until attach runs.
      return module.provideCatalogApiLevel(dispatcher.get());
    }
  }
}
