/*
 * Registers PresenterModule's provider methods with the Dagger 1 object graph, one binding per
 * method, each keyed by a string built from the qualifier annotation and the return type, for
 * example
 * "@com.lanrodex.pluginlib.qualifier.Pickup()/com.lanrodex.pluginlib.view.pickup.PickupPresenter".
 * getBindings fills the graph's map with these bindings, and all of them hold the same module
 * instance. While linking, the graph calls attach on each binding so it can look up the bindings
 * for its parameters, then getDependencies so it can see those links. Later, get fetches each
 * dependency's value and passes the values to the module method in that method's parameter order.
 */
package com.lanrodex.sellertool.framework.model;

import com.lanrodex.pluginlib.form.ColourResource;
import com.lanrodex.pluginlib.form.DrawableResource;
import com.lanrodex.pluginlib.form.FormManager;
import com.lanrodex.pluginlib.form.LayoutResource;
import com.lanrodex.pluginlib.form.StringResource;
import com.lanrodex.pluginlib.form.StyleResource;
import com.lanrodex.pluginlib.form.networklisting.NetworkListingFormPresenter;
import com.lanrodex.pluginlib.fragment.marketlisting.MarketListingFragmentPresenter;
import com.lanrodex.pluginlib.fragment.sellerincentives.SellerIncentivesFragmentPresenter;
import com.lanrodex.pluginlib.presenter.EditableSearchViewPresenter;
import com.lanrodex.pluginlib.presenter.EditableViewPresenter;
import com.lanrodex.pluginlib.presenter.FormItemPresenter;
import com.lanrodex.pluginlib.presenter.Presenter;
import com.lanrodex.pluginlib.presenter.impl.EditableListViewPresenter;
import com.lanrodex.pluginlib.scenario.CoreObservableScenario;
import com.lanrodex.pluginlib.view.animatedprogressbar.AnimatedProgressBarPresenter;
import com.lanrodex.pluginlib.view.dynamiclist.DynamicListPresenter;
import com.lanrodex.pluginlib.view.incentivebars.IncentiveBarsPresenter;
import com.lanrodex.pluginlib.view.marketlisting.MarketListingListPresenter;
import com.lanrodex.pluginlib.view.pickup.PickupDetailPresenter;
import com.lanrodex.pluginlib.view.pickup.PickupManager;
import com.lanrodex.pluginlib.view.pickup.PickupPresenter;
import com.lanrodex.pluginlib.view.rewarditem.RewardItemPresenter;
import com.lanrodex.pluginlib.view.rewarditems.RewardItemsPresenter;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for PresenterModule.
 */
public final class PresenterModule$$ModuleAdapter extends ModuleAdapter<PresenterModule> {
  /**
   * No injectable entry points are declared, so this module only supplies bindings that other
   * modules or entry points consume.
   */
  private static final String[] INJECTS = { };
  /**
   * No class receives static field injection through this module.
   */
  private static final Class<?>[] STATIC_INJECTIONS = { };
  /**
   * No other modules are pulled in, so dependencies such as StringResource, DrawableResource or
   * the qualified scenarios must come from other modules added to the same graph.
   */
  private static final Class<?>[] INCLUDES = { };

