/*
 * Implements VAMApi as a thin pass-through in which each accessor returns the scenario supplied by
 * the injected ApiScenarioDispatcher, keeping no state besides that dispatcher. Dagger builds it
 * from the VAM_API_DISPATCHER binding, either through its injectable constructor or through
 * VAMApiModule.provideVAMApi.
 */
package com.lanrodex.account.core.boundary;

import com.lanrodex.api.scenario.ApiScenarioDispatcher;
import com.lanrodex.api.scenario.ApiSimpleObservableScenario;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Basic implementation
 */
public class VAMApiRemote implements VAMApi {
    /**
     * Assigned only by the constructor and read by every accessor.
     */
    private ApiScenarioDispatcher mDispatcher;

    /**
     * The Named qualifier must match the key VAMApiModule registers, VAM_API_DISPATCHER, or the
     * injector finds no binding for this constructor.
     */
    @Inject
    public VAMApiRemote(@Named("VAM_API_DISPATCHER") ApiScenarioDispatcher dispatcher) {
        this.mDispatcher = dispatcher;
    }

    @Override
    public ApiSimpleObservableScenario getSellerListingsApiScenario() {
        return mDispatcher.sellerListingsApiScenario();
    }

    @Override
    public ApiSimpleObservableScenario getTransactionStatusApiScenario() {
        return mDispatcher.transactionStatusApiScenario();
    }

    @Override
    public ApiSimpleObservableScenario getTransactionsApiScenario() {
        return mDispatcher.transactionsApiScenario();
    }

    @Override
    public ApiSimpleObservableScenario selfServiceActionApiScenario() {
        // Maps to the dispatcher's transactionActionScenario, whose name differs from this
        // accessor's.
        return mDispatcher.transactionActionScenario();
    }

    @Override
    public ApiSimpleObservableScenario getNetworkListingsApiScenario() {
        return mDispatcher.networkListingsApiScenario();
    }

    @Override
    public ApiSimpleObservableScenario getPushNotificationScenario() {

        return mDispatcher.pushNotificationApiScenario();
    }

    @Override
    public ApiSimpleObservableScenario getMarketListingsApiScenario() {
        // Market listings come from the dispatcher's general listingsApiScenario.
        return mDispatcher.listingsApiScenario();
    }

    @Override
    public ApiSimpleObservableScenario getListingConstraintsApiScenario() {
        return mDispatcher.constraintsApiScenario();
    }

    @Override
    public ApiSimpleObservableScenario getScheduledCouriersApiScenario() {
        return mDispatcher.getCouriersApiScenario();
    }

    @Override
    public ApiSimpleObservableScenario getBatchRequestApiScenario() {
        return mDispatcher.getBatchRequestApiScenario();
    }

    @Override
    public ApiSimpleObservableScenario getUserPrivateApiScenario() {
        return mDispatcher.getPrivateUserApiScenario();
    }

    @Override
    public ApiSimpleObservableScenario getSellerPreferencesApiScenario() {
        return mDispatcher.getSellerPreferencesApiScenario();
    }

    @Override
    public ApiSimpleObservableScenario getCreateNetworkListingApiScenario() {
        // Calls the same dispatcher method as getNetworkListingsApiScenario, so both accessors
        // yield whatever networkListingsApiScenario returns.
        return mDispatcher.networkListingsApiScenario();
    }

    @Override
    public ApiSimpleObservableScenario getSellerIncentivesApiScenario() {
        return mDispatcher.getSellerIncentivesApiScenario();
    }

    @Override
    public ApiSimpleObservableScenario getAddressApiScenario()
    {
        // Backed by the dispatcher's getUserAddresses.
        return  mDispatcher.getUserAddresses();
    }
}
