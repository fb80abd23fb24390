/*
 * Dagger module adapter for ProductionCatalogApiModule, with the same two named bindings and the
 * same dependency chain as the CatalogApiModule adapter. attach on each binding must run before
 * get, which then calls provideApiDispatcher or provideCatalogApiLevel on the module instance
 * newModule created. Renaming or re-typing those module methods requires matching changes in the
 * description strings and get calls here.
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

public final class ProductionCatalogApiModule$$ModuleAdapter extends ModuleAdapter<ProductionCatalogApiModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  /**
   * Listing ProductionLanrodexApiModule here is what pulls that module into the graph whenever
   * this one is installed.
   */
  private static final Class<?>[] INCLUDES = { ProductionLanrodexApiModule.class, ScenarioModule.class };

  public ProductionCatalogApiModule$$ModuleAdapter() {
    // Arguments mirror the @Module attributes: no injects or static injections, overrides false,
    // the two included modules, complete false and library true.
    super(INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public ProductionCatalogApiModule newModule() {
    return new ProductionCatalogApiModule();
  }

  @Override
  public void getBindings(Map<String, Binding<?>> map) {
    map.put("@javax.inject.Named(value=CATALOG_API_DISPATCHER)/com.lanrodex.api.scenario.ApiScenarioDispatcher",new ProvideApiDispatcherProvidesAdapter(module));
    // Both keys equal those of the CatalogApiModule adapter, and overrides is false, so the two
    // adapters conflict if installed together.
    map.put("@javax.inject.Named(value=CATALOG_API)/com.lanrodex.search.boundary.CatalogAPI",new ProvideCatalogApiLevelProvidesAdapter(module));
  }

  public static final class ProvideApiDispatcherProvidesAdapter extends Binding<ApiScenarioDispatcher> implements Provider<ApiScenarioDispatcher> {
    private final ProductionCatalogApiModule module;

    private Binding<LanrodexApiPublic> api;

    public ProvideApiDispatcherProvidesAdapter(ProductionCatalogApiModule module) {
      // Singleton true matches @Singleton on provideApiDispatcher; the graph builds the dispatcher
      // once and reuses it.
      super("@javax.inject.Named(value=CATALOG_API_DISPATCHER)/com.lanrodex.api.scenario.ApiScenarioDispatcher", null, true, "com.lanrodex.search.framework.ProductionCatalogApiModule.provideApiDispatcher()");
      this.module = module;
      // Marked as library so an unused binding raises no error.
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Requests API_PUBLIC, which this module does not bind; an included or sibling module must
      // supply it.
      api = (Binding<LanrodexApiPublic>) linker.requestBinding("@javax.inject.Named(value=API_PUBLIC)/com.lanrodex.api.boundary.LanrodexApiPublic", ProductionCatalogApiModule.class, getClass().getClassLoader());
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
    private final ProductionCatalogApiModule module;

    private Binding<ApiScenarioDispatcher> dispatcher;

    public ProvideCatalogApiLevelProvidesAdapter(ProductionCatalogApiModule module) {
      // Singleton false: each get creates a new CatalogApiRemote around the shared dispatcher.
      super("@javax.inject.Named(value=CATALOG_API)/com.lanrodex.search.boundary.CatalogAPI", null, false, "com.lanrodex.search.framework.ProductionCatalogApiModule.provideCatalogApiLevel()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      dispatcher = (Binding<ApiScenarioDispatcher>) linker.requestBinding("@javax.inject.Named(value=CATALOG_API_DISPATCHER)/com.lanrodex.api.scenario.ApiScenarioDispatcher", ProductionCatalogApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(dispatcher);
    }

    @Override
    public CatalogAPI get() {
      // dispatcher is set by attach, so calling get before linking fails.
      return module.provideCatalogApiLevel(dispatcher.get());
    }
  }
}
