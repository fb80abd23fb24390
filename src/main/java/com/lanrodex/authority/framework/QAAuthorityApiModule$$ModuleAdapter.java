/*
 * Registers the seven keyed bindings of QAAuthorityApiModule with Dagger's linker and turns each
 * into a provider that calls the matching module method. getBindings puts one adapter per key into
 * the map. The linker then calls attach on each adapter, which looks up the binding it depends on
 * by key string. getDependencies reports that dependency to the linker, and get asks the
 * dependency for its value and hands it to the module. The keys chain together: the API_PUBLIC or
 * API_PRIVATE api feeds a ScenarioFactory, which feeds a ScenarioDispatcher; both dispatchers feed
 * AUTHORITY_PUBLIC, which feeds AUTHORITY_FACTORY and then AUTHORITY_DISPATCHER. attach must run
 * before get or getDependencies, because every dependency field starts out null.
 */
package com.lanrodex.authority.framework;

import com.lanrodex.api.boundary.LanrodexApiPrivate;
import com.lanrodex.api.boundary.LanrodexApiPublic;
import com.lanrodex.api.framework.QALanrodexApiModule;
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

public final class QAAuthorityApiModule$$ModuleAdapter extends ModuleAdapter<QAAuthorityApiModule> {
  /**
   * Nothing is injected through members or statically by this module, so both arrays are empty.
   */
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  /**
   * No method here provides API_PUBLIC or API_PRIVATE, so those bindings must come from an
   * included module or from another module in the same graph.
   */
  private static final Class<?>[] INCLUDES = {
    QALanrodexApiModule.class, 
    AuthorityModule.class, 
  };

