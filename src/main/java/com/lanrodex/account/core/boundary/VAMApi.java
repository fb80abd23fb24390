/*
 * Declares the API scenarios the account core reaches through the plugin API boundary, one
 * accessor per backend endpoint, each returning an ApiSimpleObservableScenario. VAMApiRemote
 * implements every accessor by delegating to an ApiScenarioDispatcher, and VAMApiModule binds it
 * under the name VAM_API.
 */
package com.lanrodex.account.core.boundary;

import com.lanrodex.api.scenario.ApiSimpleObservableScenario;
import com.lanrodex.pluginlib.boundary.ApiBoundary;

public interface VAMApi extends ApiBoundary {
    //endpoints
    ApiSimpleObservableScenario getSellerListingsApiScenario();

    ApiSimpleObservableScenario getTransactionStatusApiScenario();

    ApiSimpleObservableScenario getTransactionsApiScenario();

    /**
     * Unlike its siblings this accessor has no get prefix; VAMApiRemote backs it with the
     * dispatcher's transaction action scenario.
     */
    ApiSimpleObservableScenario selfServiceActionApiScenario();

    ApiSimpleObservableScenario getNetworkListingsApiScenario();

    ApiSimpleObservableScenario getPushNotificationScenario();

    ApiSimpleObservableScenario getMarketListingsApiScenario();

    ApiSimpleObservableScenario getListingConstraintsApiScenario();

    ApiSimpleObservableScenario getScheduledCouriersApiScenario();

    ApiSimpleObservableScenario getBatchRequestApiScenario();

    ApiSimpleObservableScenario getUserPrivateApiScenario();

    ApiSimpleObservableScenario getSellerPreferencesApiScenario();

    ApiSimpleObservableScenario getCreateNetworkListingApiScenario();

    ApiSimpleObservableScenario getSellerIncentivesApiScenario();

    ApiSimpleObservableScenario getAddressApiScenario();


}