  public PresenterModule$$ModuleAdapter() {
    // overrides is false, so these bindings are not treated as replacements for same-keyed
    // bindings from other modules. complete is false, so the module may refer to keys it does not
    // provide itself, such as DrawableResource. library is true, so the graph does not report
    // these bindings when nothing injects them.
    super(INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  /**
   * Creates the module instance that the bindings call into when none is supplied; PresenterModule
   * has no fields or constructor arguments, so a plain new is enough.
   */
  @Override public PresenterModule newModule() {
    return new PresenterModule();
  }

  /**
   * Adds one entry per provider method. Each key is the qualifier annotation with empty
   * parentheses, a slash, then the fully qualified return type, and a consumer's request must
   * match this string exactly. Every binding receives the same module instance, so the module's
   * methods all run on one object.
   */
  @Override public void getBindings(Map<String, Binding<?>> map) {
    map.put("@com.lanrodex.pluginlib.qualifier.AnimatedProgressBar()/com.lanrodex.pluginlib.view.animatedprogressbar.AnimatedProgressBarPresenter", new ProvideAnimatedProgressBarPresenterProvidesAdapter(module));
    map.put("@com.lanrodex.pluginlib.qualifier.DialView()/com.lanrodex.pluginlib.presenter.EditableViewPresenter", new ProvideDialViewPresenterProvidesAdapter(module));
    map.put("@com.lanrodex.pluginlib.qualifier.DualEditTextView()/com.lanrodex.pluginlib.presenter.EditableViewPresenter", new ProvideDualEditTextViewPresenterProvidesAdapter(module));
    map.put("@com.lanrodex.pluginlib.qualifier.DynamicList()/com.lanrodex.pluginlib.view.dynamiclist.DynamicListPresenter", new ProvideDynamicListPresenterProvidesAdapter(module));
    map.put("@com.lanrodex.pluginlib.qualifier.EditTextView()/com.lanrodex.pluginlib.presenter.EditableViewPresenter", new ProvideEditTextViewPresenterProvidesAdapter(module));
    map.put("@com.lanrodex.pluginlib.qualifier.EditableSearchList()/com.lanrodex.pluginlib.presenter.EditableSearchViewPresenter", new ProvideEditableSearchViewPresenterProvidesAdapter(module));
    // The type part of this key is the general Presenter interface, so a consumer must ask for
    // Presenter with the EventHeaderPanel qualifier, not for the concrete class.
    map.put("@com.lanrodex.pluginlib.qualifier.EventHeaderPanel()/com.lanrodex.pluginlib.presenter.Presenter", new ProvideEventHeaderPanelViewModelProvidesAdapter(module));
    map.put("@com.lanrodex.pluginlib.qualifier.FormLabelToggle()/com.lanrodex.pluginlib.presenter.FormItemPresenter", new ProvideFormItemToggleLabelPresenterProvidesAdapter(module));
    map.put("@com.lanrodex.pluginlib.qualifier.FormLabelValue()/com.lanrodex.pluginlib.presenter.FormItemPresenter", new ProvideFormItemValueLabelPresenterProvidesAdapter(module));
    map.put("@com.lanrodex.pluginlib.qualifier.ListView()/com.lanrodex.pluginlib.presenter.impl.EditableListViewPresenter", new ProvideListViewPresenterProvidesAdapter(module));
    map.put("@com.lanrodex.pluginlib.qualifier.NetworkListing()/com.lanrodex.pluginlib.form.networklisting.NetworkListingFormPresenter", new ProvideNetworkListingFormFragmentPresenterProvidesAdapter(module));
    map.put("@com.lanrodex.pluginlib.qualifier.Pickup()/com.lanrodex.pluginlib.view.pickup.PickupDetailPresenter", new ProvidePickupDetailViewPresenterProvidesAdapter(module));
    // This key has the same Pickup qualifier as the line above but a different return type, so the
    // map keeps both; if the types also matched, Map.put would replace the first binding with the
    // second.
    map.put("@com.lanrodex.pluginlib.qualifier.Pickup()/com.lanrodex.pluginlib.view.pickup.PickupPresenter", new ProvidePickupViewPresenterProvidesAdapter(module));
    // This key pairs SellerIncentives with IncentiveBarsPresenter while the binding calls
    // provideProgressBarPresenter; keys follow the method's annotations and return type, not the
    // method name.
    map.put("@com.lanrodex.pluginlib.qualifier.SellerIncentives()/com.lanrodex.pluginlib.view.incentivebars.IncentiveBarsPresenter", new ProvideProgressBarPresenterProvidesAdapter(module));
    map.put("@com.lanrodex.pluginlib.qualifier.RewardItem()/com.lanrodex.pluginlib.view.rewarditem.RewardItemPresenter", new ProvideRewardItemPresenterProvidesAdapter(module));
    map.put("@com.lanrodex.pluginlib.qualifier.RewardItems()/com.lanrodex.pluginlib.view.rewarditems.RewardItemsPresenter", new ProvideRewardItemsPresenterProvidesAdapter(module));
    // SellerIncentives appears a second time here, and the SellerIncentivesFragmentPresenter type
    // keeps this key apart from the IncentiveBarsPresenter one.
    map.put("@com.lanrodex.pluginlib.qualifier.SellerIncentives()/com.lanrodex.pluginlib.fragment.sellerincentives.SellerIncentivesFragmentPresenter", new ProvideSellerIncentivesFragmentPresenterProvidesAdapter(module));
    map.put("@com.lanrodex.pluginlib.qualifier.DraggableList()/com.lanrodex.pluginlib.view.marketlisting.MarketListingListPresenter", new ProvideMarketListingPresenterProvidesAdapter(module));
    map.put("@com.lanrodex.pluginlib.qualifier.MarketListingsFragmentPresenter()/com.lanrodex.pluginlib.fragment.marketlisting.MarketListingFragmentPresenter", new ProvideMarketListingFragmentPresenterProvidesAdapter(module));
  }

  /**
   * A binding that delegates to the module's {@code @Provides} method.
   */
  public static final class ProvideAnimatedProgressBarPresenterProvidesAdapter extends Binding<AnimatedProgressBarPresenter> implements Provider<AnimatedProgressBarPresenter> {
    /**
     * Set only by attach, so it is null until the linker has run and get must not be called before
     * then.
     */
    private Binding<DrawableResource> drawableResource;

    /**
     * Module whose provider method get calls; getBindings passes the same instance to every
     * binding it creates.
     */
    private final PresenterModule module;

    public ProvideAnimatedProgressBarPresenterProvidesAdapter(PresenterModule module) {
      // The first argument repeats the key used in getBindings. The null members key means this
      // binding only provides an object and never injects fields. The singleton flag is false, so
      // every injection calls get again and gets a newly built presenter. The last string names
      // the providing method and shows who required a binding when the graph reports a problem.
      super("@com.lanrodex.pluginlib.qualifier.AnimatedProgressBar()/com.lanrodex.pluginlib.view.animatedprogressbar.AnimatedProgressBarPresenter", null, false, "com.lanrodex.sellertool.framework.model.PresenterModule.provideAnimatedProgressBarPresenter()");
      this.module = module;
      // Marks the binding as coming from a library module, so the graph does not flag it when
      // nothing injects it.
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Requests the unqualified DrawableResource key. The binding returned may not be linked yet;
      // the linker resolves it before get runs. PresenterModule.class is recorded as the
      // requester, and this class's loader is used to load the requested type.
      drawableResource = (Binding<DrawableResource>) linker.requestBinding("com.lanrodex.pluginlib.form.DrawableResource", PresenterModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reports the DrawableResource binding so the graph can check that it exists and link it
      // along with this one. No members-injection dependencies exist, so the second set is left
      // untouched.
      getBindings.add(drawableResource);
    }

    @Override
    public AnimatedProgressBarPresenter get() {
      // Fetches the drawable resource on every call and hands it to the module method; this
      // binding caches neither the resource nor the presenter.
      return module.provideAnimatedProgressBarPresenter(drawableResource.get());
    }

  }
  /**
   * A binding that delegates to the module's {@code @Provides} method.
   */
  public static final class ProvideDialViewPresenterProvidesAdapter extends Binding<EditableViewPresenter> implements Provider<EditableViewPresenter> {
    private final PresenterModule module;

    public ProvideDialViewPresenterProvidesAdapter(PresenterModule module) {
      // This binding has no attach or getDependencies override because the module method takes no
      // parameters, so there is nothing to link.
      super("@com.lanrodex.pluginlib.qualifier.DialView()/com.lanrodex.pluginlib.presenter.EditableViewPresenter", null, false, "com.lanrodex.sellertool.framework.model.PresenterModule.provideDialViewPresenter()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public EditableViewPresenter get() {
      // Calls the no-argument module method, which builds an EditableDialViewPresenter on each
      // injection.
      return module.provideDialViewPresenter();
    }

  }
  /**
   * A binding that delegates to the module's {@code @Provides} method.
   */
  public static final class ProvideDualEditTextViewPresenterProvidesAdapter extends Binding<EditableViewPresenter> implements Provider<EditableViewPresenter> {
    private final PresenterModule module;

    public ProvideDualEditTextViewPresenterProvidesAdapter(PresenterModule module) {
      // The EditableViewPresenter type is shared with the DialView and EditTextView bindings, so
      // only the DualEditTextView qualifier in the key tells them apart.
      super("@com.lanrodex.pluginlib.qualifier.DualEditTextView()/com.lanrodex.pluginlib.presenter.EditableViewPresenter", null, false, "com.lanrodex.sellertool.framework.model.PresenterModule.provideDualEditTextViewPresenter()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public EditableViewPresenter get() {
      // Delegates straight to the module, producing a new EditableDualEditTextPresenter for each
      // request.
      return module.provideDualEditTextViewPresenter();
    }

  }
  /**
   * A binding that delegates to the module's {@code @Provides} method.
   */
  public static final class ProvideDynamicListPresenterProvidesAdapter extends Binding<DynamicListPresenter> implements Provider<DynamicListPresenter> {
    private final PresenterModule module;

    public ProvideDynamicListPresenterProvidesAdapter(PresenterModule module) {
      // Takes no dependencies, so only construction and get are needed for a working binding.
      super("@com.lanrodex.pluginlib.qualifier.DynamicList()/com.lanrodex.pluginlib.view.dynamiclist.DynamicListPresenter", null, false, "com.lanrodex.sellertool.framework.model.PresenterModule.provideDynamicListPresenter()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public DynamicListPresenter get() {
      // Each call returns a new DynamicListViewPresenter from the module.
      return module.provideDynamicListPresenter();
    }

  }
  /**
   * A binding that delegates to the module's {@code @Provides} method.
   */
  public static final class ProvideEditTextViewPresenterProvidesAdapter extends Binding<EditableViewPresenter> implements Provider<EditableViewPresenter> {
    private final PresenterModule module;

    public ProvideEditTextViewPresenterProvidesAdapter(PresenterModule module) {
      // Third binding typed as EditableViewPresenter; the EditTextView qualifier is what a
      // consumer must name to receive this one instead of the dial or dual-field version.
      super("@com.lanrodex.pluginlib.qualifier.EditTextView()/com.lanrodex.pluginlib.presenter.EditableViewPresenter", null, false, "com.lanrodex.sellertool.framework.model.PresenterModule.provideEditTextViewPresenter()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public EditableViewPresenter get() {
      // Delegates to the module, yielding an EditableEditTextPresenter.
      return module.provideEditTextViewPresenter();
    }

  }
  /**
   * A binding that delegates to the module's {@code @Provides} method.
   */
  public static final class ProvideEditableSearchViewPresenterProvidesAdapter extends Binding<EditableSearchViewPresenter> implements Provider<EditableSearchViewPresenter> {
    /**
     * Unqualified StringResource binding; the reward item, seller incentives and market listing
     * fragment bindings request the same key, so all of them resolve to whatever single
     * StringResource the graph holds.
     */
    private Binding<StringResource> resource;

    private final PresenterModule module;

    public ProvideEditableSearchViewPresenterProvidesAdapter(PresenterModule module) {
      super("@com.lanrodex.pluginlib.qualifier.EditableSearchList()/com.lanrodex.pluginlib.presenter.EditableSearchViewPresenter", null, false, "com.lanrodex.sellertool.framework.model.PresenterModule.provideEditableSearchViewPresenter()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Looks up StringResource without a qualifier, so the graph needs an unqualified binding for
      // that type in some other module.
      resource = (Binding<StringResource>) linker.requestBinding("com.lanrodex.pluginlib.form.StringResource", PresenterModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(resource);
    }

    @Override
    public EditableSearchViewPresenter get() {
      // Passes the resolved string resource to the module, which wraps it in an
      // EditableSearchListViewPresenter.
      return module.provideEditableSearchViewPresenter(resource.get());
    }

  }
  /**
   * A binding that delegates to the module's {@code @Provides} method.
   */
  public static final class ProvideEventHeaderPanelViewModelProvidesAdapter extends Binding<Presenter> implements Provider<Presenter> {
    private final PresenterModule module;

    public ProvideEventHeaderPanelViewModelProvidesAdapter(PresenterModule module) {
      // The key's type is the Presenter interface rather than a concrete presenter class.
      super("@com.lanrodex.pluginlib.qualifier.EventHeaderPanel()/com.lanrodex.pluginlib.presenter.Presenter", null, false, "com.lanrodex.sellertool.framework.model.PresenterModule.provideEventHeaderPanelViewModel()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Presenter get() {
      // Calls the module method with no arguments, which constructs an
      // EventHeaderPanelViewPresenter.
      return module.provideEventHeaderPanelViewModel();
    }

  }
  /**
   * A binding that delegates to the module's {@code @Provides} method.
   */
  public static final class ProvideFormItemToggleLabelPresenterProvidesAdapter extends Binding<FormItemPresenter> implements Provider<FormItemPresenter> {
    private final PresenterModule module;

    public ProvideFormItemToggleLabelPresenterProvidesAdapter(PresenterModule module) {
      // FormItemPresenter is also the type of the FormLabelValue binding; the qualifier decides
      // which presenter a consumer receives.
      super("@com.lanrodex.pluginlib.qualifier.FormLabelToggle()/com.lanrodex.pluginlib.presenter.FormItemPresenter", null, false, "com.lanrodex.sellertool.framework.model.PresenterModule.provideFormItemToggleLabelPresenter()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public FormItemPresenter get() {
      // Returns a new FormItemToggleLabelPresenter from the module on each request.
      return module.provideFormItemToggleLabelPresenter();
    }

  }
  /**
   * A binding that delegates to the module's {@code @Provides} method.
   */
  public static final class ProvideFormItemValueLabelPresenterProvidesAdapter extends Binding<FormItemPresenter> implements Provider<FormItemPresenter> {
    private final PresenterModule module;

    public ProvideFormItemValueLabelPresenterProvidesAdapter(PresenterModule module) {
      // Pairs with the toggle binding above: same FormItemPresenter type, different qualifier.
      super("@com.lanrodex.pluginlib.qualifier.FormLabelValue()/com.lanrodex.pluginlib.presenter.FormItemPresenter", null, false, "com.lanrodex.sellertool.framework.model.PresenterModule.provideFormItemValueLabelPresenter()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public FormItemPresenter get() {
      // Returns a new FormItemValueLabelPresenter from the module on each request.
      return module.provideFormItemValueLabelPresenter();
    }

  }
  /**
   * A binding that delegates to the module's {@code @Provides} method.
   */
  public static final class ProvideListViewPresenterProvidesAdapter extends Binding<EditableListViewPresenter> implements Provider<EditableListViewPresenter> {
    private final PresenterModule module;

    public ProvideListViewPresenterProvidesAdapter(PresenterModule module) {
      // Keyed on the concrete EditableListViewPresenter class, unlike the interface-typed keys of
      // the other editable views, so a consumer must ask for that class.
      super("@com.lanrodex.pluginlib.qualifier.ListView()/com.lanrodex.pluginlib.presenter.impl.EditableListViewPresenter", null, false, "com.lanrodex.sellertool.framework.model.PresenterModule.provideListViewPresenter()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public EditableListViewPresenter get() {
      // Delegates to the module's no-argument method.
      return module.provideListViewPresenter();
    }

  }
  /**
   * A binding that delegates to the module's {@code @Provides} method.
   */
  public static final class ProvideNetworkListingFormFragmentPresenterProvidesAdapter extends Binding<NetworkListingFormPresenter> implements Provider<NetworkListingFormPresenter> {
    /**
     * Set by attach from a qualified lookup, so only a FormManager bound under NetworkListing
     * satisfies it.
     */
    private Binding<FormManager> formManager;

    private final PresenterModule module;

    public ProvideNetworkListingFormFragmentPresenterProvidesAdapter(PresenterModule module) {
      super("@com.lanrodex.pluginlib.qualifier.NetworkListing()/com.lanrodex.pluginlib.form.networklisting.NetworkListingFormPresenter", null, false, "com.lanrodex.sellertool.framework.model.PresenterModule.provideNetworkListingFormFragmentPresenter()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // This request carries the NetworkListing qualifier, unlike the plain resource keys, so an
      // unqualified FormManager binding elsewhere would not be used.
      formManager = (Binding<FormManager>) linker.requestBinding("@com.lanrodex.pluginlib.qualifier.NetworkListing()/com.lanrodex.pluginlib.form.FormManager", PresenterModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reports the qualified FormManager binding so the graph can link it along with this
      // presenter.
      getBindings.add(formManager);
    }

    @Override
    public NetworkListingFormPresenter get() {
      // Resolves the FormManager and passes it to the module, which builds a
      // NetworkListingFormFragmentViewPresenter around it.
      return module.provideNetworkListingFormFragmentPresenter(formManager.get());
    }

  }
  /**
   * A binding that delegates to the module's {@code @Provides} method.
   */
  public static final class ProvidePickupDetailViewPresenterProvidesAdapter extends Binding<PickupDetailPresenter> implements Provider<PickupDetailPresenter> {
    private final PresenterModule module;

    public ProvidePickupDetailViewPresenterProvidesAdapter(PresenterModule module) {
      // Uses the Pickup qualifier with PickupDetailPresenter; the PickupPresenter binding below
      // shares the qualifier but not the type.
      super("@com.lanrodex.pluginlib.qualifier.Pickup()/com.lanrodex.pluginlib.view.pickup.PickupDetailPresenter", null, false, "com.lanrodex.sellertool.framework.model.PresenterModule.providePickupDetailViewPresenter()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public PickupDetailPresenter get() {
      // Returns a new PickupDetailViewPresenter from the module.
      return module.providePickupDetailViewPresenter();
    }

  }
  /**
   * A binding that delegates to the module's {@code @Provides} method.
   */
  public static final class ProvidePickupViewPresenterProvidesAdapter extends Binding<PickupPresenter> implements Provider<PickupPresenter> {
    /**
     * Resolved through the Pickup qualifier, while layoutResource below uses a plain type key.
     */
    private Binding<PickupManager> manager;
    private Binding<LayoutResource> layoutResource;

    private final PresenterModule module;

    public ProvidePickupViewPresenterProvidesAdapter(PresenterModule module) {
      super("@com.lanrodex.pluginlib.qualifier.Pickup()/com.lanrodex.pluginlib.view.pickup.PickupPresenter", null, false, "com.lanrodex.sellertool.framework.model.PresenterModule.providePickupViewPresenter()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Qualified lookup: a PickupManager must be bound under Pickup somewhere in the graph.
      manager = (Binding<PickupManager>) linker.requestBinding("@com.lanrodex.pluginlib.qualifier.Pickup()/com.lanrodex.pluginlib.view.pickup.PickupManager", PresenterModule.class, getClass().getClassLoader());
      // Unqualified lookup for the layout resource.
      layoutResource = (Binding<LayoutResource>) linker.requestBinding("com.lanrodex.pluginlib.form.LayoutResource", PresenterModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(manager);
      // Both dependencies are reported so the graph can link them along with this binding.
      getBindings.add(layoutResource);
    }

    @Override
    public PickupPresenter get() {
      // Arguments follow providePickupViewPresenter's order, manager then layout resource; the two
      // types differ, so a swap would not compile.
      return module.providePickupViewPresenter(manager.get(), layoutResource.get());
    }

  }
  /**
   * A binding that delegates to the module's {@code @Provides} method.
   */
  public static final class ProvideProgressBarPresenterProvidesAdapter extends Binding<IncentiveBarsPresenter> implements Provider<IncentiveBarsPresenter> {
    private final PresenterModule module;

    public ProvideProgressBarPresenterProvidesAdapter(PresenterModule module) {
      // Registered under SellerIncentives although the method is named for a progress bar; the key
      // comes from the annotation and type only.
      super("@com.lanrodex.pluginlib.qualifier.SellerIncentives()/com.lanrodex.pluginlib.view.incentivebars.IncentiveBarsPresenter", null, false, "com.lanrodex.sellertool.framework.model.PresenterModule.provideProgressBarPresenter()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public IncentiveBarsPresenter get() {
      // Returns a new IncentiveBarsViewPresenter, built without any dependencies.
      return module.provideProgressBarPresenter();
    }

  }
  /**
   * A binding that delegates to the module's {@code @Provides} method.
   */
  public static final class ProvideRewardItemPresenterProvidesAdapter extends Binding<RewardItemPresenter> implements Provider<RewardItemPresenter> {
    /**
     * The four resource fields are filled by attach from unqualified keys and are read on every
     * get.
     */
    private Binding<StringResource> stringResource;
    private Binding<StyleResource> styleResource;
    private Binding<ColourResource> colourResource;
    private Binding<DrawableResource> drawableResource;

    private final PresenterModule module;

    public ProvideRewardItemPresenterProvidesAdapter(PresenterModule module) {
      super("@com.lanrodex.pluginlib.qualifier.RewardItem()/com.lanrodex.pluginlib.view.rewarditem.RewardItemPresenter", null, false, "com.lanrodex.sellertool.framework.model.PresenterModule.provideRewardItemPresenter()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Four plain type lookups; the order of the attach calls does not affect the result, only
      // the order of the arguments in get matters.
      stringResource = (Binding<StringResource>) linker.requestBinding("com.lanrodex.pluginlib.form.StringResource", PresenterModule.class, getClass().getClassLoader());
      styleResource = (Binding<StyleResource>) linker.requestBinding("com.lanrodex.pluginlib.form.StyleResource", PresenterModule.class, getClass().getClassLoader());
      colourResource = (Binding<ColourResource>) linker.requestBinding("com.lanrodex.pluginlib.form.ColourResource", PresenterModule.class, getClass().getClassLoader());
      drawableResource = (Binding<DrawableResource>) linker.requestBinding("com.lanrodex.pluginlib.form.DrawableResource", PresenterModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(stringResource);
      getBindings.add(styleResource);
      getBindings.add(colourResource);
      // All four resource bindings are reported, so a missing binding for any one of them surfaces
      // during linking rather than at first use.
      getBindings.add(drawableResource);
    }

    @Override
    public RewardItemPresenter get() {
      // Passes string, style, colour and drawable resources in the module method's parameter
      // order; each has a distinct type, so a misordering would not compile.
      return module.provideRewardItemPresenter(stringResource.get(), styleResource.get(), colourResource.get(), drawableResource.get());
    }

  }
  /**
   * A binding that delegates to the module's {@code @Provides} method.
   */
  public static final class ProvideRewardItemsPresenterProvidesAdapter extends Binding<RewardItemsPresenter> implements Provider<RewardItemsPresenter> {
    private final PresenterModule module;

    public ProvideRewardItemsPresenterProvidesAdapter(PresenterModule module) {
      super("@com.lanrodex.pluginlib.qualifier.RewardItems()/com.lanrodex.pluginlib.view.rewarditems.RewardItemsPresenter", null, false, "com.lanrodex.sellertool.framework.model.PresenterModule.provideRewardItemsPresenter()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public RewardItemsPresenter get() {
      // Delegates to the module's no-argument method, giving a new RewardItemsViewPresenter.
      return module.provideRewardItemsPresenter();
    }

  }
  /**
   * A binding that delegates to the module's {@code @Provides} method.
   */
  public static final class ProvideSellerIncentivesFragmentPresenterProvidesAdapter extends Binding<SellerIncentivesFragmentPresenter> implements Provider<SellerIncentivesFragmentPresenter> {
    private Binding<StringResource> stringResource;
    /**
     * Scenario resolved under the SellerIncentives qualifier, the same qualifier that labels this
     * binding's own key.
     */
    private Binding<CoreObservableScenario> incentivesScenario;

    private final PresenterModule module;

    public ProvideSellerIncentivesFragmentPresenterProvidesAdapter(PresenterModule module) {
      super("@com.lanrodex.pluginlib.qualifier.SellerIncentives()/com.lanrodex.pluginlib.fragment.sellerincentives.SellerIncentivesFragmentPresenter", null, false, "com.lanrodex.sellertool.framework.model.PresenterModule.provideSellerIncentivesFragmentPresenter()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      stringResource = (Binding<StringResource>) linker.requestBinding("com.lanrodex.pluginlib.form.StringResource", PresenterModule.class, getClass().getClassLoader());
      // The scenario key is qualified, so only a CoreObservableScenario bound under
      // SellerIncentives is accepted.
      incentivesScenario = (Binding<CoreObservableScenario>) linker.requestBinding("@com.lanrodex.pluginlib.qualifier.SellerIncentives()/com.lanrodex.pluginlib.scenario.CoreObservableScenario", PresenterModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(stringResource);
      getBindings.add(incentivesScenario);
    }

    @Override
    public SellerIncentivesFragmentPresenter get() {
      // String resource first, scenario second, matching
      // provideSellerIncentivesFragmentPresenter's parameters.
      return module.provideSellerIncentivesFragmentPresenter(stringResource.get(), incentivesScenario.get());
    }

  }
  /**
   * A binding that delegates to the module's {@code @Provides} method.
   */
  public static final class ProvideMarketListingPresenterProvidesAdapter extends Binding<MarketListingListPresenter> implements Provider<MarketListingListPresenter> {
    private final PresenterModule module;

    public ProvideMarketListingPresenterProvidesAdapter(PresenterModule module) {
      // Uses the DraggableList qualifier; consumers must request MarketListingListPresenter with
      // that qualifier, whatever the method's name suggests.
      super("@com.lanrodex.pluginlib.qualifier.DraggableList()/com.lanrodex.pluginlib.view.marketlisting.MarketListingListPresenter", null, false, "com.lanrodex.sellertool.framework.model.PresenterModule.provideMarketListingPresenter()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public MarketListingListPresenter get() {
      // Returns a new MarketListingListViewPresenter from the module.
      return module.provideMarketListingPresenter();
    }

  }
  /**
   * A binding that delegates to the module's {@code @Provides} method.
   */
  public static final class ProvideMarketListingFragmentPresenterProvidesAdapter extends Binding<MarketListingFragmentPresenter> implements Provider<MarketListingFragmentPresenter> {
    /**
     * The five scenario fields share the CoreObservableScenario type and are told apart only by
     * the qualifier in each requested key.
     */
    private Binding<CoreObservableScenario> listingsScenario;
    private Binding<CoreObservableScenario> updateScenario;
    private Binding<CoreObservableScenario> networkListingsScenario;
    private Binding<CoreObservableScenario> networkListingsByIdScenario;
    private Binding<CoreObservableScenario> batchScenario;
    private Binding<StringResource> stringResource;

    private final PresenterModule module;

    public ProvideMarketListingFragmentPresenterProvidesAdapter(PresenterModule module) {
      super("@com.lanrodex.pluginlib.qualifier.MarketListingsFragmentPresenter()/com.lanrodex.pluginlib.fragment.marketlisting.MarketListingFragmentPresenter", null, false, "com.lanrodex.sellertool.framework.model.PresenterModule.provideMarketListingFragmentPresenter()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Each of the five scenario lookups carries a different qualifier, so the graph must hold a
      // separately bound CoreObservableScenario for each one.
      listingsScenario = (Binding<CoreObservableScenario>) linker.requestBinding("@com.lanrodex.pluginlib.qualifier.ListingsScenario()/com.lanrodex.pluginlib.scenario.CoreObservableScenario", PresenterModule.class, getClass().getClassLoader());
      updateScenario = (Binding<CoreObservableScenario>) linker.requestBinding("@com.lanrodex.pluginlib.qualifier.NetworkListingsUpdateScenario()/com.lanrodex.pluginlib.scenario.CoreObservableScenario", PresenterModule.class, getClass().getClassLoader());
      networkListingsScenario = (Binding<CoreObservableScenario>) linker.requestBinding("@com.lanrodex.pluginlib.qualifier.NetworkListingScenario()/com.lanrodex.pluginlib.scenario.CoreObservableScenario", PresenterModule.class, getClass().getClassLoader());
      networkListingsByIdScenario = (Binding<CoreObservableScenario>) linker.requestBinding("@com.lanrodex.pluginlib.qualifier.NetworkListingsByIdScenario()/com.lanrodex.pluginlib.scenario.CoreObservableScenario", PresenterModule.class, getClass().getClassLoader());
      batchScenario = (Binding<CoreObservableScenario>) linker.requestBinding("@com.lanrodex.pluginlib.qualifier.BatchRequestScenario()/com.lanrodex.pluginlib.scenario.CoreObservableScenario", PresenterModule.class, getClass().getClassLoader());
      // The one plain key in this binding, shared with the other bindings that take a
      // StringResource.
      stringResource = (Binding<StringResource>) linker.requestBinding("com.lanrodex.pluginlib.form.StringResource", PresenterModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(listingsScenario);
      getBindings.add(updateScenario);
      getBindings.add(networkListingsScenario);
      getBindings.add(networkListingsByIdScenario);
      getBindings.add(batchScenario);
      // All six dependencies are reported, so linking fails early if any qualified scenario has no
      // binding.
      getBindings.add(stringResource);
    }

    @Override
    public MarketListingFragmentPresenter get() {
      // Passes the scenarios in the module method's parameter order. Because they share one type,
      // swapping two of them would still compile but would give the presenter the wrong scenario.
      return module.provideMarketListingFragmentPresenter(listingsScenario.get(), updateScenario.get(), networkListingsScenario.get(), networkListingsByIdScenario.get(), batchScenario.get(), stringResource.get());
    }

  }
}
