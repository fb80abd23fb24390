/*
 * Fetches seller incentives from the remote source through the injected scenario and publishes the
 * outcome with setData. setValues takes no input, so every getRequest builds the same request,
 * with both arguments zero.
 */
package com.lanrodex.pluginui.controller.vam;

import com.lanrodex.pluginlib.controller.BaseObservableController;
import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.request.RequestSource;
import com.lanrodex.pluginlib.request.vam.SellerIncentivesRequest;
import com.lanrodex.pluginlib.response.Response;
import com.lanrodex.pluginlib.scenario.CoreObservableScenario;
import com.lanrodex.pluginlib.utils.JLog;

import javax.inject.Inject;
import javax.inject.Named;

public class SellerIncentivesController extends BaseObservableController {

    private static final String TAG = "SELLER_INCENTIVES_CONTROLLER";

    @Inject
    public SellerIncentivesController(@Named("VAM_SELLER_INCENTIVES_SCENARIO") CoreObservableScenario scenario) {
        super(scenario);
    }

    @Override
    public void setValues(Object... values) {
    }

    @Override
    protected AuthRequest getRequest() {
        setRequestSource(RequestSource.REMOTE);

        return new SellerIncentivesRequest(0L, 0L);
    }

    @Override
    protected void boundaryCompleted() {
    }

    @Override
    protected void boundaryError(Throwable e) {
        // Errors are only logged and printed; no data is published for them.
        JLog.w(TAG, "boundary error: " + e.getMessage());
        e.printStackTrace();
    }

    @Override
    protected void boundaryNext(Response response) {
        JLog.w(TAG, "boundaryNext: " + response);

        // A result wins over an exception: setData receives the result when present, else the
        // exception, and nothing when the response or both fields are null.
        if (null != response) {
            if (null != response.getResult()) {
                setData(response.getResult());
            } else if (null != response.getException()) {
                setData(response.getException());
            }
        }
    }
}
