/*
 * Declares a Dagger 1 module whose @Provides methods each build one scenario object and return it
 * as CoreObservableScenario, told apart only by its qualifier. Every method takes the VAMApi bound
 * under VAM_API plus the Application and TokenProvider, and five also take the unqualified
 * SharedPreferences. Each method only forwards those values to the matching scenario constructor.
 * The module holds no state, and the adapter calls a method again on every get, so no scenario
 * instance is reused through these bindings.
 */
package com.lanrodex.account.core.framework;

import android.app.Application;
import android.content.SharedPreferences;

import com.lanrodex.account.core.boundary.VAMApi;
import com.lanrodex.account.core.scenario.AddressScenario;
import com.lanrodex.account.core.scenario.ListingConstraintsScenario;
import com.lanrodex.account.core.scenario.ListingsScenario;
import com.lanrodex.account.core.scenario.NetworkListingAggregatesScenario;
import com.lanrodex.account.core.scenario.NetworkListingByIdScenario;
import com.lanrodex.account.core.scenario.NetworkListingCreateScenario;
import com.lanrodex.account.core.scenario.NetworkListingDeleteScenario;
import com.lanrodex.account.core.scenario.NetworkListingGetStrategyListScenario;
import com.lanrodex.account.core.scenario.NetworkListingPriceRevalueScenario;
import com.lanrodex.account.core.scenario.NetworkListingsScenario;
import com.lanrodex.account.core.scenario.NetworkListingsUpdateScenario;
import com.lanrodex.account.core.scenario.PushNotificationsScenario;
import com.lanrodex.account.core.scenario.ScheduledCouriersScenario;
import com.lanrodex.account.core.scenario.SelfServiceActionScenario;
import com.lanrodex.account.core.scenario.SellerIncentivesScenario;
import com.lanrodex.account.core.scenario.SellerListingScenario;
import com.lanrodex.account.core.scenario.SellerPreferencesScenario;
import com.lanrodex.account.core.scenario.TransactionDetailsScenario;
import com.lanrodex.account.core.scenario.TransactionScenario;
import com.lanrodex.account.core.scenario.TransactionStatusScenario;
import com.lanrodex.account.core.scenario.UserScenario;
import com.lanrodex.authority.provider.TokenProvider;
import com.lanrodex.pluginlib.qualifier.BatchRequestScenario;
import com.lanrodex.pluginlib.qualifier.NetworkListingScenario;
import com.lanrodex.pluginlib.qualifier.NetworkListingsByIdScenario;
import com.lanrodex.pluginlib.qualifier.SellerIncentives;
import com.lanrodex.pluginlib.scenario.CoreObservableScenario;

import dagger.Provides;

import javax.inject.Named;

/**
 * complete=false lets the module rely on VAMApi, Application, TokenProvider and SharedPreferences
 * bindings from other modules, and library=true keeps unused providers from being flagged. The
 * injects list names the types that may be members-injected through the graph, and the adapter's
 * INJECTS array mirrors it.
 */
@dagger.Module(
    injects = {
        SellerListingScenario.class,
        ListingsScenario.class,
        NetworkListingAggregatesScenario.class,
        NetworkListingByIdScenario.class,
        NetworkListingGetStrategyListScenario.class,
        NetworkListingPriceRevalueScenario.class,
        NetworkListingsScenario.class,
        NetworkListingsUpdateScenario.class,
        PushNotificationsScenario.class,
        SelfServiceActionScenario.class,
        TransactionDetailsScenario.class,
        TransactionScenario.class,
        TransactionStatusScenario.class,
        UserScenario.class,
        SellerPreferencesScenario.class,
        SellerIncentivesScenario.class
    },
    complete = false,
    library = true)
public class ScenarioModule {
    // The key says AGGREGATE while the method says Status. Injection sites use the key, and the
    // result is a NetworkListingAggregatesScenario.
    @Provides
    @Named("VAM_NETWORK_LISTING_AGGREGATE_SCENARIO")
    CoreObservableScenario provideNetworkListingStatusScenario(
        @Named("VAM_API") VAMApi api,
        Application app,
        TokenProvider tokenProvider,
        SharedPreferences prefs) {
        return new NetworkListingAggregatesScenario(api, app, tokenProvider, prefs);
    }

