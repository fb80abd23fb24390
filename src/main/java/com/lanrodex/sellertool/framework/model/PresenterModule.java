/*
 * Chooses the concrete presenter implementation that the object graph hands out for each qualifier
 * and presenter type. Each provider method builds a new presenter and passes in whatever
 * resources, managers or scenarios the graph resolves for its parameters. The qualifier
 * annotations on a method and on its parameters form the lookup keys. The module is marked library
 * and incomplete, so bindings may go unused and the resources and scenarios it needs come from
 * other modules in the same graph.
 */
package com.lanrodex.sellertool.framework.model;

import com.lanrodex.pluginlib.form.ColourResource;
import com.lanrodex.pluginlib.form.DrawableResource;
import com.lanrodex.pluginlib.form.FormManager;
import com.lanrodex.pluginlib.form.LayoutResource;
import com.lanrodex.pluginlib.form.StringResource;
import com.lanrodex.pluginlib.form.StyleResource;
import com.lanrodex.pluginlib.form.networklisting.NetworkListingFormFragmentViewPresenter;
import com.lanrodex.pluginlib.form.networklisting.NetworkListingFormPresenter;
import com.lanrodex.pluginlib.fragment.marketlisting.MarketListingFragmentPresenter;
import com.lanrodex.pluginlib.fragment.marketlisting.MarketListingFragmentViewPresenter;
import com.lanrodex.pluginlib.fragment.sellerincentives.SellerIncentiveFragmentViewPresenter;
import com.lanrodex.pluginlib.fragment.sellerincentives.SellerIncentivesFragmentPresenter;
import com.lanrodex.pluginlib.presenter.EditableSearchViewPresenter;
import com.lanrodex.pluginlib.presenter.EditableViewPresenter;
import com.lanrodex.pluginlib.presenter.FormItemPresenter;
import com.lanrodex.pluginlib.presenter.Presenter;
import com.lanrodex.pluginlib.presenter.impl.EditableDialViewPresenter;
import com.lanrodex.pluginlib.presenter.impl.EditableDualEditTextPresenter;
import com.lanrodex.pluginlib.presenter.impl.EditableEditTextPresenter;
import com.lanrodex.pluginlib.presenter.impl.EditableListViewPresenter;
import com.lanrodex.pluginlib.presenter.impl.EditableSearchListViewPresenter;
import com.lanrodex.pluginlib.presenter.impl.EventHeaderPanelViewPresenter;
import com.lanrodex.pluginlib.presenter.impl.FormItemToggleLabelPresenter;
import com.lanrodex.pluginlib.presenter.impl.FormItemValueLabelPresenter;
import com.lanrodex.pluginlib.qualifier.AnimatedProgressBar;
import com.lanrodex.pluginlib.qualifier.BatchRequestScenario;
import com.lanrodex.pluginlib.qualifier.DialView;
import com.lanrodex.pluginlib.qualifier.DraggableList;
import com.lanrodex.pluginlib.qualifier.DualEditTextView;
import com.lanrodex.pluginlib.qualifier.DynamicList;
import com.lanrodex.pluginlib.qualifier.EditTextView;
import com.lanrodex.pluginlib.qualifier.EditableSearchList;
import com.lanrodex.pluginlib.qualifier.EventHeaderPanel;
import com.lanrodex.pluginlib.qualifier.FormLabelToggle;
import com.lanrodex.pluginlib.qualifier.FormLabelValue;
import com.lanrodex.pluginlib.qualifier.ListView;
import com.lanrodex.pluginlib.qualifier.ListingsScenario;
import com.lanrodex.pluginlib.qualifier.MarketListingsFragmentPresenter;
import com.lanrodex.pluginlib.qualifier.NetworkListing;
import com.lanrodex.pluginlib.qualifier.NetworkListingScenario;
import com.lanrodex.pluginlib.qualifier.NetworkListingsByIdScenario;
import com.lanrodex.pluginlib.qualifier.NetworkListingsUpdateScenario;
import com.lanrodex.pluginlib.qualifier.Pickup;
import com.lanrodex.pluginlib.qualifier.RewardItem;
import com.lanrodex.pluginlib.qualifier.RewardItems;
import com.lanrodex.pluginlib.qualifier.SellerIncentives;
import com.lanrodex.pluginlib.scenario.CoreObservableScenario;
import com.lanrodex.pluginlib.view.animatedprogressbar.AnimatedProgressBarPresenter;
import com.lanrodex.pluginlib.view.animatedprogressbar.AnimatedProgressBarViewPresenter;
import com.lanrodex.pluginlib.view.dynamiclist.DynamicListPresenter;
import com.lanrodex.pluginlib.view.dynamiclist.DynamicListViewPresenter;
import com.lanrodex.pluginlib.view.incentivebars.IncentiveBarsPresenter;
import com.lanrodex.pluginlib.view.incentivebars.IncentiveBarsViewPresenter;
import com.lanrodex.pluginlib.view.marketlisting.MarketListingListPresenter;
import com.lanrodex.pluginlib.view.marketlisting.MarketListingListViewPresenter;
import com.lanrodex.pluginlib.view.pickup.PickupDetailPresenter;
import com.lanrodex.pluginlib.view.pickup.PickupDetailViewPresenter;
import com.lanrodex.pluginlib.view.pickup.PickupManager;
import com.lanrodex.pluginlib.view.pickup.PickupPresenter;
import com.lanrodex.pluginlib.view.pickup.PickupViewPresenter;
import com.lanrodex.pluginlib.view.rewarditem.RewardItemPresenter;
import com.lanrodex.pluginlib.view.rewarditem.RewardItemViewPresenter;
import com.lanrodex.pluginlib.view.rewarditems.RewardItemsPresenter;
import com.lanrodex.pluginlib.view.rewarditems.RewardItemsViewPresenter;

