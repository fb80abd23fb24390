/*
 * Registers every provider method of ControllerModule with the dependency-injection graph, one
 * Binding object per key. The framework calls newModule for a module instance and then getBindings
 * to collect the bindings. During linking, each binding's attach asks the Linker for the binding
 * of its single dependency, and getDependencies reports that dependency for graph validation.
 * Later, get reads the dependency's current value and passes it to the matching ControllerModule
 * method. Keys are strings made of an optional qualifier, a slash and a fully qualified type, so
 * every string here must agree exactly with the annotations in ControllerModule.
 */
package com.lanrodex.sellertool.framework.model;

import android.app.Application;
import android.content.SharedPreferences;

import com.lanrodex.pluginlib.controller.BaseObservableController;
import com.lanrodex.pluginlib.controller.ObservableController;
import com.lanrodex.pluginlib.scenario.CoreObservableScenario;
import com.lanrodex.pluginlib.scenario.ObservableScenarioDispatcher;
import com.lanrodex.pluginui.controller.vam.NetworkListingUpdateController;
import com.lanrodex.sellertool.controller.Native.GCMRegistrationController;
import com.lanrodex.sellertool.controller.VAM.PushNotificationsController;
import com.lanrodex.sellertool.controller.authority.ObservableAuthenticationController;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

public final class ControllerModule$$ModuleAdapter extends ModuleAdapter<ControllerModule> {
  /**
   * Empty, because the module names no entry-point types for member injection.
   */
  private static final String[] INJECTS = { 
  };
  
  /**
   * Empty, so no class gets static fields injected through this module.
   */
  private static final Class<?>[] STATIC_INJECTIONS = { 
  };
  
  /**
   * Empty, so this module includes no other modules. The Application, scenarios and dispatchers
   * requested in the attach methods below must therefore be bound by modules combined with this
   * one when the graph is built.
   */
  private static final Class<?>[] INCLUDES = { 
  };
  
  public ControllerModule$$ModuleAdapter() {
    super(INJECTS, STATIC_INJECTIONS, false /* overrides */, INCLUDES, false /* complete */,
        true /* library */);
  }
  
  /**
   * ControllerModule declares no fields, so a fresh instance is all any adapter needs to run a
   * provider method.
   */
  @Override public ControllerModule newModule() {
    return new ControllerModule();
  }
  