    // Uses a qualifier annotation instead of @Named, so requests must carry
    // @NetworkListingsByIdScenario to get this NetworkListingByIdScenario.
    @Provides
    @NetworkListingsByIdScenario
    CoreObservableScenario provideNetworkListingIdScenario(
        @Named("VAM_API") VAMApi api,
        Application app,
        TokenProvider tokenProvider) {
        return new NetworkListingByIdScenario(api, app, tokenProvider);
    }

    // Key and class differ in wording: VAM_NETWORK_LISTING_STRATEGY_SCENARIO yields a
    // NetworkListingGetStrategyListScenario.
    @Provides
    @Named("VAM_NETWORK_LISTING_STRATEGY_SCENARIO")
    CoreObservableScenario provideNetworkListingStrategyScenario(
        @Named("VAM_API") VAMApi api,
        Application app,
        TokenProvider tokenProvider) {
        return new NetworkListingGetStrategyListScenario(api, app, tokenProvider);
    }

    // VAM_NETWORK_LISTING_REVALUE_SCENARIO yields a NetworkListingPriceRevalueScenario.
    @Provides
    @Named("VAM_NETWORK_LISTING_REVALUE_SCENARIO")
    CoreObservableScenario provideNetworkListingRevalueScenario(
        @Named("VAM_API") VAMApi api,
        Application app,
        TokenProvider tokenProvider) {
        return new NetworkListingPriceRevalueScenario(api, app, tokenProvider);
    }

    // One of the five providers that also take SharedPreferences, passed as the constructor's
    // fourth argument.
    @Provides
    @NetworkListingScenario
    CoreObservableScenario provideNetworkListingScenario(
        @Named("VAM_API") VAMApi api,
        Application app,
        TokenProvider tokenProvider,
        SharedPreferences preferences) {
        return new NetworkListingsScenario(api, app, tokenProvider, preferences);
    }

    // Written with its package because the imported scenario class already occupies the simple
    // name NetworkListingsUpdateScenario in this file.
    @Provides
    @com.lanrodex.pluginlib.qualifier.NetworkListingsUpdateScenario
    CoreObservableScenario provideNetworkListingUpdateScenario(
        @Named("VAM_API") VAMApi api,
        Application app,
        TokenProvider tokenProvider) {
        return new NetworkListingsUpdateScenario(api, app, tokenProvider);
    }

    @Provides
    @Named("VAM_SELF_SERVICE_ACTION_SCENARIO")
    CoreObservableScenario provideSelfServiceActionScenario(
        @Named("VAM_API") VAMApi api,
        Application app,
        TokenProvider tokenProvider) {
        return new SelfServiceActionScenario(api, app, tokenProvider);
    }

    // The key says DETAIL in the singular while the class built is TransactionDetailsScenario.
    @Provides
    @Named("VAM_TRANSACTION_DETAIL_SCENARIO")
    CoreObservableScenario provideTransactionDetailScenario(
        @Named("VAM_API") VAMApi api,
        Application app,
        TokenProvider tokenProvider) {
        return new TransactionDetailsScenario(api, app, tokenProvider);
    }

    @Provides
    @Named("VAM_TRANSACTION_SCENARIO")
    CoreObservableScenario provideTransactionScenario(
        @Named("VAM_API") VAMApi api,
        Application app,
        TokenProvider tokenProvider) {
        return new TransactionScenario(api, app, tokenProvider);
    }

    @Provides
    @Named("VAM_TRANSACTION_STATUS_SCENARIO")
    CoreObservableScenario provideTransactionStatusScenario(
        @Named("VAM_API") VAMApi api,
        Application app,
        TokenProvider tokenProvider) {
        return new TransactionStatusScenario(api, app, tokenProvider);
    }

