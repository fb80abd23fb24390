/*
 * Registers two provider bindings with the dependency graph, one for each Named scenario key, and
 * each one calls the matching ScenarioModule method. getBindings adds them under their key
 * strings. The Linker then calls attach on each to look up the CatalogAPI, Application and
 * TokenProvider bindings. getDependencies reports those for graph validation, and get builds the
 * scenario from their current values.
 */
package com.lanrodex.search.framework;

import android.app.Application;

import com.lanrodex.authority.provider.TokenProvider;
import com.lanrodex.pluginlib.scenario.CoreObservableScenario;
import com.lanrodex.search.boundary.CatalogAPI;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.ModuleAdapter} for {@link com.lanrodex.search.framework.ScenarioModule}.
 */
public final class ScenarioModule$$ModuleAdapter extends ModuleAdapter<ScenarioModule> {
  /**
   * The three arrays are empty: the module lists no injected types and no static injections, and
   * it includes no other module.
   */
  private static final String[] INJECTS = {
  };
  private static final Class<?>[] STATIC_INJECTIONS = {
  };
  private static final Class<?>[] INCLUDES = {
  };

  public ScenarioModule$$ModuleAdapter() {
    // overrides = false, then the includes, complete = false and library = true, as on the module.
    super(INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  /**
   * Supplies the instance whose provider methods both bindings call.
   */
  @Override public ScenarioModule newModule() {
    return new ScenarioModule();
  }

  @Override public void getBindings(Map<String, Binding<?>> bindings) {
    // Each key is the Named qualifier, a slash and the type name. It must match the requester's
    // key character for character, or the binding is not found. Both bindings share the adapter's
    // module instance.
    bindings.put("@javax.inject.Named(value=CATALOG_EVENTS_SCENARIO)/com.lanrodex.pluginlib.scenario.CoreObservableScenario", new ProvideEventsScenarioProvidesAdapter(module));
    bindings.put("@javax.inject.Named(value=CATALOG_CATEGORIES_SCENARIO)/com.lanrodex.pluginlib.scenario.CoreObservableScenario", new ProvideCategoriesScenarioProvidesAdapter(module));
  }

  /**
   * This is the provider for CATALOG_EVENTS_SCENARIO, which builds an EventsScenario.
   */
  public static final class ProvideEventsScenarioProvidesAdapter extends Binding<CoreObservableScenario> implements Provider<CoreObservableScenario> {
    private final ScenarioModule module;

    /**
     * Set by attach; they stay null until the Linker links this binding, and get reads them.
     */
    private Binding<CatalogAPI> api;
    private Binding<Application> app;
    private Binding<TokenProvider> tokenProvider;

    public ProvideEventsScenarioProvidesAdapter(ScenarioModule module) {
      // The null members key means this binding only provides and does no member injection. false
      // leaves it unscoped, so every get builds a new EventsScenario. The last string identifies
      // the provider method that needs the dependencies.
      super("@javax.inject.Named(value=CATALOG_EVENTS_SCENARIO)/com.lanrodex.pluginlib.scenario.CoreObservableScenario", null, false, "com.lanrodex.search.framework.ScenarioModule.provideEventsScenario()");
      this.module = module;
      // Marks the binding as library, like the module's flag, so it is not reported when nothing
      // injects it.
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // requestBinding takes the key, the class that needs it and the class loader for the key's
      // type. CATALOG_API must come from another module, since this module is not complete.
      api = (Binding<CatalogAPI>) linker.requestBinding("@javax.inject.Named(value=CATALOG_API)/com.lanrodex.search.boundary.CatalogAPI", ScenarioModule.class, getClass().getClassLoader());
      app = (Binding<Application>) linker.requestBinding("android.app.Application", ScenarioModule.class, getClass().getClassLoader());
      tokenProvider = (Binding<TokenProvider>) linker.requestBinding("com.lanrodex.authority.provider.TokenProvider", ScenarioModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // All three are get-bindings. Nothing is member-injected, so injectMembersBindings is left
      // empty.
      getBindings.add(api);
      getBindings.add(app);
      getBindings.add(tokenProvider);
    }

    @Override
    public CoreObservableScenario get() {
      // Arguments follow the provider method's parameter order; each call builds a new scenario.
      return module.provideEventsScenario(api.get(), app.get(), tokenProvider.get());
    }
  }

  /**
   * This is the provider for CATALOG_CATEGORIES_SCENARIO, which builds a CategoriesScenario.
   */
  public static final class ProvideCategoriesScenarioProvidesAdapter extends Binding<CoreObservableScenario> implements Provider<CoreObservableScenario> {
    private final ScenarioModule module;

    private Binding<CatalogAPI> api;
    private Binding<Application> app;
    private Binding<TokenProvider> tokenProvider;

    public ProvideCategoriesScenarioProvidesAdapter(ScenarioModule module) {
      // Same flags as the events binding: unscoped, so each get builds a new CategoriesScenario.
      super("@javax.inject.Named(value=CATALOG_CATEGORIES_SCENARIO)/com.lanrodex.pluginlib.scenario.CoreObservableScenario", null, false, "com.lanrodex.search.framework.ScenarioModule.provideCategoriesScenario()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Requests the same three keys as the events binding, so both scenarios are built from the
      // same kinds of dependency.
      api = (Binding<CatalogAPI>) linker.requestBinding("@javax.inject.Named(value=CATALOG_API)/com.lanrodex.search.boundary.CatalogAPI", ScenarioModule.class, getClass().getClassLoader());
      app = (Binding<Application>) linker.requestBinding("android.app.Application", ScenarioModule.class, getClass().getClassLoader());
      tokenProvider = (Binding<TokenProvider>) linker.requestBinding("com.lanrodex.authority.provider.TokenProvider", ScenarioModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(api);
      getBindings.add(app);
      getBindings.add(tokenProvider);
    }

    @Override
    public CoreObservableScenario get() {
      // CategoriesScenario takes the same three arguments in the same order.
      return module.provideCategoriesScenario(api.get(), app.get(), tokenProvider.get());
    }
  }
}
