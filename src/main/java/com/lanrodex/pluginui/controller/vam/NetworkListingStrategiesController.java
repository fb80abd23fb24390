/*
 * Fetches the strategy list for network listings using a request built by the caller. setValues
 * takes a ready NetworkListingGetStrategyListRequest, getRequest returns it unchanged, and
 * boundaryNext turns the response into controller data.
 */
package com.lanrodex.pluginui.controller.vam;

import com.lanrodex.pluginlib.controller.BaseObservableController;
import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.request.vam.NetworkListingGetStrategyListRequest;
import com.lanrodex.pluginlib.response.Response;
import com.lanrodex.pluginlib.scenario.CoreObservableScenario;
import com.lanrodex.pluginlib.utils.JLog;

import javax.inject.Inject;
import javax.inject.Named;

public class NetworkListingStrategiesController extends BaseObservableController {

    private static final String TAG = "GET_NETWORK_LISTING_STRATEGIES_CONTROLLER";

    @Inject
    public NetworkListingStrategiesController(@Named("VAM_NETWORK_LISTING_STRATEGY_SCENARIO") CoreObservableScenario scenario) {
        super(scenario);
    }

    @Override
    public void setValues(Object... values) {
        // A null or empty array, or any other type at index 0, leaves mRequest unchanged.
        // getRequest then returns whatever was stored before, possibly null.
        if (values != null && values.length >= 1 && values[0] instanceof NetworkListingGetStrategyListRequest) {
            mRequest = (NetworkListingGetStrategyListRequest) values[0];
        }
    }

    @Override
    protected void boundaryNext(Response response) {
        // A non-null result always wins. Without one, an exception is logged and set as data only
        // for error code 204. A null response, a response with neither result nor exception, or
        // any other exception leaves the data untouched.
        if (response != null) {
            if (response.getResult() != null) {
                setData(response.getResult());
            } else if (response.getException() != null) {
                JLog.w(TAG, "boundary next: Exception in response: " + response.getException().getErrorCode() + ": " + response.getException().getReason());
                // 204 No Content: pass the exception on as data
                if (response.getException().getErrorCode() == 204) {
                    setData(response.getException());
                }
            } else if (response.getResult() == null) {
                JLog.w(TAG, "boundary next: Response with both result and exception null ");
            }
        } else {
            JLog.w(TAG, "boundary next: Response is null");
        }
    }

    @Override
    protected AuthRequest getRequest() {

        return mRequest;
    }
}
