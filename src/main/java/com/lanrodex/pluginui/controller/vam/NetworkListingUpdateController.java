/*
 * Sends an update for a network listing. setValues takes a NetworkListingUpdateEntity, and
 * getRequest wraps it in a remote update request. Each response goes to the shared
 * NetworkListingActionHandler instead of being stored as data. On completion the controller drops
 * its boundary subscription.
 */
package com.lanrodex.pluginui.controller.vam;

import com.lanrodex.pluginlib.controller.BaseObservableController;
import com.lanrodex.pluginlib.controller.NetworkListingActionHandler;
import com.lanrodex.pluginlib.model.NetworkListingUpdateEntity;
import com.lanrodex.pluginlib.qualifier.NetworkListingsUpdateScenario;
import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.request.RequestSource;
import com.lanrodex.pluginlib.request.vam.NetworkListingUpdateRequest;
import com.lanrodex.pluginlib.response.Response;
import com.lanrodex.pluginlib.scenario.CoreObservableScenario;
import com.lanrodex.pluginlib.utils.JLog;

import javax.inject.Inject;

public class NetworkListingUpdateController extends BaseObservableController {

    private static final String TAG = "NETWORK LISTING UPDATE CONTROLLER";

    private NetworkListingUpdateEntity mEntity;

    @Inject
    public NetworkListingUpdateController(@NetworkListingsUpdateScenario CoreObservableScenario scenario) {
        super(scenario);
    }

    @Override
    public void setValues(Object... values) {
        // Only a NetworkListingUpdateEntity at index 0 is stored; anything else keeps the previous
        // entity, which is still null if none was ever set.
        for (int i = 0; i < values.length; i++) {
            if (values[i] == null) continue;
            switch (i) {
                case 0:
                    if (values[i] instanceof NetworkListingUpdateEntity) {
                        mEntity = ((NetworkListingUpdateEntity) values[0]);
                    }
                    break;
            }
        }
    }

    @Override
    protected AuthRequest getRequest() {
        JLog.w(TAG, "return request");
        final NetworkListingUpdateRequest request = new NetworkListingUpdateRequest(mEntity);
        // Each call builds a new request marked REMOTE from the entity held at that moment, so
        // setValues has to come first.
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
        // Listeners of the action handler get the response; setData is never called here, so the
        // controller keeps no result of its own.
        NetworkListingActionHandler.instance().postActionResponse(response);

        JLog.w(TAG, "boundary next: " + response.toString());
    }
}