  public QAAuthorityApiModule$$ModuleAdapter() {
    // complete is false because some attach methods request keys that this module does not
    // register. library is true, as in the @Module annotation. overrides is false, so these
    // bindings are not marked as replacements for others with the same key.
    super(INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  @Override
  public QAAuthorityApiModule newModule() {
    return new QAAuthorityApiModule();
  }

  @Override
  public void getBindings(Map<String, Binding<?>> map) {
    // Each key is the qualifier annotation text, a slash and the type name, and the attach methods
    // look bindings up by these exact strings, so a typo on either side leaves a dependency
    // unresolved. For example, ProvideApiPublicDispatcherProvidesAdapter requests the
    // AUTH_API_PUBLIC ScenarioFactory key registered on this line.
    map.put("@javax.inject.Named(value=AUTH_API_PUBLIC)/com.lanrodex.pluginlib.scenario.ScenarioFactory", new ProvideApiPublicFactoryProvidesAdapter(module));
    map.put("@javax.inject.Named(value=AUTH_API_PRIVATE)/com.lanrodex.pluginlib.scenario.ScenarioFactory", new ProvideApiPrivateFactoryProvidesAdapter(module));
    map.put("@javax.inject.Named(value=AUTH_API_PUBLIC)/com.lanrodex.pluginlib.scenario.ScenarioDispatcher", new ProvideApiPublicDispatcherProvidesAdapter(module));
    map.put("@javax.inject.Named(value=AUTH_API_PRIVATE)/com.lanrodex.pluginlib.scenario.ScenarioDispatcher", new ProvideApiPrivateDispatcherProvidesAdapter(module));
    map.put("@javax.inject.Named(value=AUTHORITY_PUBLIC)/com.lanrodex.authority.boundary.AuthorityAPI", new ProvidePublicAuthorityApiLevelProvidesAdapter(module));
    map.put("@javax.inject.Named(value=AUTHORITY_DISPATCHER)/com.lanrodex.pluginlib.scenario.ObservableScenarioDispatcher", new ProvideObservableAuthorityDispatcherProvidesAdapter(module));
    map.put("@javax.inject.Named(value=AUTHORITY_FACTORY)/com.lanrodex.pluginlib.scenario.ObservableScenarioFactory", new ProvideObservableAuthorityFactoryProvidesAdapter(module));
  }

  /**
   * Serves AUTHORITY_FACTORY, the link that needs the AUTHORITY_PUBLIC AuthorityAPI.
   */
  public static final class ProvideObservableAuthorityFactoryProvidesAdapter extends Binding<ObservableScenarioFactory> implements Provider<ObservableScenarioFactory> {
    private final QAAuthorityApiModule module;
    private Binding<AuthorityAPI> api;

    public ProvideObservableAuthorityFactoryProvidesAdapter(QAAuthorityApiModule module) {
      // The arguments are the provide key, no members key, singleton true to match @Singleton, and
      // a description of the providing method; get itself still builds a new object on every call.
      super("@javax.inject.Named(value=AUTHORITY_FACTORY)/com.lanrodex.pluginlib.scenario.ObservableScenarioFactory", null, true, "com.lanrodex.authority.framework.QAAuthorityApiModule.provideObservableAuthorityFactory()");
      this.module = module;
      // Marks the binding as belonging to a library module, matching the library flag passed to
      // the adapter's constructor.
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // The cast is unchecked, so the key string alone decides which binding comes back; the
      // module class and this class's loader are passed along with the request.
      api = (Binding<AuthorityAPI>) linker.requestBinding("@javax.inject.Named(value=AUTHORITY_PUBLIC)/com.lanrodex.authority.boundary.AuthorityAPI", QAAuthorityApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> bindings, Set<Binding<?>> injectMembersBindings) {
      // The single dependency is reported here so the linker knows this binding needs the
      // AUTHORITY_PUBLIC binding before get can work.
      bindings.add(api);
    }

    @Override
    public ObservableScenarioFactory get() {
      // api.get() yields the AuthorityAPI from ProvidePublicAuthorityApiLevelProvidesAdapter, so
      // requesting this factory can also trigger building both dispatchers and both scenario
      // factories beneath it.
      return module.provideObservableAuthorityFactory(api.get());
    }
  }

  /**
   * The end of the chain: it depends only on the AUTHORITY_FACTORY binding, which in turn rests on
   * AUTHORITY_PUBLIC.
   */
  public static final class ProvideObservableAuthorityDispatcherProvidesAdapter extends Binding<ObservableScenarioDispatcher> implements Provider<ObservableScenarioDispatcher> {
    private final QAAuthorityApiModule module;
    private Binding<ObservableScenarioFactory> factory;

    public ProvideObservableAuthorityDispatcherProvidesAdapter(QAAuthorityApiModule module) {
      super("@javax.inject.Named(value=AUTHORITY_DISPATCHER)/com.lanrodex.pluginlib.scenario.ObservableScenarioDispatcher", null, true, "com.lanrodex.authority.framework.QAAuthorityApiModule.provideObservableAuthorityDispatcher()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      factory = (Binding<ObservableScenarioFactory>) linker.requestBinding("@javax.inject.Named(value=AUTHORITY_FACTORY)/com.lanrodex.pluginlib.scenario.ObservableScenarioFactory", QAAuthorityApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> bindings, Set<Binding<?>> injectMembersBindings) {
      bindings.add(factory);
    }

    @Override
    public ObservableScenarioDispatcher get() {
      return module.provideObservableAuthorityDispatcher(factory.get());
    }
  }

  /**
   * The only adapter with two dependencies; it joins the public and private dispatcher chains into
   * one AuthorityAPI.
   */
  public static final class ProvidePublicAuthorityApiLevelProvidesAdapter extends Binding<AuthorityAPI> implements Provider<AuthorityAPI> {
    private final QAAuthorityApiModule module;
    private Binding<ScenarioDispatcher> dispatcher;
    private Binding<ScenarioDispatcher> dispatcherPrivate;

    public ProvidePublicAuthorityApiLevelProvidesAdapter(QAAuthorityApiModule module) {
      super("@javax.inject.Named(value=AUTHORITY_PUBLIC)/com.lanrodex.authority.boundary.AuthorityAPI", null, true, "com.lanrodex.authority.framework.QAAuthorityApiModule.providePublicAuthorityApiLevel()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      dispatcher = (Binding<ScenarioDispatcher>) linker.requestBinding("@javax.inject.Named(value=AUTH_API_PUBLIC)/com.lanrodex.pluginlib.scenario.ScenarioDispatcher", QAAuthorityApiModule.class, getClass().getClassLoader());
      // The private dispatcher is looked up under its own key; swapping the two keys would pass
      // the dispatchers to AuthorityApiRemote in the wrong positions.
      dispatcherPrivate = (Binding<ScenarioDispatcher>) linker.requestBinding("@javax.inject.Named(value=AUTH_API_PRIVATE)/com.lanrodex.pluginlib.scenario.ScenarioDispatcher", QAAuthorityApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> bindings, Set<Binding<?>> injectMembersBindings) {
      bindings.add(dispatcher);
      // Both dependencies must be reported, or the linker would not see that this binding also
      // needs the private chain.
      bindings.add(dispatcherPrivate);
    }

    @Override
    public AuthorityAPI get() {
      // Argument order matches providePublicAuthorityApiLevel, with the public dispatcher first
      // and the private one second.
      return module.providePublicAuthorityApiLevel(dispatcher.get(), dispatcherPrivate.get());
    }
  }

  /**
   * The private dispatcher link, which depends on the AUTH_API_PRIVATE factory.
   */
  public static final class ProvideApiPrivateDispatcherProvidesAdapter extends Binding<ScenarioDispatcher> implements Provider<ScenarioDispatcher> {
    private final QAAuthorityApiModule module;
    private Binding<ScenarioFactory> factory;

    public ProvideApiPrivateDispatcherProvidesAdapter(QAAuthorityApiModule module) {
      super("@javax.inject.Named(value=AUTH_API_PRIVATE)/com.lanrodex.pluginlib.scenario.ScenarioDispatcher", null, true, "com.lanrodex.authority.framework.QAAuthorityApiModule.provideApiPrivateDispatcher()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      factory = (Binding<ScenarioFactory>) linker.requestBinding("@javax.inject.Named(value=AUTH_API_PRIVATE)/com.lanrodex.pluginlib.scenario.ScenarioFactory", QAAuthorityApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> bindings, Set<Binding<?>> injectMembersBindings) {
      bindings.add(factory);
    }

    @Override
    public ScenarioDispatcher get() {
      return module.provideApiPrivateDispatcher(factory.get());
    }
  }

  /**
   * Mirrors the private dispatcher adapter, with AUTH_API_PUBLIC used for both its own key and its
   * dependency.
   */
  public static final class ProvideApiPublicDispatcherProvidesAdapter extends Binding<ScenarioDispatcher> implements Provider<ScenarioDispatcher> {
    private final QAAuthorityApiModule module;
    private Binding<ScenarioFactory> factory;

    public ProvideApiPublicDispatcherProvidesAdapter(QAAuthorityApiModule module) {
      super("@javax.inject.Named(value=AUTH_API_PUBLIC)/com.lanrodex.pluginlib.scenario.ScenarioDispatcher", null, true, "com.lanrodex.authority.framework.QAAuthorityApiModule.provideApiPublicDispatcher()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      factory = (Binding<ScenarioFactory>) linker.requestBinding("@javax.inject.Named(value=AUTH_API_PUBLIC)/com.lanrodex.pluginlib.scenario.ScenarioFactory", QAAuthorityApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> bindings, Set<Binding<?>> injectMembersBindings) {
      bindings.add(factory);
    }

    @Override
    public ScenarioDispatcher get() {
      return module.provideApiPublicDispatcher(factory.get());
    }
  }

  /**
   * The start of the private chain, which reaches outside this module for the API_PRIVATE
   * LanrodexApiPrivate.
   */
  public static final class ProvideApiPrivateFactoryProvidesAdapter extends Binding<ScenarioFactory> implements Provider<ScenarioFactory> {
    private final QAAuthorityApiModule module;
    private Binding<LanrodexApiPrivate> api;

    public ProvideApiPrivateFactoryProvidesAdapter(QAAuthorityApiModule module) {
      super("@javax.inject.Named(value=AUTH_API_PRIVATE)/com.lanrodex.pluginlib.scenario.ScenarioFactory", null, true, "com.lanrodex.authority.framework.QAAuthorityApiModule.provideApiPrivateFactory()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // getBindings here does not register API_PRIVATE, so this request is satisfied only if
      // another module in the graph provides it.
      api = (Binding<LanrodexApiPrivate>) linker.requestBinding("@javax.inject.Named(value=API_PRIVATE)/com.lanrodex.api.boundary.LanrodexApiPrivate", QAAuthorityApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> bindings, Set<Binding<?>> injectMembersBindings) {
      bindings.add(api);
    }

    @Override
    public ScenarioFactory get() {
      return module.provideApiPrivateFactory(api.get());
    }
  }

  /**
   * The start of the public chain, fed by the API_PUBLIC LanrodexApiPublic from outside this
   * module.
   */
  public static final class ProvideApiPublicFactoryProvidesAdapter extends Binding<ScenarioFactory> implements Provider<ScenarioFactory> {
    private final QAAuthorityApiModule module;
    private Binding<LanrodexApiPublic> api;

    public ProvideApiPublicFactoryProvidesAdapter(QAAuthorityApiModule module) {
      super("@javax.inject.Named(value=AUTH_API_PUBLIC)/com.lanrodex.pluginlib.scenario.ScenarioFactory", null, true, "com.lanrodex.authority.framework.QAAuthorityApiModule.provideApiPublicFactory()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      api = (Binding<LanrodexApiPublic>) linker.requestBinding("@javax.inject.Named(value=API_PUBLIC)/com.lanrodex.api.boundary.LanrodexApiPublic", QAAuthorityApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> bindings, Set<Binding<?>> injectMembersBindings) {
      bindings.add(api);
    }

    @Override
    public ScenarioFactory get() {
      // Both factory adapters call module methods that build the same ApiScenarioFactory class and
      // differ only in the api passed in.
      return module.provideApiPublicFactory(api.get());
    }
  }
}
