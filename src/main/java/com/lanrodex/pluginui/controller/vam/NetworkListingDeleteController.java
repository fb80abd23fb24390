/*
 * Deletes one network listing. setValues stores the listing id, and getRequest wraps it in a new
 * delete request marked REMOTE. boundaryNext forwards every response to the shared
 * NetworkListingActionHandler instead of storing it as controller data. When the boundary
 * completes, the controller unsubscribes from it.
 */
package com.lanrodex.pluginui.controller.vam;

import com.lanrodex.pluginlib.controller.BaseObservableController;
import com.lanrodex.pluginlib.controller.NetworkListingActionHandler;
import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.request.RequestSource;
import com.lanrodex.pluginlib.request.vam.NetworkListingDeleteRequest;
import com.lanrodex.pluginlib.response.Response;
import com.lanrodex.pluginlib.scenario.CoreObservableScenario;
import com.lanrodex.pluginlib.utils.JLog;

import javax.inject.Inject;
import javax.inject.Named;

public class NetworkListingDeleteController extends BaseObservableController {

    private static final String TAG = "NETWORK LISTING DELETE CONTROLLER";

    private String mNetworkListingId;

    @Inject
    public NetworkListingDeleteController(@Named("VAM_NETWORK_LISTING_DELETE_SCENARIO") CoreObservableScenario scenario) {
        super(scenario);
    }

    @Override
    public void setValues(Object... values) {
        // Only index 0 is read, and only a String there is taken; a null or non-String value
        // leaves the earlier id in place, which may still be null.
        for (int i = 0; i < values.length; i++) {
            if (values[i] == null) continue;
            switch (i) {
                case 0:
                    if (values[i] instanceof String) {
                        mNetworkListingId = ((String) values[0]);
                    }
                    break;
            }
        }
    }

    @Override
    protected AuthRequest getRequest() {
        final NetworkListingDeleteRequest request = new NetworkListingDeleteRequest(mNetworkListingId);
        // Each call builds a fresh request from whatever id is held at that moment, so setValues
        // has to run before the request is taken.
        request.setSource(RequestSource.REMOTE);
        return request;
    }

    @Override
    protected void boundaryCompleted() {
        JLog.w(TAG, "onCompleted");

        unsubscribeBoundary();
    }

    @Override
    protected void boundaryNext(Response response) {
        // Listeners of the action handler receive the response; nothing is passed to setData here,
        // so this controller itself holds no result.
        NetworkListingActionHandler.instance().postActionResponse(response);

        JLog.w(TAG, "boundary next: " + response.toString());
    }
}
