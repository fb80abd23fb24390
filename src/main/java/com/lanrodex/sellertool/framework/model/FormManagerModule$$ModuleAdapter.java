/*
 * Registers each provider method of FormManagerModule with a Dagger 1 object graph under a string
 * key, and wraps each method in a Binding subclass that the graph links and calls. The graph asks
 * getBindings for the adapters, and getBindings puts one adapter per key into the map. The Linker
 * then calls attach on each adapter, which requests its dependencies' bindings by key, and
 * getDependencies reports those bindings for graph validation. Only after linking does get() read
 * each dependency's value and pass the values to the module method. All adapters share the one
 * module instance that getBindings passes to them.
 */
package com.lanrodex.sellertool.framework.model;

import android.app.Application;

import com.lanrodex.pluginlib.form.ColourResource;
import com.lanrodex.pluginlib.form.DrawableResource;
import com.lanrodex.pluginlib.form.FormManager;
import com.lanrodex.pluginlib.form.InputTypeResource;
import com.lanrodex.pluginlib.form.LayoutResource;
import com.lanrodex.pluginlib.form.StringResource;
import com.lanrodex.pluginlib.form.StyleResource;
import com.lanrodex.pluginlib.scenario.CoreObservableScenario;
import com.lanrodex.pluginlib.view.pickup.PickupManager;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@link FormManagerModule}.
 */
public final class FormManagerModule$$ModuleAdapter extends ModuleAdapter<FormManagerModule> {
  /**
   * No injectable types, static injections or included modules are declared, so the module
   * contributes only the bindings that getBindings adds.
   */
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public FormManagerModule$$ModuleAdapter() {
    // complete is false because the module's methods need Application and several named
    // CoreObservableScenario bindings that it does not provide, so those must come from other
    // modules in the graph. library true means bindings that nothing injects are not reported as
    // errors.
    super(INJECTS, STATIC_INJECTIONS, false /* overrides */, INCLUDES, false /* complete */, true /* library */);
  }

  /**
   * Creates the module instance that the inherited module field holds and that getBindings passes
   * to every adapter.
   */
  @Override public FormManagerModule newModule() {
    return new FormManagerModule();
  }

  /**
   * Each map key must equal the key Dagger derives from the provided type plus its qualifier,
   * because dependents look up these exact strings. A mismatch leaves that dependency unresolved
   * at link time.
   */
  @Override public void getBindings(Map<String, Binding<?>> map) {
    map.put("com.lanrodex.pluginlib.form.StringResource", new ProvideStringResourceProvidesAdapter(module));
    map.put("com.lanrodex.pluginlib.form.LayoutResource", new ProvideLayoutResourceProvidesAdapter(module));
    map.put("com.lanrodex.pluginlib.form.InputTypeResource", new ProvideInputTypeResourceProvidesAdapter(module));
    map.put("com.lanrodex.pluginlib.form.StyleResource", new ProvideStyleResourceProvidesAdapter(module));
    map.put("com.lanrodex.pluginlib.form.ColourResource", new ProvideColourResourceProvidesAdapter(module));
    map.put("com.lanrodex.pluginlib.form.DrawableResource", new ProvideDrawableResourceProvidesAdapter(module));
    // The qualifier prefix with empty parentheses corresponds to the @NetworkListing annotation on
    // the provider method. It keeps this FormManager apart from any unqualified FormManager
    // binding.
    map.put("@com.lanrodex.pluginlib.qualifier.NetworkListing()/com.lanrodex.pluginlib.form.FormManager", new ProvideNetworkListingFormManagerProvidesAdapter(module));
    map.put("@com.lanrodex.pluginlib.qualifier.Pickup()/com.lanrodex.pluginlib.view.pickup.PickupManager", new ProvidePickupManagerProvidesAdapter(module));
  }

  /**
   * A manifest of {@link FormManagerModule} by {@link
   * FormManagerModule#providePickupManager}
   */
  public static final class ProvidePickupManagerProvidesAdapter extends Binding<PickupManager> implements Provider<PickupManager> {
    /**
     * Each dependency binding is null until attach runs, so get() works only after the graph has
     * linked this adapter.
     */
    private Binding<CoreObservableScenario> scheduledCouriersScenario;
    private Binding<CoreObservableScenario> preferencesscenario;
    private Binding<CoreObservableScenario> addressScenario;
    private Binding<StringResource> stringResource;
    private Binding<LayoutResource> layoutResource;
    private final FormManagerModule module;