import dagger.Provides;

/**
 * library = true lets bindings go uninjected without complaint, and complete = false lets
 * parameters such as StringResource, DrawableResource or the qualified scenarios be bound
 * elsewhere; these flags must agree with the ones the adapter passes to ModuleAdapter.
 */
@dagger.Module(library = true, complete = false)
public class PresenterModule {
    /**
     * Each call creates a new AnimatedProgressBarViewPresenter around the supplied drawable
     * resource, since no singleton annotation is present.
     */
    @Provides @AnimatedProgressBar
    AnimatedProgressBarPresenter provideAnimatedProgressBarPresenter(DrawableResource drawableResource) {
        return new AnimatedProgressBarViewPresenter(drawableResource);
    }

    /**
     * DialView, DualEditTextView and EditTextView all return EditableViewPresenter, and only their
     * qualifiers keep the three keys apart.
     */
    @Provides @DialView
    EditableViewPresenter provideDialViewPresenter() {
        return new EditableDialViewPresenter();
    }

    @Provides @DualEditTextView
    EditableViewPresenter provideDualEditTextViewPresenter() {
        return new EditableDualEditTextPresenter();
    }

    @Provides @DynamicList
    DynamicListPresenter provideDynamicListPresenter() {
        return new DynamicListViewPresenter();
    }

    @Provides @EditTextView
    EditableViewPresenter provideEditTextViewPresenter() {
        return new EditableEditTextPresenter();
    }

    /**
     * Takes the unqualified StringResource that the graph resolves and wraps it in an
     * EditableSearchListViewPresenter.
     */
    @Provides @EditableSearchList
    EditableSearchViewPresenter provideEditableSearchViewPresenter(StringResource resource) {
        return new EditableSearchListViewPresenter(resource);
    }

    /**
     * The declared return type is the base Presenter, so the concrete
     * EventHeaderPanelViewPresenter is reachable only through that interface plus the
     * EventHeaderPanel qualifier.
     */
    @Provides @EventHeaderPanel
    Presenter provideEventHeaderPanelViewModel() {
        return new EventHeaderPanelViewPresenter();
    }