  /**
   * This registers one binding per provider method, 20 in all. All keys are distinct, so no put
   * replaces an earlier one. A provider method added to ControllerModule without an entry here
   * cannot be reached through this adapter.
   */
  @Override public void getBindings(Map<String, Binding<?>> map) {
    // Each map key must be the same string that the adapter passes as its key to its own super
    // call. If the two drift apart, the entry in this map and the key the binding claims no longer
    // agree.
    map.put("android.content.SharedPreferences", new ProvideSharedPreferencesProvidesAdapter(module));
    // Injection sites must use this named key. The provider method's name does not affect lookup.
    map.put("@javax.inject.Named(value=VAM_NETWORK_LISTINGS_AGGREGATES_CONTROLLER)/com.lanrodex.pluginlib.controller.BaseObservableController", new ProvideNetworkListingCategoryControllerProvidesAdapter(module));
    // This key, like the GCM and push notification keys below, names a concrete controller class
    // rather than a shared base type. An injection point must ask for
    // ObservableAuthenticationController under this name to reach it.
    map.put("@javax.inject.Named(value=AUTHORITY_CONTROLLER)/com.lanrodex.sellertool.controller.authority.ObservableAuthenticationController", new ProvideObservableAuthenticationControllerProvidesAdapter(module));
    map.put("@javax.inject.Named(value=CATALOG_EVENTS_CONTROLLER)/com.lanrodex.pluginlib.controller.BaseObservableController", new ProvideObservableEventsControllerProvidesAdapter(module));
    // This is the only key typed as ObservableController. Requesting BaseObservableController with
    // the same name would match no entry in this map.
    map.put("@javax.inject.Named(value=CATALOG_OBSERVABLE_CATEGORYCONTROLLER)/com.lanrodex.pluginlib.controller.ObservableController", new ProvideObservableCategoryControllerProvidesAdapter(module));
    map.put("@javax.inject.Named(value=VAM_TRANSACTION_CONTROLLER)/com.lanrodex.pluginlib.controller.BaseObservableController", new ProvideObservableTransactionsControllerProvidesAdapter(module));
    map.put("@javax.inject.Named(value=VAM_TRANSACTION_STATUS_CONTROLLER)/com.lanrodex.pluginlib.controller.BaseObservableController", new ProvideObservableTransactionStatusControllerProvidesAdapter(module));
    map.put("@javax.inject.Named(value=VAM_TRANSACTION_DETAIL_CONTROLLER)/com.lanrodex.pluginlib.controller.BaseObservableController", new ProvideObservableTransactionDetailControllerProvidesAdapter(module));
    map.put("@javax.inject.Named(value=GCM_REGISTRATION_CONTROLLER)/com.lanrodex.sellertool.controller.Native.GCMRegistrationController", new ProvideObservableGCMRegistrationControllerProvidesAdapter(module));
    map.put("@javax.inject.Named(value=PUSH_NOTIFICATIONS_CONTROLLER)/com.lanrodex.sellertool.controller.VAM.PushNotificationsController", new ProvideObservablePushNotificationControllerProvidesAdapter(module));
    map.put("@javax.inject.Named(value=VAM_SELF_SERVICE_ACTIONS_CONTROLLER)/com.lanrodex.pluginlib.controller.BaseObservableController", new ProvideObservableSelfServiceActionsControllerProvidesAdapter(module));
    map.put("@javax.inject.Named(value=VAM_NETWORK_LISTING_CONTROLLER)/com.lanrodex.pluginlib.controller.BaseObservableController", new ProvideObservableNetworkListingListControllerProvidesAdapter(module));
    map.put("@javax.inject.Named(value=VAM_NETWORK_LISTING_PRICE_SET_CONTROLLER)/com.lanrodex.pluginlib.controller.BaseObservableController", new ProvideObservableNetworkListingPriceSetControllerProvidesAdapter(module));
    map.put("@javax.inject.Named(value=VAM_GET_NETWORK_LISTING_STRATEGY_CONTROLLER)/com.lanrodex.pluginlib.controller.BaseObservableController", new ProvideObservableGetNetworkListingStrategiesControllerProvidesAdapter(module));
    // This key is typed as NetworkListingUpdateController. The other VAM controller keys share
    // BaseObservableController and differ only in their names.
    map.put("@javax.inject.Named(value=VAM_NETWORK_LISTING_ACTIONS_CONTROLLER)/com.lanrodex.pluginui.controller.vam.NetworkListingUpdateController", new ProvideObservableNetworkListingActionsControllerProvidesAdapter(module));
    map.put("@javax.inject.Named(value=VAM_NETWORK_LISTING_DETAIL_CONTROLLER)/com.lanrodex.pluginlib.controller.BaseObservableController", new ProvideObservableNetworkListingDetailControllerProvidesAdapter(module));
    map.put("@javax.inject.Named(value=VAM_MARKET_LISTING_CONTROLLER)/com.lanrodex.pluginlib.controller.BaseObservableController", new ProvideObservableMarketListingControllerProvidesAdapter(module));
    map.put("@javax.inject.Named(value=VAM_NETWORK_LISTING_DELETE_CONTROLLER)/com.lanrodex.pluginlib.controller.BaseObservableController", new ProvideObservableNetworkListingDeleteControllerProvidesAdapter(module));
    map.put("@javax.inject.Named(value=VAM_USER_ROLES_CONTROLLER)/com.lanrodex.pluginlib.controller.BaseObservableController", new ProvideObservableUserRolesControllerProvidesAdapter(module));
    map.put("@javax.inject.Named(value=VAM_SELLER_PREFERENCES_CONTROLLER)/com.lanrodex.pluginlib.controller.BaseObservableController", new ProvideObservableSellerPreferencesControllerProvidesAdapter(module));
  }
  
  /**
   * Each nested adapter follows the same pattern. It acts as both the Binding and the javax.inject
   * Provider for one key, keeps the module it calls into and a Binding for its only dependency,
   * and caches nothing itself. Because its singleton flag is false, each get builds a new
   * controller through the module.
   */
  public static final class ProvideObservableSellerPreferencesControllerProvidesAdapter extends Binding<BaseObservableController> implements Provider<BaseObservableController> {
    /**
     * This stays null until attach runs, so getDependencies and get depend on the Linker having
     * called attach first.
     */
    private Binding<CoreObservableScenario> scenario;
    
    private final ControllerModule module;
    
    public ProvideObservableSellerPreferencesControllerProvidesAdapter(ControllerModule module) {
      // The arguments are the provided key, no members-injection key, false for not singleton, and
      // the provider method's name. The method name identifies the requester when the framework
      // reports problems with this binding.
      super("@javax.inject.Named(value=VAM_SELLER_PREFERENCES_CONTROLLER)/com.lanrodex.pluginlib.controller.BaseObservableController", null, false, "com.lanrodex.sellertool.framework.model.ControllerModule.provideObservableSellerPreferencesController()");
      this.module = module;
      // Marking the binding as library keeps graph validation from flagging it when nothing
      // injects this key.
      setLibrary(true);
    }
    
