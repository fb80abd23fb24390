/*
 * Fetches network listing aggregate counts. getRequest builds a new
 * NetworkListingAggregatesGetCountsRequest that takes no parameters, so setValues has nothing to
 * store and ignores its arguments.
 */
package com.lanrodex.pluginui.controller.vam;

import com.lanrodex.pluginlib.controller.BaseObservableController;
import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.request.vam.NetworkListingAggregatesGetCountsRequest;
import com.lanrodex.pluginlib.scenario.CoreObservableScenario;

import javax.inject.Inject;
import javax.inject.Named;

public class NetworkListingAggregatesController extends BaseObservableController {
    private static final String TAG = "OBSERVABLE_NETWORK_LISTINGS_CONTROLLER";

    @Inject
    public NetworkListingAggregatesController(@Named("VAM_NETWORK_LISTING_AGGREGATE_SCENARIO") CoreObservableScenario observableScenario) {
        super(observableScenario);
    }

    @Override
    protected AuthRequest getRequest() {
        return new NetworkListingAggregatesGetCountsRequest();
    }

    @Override
    public void setValues(Object... requestData) {
    }
}