    /**
     * FormLabelToggle and FormLabelValue both give FormItemPresenter and differ only in the label
     * presenter built.
     */
    @Provides @FormLabelToggle
    FormItemPresenter provideFormItemToggleLabelPresenter() {
        return new FormItemToggleLabelPresenter();
    }

    @Provides @FormLabelValue
    FormItemPresenter provideFormItemValueLabelPresenter() {
        return new FormItemValueLabelPresenter();
    }

    @Provides @ListView
    EditableListViewPresenter provideListViewPresenter() {
        return new EditableListViewPresenter();
    }

    /**
     * Both the result and the FormManager parameter carry NetworkListing, so another module must
     * bind a FormManager under that qualifier.
     */
    @Provides @NetworkListing
    NetworkListingFormPresenter provideNetworkListingFormFragmentPresenter(@NetworkListing FormManager formManager) {
        return new NetworkListingFormFragmentViewPresenter(formManager);
    }

    /**
     * Pickup labels two different return types in this module, and the graph keeps them apart by
     * type.
     */
    @Provides @Pickup
    PickupDetailPresenter providePickupDetailViewPresenter() {
        return new PickupDetailViewPresenter();
    }

    /**
     * PickupManager is looked up with the Pickup qualifier, LayoutResource without one.
     */
    @Provides @Pickup
    PickupPresenter providePickupViewPresenter(@Pickup PickupManager manager,
                                               LayoutResource layoutResource) {
        return new PickupViewPresenter(manager, layoutResource);
    }

    /**
     * Registered under SellerIncentives despite the method name; it shares that qualifier with the
     * fragment presenter below but differs in type.
     */
    @Provides @SellerIncentives
    IncentiveBarsPresenter provideProgressBarPresenter() {
        return new IncentiveBarsViewPresenter();
    }

    /**
     * All four resources are unqualified, so the graph's single binding for each of those types is
     * used.
     */
    @Provides @RewardItem
    RewardItemPresenter provideRewardItemPresenter(StringResource stringResource,
                                                   StyleResource styleResource,
                                                   ColourResource colourResource,
                                                   DrawableResource drawableResource) {
        return new RewardItemViewPresenter(stringResource, styleResource, colourResource,
                drawableResource);
    }

    @Provides @RewardItems
    RewardItemsPresenter provideRewardItemsPresenter() {
        return new RewardItemsViewPresenter();
    }

    /**
     * Needs the unqualified StringResource and a scenario bound under SellerIncentives.
     */
    @Provides @SellerIncentives
    SellerIncentivesFragmentPresenter provideSellerIncentivesFragmentPresenter(
            StringResource stringResource,
            @SellerIncentives CoreObservableScenario incentivesScenario) {
        return new SellerIncentiveFragmentViewPresenter(stringResource, incentivesScenario);
    }

    /**
     * DraggableList, not a market-listing qualifier, is the key that consumers must use for this
     * presenter.
     */
    @Provides @DraggableList
    MarketListingListPresenter provideMarketListingPresenter() {
        return new MarketListingListViewPresenter();
    }

    /**
     * Five parameters share CoreObservableScenario, so each needs its own qualifier; without one,
     * a parameter would resolve to the unqualified CoreObservableScenario key instead.
     */
    @Provides @MarketListingsFragmentPresenter
    MarketListingFragmentPresenter provideMarketListingFragmentPresenter(
            @ListingsScenario CoreObservableScenario listingsScenario,
            @NetworkListingsUpdateScenario CoreObservableScenario updateScenario,
            @NetworkListingScenario CoreObservableScenario networkListingsScenario,
            @NetworkListingsByIdScenario CoreObservableScenario networkListingsByIdScenario,
            @BatchRequestScenario CoreObservableScenario batchScenario,
            StringResource stringResource) {
        // Arguments reach the constructor in parameter order. The five scenarios share one type,
        // so a reordering would compile yet mix them up.
        return new MarketListingFragmentViewPresenter(listingsScenario, updateScenario,
                networkListingsScenario, networkListingsByIdScenario, batchScenario, stringResource);
    }
}
