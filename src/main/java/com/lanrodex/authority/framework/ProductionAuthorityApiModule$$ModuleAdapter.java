/*
 * Registers seven singleton bindings for the authority wiring with the object graph, each a
 * Provider that calls one provides-method of ProductionAuthorityApiModule. getBindings fills the
 * graph's map under string keys that join the @Named qualifier with the type. The Linker then
 * calls attach on each binding so it can look up the bindings it depends on by those same keys.
 * Data flows from the API_PUBLIC and API_PRIVATE APIs to two scenario factories, then two
 * dispatchers, which together build the AuthorityAPI that in turn feeds the observable factory and
 * dispatcher. Each get() reads fields set in attach, so linking must finish before any value is
 * requested.
 */
package com.lanrodex.authority.framework;

import com.lanrodex.api.boundary.LanrodexApiPrivate;
import com.lanrodex.api.boundary.LanrodexApiPublic;
import com.lanrodex.api.framework.ProductionLanrodexApiModule;
import com.lanrodex.authority.boundary.AuthorityAPI;
import com.lanrodex.pluginlib.scenario.ObservableScenarioDispatcher;
import com.lanrodex.pluginlib.scenario.ObservableScenarioFactory;
import com.lanrodex.pluginlib.scenario.ScenarioDispatcher;
import com.lanrodex.pluginlib.scenario.ScenarioFactory;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * A manager of modules and provides method bindings for the object graph.
 */
public final class ProductionAuthorityApiModule$$ModuleAdapter extends ModuleAdapter<ProductionAuthorityApiModule> {
  /**
   * No injection entry points or static injections are declared, so this adapter only contributes
   * provides-bindings, while INCLUDES pulls in both listed modules whenever this one is loaded.
   */
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {
    ProductionLanrodexApiModule.class,
    AuthorityModule.class,
  };

  public ProductionAuthorityApiModule$$ModuleAdapter() {
    // The flags say the module overrides nothing, is not complete (keys it needs, such as
    // API_PUBLIC and API_PRIVATE, are not bound here), and is a library, matching the
    // @dagger.Module annotation on ProductionAuthorityApiModule.
    super(INJECTS, STATIC_INJECTIONS, false , INCLUDES, false , true );
  }

  /**
   * Supplies the module instance whose provides-methods the bindings below call; the module takes
   * no constructor arguments, so a plain new is enough.
   */
  @Override public ProductionAuthorityApiModule newModule() {
    return new ProductionAuthorityApiModule();
  }

  @Override
  public void getBindings(Map<String, Binding<?>> map) {
    // Keys must match the strings the bindings request in attach character for character; two
    // ScenarioFactory and two ScenarioDispatcher entries share a type and differ only by the Named
    // value, e.g. AUTH_API_PUBLIC versus AUTH_API_PRIVATE.
    map.put("@javax.inject.Named(value=AUTH_API_PUBLIC)/com.lanrodex.pluginlib.scenario.ScenarioFactory", new ProvideApiPublicFactoryProvidesAdapter(module));
    map.put("@javax.inject.Named(value=AUTH_API_PRIVATE)/com.lanrodex.pluginlib.scenario.ScenarioFactory", new ProvideApiPrivateFactoryProvidesAdapter(module));
    map.put("@javax.inject.Named(value=AUTH_API_PUBLIC)/com.lanrodex.pluginlib.scenario.ScenarioDispatcher", new ProvideApiPublicDispatcherProvidesAdapter(module));
    map.put("@javax.inject.Named(value=AUTH_API_PRIVATE)/com.lanrodex.pluginlib.scenario.ScenarioDispatcher", new ProvideApiPrivateDispatcherProvidesAdapter(module));
    // The AuthorityAPI entry depends on both dispatcher entries, and the AUTHORITY_FACTORY entry
    // depends on it in turn; the order of puts does not matter because links are resolved by key.
    map.put("@javax.inject.Named(value=AUTHORITY_PUBLIC)/com.lanrodex.authority.boundary.AuthorityAPI", new ProvidePublicAuthorityApiLevelProvidesAdapter(module));
    map.put("@javax.inject.Named(value=AUTHORITY_DISPATCHER)/com.lanrodex.pluginlib.scenario.ObservableScenarioDispatcher", new ProvideObservableAuthorityDispatcherProvidesAdapter(module));
    map.put("@javax.inject.Named(value=AUTHORITY_FACTORY)/com.lanrodex.pluginlib.scenario.ObservableScenarioFactory", new ProvideObservableAuthorityFactoryProvidesAdapter(module));
  }

  /**
   * Provides method injection bindings.
   */
  public static final class ProvideApiPublicFactoryProvidesAdapter extends Binding<ScenarioFactory> implements Provider<ScenarioFactory> {
    private final ProductionAuthorityApiModule module;
    private Binding<LanrodexApiPublic> api;

