/*
 * Searches catalog events by a text query. setValues stores the query, getRequest wraps it in a
 * CatalogEventsBySearchRequest, and boundaryNext publishes either the EventList result or the
 * response's exception through setData. Completion and errors are only logged.
 */
package com.lanrodex.pluginui.controller.catalog;

import com.lanrodex.pluginlib.controller.BaseObservableController;
import com.lanrodex.pluginlib.model.EventList;
import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.request.catalog.CatalogEventsBySearchRequest;
import com.lanrodex.pluginlib.response.Response;
import com.lanrodex.pluginlib.scenario.CoreObservableScenario;
import com.lanrodex.pluginlib.utils.JLog;

import javax.inject.Inject;
import javax.inject.Named;

public class EventsController extends BaseObservableController {
    private static final String TAG = "EVENTS_CONTROLLER";
    private String mSearchString;

    @Inject
    public EventsController(@Named("CATALOG_EVENTS_SCENARIO") CoreObservableScenario activityScenario) {
        super(activityScenario);
    }

    @Override
    public void setValues(Object... requestData) {
        // Only the second argument is read. With fewer than two arguments, or a non-String in that
        // slot, the previous query stays in place.
        if (requestData.length > 1 && requestData[1] instanceof String) {
            mSearchString = ((String) requestData[1]);
        }
    }

    @Override
    protected AuthRequest getRequest() {
        // The query is null if setValues has never stored one.
        return new CatalogEventsBySearchRequest(mSearchString);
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
            // A result takes priority over an exception. A non-EventList result falls through to
            // the exception check, and if neither applies nothing is published.
            if (response.getResult() != null && response.getResult() instanceof EventList) {
                setData(response.getResult());
            } else if (response.getException() != null) {
                setData(response.getException());
            }
        }
    }
}
