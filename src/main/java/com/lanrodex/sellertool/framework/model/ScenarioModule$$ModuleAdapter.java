/*
 * Registers two singleton provider bindings, keyed by NATIVE_DISPATCHER and VAM_DISPATCHER, that
 * build the dispatchers through ScenarioModule. After getBindings adds them, the Linker calls
 * attach to fetch the Application, SharedPreferences, VAMApi and TokenProvider bindings.
 * getDependencies reports them for validation, and get passes their values to the module's
 * provider methods.
 */
package com.lanrodex.sellertool.framework.model;

import android.app.Application;
import android.content.SharedPreferences;

import com.lanrodex.account.core.boundary.VAMApi;
import com.lanrodex.authority.provider.TokenProvider;
import com.lanrodex.pluginlib.scenario.ObservableScenarioDispatcher;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Module adapter for {@link ScenarioModule}, written by hand like the others.
 */
public final class ScenarioModule$$ModuleAdapter extends ModuleAdapter<ScenarioModule> {
  /**
   * The module lists no injected types and no static injections, and it includes no other module.
   */
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public ScenarioModule$$ModuleAdapter() {
    // The flags mirror the annotation: no overrides, not complete, library.
    super(INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  /**
   * Supplies the instance whose provider methods both bindings call.
   */
  @Override public ScenarioModule newModule() {
    return new ScenarioModule();
  }

  /**
   * Both keys carry their Named qualifier and the ObservableScenarioDispatcher type, as
   * ControllerModule requests them.
   */
  @Override public void getBindings(Map<String, Binding<?>> map) {
    // Each key pairs the qualifier with the type after a slash. The string must match exactly, or
    // the dispatcher stays unbound for anything that requests it.
    map.put("@javax.inject.Named(value=NATIVE_DISPATCHER)/com.lanrodex.pluginlib.scenario.ObservableScenarioDispatcher", new ProvideNativeDispatcherProvidesAdapter(module));
    map.put("@javax.inject.Named(value=VAM_DISPATCHER)/com.lanrodex.pluginlib.scenario.ObservableScenarioDispatcher", new ProvideVAMDispatcherProvidesAdapter(module));
  }

  /**
   * Singleton, so the graph builds one native dispatcher.
   */
  public static final class ProvideNativeDispatcherProvidesAdapter extends Binding<ObservableScenarioDispatcher> implements Provider<ObservableScenarioDispatcher> {
    /**
     * Set in attach; null until the Linker links this binding.
     */
    private Binding<Application> app;
    private Binding<SharedPreferences> prefs;

    private final ScenarioModule module;

    public ProvideNativeDispatcherProvidesAdapter(ScenarioModule module) {
      // true marks the binding singleton, and the null members key means it only provides. The
      // last string names the provider method that requires the dependencies.
      super("@javax.inject.Named(value=NATIVE_DISPATCHER)/com.lanrodex.pluginlib.scenario.ObservableScenarioDispatcher", null, true, "com.lanrodex.sellertool.framework.model.ScenarioModule.provideNativeDispatcher()");
      this.module = module;
      // Library, so the binding is not reported when nothing in the graph injects it.
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      // Needs only Application and SharedPreferences. Since the module is not complete, other
      // modules in the graph must bind both.
      app = (Binding<Application>) linker.requestBinding("android.app.Application", ScenarioModule.class, getClass().getClassLoader());
      prefs = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", ScenarioModule.class, getClass().getClassLoader());
    }

    /**
     * Reported for validation; injectMembersBindings stays empty because the dispatcher comes from
     * the module method.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(app);
      getBindings.add(prefs);
    }

    @Override public ObservableScenarioDispatcher get() {
      // As a singleton, this runs once per graph and later requests reuse the result; a newly
      // built graph builds it again.
      return module.provideNativeDispatcher(app.get(), prefs.get());
    }
  }

  /**
   * Singleton, so the graph builds one VAM dispatcher holding one token provider.
   */
  public static final class ProvideVAMDispatcherProvidesAdapter extends Binding<ObservableScenarioDispatcher> implements Provider<ObservableScenarioDispatcher> {
    /**
     * Four dependencies, read in get in the same order as provideVAMDispatcher's parameters.
     */
    private Binding<VAMApi> api;
    private Binding<Application> app;
    private Binding<SharedPreferences> prefs;
    private Binding<TokenProvider> tokenProvider;

    private final ScenarioModule module;

    public ProvideVAMDispatcherProvidesAdapter(ScenarioModule module) {
      // Singleton as well, so every VAM_DISPATCHER request in one graph gets the same dispatcher.
      super("@javax.inject.Named(value=VAM_DISPATCHER)/com.lanrodex.pluginlib.scenario.ObservableScenarioDispatcher", null, true, "com.lanrodex.sellertool.framework.model.ScenarioModule.provideVAMDispatcher()");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      // VAM_API is a Named key, while the unqualified Application, SharedPreferences and
      // TokenProvider keys are just the type names.
      api = (Binding<VAMApi>) linker.requestBinding("@javax.inject.Named(value=VAM_API)/com.lanrodex.account.core.boundary.VAMApi", ScenarioModule.class, getClass().getClassLoader());
      app = (Binding<Application>) linker.requestBinding("android.app.Application", ScenarioModule.class, getClass().getClassLoader());
      prefs = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", ScenarioModule.class, getClass().getClassLoader());
      tokenProvider = (Binding<TokenProvider>) linker.requestBinding("com.lanrodex.authority.provider.TokenProvider", ScenarioModule.class, getClass().getClassLoader());
    }

    /**
     * All four are get-bindings; the graph checks that each resolves before the dispatcher is
     * built.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(api);
      getBindings.add(app);
      getBindings.add(prefs);
      getBindings.add(tokenProvider);
    }

    @Override public ObservableScenarioDispatcher get() {
      // Values are read at call time. attach must have run first, or the fields are still null.
      return module.provideVAMDispatcher(api.get(), app.get(), prefs.get(), tokenProvider.get());
    }
  }
}