    public ProvideApiPublicFactoryProvidesAdapter(ProductionAuthorityApiModule module) {
      // Arguments are the key this binding answers to, no members-injection key, true for
      // singleton so the graph keeps the first result, and the provides-method named in error
      // messages.
      super("@javax.inject.Named(value=AUTH_API_PUBLIC)/com.lanrodex.pluginlib.scenario.ScenarioFactory", null, true , "com.lanrodex.authority.framework.ProductionAuthorityApiModule.provideApiPublicFactory()");
      this.module = module;
      // Marks the binding as library, so it is not reported as unused when nothing in the graph
      // requests it.
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Resolves the API_PUBLIC binding, which this adapter does not register itself; the module
      // class and class loader tell the linker who asked and how to load the type.
      api = (Binding<LanrodexApiPublic>) linker.requestBinding("@javax.inject.Named(value=API_PUBLIC)/com.lanrodex.api.boundary.LanrodexApiPublic", ProductionAuthorityApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reporting api here lets graph validation see that this binding needs the public API before
      // any get() is called.
      getBindings.add(api);
    }

    @Override
    public ScenarioFactory get() {
      // Relies on attach having set api; the public API value is passed straight to
      // provideApiPublicFactory.
      return module.provideApiPublicFactory(api.get());
    }
  }

  /**
   * Provides method injection bindings.
   */
  public static final class ProvideApiPrivateFactoryProvidesAdapter extends Binding<ScenarioFactory> implements Provider<ScenarioFactory> {
    private final ProductionAuthorityApiModule module;
    private Binding<LanrodexApiPrivate> api;