    public ProvidePickupManagerProvidesAdapter(FormManagerModule module) {
      // The arguments are the provide key, a null members-injection key, singleton false, and the
      // provider method that error messages name. Because singleton is false, each get() calls the
      // module method again and returns a new PickupManager.
      super("@com.lanrodex.pluginlib.qualifier.Pickup()/com.lanrodex.pluginlib.view.pickup.PickupManager", null, false, "com.lanrodex.sellertool.framework.model.FormManagerModule.providePickupManager()");
      this.module = module;
      // Library mode keeps the graph from failing if nothing injects a Pickup-qualified
      // PickupManager.
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // The three scenario keys differ only in their @Named value, and each must match a binding
      // that another module provides under the same name. The linker may return a binding that is
      // not yet linked, which is why values are read only in get().
      scheduledCouriersScenario = (Binding<CoreObservableScenario>) linker.requestBinding("@javax.inject.Named(value=VAM_SCHEDULED_COURIERS_SCENARIO)/com.lanrodex.pluginlib.scenario.CoreObservableScenario", FormManagerModule.class, getClass().getClassLoader());
      // The NetworkListing FormManager adapter requests this same key, so both managers draw on
      // the one seller-preferences binding.
      preferencesscenario = (Binding<CoreObservableScenario>) linker.requestBinding("@javax.inject.Named(value=VAM_SELLER_PREFERENCES_SCENARIO)/com.lanrodex.pluginlib.scenario.CoreObservableScenario", FormManagerModule.class, getClass().getClassLoader());
      addressScenario = (Binding<CoreObservableScenario>) linker.requestBinding("@javax.inject.Named(value=VAM_ADDRESS_SCENARIO)/com.lanrodex.pluginlib.scenario.CoreObservableScenario", FormManagerModule.class, getClass().getClassLoader());
      stringResource = (Binding<StringResource>) linker.requestBinding("com.lanrodex.pluginlib.form.StringResource", FormManagerModule.class, getClass().getClassLoader());
      layoutResource = (Binding<LayoutResource>) linker.requestBinding("com.lanrodex.pluginlib.form.LayoutResource", FormManagerModule.class, getClass().getClassLoader());
    }

    /**
     * Reporting every attached binding here lets the graph check the whole dependency chain; a
     * binding left out would not be validated.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(scheduledCouriersScenario);
      getBindings.add(preferencesscenario);
      getBindings.add(addressScenario);
      getBindings.add(stringResource);
      getBindings.add(layoutResource);
    }

    @Override
    public PickupManager get() {
      // Arguments follow the order of the module method's parameters. Three of them share the type
      // CoreObservableScenario, so swapping them still compiles but hands the wrong scenario to
      // PickupManager.
      return module.providePickupManager(scheduledCouriersScenario.get(), preferencesscenario.get(), addressScenario.get(), stringResource.get(), layoutResource.get());
    }
  }

  /**
   * A manifest of {@link FormManagerModule} by {@link
   * FormManagerModule#provideNetworkListingFormManager}
   */
  public static final class ProvideNetworkListingFormManagerProvidesAdapter extends Binding<FormManager> implements Provider<FormManager> {
    /**
     * Eleven dependency bindings, one per parameter of provideNetworkListingFormManager, all null
     * until attach fills them.
     */
    private Binding<CoreObservableScenario> eventsScenario;
    private Binding<CoreObservableScenario> constraintsScenario;
    private Binding<CoreObservableScenario> sellerPreferencesscenario;
    private Binding<CoreObservableScenario> priceRevalueScenario;
    private Binding<CoreObservableScenario> createListingScenario;
    private Binding<CoreObservableScenario> listingByIdScenario;
    private Binding<CoreObservableScenario> updateListingScenario;
    private Binding<CoreObservableScenario> deleteListingScenario;
    private Binding<StringResource> stringResource;
    private Binding<LayoutResource> layoutResource;
    private Binding<InputTypeResource> inputTypeResource;
    private final FormManagerModule module;

