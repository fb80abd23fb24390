/*
 * Holds a PickupList or a ScenarioException, compares responses by content through
 * Utils.compareResponses, and prints the exception, else the list, else a fixed placeholder.
 */
package com.lanrodex.api.response;

import com.lanrodex.api.util.Utils;
import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.PickupList;
import com.lanrodex.pluginlib.response.Response;

public class ScheduledCouriersApiResponse implements Response<PickupList> {

    /**
     * Null until the one-argument constructor or setResult assigns it.
     */
    private PickupList result;

    private ScenarioException scenarioException;

    public ScheduledCouriersApiResponse() {
    }

    public ScheduledCouriersApiResponse(PickupList pickupList) {
        this.result = pickupList;
    }

    @Override
    public PickupList getResult() {
        return result;
    }

    @Override
    public void setResult(PickupList pickupList) {
        result = pickupList;
    }

    @Override
    public void setException(ScenarioException exception) {
        scenarioException = exception;
    }

    @Override
    public ScenarioException getException() {
        return scenarioException;
    }

    @Override
    public boolean equals(Object other) {
        // Rejects null before the cast to Response.
        if (other == null) {
            return false;
        }

        return Utils.compareResponses(this, (Response) other);
    }

    @Override
    public String toString() {
        // Default text for when both fields are null.
        String response = "null response";

        // The exception takes priority, so a response holding both prints only the exception.
        if(scenarioException != null) {
            response = scenarioException.toString();
        } else if(result != null)  {
            response = result.toString();
        }

        return response;
    }
}