    @Override public void attach(Linker linker) {
      // The requested key has to match the @Named value on the provider method's parameter,
      // VAM_SELLER_PREFERENCES_SCENARIO. ControllerModule.class is passed as the class that
      // requires the dependency.
      scenario = (Binding<CoreObservableScenario>)linker.requestBinding("@javax.inject.Named(value=VAM_SELLER_PREFERENCES_SCENARIO)/com.lanrodex.pluginlib.scenario.CoreObservableScenario", ControllerModule.class, getClass().getClassLoader());
    }
    
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reporting the scenario binding lets the framework check that a scenario is bound for this
      // key before the graph is used.
      getBindings.add(scenario);
    }
    
    @Override public BaseObservableController get() {
      // The scenario is read through its binding at call time, so the controller receives whatever
      // instance that binding yields, and construction is left to the module method.
      return module.provideObservableSellerPreferencesController(scenario.get());
    }
  }
  
  /**
   * This adapter has the same shape as the seller preferences one. Its dependency key,
   * VAM_USER_SCENARIO, is not worded like its controller key, VAM_USER_ROLES_CONTROLLER, so
   * neither name can be derived from the other.
   */
  public static final class ProvideObservableUserRolesControllerProvidesAdapter extends Binding<BaseObservableController> implements Provider<BaseObservableController> {
    private Binding<CoreObservableScenario> scenario;
    
    private final ControllerModule module;
    
    public ProvideObservableUserRolesControllerProvidesAdapter(ControllerModule module) {
      super("@javax.inject.Named(value=VAM_USER_ROLES_CONTROLLER)/com.lanrodex.pluginlib.controller.BaseObservableController", null, false, "com.lanrodex.sellertool.framework.model.ControllerModule.provideObservableUserRolesController()");
      this.module = module;
      setLibrary(true);
    }
    
    @Override public void attach(Linker linker) {
      // This key must match @Named("VAM_USER_SCENARIO") on provideObservableUserRolesController.
      scenario = (Binding<CoreObservableScenario>)linker.requestBinding("@javax.inject.Named(value=VAM_USER_SCENARIO)/com.lanrodex.pluginlib.scenario.CoreObservableScenario", ControllerModule.class, getClass().getClassLoader());
    }
    
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(scenario);
    }
    
    @Override public BaseObservableController get() {
      return module.provideObservableUserRolesController(scenario.get());
    }
  }
  
  /**
   * This adapter serves VAM_NETWORK_LISTING_DELETE_CONTROLLER from the
   * VAM_NETWORK_LISTING_DELETE_SCENARIO dependency and builds a new controller on each get.
   */
  public static final class ProvideObservableNetworkListingDeleteControllerProvidesAdapter extends Binding<BaseObservableController> implements Provider<BaseObservableController> {
    private Binding<CoreObservableScenario> scenario;
    
    private final ControllerModule module;
    
    public ProvideObservableNetworkListingDeleteControllerProvidesAdapter(ControllerModule module) {
      super("@javax.inject.Named(value=VAM_NETWORK_LISTING_DELETE_CONTROLLER)/com.lanrodex.pluginlib.controller.BaseObservableController", null, false, "com.lanrodex.sellertool.framework.model.ControllerModule.provideObservableNetworkListingDeleteController()");
      this.module = module;
      setLibrary(true);
    }
    
    @Override public void attach(Linker linker) {
      scenario = (Binding<CoreObservableScenario>)linker.requestBinding("@javax.inject.Named(value=VAM_NETWORK_LISTING_DELETE_SCENARIO)/com.lanrodex.pluginlib.scenario.CoreObservableScenario", ControllerModule.class, getClass().getClassLoader());
    }
    
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(scenario);
    }
    
    @Override public BaseObservableController get() {
      return module.provideObservableNetworkListingDeleteController(scenario.get());
    }
  }
  
  public static final class ProvideObservableMarketListingControllerProvidesAdapter extends Binding<BaseObservableController> implements Provider<BaseObservableController> {
    private Binding<CoreObservableScenario> scenario;
    
    private final ControllerModule module;
    
    public ProvideObservableMarketListingControllerProvidesAdapter(ControllerModule module) {
      super("@javax.inject.Named(value=VAM_MARKET_LISTING_CONTROLLER)/com.lanrodex.pluginlib.controller.BaseObservableController", null, false, "com.lanrodex.sellertool.framework.model.ControllerModule.provideObservableMarketListingController()");
      this.module = module;
      setLibrary(true);
    }
    
    @Override public void attach(Linker linker) {
      // The qualifier annotation has no members, so its key form ends in empty parentheses. The
      // key must match @ListingsScenario on the module method's parameter, or linking cannot
      // resolve the scenario.
      scenario = (Binding<CoreObservableScenario>)linker.requestBinding("@com.lanrodex.pluginlib.qualifier.ListingsScenario()/com.lanrodex.pluginlib.scenario.CoreObservableScenario", ControllerModule.class, getClass().getClassLoader());
    }
    
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(scenario);
    }
    
    @Override public BaseObservableController get() {
      return module.provideObservableMarketListingController(scenario.get());
    }
  }
  
  /**
   * This adapter is also keyed by a custom qualifier, NetworkListingsByIdScenario. That qualifier
   * is a different key from NetworkListingScenario and NetworkListingsUpdateScenario, even though
   * all three are CoreObservableScenario.
   */
  public static final class ProvideObservableNetworkListingDetailControllerProvidesAdapter extends Binding<BaseObservableController> implements Provider<BaseObservableController> {
    private Binding<CoreObservableScenario> scenario;
    
    private final ControllerModule module;
    
    public ProvideObservableNetworkListingDetailControllerProvidesAdapter(ControllerModule module) {
      super("@javax.inject.Named(value=VAM_NETWORK_LISTING_DETAIL_CONTROLLER)/com.lanrodex.pluginlib.controller.BaseObservableController", null, false, "com.lanrodex.sellertool.framework.model.ControllerModule.provideObservableNetworkListingDetailController()");
      this.module = module;
      setLibrary(true);
    }
    
    @Override public void attach(Linker linker) {
      // Some other module must bind a CoreObservableScenario under exactly this qualifier string
      // for this dependency to resolve.
      scenario = (Binding<CoreObservableScenario>)linker.requestBinding("@com.lanrodex.pluginlib.qualifier.NetworkListingsByIdScenario()/com.lanrodex.pluginlib.scenario.CoreObservableScenario", ControllerModule.class, getClass().getClassLoader());
    }
    
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(scenario);
    }
    
    @Override public BaseObservableController get() {
      return module.provideObservableNetworkListingDetailController(scenario.get());
    }
  }
  
  /**
   * Both the Binding and the Provider here are typed NetworkListingUpdateController, matching the
   * return type of the provider method, unlike most adapters in this class.
   */
  public static final class ProvideObservableNetworkListingActionsControllerProvidesAdapter extends Binding<NetworkListingUpdateController> implements Provider<NetworkListingUpdateController> {
    private Binding<CoreObservableScenario> scenario;
    
    private final ControllerModule module;
    
    public ProvideObservableNetworkListingActionsControllerProvidesAdapter(ControllerModule module) {
      super("@javax.inject.Named(value=VAM_NETWORK_LISTING_ACTIONS_CONTROLLER)/com.lanrodex.pluginui.controller.vam.NetworkListingUpdateController", null, false, "com.lanrodex.sellertool.framework.model.ControllerModule.provideObservableNetworkListingActionsController()");
      this.module = module;
      setLibrary(true);
    }
    
    @Override public void attach(Linker linker) {
      // The dependency here is selected by the NetworkListingsUpdateScenario qualifier.
      scenario = (Binding<CoreObservableScenario>)linker.requestBinding("@com.lanrodex.pluginlib.qualifier.NetworkListingsUpdateScenario()/com.lanrodex.pluginlib.scenario.CoreObservableScenario", ControllerModule.class, getClass().getClassLoader());
    }
    
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(scenario);
    }
    
    @Override public NetworkListingUpdateController get() {
      return module.provideObservableNetworkListingActionsController(scenario.get());
    }
  }
  
  /**
   * The controller key includes GET and STRATEGY, while the dependency key in attach is
   * VAM_NETWORK_LISTING_STRATEGY_SCENARIO. The two are independent strings.
   */
  public static final class ProvideObservableGetNetworkListingStrategiesControllerProvidesAdapter extends Binding<BaseObservableController> implements Provider<BaseObservableController> {
    private Binding<CoreObservableScenario> scenario;
    
    private final ControllerModule module;
    
    public ProvideObservableGetNetworkListingStrategiesControllerProvidesAdapter(ControllerModule module) {
      super("@javax.inject.Named(value=VAM_GET_NETWORK_LISTING_STRATEGY_CONTROLLER)/com.lanrodex.pluginlib.controller.BaseObservableController", null, false, "com.lanrodex.sellertool.framework.model.ControllerModule.provideObservableGetNetworkListingStrategiesController()");
      this.module = module;
      setLibrary(true);
    }
    
    @Override public void attach(Linker linker) {
      // This key must match @Named("VAM_NETWORK_LISTING_STRATEGY_SCENARIO") on the module
      // parameter.
      scenario = (Binding<CoreObservableScenario>)linker.requestBinding("@javax.inject.Named(value=VAM_NETWORK_LISTING_STRATEGY_SCENARIO)/com.lanrodex.pluginlib.scenario.CoreObservableScenario", ControllerModule.class, getClass().getClassLoader());
    }
    
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(scenario);
    }
    
    @Override public BaseObservableController get() {
      return module.provideObservableGetNetworkListingStrategiesController(scenario.get());
    }
  }
  
  /**
   * This adapter is registered under the PRICE_SET controller key, but its dependency is named
   * with REVALUE. Both strings are copied from ControllerModule and must change together with it.
   */
  public static final class ProvideObservableNetworkListingPriceSetControllerProvidesAdapter extends Binding<BaseObservableController> implements Provider<BaseObservableController> {
    private Binding<CoreObservableScenario> scenario;
    
    private final ControllerModule module;
    
    public ProvideObservableNetworkListingPriceSetControllerProvidesAdapter(ControllerModule module) {
      super("@javax.inject.Named(value=VAM_NETWORK_LISTING_PRICE_SET_CONTROLLER)/com.lanrodex.pluginlib.controller.BaseObservableController", null, false, "com.lanrodex.sellertool.framework.model.ControllerModule.provideObservableNetworkListingPriceSetController()");
      this.module = module;
      setLibrary(true);
    }
    
    @Override public void attach(Linker linker) {
      // This key must match @Named("VAM_NETWORK_LISTING_REVALUE_SCENARIO") on
      // provideObservableNetworkListingPriceSetController.
      scenario = (Binding<CoreObservableScenario>)linker.requestBinding("@javax.inject.Named(value=VAM_NETWORK_LISTING_REVALUE_SCENARIO)/com.lanrodex.pluginlib.scenario.CoreObservableScenario", ControllerModule.class, getClass().getClassLoader());
    }
    
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(scenario);
    }
    
    @Override public BaseObservableController get() {
      return module.provideObservableNetworkListingPriceSetController(scenario.get());
    }
  }
  
  /**
   * This adapter serves VAM_NETWORK_LISTING_CONTROLLER, and the method it calls is
   * provideObservableNetworkListingListController.
   */
  public static final class ProvideObservableNetworkListingListControllerProvidesAdapter extends Binding<BaseObservableController> implements Provider<BaseObservableController> {
    private Binding<CoreObservableScenario> scenario;
    
    private final ControllerModule module;
    
    public ProvideObservableNetworkListingListControllerProvidesAdapter(ControllerModule module) {
      super("@javax.inject.Named(value=VAM_NETWORK_LISTING_CONTROLLER)/com.lanrodex.pluginlib.controller.BaseObservableController", null, false, "com.lanrodex.sellertool.framework.model.ControllerModule.provideObservableNetworkListingListController()");
      this.module = module;
      setLibrary(true);
    }
    
    @Override public void attach(Linker linker) {
      // The dependency is keyed by the NetworkListingScenario qualifier, singular. That is a
      // different key from the plural NetworkListingsByIdScenario and
      // NetworkListingsUpdateScenario keys.
      scenario = (Binding<CoreObservableScenario>)linker.requestBinding("@com.lanrodex.pluginlib.qualifier.NetworkListingScenario()/com.lanrodex.pluginlib.scenario.CoreObservableScenario", ControllerModule.class, getClass().getClassLoader());
    }
    
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(scenario);
    }
    
    @Override public BaseObservableController get() {
      return module.provideObservableNetworkListingListController(scenario.get());
    }
  }
  
  /**
   * The controller key is plural (ACTIONS), while the scenario name requested in attach is
   * singular (ACTION). Both must stay exactly as they are written in ControllerModule.
   */
  public static final class ProvideObservableSelfServiceActionsControllerProvidesAdapter extends Binding<BaseObservableController> implements Provider<BaseObservableController> {
    private Binding<CoreObservableScenario> scenario;
    
    private final ControllerModule module;
    
    public ProvideObservableSelfServiceActionsControllerProvidesAdapter(ControllerModule module) {
      super("@javax.inject.Named(value=VAM_SELF_SERVICE_ACTIONS_CONTROLLER)/com.lanrodex.pluginlib.controller.BaseObservableController", null, false, "com.lanrodex.sellertool.framework.model.ControllerModule.provideObservableSelfServiceActionsController()");
      this.module = module;
      setLibrary(true);
    }
    
    @Override public void attach(Linker linker) {
      // This key must match @Named("VAM_SELF_SERVICE_ACTION_SCENARIO") on the module parameter.
      scenario = (Binding<CoreObservableScenario>)linker.requestBinding("@javax.inject.Named(value=VAM_SELF_SERVICE_ACTION_SCENARIO)/com.lanrodex.pluginlib.scenario.CoreObservableScenario", ControllerModule.class, getClass().getClassLoader());
    }
    
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(scenario);
    }
    
    @Override public BaseObservableController get() {
      return module.provideObservableSelfServiceActionsController(scenario.get());
    }
  }
  
  /**
   * This adapter depends on a dispatcher rather than a scenario. It is one of three
   * dispatcher-based adapters, along with GCM registration and authentication, and each requests a
   * differently named dispatcher.
   */
  public static final class ProvideObservablePushNotificationControllerProvidesAdapter extends Binding<PushNotificationsController> implements Provider<PushNotificationsController> {
    private Binding<ObservableScenarioDispatcher> dispatcher;
    
    private final ControllerModule module;
    
    public ProvideObservablePushNotificationControllerProvidesAdapter(ControllerModule module) {
      super("@javax.inject.Named(value=PUSH_NOTIFICATIONS_CONTROLLER)/com.lanrodex.sellertool.controller.VAM.PushNotificationsController", null, false, "com.lanrodex.sellertool.framework.model.ControllerModule.provideObservablePushNotificationController()");
      this.module = module;
      setLibrary(true);
    }
    
    @Override public void attach(Linker linker) {
      // This requests the dispatcher named VAM_DISPATCHER, which has to be bound by another
      // module.
      dispatcher = (Binding<ObservableScenarioDispatcher>)linker.requestBinding("@javax.inject.Named(value=VAM_DISPATCHER)/com.lanrodex.pluginlib.scenario.ObservableScenarioDispatcher", ControllerModule.class, getClass().getClassLoader());
    }
    
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(dispatcher);
    }
    
    @Override public PushNotificationsController get() {
      return module.provideObservablePushNotificationController(dispatcher.get());
    }
  }
  
  /**
   * This adapter's key and its Binding and Provider type use the concrete
   * GCMRegistrationController class, so injection points must request that class under this name.
   */
  public static final class ProvideObservableGCMRegistrationControllerProvidesAdapter extends Binding<GCMRegistrationController> implements Provider<GCMRegistrationController> {
    private Binding<ObservableScenarioDispatcher> dispatcher;
    
    private final ControllerModule module;
    
    public ProvideObservableGCMRegistrationControllerProvidesAdapter(ControllerModule module) {
      super("@javax.inject.Named(value=GCM_REGISTRATION_CONTROLLER)/com.lanrodex.sellertool.controller.Native.GCMRegistrationController", null, false, "com.lanrodex.sellertool.framework.model.ControllerModule.provideObservableGCMRegistrationController()");
      this.module = module;
      setLibrary(true);
    }
    
    @Override public void attach(Linker linker) {
      // This requests the dispatcher named NATIVE_DISPATCHER, which is a different key from
      // VAM_DISPATCHER and AUTHORITY_DISPATCHER.
      dispatcher = (Binding<ObservableScenarioDispatcher>)linker.requestBinding("@javax.inject.Named(value=NATIVE_DISPATCHER)/com.lanrodex.pluginlib.scenario.ObservableScenarioDispatcher", ControllerModule.class, getClass().getClassLoader());
    }
    
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(dispatcher);
    }
    
    @Override public GCMRegistrationController get() {
      return module.provideObservableGCMRegistrationController(dispatcher.get());
    }
  }
  
  /**
   * This is the first of three transaction adapters: detail, status and list. Each has its own
   * scenario key, so the three controllers are linked to separately bound scenarios.
   */
  public static final class ProvideObservableTransactionDetailControllerProvidesAdapter extends Binding<BaseObservableController> implements Provider<BaseObservableController> {
    private Binding<CoreObservableScenario> scenario;
    
    private final ControllerModule module;
    
    public ProvideObservableTransactionDetailControllerProvidesAdapter(ControllerModule module) {
      super("@javax.inject.Named(value=VAM_TRANSACTION_DETAIL_CONTROLLER)/com.lanrodex.pluginlib.controller.BaseObservableController", null, false, "com.lanrodex.sellertool.framework.model.ControllerModule.provideObservableTransactionDetailController()");
      this.module = module;
      setLibrary(true);
    }
    
    @Override public void attach(Linker linker) {
      // This key must match @Named("VAM_TRANSACTION_DETAIL_SCENARIO") on
      // provideObservableTransactionDetailController.
      scenario = (Binding<CoreObservableScenario>)linker.requestBinding("@javax.inject.Named(value=VAM_TRANSACTION_DETAIL_SCENARIO)/com.lanrodex.pluginlib.scenario.CoreObservableScenario", ControllerModule.class, getClass().getClassLoader());
    }
    
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(scenario);
    }
    
    @Override public BaseObservableController get() {
      return module.provideObservableTransactionDetailController(scenario.get());
    }
  }
  
  /**
   * This adapter serves the transaction status controller from the VAM_TRANSACTION_STATUS_SCENARIO
   * dependency.
   */
  public static final class ProvideObservableTransactionStatusControllerProvidesAdapter extends Binding<BaseObservableController> implements Provider<BaseObservableController> {
    private Binding<CoreObservableScenario> scenario;
    
    private final ControllerModule module;
    
    public ProvideObservableTransactionStatusControllerProvidesAdapter(ControllerModule module) {
      super("@javax.inject.Named(value=VAM_TRANSACTION_STATUS_CONTROLLER)/com.lanrodex.pluginlib.controller.BaseObservableController", null, false, "com.lanrodex.sellertool.framework.model.ControllerModule.provideObservableTransactionStatusController()");
      this.module = module;
      setLibrary(true);
    }
    
    @Override public void attach(Linker linker) {
      scenario = (Binding<CoreObservableScenario>)linker.requestBinding("@javax.inject.Named(value=VAM_TRANSACTION_STATUS_SCENARIO)/com.lanrodex.pluginlib.scenario.CoreObservableScenario", ControllerModule.class, getClass().getClassLoader());
    }
    
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(scenario);
    }
    
    @Override public BaseObservableController get() {
      return module.provideObservableTransactionStatusController(scenario.get());
    }
  }
  
  /**
   * This adapter serves VAM_TRANSACTION_CONTROLLER from VAM_TRANSACTION_SCENARIO and builds a new
   * controller on every get.
   */
  public static final class ProvideObservableTransactionsControllerProvidesAdapter extends Binding<BaseObservableController> implements Provider<BaseObservableController> {
    private Binding<CoreObservableScenario> scenario;
    
    private final ControllerModule module;
    
    public ProvideObservableTransactionsControllerProvidesAdapter(ControllerModule module) {
      super("@javax.inject.Named(value=VAM_TRANSACTION_CONTROLLER)/com.lanrodex.pluginlib.controller.BaseObservableController", null, false, "com.lanrodex.sellertool.framework.model.ControllerModule.provideObservableTransactionsController()");
      this.module = module;
      setLibrary(true);
    }
    
    @Override public void attach(Linker linker) {
      scenario = (Binding<CoreObservableScenario>)linker.requestBinding("@javax.inject.Named(value=VAM_TRANSACTION_SCENARIO)/com.lanrodex.pluginlib.scenario.CoreObservableScenario", ControllerModule.class, getClass().getClassLoader());
    }
    
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(scenario);
    }
    
    @Override public BaseObservableController get() {
      return module.provideObservableTransactionsController(scenario.get());
    }
  }
  
  /**
   * This adapter provides the catalog events controller, and its dependency is the
   * CATALOG_EVENTS_SCENARIO scenario.
   */
  public static final class ProvideObservableEventsControllerProvidesAdapter extends Binding<BaseObservableController> implements Provider<BaseObservableController> {
    private Binding<CoreObservableScenario> scenario;
    
    private final ControllerModule module;
    
    public ProvideObservableEventsControllerProvidesAdapter(ControllerModule module) {
      super("@javax.inject.Named(value=CATALOG_EVENTS_CONTROLLER)/com.lanrodex.pluginlib.controller.BaseObservableController", null, false, "com.lanrodex.sellertool.framework.model.ControllerModule.provideObservableEventsController()");
      this.module = module;
      setLibrary(true);
    }
    
    @Override public void attach(Linker linker) {
      scenario = (Binding<CoreObservableScenario>)linker.requestBinding("@javax.inject.Named(value=CATALOG_EVENTS_SCENARIO)/com.lanrodex.pluginlib.scenario.CoreObservableScenario", ControllerModule.class, getClass().getClassLoader());
    }
    
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(scenario);
    }
    
    @Override public BaseObservableController get() {
      return module.provideObservableEventsController(scenario.get());
    }
  }
  
  /**
   * This adapter is typed ObservableController to match provideObservableCategoryController's
   * return type. Keys that name BaseObservableController do not reach it.
   */
  public static final class ProvideObservableCategoryControllerProvidesAdapter extends Binding<ObservableController> implements Provider<ObservableController> {
    private Binding<CoreObservableScenario> scenario;
    
    private final ControllerModule module;
    
    public ProvideObservableCategoryControllerProvidesAdapter(ControllerModule module) {
      super("@javax.inject.Named(value=CATALOG_OBSERVABLE_CATEGORYCONTROLLER)/com.lanrodex.pluginlib.controller.ObservableController", null, false, "com.lanrodex.sellertool.framework.model.ControllerModule.provideObservableCategoryController()");
      this.module = module;
      setLibrary(true);
    }
    
    @Override public void attach(Linker linker) {
      // The dependency name CATALOG_CATEGORIES_SCENARIO must match the @Named value on the module
      // method's parameter.
      scenario = (Binding<CoreObservableScenario>)linker.requestBinding("@javax.inject.Named(value=CATALOG_CATEGORIES_SCENARIO)/com.lanrodex.pluginlib.scenario.CoreObservableScenario", ControllerModule.class, getClass().getClassLoader());
    }
    
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(scenario);
    }
    
    @Override public ObservableController get() {
      return module.provideObservableCategoryController(scenario.get());
    }
  }
  
  /**
   * This adapter is typed ObservableAuthenticationController and built from a dispatcher rather
   * than a scenario.
   */
  public static final class ProvideObservableAuthenticationControllerProvidesAdapter extends Binding<ObservableAuthenticationController> implements Provider<ObservableAuthenticationController> {
    private Binding<ObservableScenarioDispatcher> dispatcher;
    
    private final ControllerModule module;
    
    public ProvideObservableAuthenticationControllerProvidesAdapter(ControllerModule module) {
      super("@javax.inject.Named(value=AUTHORITY_CONTROLLER)/com.lanrodex.sellertool.controller.authority.ObservableAuthenticationController", null, false, "com.lanrodex.sellertool.framework.model.ControllerModule.provideObservableAuthenticationController()");
      this.module = module;
      setLibrary(true);
    }
    
    @Override public void attach(Linker linker) {
      // This requests the dispatcher named AUTHORITY_DISPATCHER from another module.
      dispatcher = (Binding<ObservableScenarioDispatcher>)linker.requestBinding("@javax.inject.Named(value=AUTHORITY_DISPATCHER)/com.lanrodex.pluginlib.scenario.ObservableScenarioDispatcher", ControllerModule.class, getClass().getClassLoader());
    }
    
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(dispatcher);
    }
    
    @Override public ObservableAuthenticationController get() {
      return module.provideObservableAuthenticationController(dispatcher.get());
    }
  }
  
  /**
   * This adapter calls provideNetworkListingCategoryController. It is registered and looked up
   * only by the VAM_NETWORK_LISTINGS_AGGREGATES_CONTROLLER key.
   */
  public static final class ProvideNetworkListingCategoryControllerProvidesAdapter extends Binding<BaseObservableController> implements Provider<BaseObservableController> {
    private Binding<CoreObservableScenario> scenario;
    
    private final ControllerModule module;
    
    public ProvideNetworkListingCategoryControllerProvidesAdapter(ControllerModule module) {
      super("@javax.inject.Named(value=VAM_NETWORK_LISTINGS_AGGREGATES_CONTROLLER)/com.lanrodex.pluginlib.controller.BaseObservableController", null, false, "com.lanrodex.sellertool.framework.model.ControllerModule.provideNetworkListingCategoryController()");
      this.module = module;
      setLibrary(true);
    }
    
    @Override public void attach(Linker linker) {
      // The dependency key is VAM_NETWORK_LISTING_AGGREGATE_SCENARIO. Its wording is singular,
      // unlike the plural AGGREGATES in the controller key.
      scenario = (Binding<CoreObservableScenario>)linker.requestBinding("@javax.inject.Named(value=VAM_NETWORK_LISTING_AGGREGATE_SCENARIO)/com.lanrodex.pluginlib.scenario.CoreObservableScenario", ControllerModule.class, getClass().getClassLoader());
    }
    
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(scenario);
    }
    
    @Override public BaseObservableController get() {
      return module.provideNetworkListingCategoryController(scenario.get());
    }
  }
  
  /**
   * This adapter's key is unqualified: any injection point asking for a plain SharedPreferences
   * gets this binding.
   */
  public static final class ProvideSharedPreferencesProvidesAdapter extends Binding<SharedPreferences> implements Provider<SharedPreferences> {
    private Binding<Application> app;
    
    private final ControllerModule module;
    
    public ProvideSharedPreferencesProvidesAdapter(ControllerModule module) {
      // The singleton flag is true here and false in every other adapter in this class, matching
      // @Singleton on provideSharedPreferences. With it set, the graph keeps the first
      // SharedPreferences for later requests instead of calling get each time.
      super("android.content.SharedPreferences", null, true, "com.lanrodex.sellertool.framework.model.ControllerModule.provideSharedPreferences()");
      this.module = module;
      setLibrary(true);
    }
    
    @Override public void attach(Linker linker) {
      // This requests the unqualified Application binding. INCLUDES is empty and this module
      // provides no Application, so that binding has to come from another module.
      app = (Binding<Application>)linker.requestBinding("android.app.Application", ControllerModule.class, getClass().getClassLoader());
    }
    
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(app);
    }
    
    @Override public SharedPreferences get() {
      // This passes the linked Application to provideSharedPreferences, which opens the
      // preferences file from it.
      return module.provideSharedPreferences(app.get());
    }
  }
}