    public ProvideNetworkListingFormManagerProvidesAdapter(FormManagerModule module) {
      // Same binding setup as the Pickup adapter: a qualified key, no members key, not a
      // singleton, and library mode.
      super("@com.lanrodex.pluginlib.qualifier.NetworkListing()/com.lanrodex.pluginlib.form.FormManager", null, false, "com.lanrodex.sellertool.framework.model.FormManagerModule.provideNetworkListingFormManager()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      eventsScenario = (Binding<CoreObservableScenario>) linker.requestBinding("@javax.inject.Named(value=CATALOG_EVENTS_SCENARIO)/com.lanrodex.pluginlib.scenario.CoreObservableScenario", FormManagerModule.class, getClass().getClassLoader());
      constraintsScenario = (Binding<CoreObservableScenario>) linker.requestBinding("@javax.inject.Named(value=VAM_LISTING_CONTRAINT_SCENARIO)/com.lanrodex.pluginlib.scenario.CoreObservableScenario", FormManagerModule.class, getClass().getClassLoader());
      sellerPreferencesscenario = (Binding<CoreObservableScenario>) linker.requestBinding("@javax.inject.Named(value=VAM_SELLER_PREFERENCES_SCENARIO)/com.lanrodex.pluginlib.scenario.CoreObservableScenario", FormManagerModule.class, getClass().getClassLoader());
      priceRevalueScenario = (Binding<CoreObservableScenario>) linker.requestBinding("@javax.inject.Named(value=VAM_NETWORK_LISTING_REVALUE_SCENARIO)/com.lanrodex.pluginlib.scenario.CoreObservableScenario", FormManagerModule.class, getClass().getClassLoader());
      createListingScenario = (Binding<CoreObservableScenario>) linker.requestBinding("@javax.inject.Named(value=VAM_CREATE_LISTING_SCENARIO)/com.lanrodex.pluginlib.scenario.CoreObservableScenario", FormManagerModule.class, getClass().getClassLoader());
      // These two keys use custom qualifier annotations rather than @Named, so each key's prefix
      // is the annotation type with empty parentheses. Whatever provides these scenarios must use
      // the same qualifiers.
      listingByIdScenario = (Binding<CoreObservableScenario>) linker.requestBinding("@com.lanrodex.pluginlib.qualifier.NetworkListingsByIdScenario()/com.lanrodex.pluginlib.scenario.CoreObservableScenario", FormManagerModule.class, getClass().getClassLoader());
      updateListingScenario = (Binding<CoreObservableScenario>) linker.requestBinding("@com.lanrodex.pluginlib.qualifier.NetworkListingsUpdateScenario()/com.lanrodex.pluginlib.scenario.CoreObservableScenario", FormManagerModule.class, getClass().getClassLoader());
      deleteListingScenario = (Binding<CoreObservableScenario>) linker.requestBinding("@javax.inject.Named(value=VAM_NETWORK_LISTING_DELETE_SCENARIO)/com.lanrodex.pluginlib.scenario.CoreObservableScenario", FormManagerModule.class, getClass().getClassLoader());
      stringResource = (Binding<StringResource>) linker.requestBinding("com.lanrodex.pluginlib.form.StringResource", FormManagerModule.class, getClass().getClassLoader());
      layoutResource = (Binding<LayoutResource>) linker.requestBinding("com.lanrodex.pluginlib.form.LayoutResource", FormManagerModule.class, getClass().getClassLoader());
      inputTypeResource = (Binding<InputTypeResource>) linker.requestBinding("com.lanrodex.pluginlib.form.InputTypeResource", FormManagerModule.class, getClass().getClassLoader());
    }

    /**
     * Reports all eleven bindings requested in attach, so the graph validates each one.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(eventsScenario);
      getBindings.add(constraintsScenario);
      getBindings.add(sellerPreferencesscenario);
      getBindings.add(priceRevalueScenario);
      getBindings.add(createListingScenario);
      getBindings.add(listingByIdScenario);
      getBindings.add(updateListingScenario);
      getBindings.add(deleteListingScenario);
      getBindings.add(stringResource);
      getBindings.add(layoutResource);
      getBindings.add(inputTypeResource);
    }

    @Override
    public FormManager get() {
      // Eight of the arguments are CoreObservableScenario values passed by position, so their
      // order must match the parameter order of provideNetworkListingFormManager exactly. The
      // compiler cannot catch a swap.
      return module.provideNetworkListingFormManager(eventsScenario.get(), constraintsScenario.get(), sellerPreferencesscenario.get(), priceRevalueScenario.get(), createListingScenario.get(), listingByIdScenario.get(), updateListingScenario.get(), deleteListingScenario.get(), stringResource.get(), layoutResource.get(), inputTypeResource.get());
    }
  }

  /**
   * A manifest of {@link FormManagerModule} by {@link
   * FormManagerModule#provideDrawableResource}
   */
  public static final class ProvideDrawableResourceProvidesAdapter extends Binding<DrawableResource> implements Provider<DrawableResource> {
    /**
     * Filled by attach. The Application binding comes from outside this module, which is why the
     * module declares complete false.
     */
    private Binding<Application> app;
    private final FormManagerModule module;

    public ProvideDrawableResourceProvidesAdapter(FormManagerModule module) {
      // The key is unqualified, so any injection point asking for a plain DrawableResource
      // resolves to this binding.
      super("com.lanrodex.pluginlib.form.DrawableResource", null, false, "com.lanrodex.sellertool.framework.model.FormManagerModule.provideDrawableResource()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      app = (Binding<Application>) linker.requestBinding("android.app.Application", FormManagerModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(app);
    }

    @Override
    public DrawableResource get() {
      // Calls the module method on every request; this adapter caches no instance.
      return module.provideDrawableResource(app.get());
    }
  }

  /**
   * A manifest of {@link FormManagerModule} by {@link
   * FormManagerModule#provideColourResource}
   */
  public static final class ProvideColourResourceProvidesAdapter extends Binding<ColourResource> implements Provider<ColourResource> {
    /**
     * The only dependency is Application, the same as in the drawable adapter.
     */
    private Binding<Application> app;
    private final FormManagerModule module;

    public ProvideColourResourceProvidesAdapter(FormManagerModule module) {
      super("com.lanrodex.pluginlib.form.ColourResource", null, false, "com.lanrodex.sellertool.framework.model.FormManagerModule.provideColourResource()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      app = (Binding<Application>) linker.requestBinding("android.app.Application", FormManagerModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(app);
    }

    @Override
    public ColourResource get() {
      // Returns whatever ColourResource the module builds from the linked Application.
      return module.provideColourResource(app.get());
    }
  }

  /**
   * A manifest of {@link FormManagerModule} by {@link
   * FormManagerModule#provideStyleResource}
   */
  public static final class ProvideStyleResourceProvidesAdapter extends Binding<StyleResource> implements Provider<StyleResource> {
    private Binding<Application> app;
    private final FormManagerModule module;

    public ProvideStyleResourceProvidesAdapter(FormManagerModule module) {
      super("com.lanrodex.pluginlib.form.StyleResource", null, false, "com.lanrodex.sellertool.framework.model.FormManagerModule.provideStyleResource()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      app = (Binding<Application>) linker.requestBinding("android.app.Application", FormManagerModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(app);
    }

    @Override
    public StyleResource get() {
      // Each request builds a StyleResource anew through the module.
      return module.provideStyleResource(app.get());
    }
  }

  /**
   * A manifest of {@link FormManagerModule} by {@link
   * FormManagerModule#provideInputTypeResource}
   */
  public static final class ProvideInputTypeResourceProvidesAdapter extends Binding<InputTypeResource> implements Provider<InputTypeResource> {
    private Binding<Application> app;
    private final FormManagerModule module;

    public ProvideInputTypeResourceProvidesAdapter(FormManagerModule module) {
      super("com.lanrodex.pluginlib.form.InputTypeResource", null, false, "com.lanrodex.sellertool.framework.model.FormManagerModule.provideInputTypeResource()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      app = (Binding<Application>) linker.requestBinding("android.app.Application", FormManagerModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(app);
    }

    @Override
    public InputTypeResource get() {
      // Each request yields a fresh InputTypeResource from the module.
      return module.provideInputTypeResource(app.get());
    }
  }

  /**
   * A manifest of {@link FormManagerModule} by {@link
   * FormManagerModule#provideLayoutResource}
   */
  public static final class ProvideLayoutResourceProvidesAdapter extends Binding<LayoutResource> implements Provider<LayoutResource> {
    private Binding<Application> app;
    private final FormManagerModule module;

    public ProvideLayoutResourceProvidesAdapter(FormManagerModule module) {
      // Both the Pickup and the NetworkListing adapters request this key, so this binding serves
      // the LayoutResource for both managers.
      super("com.lanrodex.pluginlib.form.LayoutResource", null, false, "com.lanrodex.sellertool.framework.model.FormManagerModule.provideLayoutResource()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      app = (Binding<Application>) linker.requestBinding("android.app.Application", FormManagerModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(app);
    }

    @Override
    public LayoutResource get() {
      // The Application is read from its binding at call time, after linking.
      return module.provideLayoutResource(app.get());
    }
  }

  /**
   * A manifest of {@link FormManagerModule} by {@link
   * FormManagerModule#provideStringResource}
   */
  public static final class ProvideStringResourceProvidesAdapter extends Binding<StringResource> implements Provider<StringResource> {
    private Binding<Application> app;
    private final FormManagerModule module;

    public ProvideStringResourceProvidesAdapter(FormManagerModule module) {
      // Both composite adapters request this key as well, so every StringResource they receive
      // comes through this binding.
      super("com.lanrodex.pluginlib.form.StringResource", null, false, "com.lanrodex.sellertool.framework.model.FormManagerModule.provideStringResource()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      app = (Binding<Application>) linker.requestBinding("android.app.Application", FormManagerModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(app);
    }

    @Override
    public StringResource get() {
      // Hands the linked Application to provideStringResource, which wraps the application's
      // context.
      return module.provideStringResource(app.get());
    }
  }
}
