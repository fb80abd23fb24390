/*
 * Registers MockAuthorityApiModule's six providers with the injection linker, along with the two
 * modules it includes. Two chains result. A LanrodexApiPublic feeds the AUTH_API_PUBLIC
 * ScenarioFactory, which feeds its ScenarioDispatcher. A MockAuthorityApi under AUTHORITY_PUBLIC
 * feeds the AUTHORITY_FACTORY ObservableScenarioFactory, which feeds the AUTHORITY_DISPATCHER
 * dispatcher that AuthorityModule's TokenProvider consumes. Each adapter with a dependency looks
 * it up in attach, reports it in getDependencies and reads it in get, so linking must finish
 * before any get call.
 */
package com.lanrodex.authority.framework;

import com.lanrodex.api.boundary.LanrodexApiPublic;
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

public final class MockAuthorityApiModule$$ModuleAdapter extends ModuleAdapter<com.lanrodex.authority.framework.MockAuthorityApiModule> {
  /* A set of classes that can be injected by this module */
  private static final String[] INJECTS = { };
  /* Classes whose static members are injected */
  private static final Class<?>[] STATIC_INJECTIONS = { };
  /* Modules included by this module */
  private static final Class<?>[] INCLUDES = { com.lanrodex.api.framework.MockLanrodexApiModule.class, com.lanrodex.authority.framework.AuthorityModule.class};