    // Written with its package for the same reason: the simple name ListingsScenario refers to the
    // imported scenario class here.
    @Provides
    @com.lanrodex.pluginlib.qualifier.ListingsScenario
    CoreObservableScenario provideListingsScenario(
        @Named("VAM_API") VAMApi api,
        Application app,
        TokenProvider tokenProvider) {
        return new ListingsScenario(api, app, tokenProvider);
    }

    // The method is named for user roles, but it binds VAM_USER_SCENARIO and builds a UserScenario
    // with preferences.
    @Provides
    @Named("VAM_USER_SCENARIO")
    CoreObservableScenario provideUserRolesScenario(
        @Named("VAM_API") VAMApi api,
        Application app,
        TokenProvider tokenProvider,
        SharedPreferences prefs) {
        return new UserScenario(api, app, tokenProvider, prefs);
    }

    @Provides
    @Named("VAM_SELLER_PREFERENCES_SCENARIO")
    CoreObservableScenario provideSellerPreferencesScenario(
        @Named("VAM_API") VAMApi api,
        Application app,
        TokenProvider tokenProvider,
        SharedPreferences sharedPreferences) {
        return new SellerPreferencesScenario(api, app, tokenProvider, sharedPreferences);
    }

    // The value is matched literally, so injection sites must use this exact spelling to receive
    // the ListingConstraintsScenario.
    @Provides
    @Named("VAM_LISTING_CONTRAINT_SCENARIO")
    CoreObservableScenario provideConstraintsScenario(
        @Named("VAM_API") VAMApi api,
        Application app,
        TokenProvider tokenProvider) {
        return new ListingConstraintsScenario(api, app, tokenProvider);
    }

    @Provides
    @Named("VAM_CREATE_LISTING_SCENARIO")
    CoreObservableScenario provideListingCreateScenario(
        @Named("VAM_API") VAMApi api,
        Application app,
        TokenProvider tokenProvider) {
        return new NetworkListingCreateScenario(api, app, tokenProvider);
    }

    // Bound through the SellerIncentives qualifier annotation and given SharedPreferences, like
    // the seller preferences provider above.
    @Provides
    @SellerIncentives
    CoreObservableScenario provideSellerIncentivesScenario(
        @Named("VAM_API") VAMApi api,
        Application app,
        TokenProvider tokenProvider,
        SharedPreferences sharedPreferences) {
        return new SellerIncentivesScenario(api, app, tokenProvider, sharedPreferences);
    }

    @Provides
    @Named("VAM_NETWORK_LISTING_DELETE_SCENARIO")
    CoreObservableScenario provideNetworkListingDeleteScenario(
        @Named("VAM_API") VAMApi api,
        Application app,
        TokenProvider tokenProvider) {
        return new NetworkListingDeleteScenario(api, app, tokenProvider);
    }

    // Builds a ScheduledCouriersScenario from the three shared dependencies.
    @Provides
    @Named("VAM_SCHEDULED_COURIERS_SCENARIO")
    CoreObservableScenario provideScheduledCouriersScenario(
        @Named("VAM_API") VAMApi api,
        Application app,
        TokenProvider tokenProvider) {
        return new ScheduledCouriersScenario(api, app, tokenProvider);
    }

    // Builds an AddressScenario from the three shared dependencies.
    @Provides
    @Named("VAM_ADDRESS_SCENARIO")
    CoreObservableScenario provideAddressScenario(
        @Named("VAM_API") VAMApi api,
        Application app,
        TokenProvider tokenProvider) {
        return new AddressScenario(api, app, tokenProvider);
    }

    // Here BatchRequestScenario is the imported qualifier annotation, not the scenario class.
    @Provides
    @BatchRequestScenario
    CoreObservableScenario provideBatchRequestScenario(
        @Named("VAM_API") VAMApi api,
        Application app,
        TokenProvider tokenProvider) {
        // Written with its package because the simple name BatchRequestScenario refers to the
        // imported qualifier in this file.
        return new com.lanrodex.account.core.scenario.BatchRequestScenario(api, app, tokenProvider);
    }
}
