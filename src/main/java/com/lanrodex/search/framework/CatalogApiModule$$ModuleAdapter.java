/*
 * Dagger module adapter for CatalogApiModule: newModule creates the module, getBindings registers
 * two named provider bindings, and each binding's attach resolves its one dependency before get
 * calls the matching module method. The chain runs from the API_PUBLIC LanrodexApiPublic to the
 * CATALOG_API_DISPATCHER dispatcher to the CATALOG_API CatalogAPI, so requesting CatalogAPI first
 * builds, or reuses, the dispatcher.
 */
package com.lanrodex.search.framework;

import com.lanrodex.api.boundary.LanrodexApiPublic;
import com.lanrodex.api.framework.ProductionLanrodexApiModule;
import com.lanrodex.api.scenario.ApiScenarioDispatcher;
import com.lanrodex.search.boundary.CatalogAPI;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

public final class CatalogApiModule$$ModuleAdapter extends ModuleAdapter<CatalogApiModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { ProductionLanrodexApiModule.class, ScenarioModule.class };

  public CatalogApiModule$$ModuleAdapter() {
    // Arguments mirror the @Module attributes: no injects or static injections, overrides false,
    // the two included modules, complete false and library true.
    super(INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public CatalogApiModule newModule() {
    return new CatalogApiModule();
  }

  @Override
  public void getBindings(Map<String, Binding<?>> map) {
    // These keys must equal the strings other bindings request, such as the one
    // CatalogApiRemote$$InjectAdapter attaches to; a mismatch leaves that request unresolved.
    map.put("@javax.inject.Named(value=CATALOG_API_DISPATCHER)/com.lanrodex.api.scenario.ApiScenarioDispatcher",new ProvideApiDispatcherProvidesAdapter(module));
    map.put("@javax.inject.Named(value=CATALOG_API)/com.lanrodex.search.boundary.CatalogAPI",new ProvideCatalogApiProvidesAdapter(module));
  }

  public static final class ProvideApiDispatcherProvidesAdapter extends Binding<ApiScenarioDispatcher> implements Provider<ApiScenarioDispatcher> {
    private final CatalogApiModule module;

    private Binding<LanrodexApiPublic> api;

    public ProvideApiDispatcherProvidesAdapter(CatalogApiModule module) {
      // The third argument true makes this binding a singleton, matching @Singleton on
      // provideApiDispatcher, so every CATALOG_API consumer shares one dispatcher.
      super("@javax.inject.Named(value=CATALOG_API_DISPATCHER)/com.lanrodex.api.scenario.ApiScenarioDispatcher", null, true, "com.lanrodex.search.framework.CatalogApiModule.provideApiDispatcher()");
      this.module = module;
      // A library binding is not reported as an error when nothing in the graph uses it.
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // API_PUBLIC is bound outside this module, which complete = false permits; linking fails if
      // no installed module binds it.
      api = (Binding<LanrodexApiPublic>) linker.requestBinding("@javax.inject.Named(value=API_PUBLIC)/com.lanrodex.api.boundary.LanrodexApiPublic", CatalogApiModule.class, getClass().getClassLoader());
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

  public static final class ProvideCatalogApiProvidesAdapter extends Binding<CatalogAPI> implements Provider<CatalogAPI> {
    private final CatalogApiModule module;

    private Binding<ApiScenarioDispatcher> dispatcher;

    public ProvideCatalogApiProvidesAdapter(CatalogApiModule module) {
      // Singleton false: each get yields a new CatalogApiRemote, yet all of them wrap the same
      // singleton dispatcher.
      super("@javax.inject.Named(value=CATALOG_API)/com.lanrodex.search.boundary.CatalogAPI", null, false, "com.lanrodex.search.framework.CatalogApiModule.provideCatalogApi()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      dispatcher = (Binding<ApiScenarioDispatcher>) linker.requestBinding("@javax.inject.Named(value=CATALOG_API_DISPATCHER)/com.lanrodex.api.scenario.ApiScenarioDispatcher", CatalogApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(dispatcher);
    }

    @Override
    public CatalogAPI get() {
      // Depends on attach having filled dispatcher; the module method then wraps it in
      // CatalogApiRemote.
      return module.provideCatalogApi(dispatcher.get());
    }
  }
}
