/*
 * Registers a Dagger 1 module adapter that gives the object graph twenty providers of
 * CoreObservableScenario. They all share that one type, so each is keyed by a different qualifier.
 * getBindings creates one nested adapter per key and hands each the same ScenarioModule instance.
 * The Linker then calls attach on each adapter to look up its dependency bindings: VAMApi under
 * the VAM_API name, Application, TokenProvider and, for five of them, SharedPreferences.
 * getDependencies reports those bindings for graph checks, and only after that may get be called;
 * get pulls each dependency and calls the matching ScenarioModule method, producing a new scenario
 * per call because none is marked singleton.
 */
package com.lanrodex.account.core.framework;

import android.app.Application;
import android.content.SharedPreferences;

import com.lanrodex.account.core.boundary.VAMApi;
import com.lanrodex.authority.provider.TokenProvider;
import com.lanrodex.pluginlib.scenario.CoreObservableScenario;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.ModuleAdapter} for {@link com.lanrodex.account.core.framework.ScenarioModule}.
 */
public final class ScenarioModule$$ModuleAdapter extends ModuleAdapter<ScenarioModule> {
  /**
   * Members-injection keys, one per type in the module's injects list. The "members/" prefix marks
   * a request to fill the fields of an existing instance rather than to provide one. The sixteen
   * names must stay in step with the injects array on ScenarioModule.
   */
  private static final String[] INJECTS = {
     "members/com.lanrodex.account.core.scenario.SellerListingScenario", 
     "members/com.lanrodex.account.core.scenario.ListingsScenario", 
     "members/com.lanrodex.account.core.scenario.NetworkListingAggregatesScenario", 
     "members/com.lanrodex.account.core.scenario.NetworkListingByIdScenario", 
     "members/com.lanrodex.account.core.scenario.NetworkListingGetStrategyListScenario", 
     "members/com.lanrodex.account.core.scenario.NetworkListingPriceRevalueScenario", 
     "members/com.lanrodex.account.core.scenario.NetworkListingsScenario", 
     "members/com.lanrodex.account.core.scenario.NetworkListingsUpdateScenario", 
     "members/com.lanrodex.account.core.scenario.PushNotificationsScenario", 
     "members/com.lanrodex.account.core.scenario.SelfServiceActionScenario", 
     "members/com.lanrodex.account.core.scenario.TransactionDetailsScenario", 
     "members/com.lanrodex.account.core.scenario.TransactionScenario", 
     "members/com.lanrodex.account.core.scenario.TransactionStatusScenario", 
     "members/com.lanrodex.account.core.scenario.UserScenario", 
     "members/com.lanrodex.account.core.scenario.SellerPreferencesScenario", 
     "members/com.lanrodex.account.core.scenario.SellerIncentivesScenario", 
  };

  /**
   * Empty because no class has static fields injected through this module.
   */
  private static final Class<?>[] STATIC_INJECTIONS = {
  };

  /**
   * No other modules are pulled in. Every dependency these providers request (VAMApi, Application,
   * TokenProvider, SharedPreferences) has to be bound by some other module added to the same
   * graph.
   */
  private static final Class<?>[] INCLUDES = {
  };