    public ProvideApiPrivateFactoryProvidesAdapter(ProductionAuthorityApiModule module) {
      super("@javax.inject.Named(value=AUTH_API_PRIVATE)/com.lanrodex.pluginlib.scenario.ScenarioFactory", null, true , "com.lanrodex.authority.framework.ProductionAuthorityApiModule.provideApiPrivateFactory()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Same shape as the public factory, but resolves the API_PRIVATE key, so the private factory
      // wraps LanrodexApiPrivate.
      api = (Binding<LanrodexApiPrivate>) linker.requestBinding("@javax.inject.Named(value=API_PRIVATE)/com.lanrodex.api.boundary.LanrodexApiPrivate", ProductionAuthorityApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(api);
    }

    @Override
    public ScenarioFactory get() {
      return module.provideApiPrivateFactory(api.get());
    }
  }

  /**
   * Provides method injection bindings.
   */
  public static final class ProvideApiPublicDispatcherProvidesAdapter extends Binding<ScenarioDispatcher> implements Provider<ScenarioDispatcher> {
    private final ProductionAuthorityApiModule module;
    private Binding<ScenarioFactory> factory;

    public ProvideApiPublicDispatcherProvidesAdapter(ProductionAuthorityApiModule module) {
      super("@javax.inject.Named(value=AUTH_API_PUBLIC)/com.lanrodex.pluginlib.scenario.ScenarioDispatcher", null, true , "com.lanrodex.authority.framework.ProductionAuthorityApiModule.provideApiPublicDispatcher()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Requests the AUTH_API_PUBLIC ScenarioFactory key, which is the entry this same adapter
      // registers in getBindings, so the dispatcher is built on the public factory.
      factory = (Binding<ScenarioFactory>) linker.requestBinding("@javax.inject.Named(value=AUTH_API_PUBLIC)/com.lanrodex.pluginlib.scenario.ScenarioFactory", ProductionAuthorityApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(factory);
    }

    @Override
    public ScenarioDispatcher get() {
      // factory.get() yields the singleton public factory, so this dispatcher and any other
      // consumer of that key share one ApiScenarioFactory.
      return module.provideApiPublicDispatcher(factory.get());
    }
  }

  /**
   * Provides method injection bindings.
   */
  public static final class ProvideApiPrivateDispatcherProvidesAdapter extends Binding<ScenarioDispatcher> implements Provider<ScenarioDispatcher> {
    private final ProductionAuthorityApiModule module;
    private Binding<ScenarioFactory> factory;

    public ProvideApiPrivateDispatcherProvidesAdapter(ProductionAuthorityApiModule module) {
      super("@javax.inject.Named(value=AUTH_API_PRIVATE)/com.lanrodex.pluginlib.scenario.ScenarioDispatcher", null, true , "com.lanrodex.authority.framework.ProductionAuthorityApiModule.provideApiPrivateDispatcher()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Uses the AUTH_API_PRIVATE factory key; swapping it with the public key would give the
      // private dispatcher the public factory.
      factory = (Binding<ScenarioFactory>) linker.requestBinding("@javax.inject.Named(value=AUTH_API_PRIVATE)/com.lanrodex.pluginlib.scenario.ScenarioFactory", ProductionAuthorityApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(factory);
    }

    @Override
    public ScenarioDispatcher get() {
      return module.provideApiPrivateDispatcher(factory.get());
    }
  }

  /**
   * Provides method injection bindings.
   */
  public static final class ProvidePublicAuthorityApiLevelProvidesAdapter extends Binding<AuthorityAPI> implements Provider<AuthorityAPI> {
    private final ProductionAuthorityApiModule module;
    private Binding<ScenarioDispatcher> dispatcher;
    private Binding<ScenarioDispatcher> dispatcherPrivate;

    public ProvidePublicAuthorityApiLevelProvidesAdapter(ProductionAuthorityApiModule module) {
      super("@javax.inject.Named(value=AUTHORITY_PUBLIC)/com.lanrodex.authority.boundary.AuthorityAPI", null, true , "com.lanrodex.authority.framework.ProductionAuthorityApiModule.providePublicAuthorityApiLevel()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Both requests have the same ScenarioDispatcher type and differ only by their Named value;
      // dispatcher takes the public one and dispatcherPrivate the private one.
      dispatcher = (Binding<ScenarioDispatcher>) linker.requestBinding("@javax.inject.Named(value=AUTH_API_PUBLIC)/com.lanrodex.pluginlib.scenario.ScenarioDispatcher", ProductionAuthorityApiModule.class, getClass().getClassLoader());
      dispatcherPrivate = (Binding<ScenarioDispatcher>) linker.requestBinding("@javax.inject.Named(value=AUTH_API_PRIVATE)/com.lanrodex.pluginlib.scenario.ScenarioDispatcher", ProductionAuthorityApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(dispatcher);
      getBindings.add(dispatcherPrivate);
    }

    @Override
    public AuthorityAPI get() {
      // Argument order matters: the public dispatcher is first and the private second, matching
      // the parameters of providePublicAuthorityApiLevel.
      return module.providePublicAuthorityApiLevel(dispatcher.get(), dispatcherPrivate.get());
    }
  }

  /**
   * Provides method injection bindings.
   */
  public static final class ProvideObservableAuthorityDispatcherProvidesAdapter extends Binding<ObservableScenarioDispatcher> implements Provider<ObservableScenarioDispatcher> {
    private final ProductionAuthorityApiModule module;
    private Binding<ObservableScenarioFactory> factory;

    public ProvideObservableAuthorityDispatcherProvidesAdapter(ProductionAuthorityApiModule module) {
      super("@javax.inject.Named(value=AUTHORITY_DISPATCHER)/com.lanrodex.pluginlib.scenario.ObservableScenarioDispatcher", null, true , "com.lanrodex.authority.framework.ProductionAuthorityApiModule.provideObservableAuthorityDispatcher()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Depends on AUTHORITY_FACTORY, which itself depends on AUTHORITY_PUBLIC, so building this
      // dispatcher first builds the whole chain from API_PUBLIC and API_PRIVATE.
      factory = (Binding<ObservableScenarioFactory>) linker.requestBinding("@javax.inject.Named(value=AUTHORITY_FACTORY)/com.lanrodex.pluginlib.scenario.ObservableScenarioFactory", ProductionAuthorityApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(factory);
    }

    @Override
    public ObservableScenarioDispatcher get() {
      return module.provideObservableAuthorityDispatcher(factory.get());
    }
  }

  /**
   * Provides method injection bindings.
   */
  public static final class ProvideObservableAuthorityFactoryProvidesAdapter extends Binding<ObservableScenarioFactory> implements Provider<ObservableScenarioFactory> {
    private final ProductionAuthorityApiModule module;
    private Binding<AuthorityAPI> api;

    public ProvideObservableAuthorityFactoryProvidesAdapter(ProductionAuthorityApiModule module) {
      super("@javax.inject.Named(value=AUTHORITY_FACTORY)/com.lanrodex.pluginlib.scenario.ObservableScenarioFactory", null, true , "com.lanrodex.authority.framework.ProductionAuthorityApiModule.provideObservableAuthorityFactory()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Links to the AuthorityAPI singleton, so the observable factory uses the same AuthorityAPI
      // instance as every other consumer of AUTHORITY_PUBLIC in the graph.
      api = (Binding<AuthorityAPI>) linker.requestBinding("@javax.inject.Named(value=AUTHORITY_PUBLIC)/com.lanrodex.authority.boundary.AuthorityAPI", ProductionAuthorityApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(api);
    }

    @Override
    public ObservableScenarioFactory get() {
      return module.provideObservableAuthorityFactory(api.get());
    }
  }
}
