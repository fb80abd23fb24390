/*
 * Searches catalog venues by a text query. setValues keeps the query, getRequest turns it into a
 * VenuesRequest, and boundaryNext forwards a VenueList result, or failing that the response's
 * exception, through setData. Completion and errors are written only to the log.
 */
package com.lanrodex.pluginui.controller.catalog;

import com.lanrodex.pluginlib.controller.BaseObservableController;
import com.lanrodex.pluginlib.model.VenueList;
import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.request.catalog.VenuesRequest;
import com.lanrodex.pluginlib.response.Response;
import com.lanrodex.pluginlib.scenario.CoreObservableScenario;
import com.lanrodex.pluginlib.utils.JLog;

import javax.inject.Inject;
import javax.inject.Named;

public class VenuesController extends BaseObservableController {
    private static final String TAG = "VENUES_CONTROLLER";
    private String mSearchString;

    @Inject
    public VenuesController(@Named("CATALOG_VENUES_SCENARIO") CoreObservableScenario scenario) {
        super(scenario);
    }

    @Override
    public void setValues(Object... requestData) {
        // Index 0 is ignored. A short argument list or a non-String second value keeps the
        // previous query.
        if (requestData.length > 1 && requestData[1] instanceof String) {
            mSearchString = ((String) requestData[1]);
        }
    }

    @Override
    protected AuthRequest getRequest() {
        // The query may still be null here if it was never set.
        return new VenuesRequest(mSearchString);
    }

    @Override
    protected void boundaryCompleted() {
        JLog.w(TAG, "boundaryCompleted");
    }

    @Override
    protected void boundaryError(Throwable t) {
        JLog.w(TAG, "boundaryError: " + t.getMessage());
    }

    @Override
    protected void boundaryNext(Response response) {
        if (response != null) {
            // A result of another type does not count as success; in that case only a non-null
            // exception is forwarded, and otherwise nothing is published.
            if (response.getResult() != null && response.getResult() instanceof VenueList) {
                setData(response.getResult());
            } else if (response.getException() != null) {
                setData(response.getException());
            }
        }
    }
}
