/*
 * Loads one network listing by id from the local source: setValues records the id and getRequest
 * builds a by-id request from it.
 */
package com.lanrodex.pluginui.controller.vam;

import com.lanrodex.pluginlib.controller.BaseObservableController;
import com.lanrodex.pluginlib.qualifier.NetworkListingsByIdScenario;
import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.request.RequestSource;
import com.lanrodex.pluginlib.request.vam.NetworkListingByIdRequest;
import com.lanrodex.pluginlib.scenario.CoreObservableScenario;

import javax.inject.Inject;

public class NetworkListingDetailsController extends BaseObservableController {

    private static final String TAG = "com.lanrodex.sellertool.release.NETWORK_LISTING_DETAIL_CONTROLLER";

    private String mNetworkListingId;

    @Inject
    public NetworkListingDetailsController(@NetworkListingsByIdScenario CoreObservableScenario scenario) {
        super(scenario);
    }

    @Override
    public void setValues(Object... values) {
        // Only a String at index 0 is taken; a null or any other type keeps whatever id was stored
        // before.
        for (int i = 0; i < values.length; i++) {
            if (values[i] == null) continue;
            switch (i) {
                case 0:
                    // Id
                    if (values[i] instanceof String) mNetworkListingId = (String) values[i];
                    break;
            }
        }
    }

    @Override
    protected AuthRequest getRequest() {
        // The source is set on the controller through setRequestSource, and the new request is
        // kept in the inherited mRequest field as well as returned.
        setRequestSource(RequestSource.LOCAL);
        mRequest = new NetworkListingByIdRequest(mNetworkListingId);
        return mRequest;
    }

}