  public ScenarioModule$$ModuleAdapter() {
    // The arguments after INCLUDES read overrides=false, complete=false, library=true. The adapter
    // does not replace keys bound elsewhere, may leave its dependencies for other modules to
    // satisfy, and is not faulted for bindings nothing uses.
    super(INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  /**
   * Used when the graph needs a ScenarioModule of its own. The module has no fields, so a fresh
   * instance behaves like any other.
   */
  @Override public ScenarioModule newModule() {
    return new ScenarioModule();
  }

  /**
   * Puts twenty entries into the shared key map, each a new adapter holding the same module. Every
   * product is CoreObservableScenario, so the qualifier prefix is the only part that tells keys
   * apart. Map.put on a key already present replaces the earlier entry, so a repeated qualifier
   * would keep only the last provider.
   */
  @Override public void getBindings(Map<String, Binding<?>> bindings) {
    // Worked example: the key joins the qualifier (here Named with value
    // VAM_NETWORK_LISTING_AGGREGATE_SCENARIO), a slash and the product type. A request for that
    // key reaches ProvideNetworkListingStatusScenarioProvidesAdapter, which builds a
    // NetworkListingAggregatesScenario. Each key here must equal, character for character, the
    // text its adapter passes to super.
    bindings.put("@javax.inject.Named(value=VAM_NETWORK_LISTING_AGGREGATE_SCENARIO)/com.lanrodex.pluginlib.scenario.CoreObservableScenario", new ProvideNetworkListingStatusScenarioProvidesAdapter(module));
    // A qualifier annotation with no attributes renders with empty parentheses, so this key ends
    // its qualifier part with "()" before the slash.
    bindings.put("@com.lanrodex.pluginlib.qualifier.NetworkListingsByIdScenario()/com.lanrodex.pluginlib.scenario.CoreObservableScenario", new ProvideNetworkListingIdScenarioProvidesAdapter(module));
    bindings.put("@javax.inject.Named(value=VAM_NETWORK_LISTING_STRATEGY_SCENARIO)/com.lanrodex.pluginlib.scenario.CoreObservableScenario", new ProvideNetworkListingStrategyScenarioProvidesAdapter(module));
    bindings.put("@javax.inject.Named(value=VAM_NETWORK_LISTING_REVALUE_SCENARIO)/com.lanrodex.pluginlib.scenario.CoreObservableScenario", new ProvideNetworkListingRevalueScenarioProvidesAdapter(module));
    bindings.put("@com.lanrodex.pluginlib.qualifier.NetworkListingScenario()/com.lanrodex.pluginlib.scenario.CoreObservableScenario", new ProvideNetworkListingScenarioProvidesAdapter(module));
    bindings.put("@com.lanrodex.pluginlib.qualifier.NetworkListingsUpdateScenario()/com.lanrodex.pluginlib.scenario.CoreObservableScenario", new ProvideNetworkListingUpdateScenarioProvidesAdapter(module));
    bindings.put("@javax.inject.Named(value=VAM_SELF_SERVICE_ACTION_SCENARIO)/com.lanrodex.pluginlib.scenario.CoreObservableScenario", new ProvideSelfServiceActionScenarioProvidesAdapter(module));
    bindings.put("@javax.inject.Named(value=VAM_TRANSACTION_DETAIL_SCENARIO)/com.lanrodex.pluginlib.scenario.CoreObservableScenario", new ProvideTransactionDetailScenarioProvidesAdapter(module));
    bindings.put("@javax.inject.Named(value=VAM_TRANSACTION_SCENARIO)/com.lanrodex.pluginlib.scenario.CoreObservableScenario", new ProvideTransactionScenarioProvidesAdapter(module));
    bindings.put("@javax.inject.Named(value=VAM_TRANSACTION_STATUS_SCENARIO)/com.lanrodex.pluginlib.scenario.CoreObservableScenario", new ProvideTransactionStatusScenarioProvidesAdapter(module));
    bindings.put("@com.lanrodex.pluginlib.qualifier.ListingsScenario()/com.lanrodex.pluginlib.scenario.CoreObservableScenario", new ProvideListingsScenarioProvidesAdapter(module));
    bindings.put("@javax.inject.Named(value=VAM_USER_SCENARIO)/com.lanrodex.pluginlib.scenario.CoreObservableScenario", new ProvideUserRolesScenarioProvidesAdapter(module));
    bindings.put("@javax.inject.Named(value=VAM_SELLER_PREFERENCES_SCENARIO)/com.lanrodex.pluginlib.scenario.CoreObservableScenario", new ProvideSellerPreferencesScenarioProvidesAdapter(module));
    // The value is matched literally, so an injection site must use exactly
    // VAM_LISTING_CONTRAINT_SCENARIO to reach the constraints provider.
    bindings.put("@javax.inject.Named(value=VAM_LISTING_CONTRAINT_SCENARIO)/com.lanrodex.pluginlib.scenario.CoreObservableScenario", new ProvideConstraintsScenarioProvidesAdapter(module));
    bindings.put("@javax.inject.Named(value=VAM_CREATE_LISTING_SCENARIO)/com.lanrodex.pluginlib.scenario.CoreObservableScenario", new ProvideListingCreateScenarioProvidesAdapter(module));
    bindings.put("@com.lanrodex.pluginlib.qualifier.SellerIncentives()/com.lanrodex.pluginlib.scenario.CoreObservableScenario", new ProvideSellerIncentivesScenarioProvidesAdapter(module));
    bindings.put("@javax.inject.Named(value=VAM_NETWORK_LISTING_DELETE_SCENARIO)/com.lanrodex.pluginlib.scenario.CoreObservableScenario", new ProvideNetworkListingDeleteScenarioProvidesAdapter(module));
    bindings.put("@javax.inject.Named(value=VAM_SCHEDULED_COURIERS_SCENARIO)/com.lanrodex.pluginlib.scenario.CoreObservableScenario", new ProvideScheduledCouriersScenarioProvidesAdapter(module));
    bindings.put("@javax.inject.Named(value=VAM_ADDRESS_SCENARIO)/com.lanrodex.pluginlib.scenario.CoreObservableScenario", new ProvideAddressScenarioProvidesAdapter(module));
    // Last of the twenty entries. Its provider requests the same three dependencies as most of the
    // others.
    bindings.put("@com.lanrodex.pluginlib.qualifier.BatchRequestScenario()/com.lanrodex.pluginlib.scenario.CoreObservableScenario", new ProvideBatchRequestScenarioProvidesAdapter(module));
  }
  /**
   * Provider behind the BatchRequestScenario qualifier. Its life runs in order: getBindings builds
   * it, attach wires it, getDependencies reports its needs, then get is called. The other nineteen
   * adapters follow the same steps and differ only in key, target method and whether
   * SharedPreferences is needed.
   */
  public static final class ProvideBatchRequestScenarioProvidesAdapter extends Binding<CoreObservableScenario> implements Provider<CoreObservableScenario> {
    /**
     * The ScenarioModule instance that all twenty adapters made in getBindings receive.
     */
    private final ScenarioModule module;

    /**
     * Null until attach runs. get relies on attach having filled all three and would throw a
     * NullPointerException otherwise.
     */
    private Binding<VAMApi> api;
    private Binding<Application> app;
    private Binding<TokenProvider> tokenProvider;

    public ProvideBatchRequestScenarioProvidesAdapter(ScenarioModule module) {
      // The arguments are: the provide key that getBindings also uses; no members key, since the
      // product's fields are not injected here; singleton false, so each get builds a new
      // scenario; and the module method name, used to say who required a missing binding.
      super("@com.lanrodex.pluginlib.qualifier.BatchRequestScenario()/com.lanrodex.pluginlib.scenario.CoreObservableScenario", null, false, "com.lanrodex.account.core.framework.ScenarioModule.provideBatchRequestScenario()");
      this.module = module;
      // Marks the binding as library so the graph does not report it when nothing injects this
      // key.
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // The key carries the VAM_API name, matching the @Named on the module method's parameter.
      // ScenarioModule is named as the requirer for error messages, and this adapter's class
      // loader loads the key's classes.
      api = (Binding<VAMApi>) linker.requestBinding("@javax.inject.Named(value=VAM_API)/com.lanrodex.account.core.boundary.VAMApi", ScenarioModule.class, getClass().getClassLoader());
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
      return module.provideBatchRequestScenario(api.get(), app.get(), tokenProvider.get());
    }
  }

  /**
   * Provider for the VAM_ADDRESS_SCENARIO name. The module method it calls returns an
   * AddressScenario.
   */
  public static final class ProvideAddressScenarioProvidesAdapter extends Binding<CoreObservableScenario> implements Provider<CoreObservableScenario> {
    private final ScenarioModule module;

    private Binding<VAMApi> api;
    private Binding<Application> app;
    /**
     * Three dependency bindings, filled by attach. Unlike the five SharedPreferences-taking
     * adapters, this one needs no preferences.
     */
    private Binding<TokenProvider> tokenProvider;

    public ProvideAddressScenarioProvidesAdapter(ScenarioModule module) {
      super("@javax.inject.Named(value=VAM_ADDRESS_SCENARIO)/com.lanrodex.pluginlib.scenario.CoreObservableScenario", null, false, "com.lanrodex.account.core.framework.ScenarioModule.provideAddressScenario()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Same VAM_API-named VAMApi key as every adapter in this class, so all of them resolve to
      // one VAMApi binding in the graph.
      api = (Binding<VAMApi>) linker.requestBinding("@javax.inject.Named(value=VAM_API)/com.lanrodex.account.core.boundary.VAMApi", ScenarioModule.class, getClass().getClassLoader());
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
      // A new AddressScenario is built on each call because the constructor declared the binding
      // non-singleton.
      return module.provideAddressScenario(api.get(), app.get(), tokenProvider.get());
    }
  }

  /**
   * Provider for VAM_SCHEDULED_COURIERS_SCENARIO, backed by provideScheduledCouriersScenario,
   * which builds a ScheduledCouriersScenario.
   */
  public static final class ProvideScheduledCouriersScenarioProvidesAdapter extends Binding<CoreObservableScenario> implements Provider<CoreObservableScenario> {
    private final ScenarioModule module;

    private Binding<VAMApi> api;
    private Binding<Application> app;
    private Binding<TokenProvider> tokenProvider;

    public ProvideScheduledCouriersScenarioProvidesAdapter(ScenarioModule module) {
      // The last super argument names the module method that get calls, so error messages about
      // missing dependencies point at that method.
      super("@javax.inject.Named(value=VAM_SCHEDULED_COURIERS_SCENARIO)/com.lanrodex.pluginlib.scenario.CoreObservableScenario", null, false, "com.lanrodex.account.core.framework.ScenarioModule.provideScheduledCouriersScenario()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      api = (Binding<VAMApi>) linker.requestBinding("@javax.inject.Named(value=VAM_API)/com.lanrodex.account.core.boundary.VAMApi", ScenarioModule.class, getClass().getClassLoader());
      app = (Binding<Application>) linker.requestBinding("android.app.Application", ScenarioModule.class, getClass().getClassLoader());
      tokenProvider = (Binding<TokenProvider>) linker.requestBinding("com.lanrodex.authority.provider.TokenProvider", ScenarioModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // All three must be reported here, or the graph cannot check that api, app and tokenProvider
      // are bound before get uses them.
      getBindings.add(api);
      getBindings.add(app);
      getBindings.add(tokenProvider);
    }

    @Override
    public CoreObservableScenario get() {
      // Delegates construction to the module so the scenario's constructor arguments are decided
      // in one place, ScenarioModule.
      return module.provideScheduledCouriersScenario(api.get(), app.get(), tokenProvider.get());
    }
  }

  /**
   * Provider for VAM_NETWORK_LISTING_DELETE_SCENARIO, building a NetworkListingDeleteScenario
   * through the module.
   */
  public static final class ProvideNetworkListingDeleteScenarioProvidesAdapter extends Binding<CoreObservableScenario> implements Provider<CoreObservableScenario> {
    private final ScenarioModule module;

    private Binding<VAMApi> api;
    private Binding<Application> app;
    private Binding<TokenProvider> tokenProvider;

    public ProvideNetworkListingDeleteScenarioProvidesAdapter(ScenarioModule module) {
      super("@javax.inject.Named(value=VAM_NETWORK_LISTING_DELETE_SCENARIO)/com.lanrodex.pluginlib.scenario.CoreObservableScenario", null, false, "com.lanrodex.account.core.framework.ScenarioModule.provideNetworkListingDeleteScenario()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Like the other adapters, this one resolves VAMApi only under the VAM_API name. An unnamed
      // VAMApi binding would not satisfy this request.
      api = (Binding<VAMApi>) linker.requestBinding("@javax.inject.Named(value=VAM_API)/com.lanrodex.account.core.boundary.VAMApi", ScenarioModule.class, getClass().getClassLoader());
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
      // Each call yields a separate NetworkListingDeleteScenario, so callers that hold one do not
      // share state with other callers through this binding.
      return module.provideNetworkListingDeleteScenario(api.get(), app.get(), tokenProvider.get());
    }
  }

  /**
   * Provider for the SellerIncentives qualifier, and one of five adapters that also take
   * SharedPreferences.
   */
  public static final class ProvideSellerIncentivesScenarioProvidesAdapter extends Binding<CoreObservableScenario> implements Provider<CoreObservableScenario> {
    private final ScenarioModule module;

    private Binding<VAMApi> api;
    private Binding<Application> app;
    private Binding<TokenProvider> tokenProvider;
    /**
     * Fourth dependency, requested by the plain type key with no qualifier, so it resolves to the
     * graph's unqualified SharedPreferences binding.
     */
    private Binding<SharedPreferences> sharedPreferences;

    public ProvideSellerIncentivesScenarioProvidesAdapter(ScenarioModule module) {
      super("@com.lanrodex.pluginlib.qualifier.SellerIncentives()/com.lanrodex.pluginlib.scenario.CoreObservableScenario", null, false, "com.lanrodex.account.core.framework.ScenarioModule.provideSellerIncentivesScenario()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      api = (Binding<VAMApi>) linker.requestBinding("@javax.inject.Named(value=VAM_API)/com.lanrodex.account.core.boundary.VAMApi", ScenarioModule.class, getClass().getClassLoader());
      app = (Binding<Application>) linker.requestBinding("android.app.Application", ScenarioModule.class, getClass().getClassLoader());
      tokenProvider = (Binding<TokenProvider>) linker.requestBinding("com.lanrodex.authority.provider.TokenProvider", ScenarioModule.class, getClass().getClassLoader());
      // attach, getDependencies and get must list the same four bindings. Leaving this request out
      // would leave sharedPreferences null when get runs.
      sharedPreferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", ScenarioModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(api);
      getBindings.add(app);
      getBindings.add(tokenProvider);
      // The fourth entry lets the graph report a missing SharedPreferences binding when it checks
      // dependencies instead of at the first get.
      getBindings.add(sharedPreferences);
    }

    @Override
    public CoreObservableScenario get() {
      // The fourth argument goes to the module's sharedPreferences parameter, which hands it to
      // the SellerIncentivesScenario constructor last.
      return module.provideSellerIncentivesScenario(api.get(), app.get(), tokenProvider.get(), sharedPreferences.get());
    }
  }

  /**
   * Provider for VAM_CREATE_LISTING_SCENARIO. The scenario it yields is a
   * NetworkListingCreateScenario.
   */
  public static final class ProvideListingCreateScenarioProvidesAdapter extends Binding<CoreObservableScenario> implements Provider<CoreObservableScenario> {
    private final ScenarioModule module;

    private Binding<VAMApi> api;
    private Binding<Application> app;
    private Binding<TokenProvider> tokenProvider;

    public ProvideListingCreateScenarioProvidesAdapter(ScenarioModule module) {
      super("@javax.inject.Named(value=VAM_CREATE_LISTING_SCENARIO)/com.lanrodex.pluginlib.scenario.CoreObservableScenario", null, false, "com.lanrodex.account.core.framework.ScenarioModule.provideListingCreateScenario()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      api = (Binding<VAMApi>) linker.requestBinding("@javax.inject.Named(value=VAM_API)/com.lanrodex.account.core.boundary.VAMApi", ScenarioModule.class, getClass().getClassLoader());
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
      // provideListingCreateScenario takes exactly these three values; adding a parameter there
      // means adding a field, an attach request and a dependency entry here too.
      return module.provideListingCreateScenario(api.get(), app.get(), tokenProvider.get());
    }
  }

  /**
   * Provider for the constraints scenario; get calls provideConstraintsScenario, which builds a
   * ListingConstraintsScenario.
   */
  public static final class ProvideConstraintsScenarioProvidesAdapter extends Binding<CoreObservableScenario> implements Provider<CoreObservableScenario> {
    private final ScenarioModule module;

    private Binding<VAMApi> api;
    private Binding<Application> app;
    private Binding<TokenProvider> tokenProvider;

    public ProvideConstraintsScenarioProvidesAdapter(ScenarioModule module) {
      // The key text here must equal the one used for this adapter in getBindings, or the graph
      // would link a binding whose key nothing requests.
      super("@javax.inject.Named(value=VAM_LISTING_CONTRAINT_SCENARIO)/com.lanrodex.pluginlib.scenario.CoreObservableScenario", null, false, "com.lanrodex.account.core.framework.ScenarioModule.provideConstraintsScenario()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      api = (Binding<VAMApi>) linker.requestBinding("@javax.inject.Named(value=VAM_API)/com.lanrodex.account.core.boundary.VAMApi", ScenarioModule.class, getClass().getClassLoader());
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
      return module.provideConstraintsScenario(api.get(), app.get(), tokenProvider.get());
    }
  }

  /**
   * Provider for VAM_SELLER_PREFERENCES_SCENARIO, one of the five that also take
   * SharedPreferences.
   */
  public static final class ProvideSellerPreferencesScenarioProvidesAdapter extends Binding<CoreObservableScenario> implements Provider<CoreObservableScenario> {
    private final ScenarioModule module;

    private Binding<VAMApi> api;
    private Binding<Application> app;
    private Binding<TokenProvider> tokenProvider;
    private Binding<SharedPreferences> sharedPreferences;

    public ProvideSellerPreferencesScenarioProvidesAdapter(ScenarioModule module) {
      super("@javax.inject.Named(value=VAM_SELLER_PREFERENCES_SCENARIO)/com.lanrodex.pluginlib.scenario.CoreObservableScenario", null, false, "com.lanrodex.account.core.framework.ScenarioModule.provideSellerPreferencesScenario()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      api = (Binding<VAMApi>) linker.requestBinding("@javax.inject.Named(value=VAM_API)/com.lanrodex.account.core.boundary.VAMApi", ScenarioModule.class, getClass().getClassLoader());
      app = (Binding<Application>) linker.requestBinding("android.app.Application", ScenarioModule.class, getClass().getClassLoader());
      tokenProvider = (Binding<TokenProvider>) linker.requestBinding("com.lanrodex.authority.provider.TokenProvider", ScenarioModule.class, getClass().getClassLoader());
      // Same unqualified SharedPreferences key as the other preference-taking adapters, so they
      // all resolve to one binding.
      sharedPreferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", ScenarioModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(api);
      getBindings.add(app);
      getBindings.add(tokenProvider);
      getBindings.add(sharedPreferences);
    }

    @Override
    public CoreObservableScenario get() {
      // Builds a SellerPreferencesScenario from the four resolved values, in the module method's
      // parameter order.
      return module.provideSellerPreferencesScenario(api.get(), app.get(), tokenProvider.get(), sharedPreferences.get());
    }
  }

  /**
   * Provider for VAM_USER_SCENARIO. It calls provideUserRolesScenario, which returns a
   * UserScenario.
   */
  public static final class ProvideUserRolesScenarioProvidesAdapter extends Binding<CoreObservableScenario> implements Provider<CoreObservableScenario> {
    private final ScenarioModule module;

    private Binding<VAMApi> api;
    private Binding<Application> app;
    private Binding<TokenProvider> tokenProvider;
    /**
     * The preferences field is named prefs here, but it requests the same unqualified
     * SharedPreferences key as the other adapters.
     */
    private Binding<SharedPreferences> prefs;

    public ProvideUserRolesScenarioProvidesAdapter(ScenarioModule module) {
      super("@javax.inject.Named(value=VAM_USER_SCENARIO)/com.lanrodex.pluginlib.scenario.CoreObservableScenario", null, false, "com.lanrodex.account.core.framework.ScenarioModule.provideUserRolesScenario()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      api = (Binding<VAMApi>) linker.requestBinding("@javax.inject.Named(value=VAM_API)/com.lanrodex.account.core.boundary.VAMApi", ScenarioModule.class, getClass().getClassLoader());
      app = (Binding<Application>) linker.requestBinding("android.app.Application", ScenarioModule.class, getClass().getClassLoader());
      tokenProvider = (Binding<TokenProvider>) linker.requestBinding("com.lanrodex.authority.provider.TokenProvider", ScenarioModule.class, getClass().getClassLoader());
      prefs = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", ScenarioModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(api);
      getBindings.add(app);
      getBindings.add(tokenProvider);
      getBindings.add(prefs);
    }

    @Override
    public CoreObservableScenario get() {
      // prefs is passed fourth, matching the SharedPreferences parameter of
      // provideUserRolesScenario.
      return module.provideUserRolesScenario(api.get(), app.get(), tokenProvider.get(), prefs.get());
    }
  }

  /**
   * This is the provider for the qualifier com.lanrodex.pluginlib.qualifier.ListingsScenario. The
   * key uses the qualifier's package, not the package of the scenario class it builds.
   */
  public static final class ProvideListingsScenarioProvidesAdapter extends Binding<CoreObservableScenario> implements Provider<CoreObservableScenario> {
    /**
     * Shared module instance. get delegates to provideListingsScenario, which builds a
     * ListingsScenario from the account core scenario package.
     */
    private final ScenarioModule module;

    private Binding<VAMApi> api;
    private Binding<Application> app;
    private Binding<TokenProvider> tokenProvider;

    public ProvideListingsScenarioProvidesAdapter(ScenarioModule module) {
      super("@com.lanrodex.pluginlib.qualifier.ListingsScenario()/com.lanrodex.pluginlib.scenario.CoreObservableScenario", null, false, "com.lanrodex.account.core.framework.ScenarioModule.provideListingsScenario()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      api = (Binding<VAMApi>) linker.requestBinding("@javax.inject.Named(value=VAM_API)/com.lanrodex.account.core.boundary.VAMApi", ScenarioModule.class, getClass().getClassLoader());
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
      // Returns a fresh ListingsScenario per call; nothing is cached in this adapter.
      return module.provideListingsScenario(api.get(), app.get(), tokenProvider.get());
    }
  }

  /**
   * Provider for VAM_TRANSACTION_STATUS_SCENARIO, backed by a TransactionStatusScenario.
   */
  public static final class ProvideTransactionStatusScenarioProvidesAdapter extends Binding<CoreObservableScenario> implements Provider<CoreObservableScenario> {
    private final ScenarioModule module;

    private Binding<VAMApi> api;
    private Binding<Application> app;
    private Binding<TokenProvider> tokenProvider;

    public ProvideTransactionStatusScenarioProvidesAdapter(ScenarioModule module) {
      super("@javax.inject.Named(value=VAM_TRANSACTION_STATUS_SCENARIO)/com.lanrodex.pluginlib.scenario.CoreObservableScenario", null, false, "com.lanrodex.account.core.framework.ScenarioModule.provideTransactionStatusScenario()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      api = (Binding<VAMApi>) linker.requestBinding("@javax.inject.Named(value=VAM_API)/com.lanrodex.account.core.boundary.VAMApi", ScenarioModule.class, getClass().getClassLoader());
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
      // Dependencies are resolved on every call, so a non-singleton dependency binding would also
      // yield a fresh instance each time.
      return module.provideTransactionStatusScenario(api.get(), app.get(), tokenProvider.get());
    }
  }

  /**
   * Provider for VAM_TRANSACTION_SCENARIO, backed by a TransactionScenario.
   */
  public static final class ProvideTransactionScenarioProvidesAdapter extends Binding<CoreObservableScenario> implements Provider<CoreObservableScenario> {
    private final ScenarioModule module;

    private Binding<VAMApi> api;
    private Binding<Application> app;
    private Binding<TokenProvider> tokenProvider;

    public ProvideTransactionScenarioProvidesAdapter(ScenarioModule module) {
      super("@javax.inject.Named(value=VAM_TRANSACTION_SCENARIO)/com.lanrodex.pluginlib.scenario.CoreObservableScenario", null, false, "com.lanrodex.account.core.framework.ScenarioModule.provideTransactionScenario()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      api = (Binding<VAMApi>) linker.requestBinding("@javax.inject.Named(value=VAM_API)/com.lanrodex.account.core.boundary.VAMApi", ScenarioModule.class, getClass().getClassLoader());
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
      // Three-argument call; the transaction scenario takes no SharedPreferences.
      return module.provideTransactionScenario(api.get(), app.get(), tokenProvider.get());
    }
  }

  /**
   * Provider for VAM_TRANSACTION_DETAIL_SCENARIO. The module builds a TransactionDetailsScenario
   * for it.
   */
  public static final class ProvideTransactionDetailScenarioProvidesAdapter extends Binding<CoreObservableScenario> implements Provider<CoreObservableScenario> {
    private final ScenarioModule module;

    private Binding<VAMApi> api;
    private Binding<Application> app;
    private Binding<TokenProvider> tokenProvider;

    public ProvideTransactionDetailScenarioProvidesAdapter(ScenarioModule module) {
      super("@javax.inject.Named(value=VAM_TRANSACTION_DETAIL_SCENARIO)/com.lanrodex.pluginlib.scenario.CoreObservableScenario", null, false, "com.lanrodex.account.core.framework.ScenarioModule.provideTransactionDetailScenario()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      api = (Binding<VAMApi>) linker.requestBinding("@javax.inject.Named(value=VAM_API)/com.lanrodex.account.core.boundary.VAMApi", ScenarioModule.class, getClass().getClassLoader());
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
      // Argument order api, app, tokenProvider follows provideTransactionDetailScenario's
      // parameters.
      return module.provideTransactionDetailScenario(api.get(), app.get(), tokenProvider.get());
    }
  }

  /**
   * Provider for VAM_SELF_SERVICE_ACTION_SCENARIO, producing a SelfServiceActionScenario.
   */
  public static final class ProvideSelfServiceActionScenarioProvidesAdapter extends Binding<CoreObservableScenario> implements Provider<CoreObservableScenario> {
    private final ScenarioModule module;

    private Binding<VAMApi> api;
    private Binding<Application> app;
    private Binding<TokenProvider> tokenProvider;

    public ProvideSelfServiceActionScenarioProvidesAdapter(ScenarioModule module) {
      super("@javax.inject.Named(value=VAM_SELF_SERVICE_ACTION_SCENARIO)/com.lanrodex.pluginlib.scenario.CoreObservableScenario", null, false, "com.lanrodex.account.core.framework.ScenarioModule.provideSelfServiceActionScenario()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      api = (Binding<VAMApi>) linker.requestBinding("@javax.inject.Named(value=VAM_API)/com.lanrodex.account.core.boundary.VAMApi", ScenarioModule.class, getClass().getClassLoader());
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
      // A new SelfServiceActionScenario per call, since the binding is not a singleton.
      return module.provideSelfServiceActionScenario(api.get(), app.get(), tokenProvider.get());
    }
  }

  /**
   * Provider for the NetworkListingsUpdateScenario qualifier annotation, producing the scenario
   * class of the same simple name.
   */
  public static final class ProvideNetworkListingUpdateScenarioProvidesAdapter extends Binding<CoreObservableScenario> implements Provider<CoreObservableScenario> {
    private final ScenarioModule module;

    private Binding<VAMApi> api;
    private Binding<Application> app;
    private Binding<TokenProvider> tokenProvider;

    public ProvideNetworkListingUpdateScenarioProvidesAdapter(ScenarioModule module) {
      super("@com.lanrodex.pluginlib.qualifier.NetworkListingsUpdateScenario()/com.lanrodex.pluginlib.scenario.CoreObservableScenario", null, false, "com.lanrodex.account.core.framework.ScenarioModule.provideNetworkListingUpdateScenario()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      api = (Binding<VAMApi>) linker.requestBinding("@javax.inject.Named(value=VAM_API)/com.lanrodex.account.core.boundary.VAMApi", ScenarioModule.class, getClass().getClassLoader());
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
      // Delegates to provideNetworkListingUpdateScenario with the three resolved dependencies.
      return module.provideNetworkListingUpdateScenario(api.get(), app.get(), tokenProvider.get());
    }
  }

  /**
   * Provider for the NetworkListingScenario qualifier. It builds a NetworkListingsScenario and
   * needs SharedPreferences as well.
   */
  public static final class ProvideNetworkListingScenarioProvidesAdapter extends Binding<CoreObservableScenario> implements Provider<CoreObservableScenario> {
    private final ScenarioModule module;

    private Binding<VAMApi> api;
    private Binding<Application> app;
    private Binding<TokenProvider> tokenProvider;
    /**
     * Preferences binding for this adapter, named preferences; its key is the same unqualified
     * SharedPreferences type.
     */
    private Binding<SharedPreferences> preferences;

    public ProvideNetworkListingScenarioProvidesAdapter(ScenarioModule module) {
      super("@com.lanrodex.pluginlib.qualifier.NetworkListingScenario()/com.lanrodex.pluginlib.scenario.CoreObservableScenario", null, false, "com.lanrodex.account.core.framework.ScenarioModule.provideNetworkListingScenario()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      api = (Binding<VAMApi>) linker.requestBinding("@javax.inject.Named(value=VAM_API)/com.lanrodex.account.core.boundary.VAMApi", ScenarioModule.class, getClass().getClassLoader());
      app = (Binding<Application>) linker.requestBinding("android.app.Application", ScenarioModule.class, getClass().getClassLoader());
      tokenProvider = (Binding<TokenProvider>) linker.requestBinding("com.lanrodex.authority.provider.TokenProvider", ScenarioModule.class, getClass().getClassLoader());
      preferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", ScenarioModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(api);
      getBindings.add(app);
      getBindings.add(tokenProvider);
      getBindings.add(preferences);
    }

    @Override
    public CoreObservableScenario get() {
      // The four values go in parameter order, with preferences last.
      return module.provideNetworkListingScenario(api.get(), app.get(), tokenProvider.get(), preferences.get());
    }
  }

  /**
   * Provider for VAM_NETWORK_LISTING_REVALUE_SCENARIO, producing a
   * NetworkListingPriceRevalueScenario.
   */
  public static final class ProvideNetworkListingRevalueScenarioProvidesAdapter extends Binding<CoreObservableScenario> implements Provider<CoreObservableScenario> {
    private final ScenarioModule module;

    private Binding<VAMApi> api;
    private Binding<Application> app;
    private Binding<TokenProvider> tokenProvider;

    public ProvideNetworkListingRevalueScenarioProvidesAdapter(ScenarioModule module) {
      super("@javax.inject.Named(value=VAM_NETWORK_LISTING_REVALUE_SCENARIO)/com.lanrodex.pluginlib.scenario.CoreObservableScenario", null, false, "com.lanrodex.account.core.framework.ScenarioModule.provideNetworkListingRevalueScenario()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      api = (Binding<VAMApi>) linker.requestBinding("@javax.inject.Named(value=VAM_API)/com.lanrodex.account.core.boundary.VAMApi", ScenarioModule.class, getClass().getClassLoader());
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
      // Three-argument call into provideNetworkListingRevalueScenario.
      return module.provideNetworkListingRevalueScenario(api.get(), app.get(), tokenProvider.get());
    }
  }

  /**
   * Provider for VAM_NETWORK_LISTING_STRATEGY_SCENARIO, producing a
   * NetworkListingGetStrategyListScenario.
   */
  public static final class ProvideNetworkListingStrategyScenarioProvidesAdapter extends Binding<CoreObservableScenario> implements Provider<CoreObservableScenario> {
    private final ScenarioModule module;

    private Binding<VAMApi> api;
    private Binding<Application> app;
    private Binding<TokenProvider> tokenProvider;

    public ProvideNetworkListingStrategyScenarioProvidesAdapter(ScenarioModule module) {
      super("@javax.inject.Named(value=VAM_NETWORK_LISTING_STRATEGY_SCENARIO)/com.lanrodex.pluginlib.scenario.CoreObservableScenario", null, false, "com.lanrodex.account.core.framework.ScenarioModule.provideNetworkListingStrategyScenario()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      api = (Binding<VAMApi>) linker.requestBinding("@javax.inject.Named(value=VAM_API)/com.lanrodex.account.core.boundary.VAMApi", ScenarioModule.class, getClass().getClassLoader());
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
      // Builds a new strategy-list scenario from the three resolved dependencies.
      return module.provideNetworkListingStrategyScenario(api.get(), app.get(), tokenProvider.get());
    }
  }

  /**
   * Provider for the NetworkListingsByIdScenario qualifier, producing a
   * NetworkListingByIdScenario.
   */
  public static final class ProvideNetworkListingIdScenarioProvidesAdapter extends Binding<CoreObservableScenario> implements Provider<CoreObservableScenario> {
    private final ScenarioModule module;

    private Binding<VAMApi> api;
    private Binding<Application> app;
    private Binding<TokenProvider> tokenProvider;

    public ProvideNetworkListingIdScenarioProvidesAdapter(ScenarioModule module) {
      super("@com.lanrodex.pluginlib.qualifier.NetworkListingsByIdScenario()/com.lanrodex.pluginlib.scenario.CoreObservableScenario", null, false, "com.lanrodex.account.core.framework.ScenarioModule.provideNetworkListingIdScenario()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      api = (Binding<VAMApi>) linker.requestBinding("@javax.inject.Named(value=VAM_API)/com.lanrodex.account.core.boundary.VAMApi", ScenarioModule.class, getClass().getClassLoader());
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
      // Three-argument call into provideNetworkListingIdScenario.
      return module.provideNetworkListingIdScenario(api.get(), app.get(), tokenProvider.get());
    }
  }

  /**
   * Provider keyed VAM_NETWORK_LISTING_AGGREGATE_SCENARIO. It calls
   * provideNetworkListingStatusScenario, which builds a NetworkListingAggregatesScenario, so the
   * key and method names differ.
   */
  public static final class ProvideNetworkListingStatusScenarioProvidesAdapter extends Binding<CoreObservableScenario> implements Provider<CoreObservableScenario> {
    private final ScenarioModule module;

    private Binding<VAMApi> api;
    private Binding<Application> app;
    private Binding<TokenProvider> tokenProvider;
    /**
     * Fourth dependency for this aggregate provider, the unqualified SharedPreferences binding.
     */
    private Binding<SharedPreferences> prefs;

    public ProvideNetworkListingStatusScenarioProvidesAdapter(ScenarioModule module) {
      super("@javax.inject.Named(value=VAM_NETWORK_LISTING_AGGREGATE_SCENARIO)/com.lanrodex.pluginlib.scenario.CoreObservableScenario", null, false, "com.lanrodex.account.core.framework.ScenarioModule.provideNetworkListingStatusScenario()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      api = (Binding<VAMApi>) linker.requestBinding("@javax.inject.Named(value=VAM_API)/com.lanrodex.account.core.boundary.VAMApi", ScenarioModule.class, getClass().getClassLoader());
      app = (Binding<Application>) linker.requestBinding("android.app.Application", ScenarioModule.class, getClass().getClassLoader());
      tokenProvider = (Binding<TokenProvider>) linker.requestBinding("com.lanrodex.authority.provider.TokenProvider", ScenarioModule.class, getClass().getClassLoader());
      prefs = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", ScenarioModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(api);
      getBindings.add(app);
      getBindings.add(tokenProvider);
      getBindings.add(prefs);
    }

    @Override
    public CoreObservableScenario get() {
      // Passes prefs fourth, matching the module method's last parameter.
      return module.provideNetworkListingStatusScenario(api.get(), app.get(), tokenProvider.get(), prefs.get());
    }
  }
}
