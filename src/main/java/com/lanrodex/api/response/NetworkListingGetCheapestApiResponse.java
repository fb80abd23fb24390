/*
 * Wraps a TicketClassList or a ScenarioException, with equality by content through
 * Utils.compareResponses and a labelled text form that shows one side only.
 */
package com.lanrodex.api.response;

import com.lanrodex.api.util.Utils;
import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.TicketClassList;
import com.lanrodex.pluginlib.response.Response;

public class NetworkListingGetCheapestApiResponse implements Response<TicketClassList> {
    private TicketClassList mResult;

    private ScenarioException mException;

    public NetworkListingGetCheapestApiResponse() {
    }

    public NetworkListingGetCheapestApiResponse(TicketClassList result) {
        mResult = result;
    }

    @Override
    public TicketClassList getResult() {
        return mResult;
    }

    @Override
    public void setResult(TicketClassList result) {
        this.mResult = result;
    }

    @Override
    public void setException(ScenarioException exception) {
        mException = exception;
    }

    @Override
    public ScenarioException getException() {
        return mException;
    }

    @Override
    public boolean equals(Object other) {
        // Null is rejected before the cast, so compareResponses always receives a non-null
        // Response.
        if (other == null) {
            return false;
        }

        return Utils.compareResponses(this, (Response) other);
    }

    @Override
    public String toString() {
        StringBuilder strBuilder = new StringBuilder();

        // The exception wins over the result and is prefixed "Exception: "; a result alone gives
        // "Result: " plus its text; with neither set the builder stays empty and an empty string
        // is returned.
        if (mException != null) {
            strBuilder.append("Exception: ").append(mException.toString());
        } else if (mResult != null) {
            strBuilder.append("Result: ").append(mResult.toString());
        }

        return strBuilder.toString();
    }
}
