/*
 * Builds the app's controllers and its shared preferences for dependency injection. Each
 * controller provider takes one qualified scenario or dispatcher and wraps it in a newly created
 * controller. Many controllers share the return type BaseObservableController and differ only by
 * their @Named value, so the name strings are the real identity of each binding. The generated
 * adapter calls these methods with linked dependencies and copies every key from the annotations
 * here.
 */
package com.lanrodex.sellertool.framework.model;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.lanrodex.pluginlib.controller.BaseObservableController;
import com.lanrodex.pluginlib.controller.ObservableController;
import com.lanrodex.pluginlib.qualifier.ListingsScenario;
import com.lanrodex.pluginlib.qualifier.NetworkListingScenario;
import com.lanrodex.pluginlib.qualifier.NetworkListingsByIdScenario;
import com.lanrodex.pluginlib.qualifier.NetworkListingsUpdateScenario;
import com.lanrodex.pluginlib.scenario.CoreObservableScenario;
import com.lanrodex.pluginlib.scenario.ObservableScenarioDispatcher;
import com.lanrodex.pluginui.controller.catalog.CategoriesController;
import com.lanrodex.pluginui.controller.catalog.EventsController;
import com.lanrodex.pluginui.controller.vam.MarketListingController;
import com.lanrodex.pluginui.controller.vam.NetworkListingAggregatesController;
import com.lanrodex.pluginui.controller.vam.NetworkListingController;
import com.lanrodex.pluginui.controller.vam.NetworkListingDeleteController;
import com.lanrodex.pluginui.controller.vam.NetworkListingDetailsController;
import com.lanrodex.pluginui.controller.vam.NetworkListingPriceRevalueController;
import com.lanrodex.pluginui.controller.vam.NetworkListingStrategiesController;
import com.lanrodex.pluginui.controller.vam.NetworkListingUpdateController;
import com.lanrodex.pluginui.controller.vam.SelfServiceActionController;
import com.lanrodex.pluginui.controller.vam.SellerPreferencesController;
import com.lanrodex.pluginui.controller.vam.TransactionDetailController;
import com.lanrodex.pluginui.controller.vam.TransactionStatusController;
import com.lanrodex.pluginui.controller.vam.TransactionsController;
import com.lanrodex.pluginui.controller.vam.UserRoleController;
import com.lanrodex.pluginlib.utils.JLog;
import com.lanrodex.sellertool.controller.Native.GCMRegistrationController;
import com.lanrodex.sellertool.controller.VAM.PushNotificationsController;
import com.lanrodex.sellertool.controller.authority.ObservableAuthenticationController;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * complete = false because the scenarios, dispatchers and Application come from other modules.
 * library = true so that bindings no one injects are not reported.
 */
@Module(library = true, complete = false)
public class ControllerModule {

    @Provides
    @Singleton
    SharedPreferences provideSharedPreferences(Application app) {
        // This logs the preference file name each time the method runs, which @Singleton limits to
        // the first request per graph.
        JLog.w("CONTROLLER MODULE", "preferences: com.lanrodex.sellertool.provider.release.preferences");
        return app.getSharedPreferences("com.lanrodex.sellertool.provider.release.preferences", Context.MODE_PRIVATE);
    }

    @Named("VAM_NETWORK_LISTINGS_AGGREGATES_CONTROLLER")
    @Provides
    BaseObservableController provideNetworkListingCategoryController(@Named("VAM_NETWORK_LISTING_AGGREGATE_SCENARIO") CoreObservableScenario networkAggregateScenario) {
        return new NetworkListingAggregatesController(networkAggregateScenario);
    }

    /**
     * Three providers depend on dispatchers: this one, GCM registration and push notifications.
     * Each asks for a dispatcher under a different name.
     */
    @Named("AUTHORITY_CONTROLLER")
    @Provides
    ObservableAuthenticationController provideObservableAuthenticationController(@Named("AUTHORITY_DISPATCHER") ObservableScenarioDispatcher authenticationDispatcher) {
        return new ObservableAuthenticationController(authenticationDispatcher);
    }

    @Named("CATALOG_EVENTS_CONTROLLER")
    @Provides
    BaseObservableController provideObservableEventsController(@Named("CATALOG_EVENTS_SCENARIO") CoreObservableScenario eventsScenario) {
        return new EventsController(eventsScenario);
    }

    /**
     * This is the only provider that returns ObservableController. Injection points must request
     * that exact type together with this name.
     */
    @Named("CATALOG_OBSERVABLE_CATEGORYCONTROLLER")
    @Provides
    ObservableController provideObservableCategoryController(@Named("CATALOG_CATEGORIES_SCENARIO") CoreObservableScenario categoriesScenario) {
        return new CategoriesController(categoriesScenario);
    }

    @Named("VAM_TRANSACTION_CONTROLLER")
    @Provides
    BaseObservableController provideObservableTransactionsController(@Named("VAM_TRANSACTION_SCENARIO") CoreObservableScenario transactionsScenario) {
        return new TransactionsController(transactionsScenario);
    }