  /**
   * Nothing is injected directly and nothing overrides. The two listed modules load with this one,
   * complete false allows dependencies left unbound here, and library true matches the annotation.
   */
  public MockAuthorityApiModule$$ModuleAdapter() {
    super(INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public com.lanrodex.authority.framework.MockAuthorityApiModule newModule() {
    return new com.lanrodex.authority.framework.MockAuthorityApiModule();
  }

  @Override
  public void getBindings(Map<String, Binding<?>> bindings) {
    // Each key joins the @Named qualifier and the type's full name. The adapters below find one
    // another only through these strings, so any requestBinding key must match one of them
    // character for character.
    bindings.put("@javax.inject.Named(value=AUTH_API_PUBLIC)/com.lanrodex.api.boundary.LanrodexApiPublic", new ProvideLanrodexApiLevelProvidesAdapter(module));
    bindings.put("@javax.inject.Named(value=AUTH_API_PUBLIC)/com.lanrodex.pluginlib.scenario.ScenarioFactory", new ProvideApiPublicFactoryProvidesAdapter(module));
    bindings.put("@javax.inject.Named(value=AUTH_API_PUBLIC)/com.lanrodex.pluginlib.scenario.ScenarioDispatcher", new ProvideApiPublicDispatcherProvidesAdapter(module));
    bindings.put("@javax.inject.Named(value=AUTHORITY_PUBLIC)/com.lanrodex.authority.boundary.AuthorityAPI", new ProvideAuthorityApiLevelProvidesAdapter(module));
    bindings.put("@javax.inject.Named(value=AUTHORITY_DISPATCHER)/com.lanrodex.pluginlib.scenario.ObservableScenarioDispatcher", new ProvideObservableAuthorityDispatcherProvidesAdapter(module));
    bindings.put("@javax.inject.Named(value=AUTHORITY_FACTORY)/com.lanrodex.pluginlib.scenario.ObservableScenarioFactory", new ProvideObservableAuthorityFactoryProvidesAdapter(module));
  }

  /**
   * Supplies the AUTHORITY_FACTORY factory built around the AUTHORITY_PUBLIC api. The true
   * singleton flag passed to super means one factory is kept per graph rather than one per
   * injection.
   */
  public static final class ProvideObservableAuthorityFactoryProvidesAdapter
      extends Binding<ObservableScenarioFactory>
      implements Provider<ObservableScenarioFactory> {
    private final com.lanrodex.authority.framework.MockAuthorityApiModule module;
    private Binding<AuthorityAPI> api;

    public ProvideObservableAuthorityFactoryProvidesAdapter(com.lanrodex.authority.framework.MockAuthorityApiModule module) {
      super("@javax.inject.Named(value=AUTHORITY_FACTORY)/com.lanrodex.pluginlib.scenario.ObservableScenarioFactory", null, true, "com.lanrodex.authority.framework.MockAuthorityApiModule.provideObservableAuthorityFactory()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Requests the AUTHORITY_PUBLIC binding, naming this module as the requester. If get() runs
      // before this, api is null and the call throws NullPointerException.
      api = (Binding<AuthorityAPI>) linker.requestBinding("@javax.inject.Named(value=AUTHORITY_PUBLIC)/com.lanrodex.authority.boundary.AuthorityAPI", com.lanrodex.authority.framework.MockAuthorityApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(api);
    }

    @Override
    public ObservableScenarioFactory get() {
      // The api binding is a singleton, so the factory wraps the same MockAuthorityApi that any
      // other AUTHORITY_PUBLIC consumer receives.
      return module.provideObservableAuthorityFactory(api.get());
    }
  }

  /**
   * Supplies AUTHORITY_DISPATCHER, the key that AuthorityModule's TokenProvider adapter requests.
   * It depends on AUTHORITY_FACTORY, so resolving it pulls in the whole chain: api, then factory,
   * then dispatcher.
   */
  public static final class ProvideObservableAuthorityDispatcherProvidesAdapter
      extends Binding<ObservableScenarioDispatcher>
      implements Provider<ObservableScenarioDispatcher> {
    private final com.lanrodex.authority.framework.MockAuthorityApiModule module;
    private Binding<ObservableScenarioFactory> factory;

    public ProvideObservableAuthorityDispatcherProvidesAdapter(com.lanrodex.authority.framework.MockAuthorityApiModule module) {
      super("@javax.inject.Named(value=AUTHORITY_DISPATCHER)/com.lanrodex.pluginlib.scenario.ObservableScenarioDispatcher", null, true, "com.lanrodex.authority.framework.MockAuthorityApiModule.provideObservableAuthorityDispatcher()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // The key must be the AUTHORITY_FACTORY key registered in getBindings. A mismatch leaves
      // this dependency unresolved at link time.
      factory = (Binding<ObservableScenarioFactory>) linker.requestBinding("@javax.inject.Named(value=AUTHORITY_FACTORY)/com.lanrodex.pluginlib.scenario.ObservableScenarioFactory", com.lanrodex.authority.framework.MockAuthorityApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(factory);
    }

    @Override
    public ObservableScenarioDispatcher get() {
      // factory.get() yields the singleton factory, so the dispatcher and the factory it wraps are
      // each built once per graph.
      return module.provideObservableAuthorityDispatcher(factory.get());
    }
  }

  /**
   * Has no dependencies, so it overrides neither attach nor getDependencies. The singleton flag
   * means one MockAuthorityApi is shared by every AUTHORITY_PUBLIC injection.
   */
  public static final class ProvideAuthorityApiLevelProvidesAdapter
      extends Binding<AuthorityAPI>
      implements Provider<AuthorityAPI> {
    private final com.lanrodex.authority.framework.MockAuthorityApiModule module;

    public ProvideAuthorityApiLevelProvidesAdapter(com.lanrodex.authority.framework.MockAuthorityApiModule module) {
      super("@javax.inject.Named(value=AUTHORITY_PUBLIC)/com.lanrodex.authority.boundary.AuthorityAPI", null, true, "com.lanrodex.authority.framework.MockAuthorityApiModule.provideAuthorityApiLevel()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public AuthorityAPI get() {
      return module.provideAuthorityApiLevel();
    }
  }

  /**
   * Builds the AUTH_API_PUBLIC ScenarioDispatcher from the AUTH_API_PUBLIC factory. Both bindings
   * are singletons, so one dispatcher is paired with one factory.
   */
  public static final class ProvideApiPublicDispatcherProvidesAdapter
      extends Binding<ScenarioDispatcher>
      implements Provider<ScenarioDispatcher> {
    private final com.lanrodex.authority.framework.MockAuthorityApiModule module;
    private Binding<ScenarioFactory> factory;

    public ProvideApiPublicDispatcherProvidesAdapter(com.lanrodex.authority.framework.MockAuthorityApiModule module) {
      super("@javax.inject.Named(value=AUTH_API_PUBLIC)/com.lanrodex.pluginlib.scenario.ScenarioDispatcher", null, true, "com.lanrodex.authority.framework.MockAuthorityApiModule.provideApiPublicDispatcher()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Requests the AUTH_API_PUBLIC ScenarioFactory key registered above. get() uses it, so
      // attach must come first.
      factory = (Binding<ScenarioFactory>) linker.requestBinding("@javax.inject.Named(value=AUTH_API_PUBLIC)/com.lanrodex.pluginlib.scenario.ScenarioFactory", com.lanrodex.authority.framework.MockAuthorityApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(factory);
    }

    @Override
    public ScenarioDispatcher get() {
      return module.provideApiPublicDispatcher(factory.get());
    }
  }

  /**
   * Builds the AUTH_API_PUBLIC ScenarioFactory around the AUTH_API_PUBLIC LanrodexApiPublic.
   */
  public static final class ProvideApiPublicFactoryProvidesAdapter
      extends Binding<ScenarioFactory>
      implements Provider<ScenarioFactory> {
    private final com.lanrodex.authority.framework.MockAuthorityApiModule module;
    private Binding<LanrodexApiPublic> api;

    public ProvideApiPublicFactoryProvidesAdapter(com.lanrodex.authority.framework.MockAuthorityApiModule module) {
      super("@javax.inject.Named(value=AUTH_API_PUBLIC)/com.lanrodex.pluginlib.scenario.ScenarioFactory", null, true, "com.lanrodex.authority.framework.MockAuthorityApiModule.provideApiPublicFactory()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      api = (Binding<LanrodexApiPublic>) linker.requestBinding("@javax.inject.Named(value=AUTH_API_PUBLIC)/com.lanrodex.api.boundary.LanrodexApiPublic", com.lanrodex.authority.framework.MockAuthorityApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reporting api here lets the linker confirm that the AUTH_API_PUBLIC LanrodexApiPublic is
      // bound before this factory is used.
      getBindings.add(api);
    }

    @Override
    public ScenarioFactory get() {
      return module.provideApiPublicFactory(api.get());
    }
  }

  /**
   * No attach or getDependencies because provideLanrodexApiLevel takes no arguments.
   */
  public static final class ProvideLanrodexApiLevelProvidesAdapter
      extends Binding<LanrodexApiPublic>
      implements Provider<LanrodexApiPublic> {
    private final com.lanrodex.authority.framework.MockAuthorityApiModule module;

    public ProvideLanrodexApiLevelProvidesAdapter(com.lanrodex.authority.framework.MockAuthorityApiModule module) {
      // false matches the missing @Singleton, so each get() returns a new MockLanrodexApiPublic.
      super("@javax.inject.Named(value=AUTH_API_PUBLIC)/com.lanrodex.api.boundary.LanrodexApiPublic", null, false, "com.lanrodex.authority.framework.MockAuthorityApiModule.provideLanrodexApiLevel()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public LanrodexApiPublic get() {
      return module.provideLanrodexApiLevel();
    }
  }
}