    @Named("VAM_TRANSACTION_STATUS_CONTROLLER")
    @Provides
    BaseObservableController provideObservableTransactionStatusController(@Named("VAM_TRANSACTION_STATUS_SCENARIO") CoreObservableScenario transactionsStatusScenario) {
        return new TransactionStatusController(transactionsStatusScenario);
    }

    @Named("VAM_TRANSACTION_DETAIL_CONTROLLER")
    @Provides
    BaseObservableController provideObservableTransactionDetailController(@Named("VAM_TRANSACTION_DETAIL_SCENARIO") CoreObservableScenario transactionsDetailScenario) {
        return new TransactionDetailController(transactionsDetailScenario);
    }

    /**
     * The return type is the concrete GCMRegistrationController, so its key differs by type as
     * well as by name from the BaseObservableController keys.
     */
    @Named("GCM_REGISTRATION_CONTROLLER")
    @Provides
    GCMRegistrationController provideObservableGCMRegistrationController(@Named("NATIVE_DISPATCHER") ObservableScenarioDispatcher nativeDispatcher) {
        return new GCMRegistrationController(nativeDispatcher);
    }

    @Named("PUSH_NOTIFICATIONS_CONTROLLER")
    @Provides
    PushNotificationsController provideObservablePushNotificationController(@Named("VAM_DISPATCHER") ObservableScenarioDispatcher vamDispatcher) {
        return new PushNotificationsController(vamDispatcher);
    }

    @Named("VAM_SELF_SERVICE_ACTIONS_CONTROLLER")
    @Provides
    BaseObservableController provideObservableSelfServiceActionsController(@Named("VAM_SELF_SERVICE_ACTION_SCENARIO") CoreObservableScenario selfServiceActionsScenario) {
        return new SelfServiceActionController(selfServiceActionsScenario);
    }

    @Named("VAM_NETWORK_LISTING_CONTROLLER")
    @Provides
    BaseObservableController provideObservableNetworkListingListController(@NetworkListingScenario CoreObservableScenario networkListingScenario) {
        return new NetworkListingController(networkListingScenario);
    }

    @Named("VAM_NETWORK_LISTING_PRICE_SET_CONTROLLER")
    @Provides
    BaseObservableController provideObservableNetworkListingPriceSetController(@Named("VAM_NETWORK_LISTING_REVALUE_SCENARIO") CoreObservableScenario networkListingPriceRevalueScenario) {
        return new NetworkListingPriceRevalueController(networkListingPriceRevalueScenario);
    }

    @Named("VAM_GET_NETWORK_LISTING_STRATEGY_CONTROLLER")
    @Provides
    BaseObservableController provideObservableGetNetworkListingStrategiesController(@Named("VAM_NETWORK_LISTING_STRATEGY_SCENARIO") CoreObservableScenario networkListingStrategiesScenario) {
        return new NetworkListingStrategiesController(networkListingStrategiesScenario);
    }

    /**
     * This returns the concrete NetworkListingUpdateController, so callers must inject that type
     * under this name rather than BaseObservableController.
     */
    @Named("VAM_NETWORK_LISTING_ACTIONS_CONTROLLER")
    @Provides
    NetworkListingUpdateController provideObservableNetworkListingActionsController(@NetworkListingsUpdateScenario CoreObservableScenario networkListingActionsScenario) {
        return new NetworkListingUpdateController(networkListingActionsScenario);
    }

    @Named("VAM_NETWORK_LISTING_DETAIL_CONTROLLER")
    @Provides
    BaseObservableController provideObservableNetworkListingDetailController(@NetworkListingsByIdScenario CoreObservableScenario networkListingDetailScenario) {
        return new NetworkListingDetailsController(networkListingDetailScenario);
    }

    /**
     * The ListingsScenario qualifier on the parameter becomes the dependency key that the adapter
     * requests during linking.
     */
    @Named("VAM_MARKET_LISTING_CONTROLLER")
    @Provides
    BaseObservableController provideObservableMarketListingController(@ListingsScenario CoreObservableScenario marketListingScenario) {
        return new MarketListingController(marketListingScenario);
    }

    @Named("VAM_NETWORK_LISTING_DELETE_CONTROLLER")
    @Provides
    BaseObservableController provideObservableNetworkListingDeleteController(@Named("VAM_NETWORK_LISTING_DELETE_SCENARIO") CoreObservableScenario networkListingDeleteScenario) {
        return new NetworkListingDeleteController(networkListingDeleteScenario);
    }

    @Named("VAM_USER_ROLES_CONTROLLER")
    @Provides
    BaseObservableController provideObservableUserRolesController(@Named("VAM_USER_SCENARIO") CoreObservableScenario userScenario) {
        return new UserRoleController(userScenario);
    }

    @Named("VAM_SELLER_PREFERENCES_CONTROLLER")
    @Provides
    BaseObservableController provideObservableSellerPreferencesController(@Named("VAM_SELLER_PREFERENCES_SCENARIO") CoreObservableScenario sellerPreferencesScenario) {
        return new SellerPreferencesController(sellerPreferencesScenario);
    }
}
