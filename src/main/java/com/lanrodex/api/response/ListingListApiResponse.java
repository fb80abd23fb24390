/*
 * Response holder for a ListingList or a ScenarioException, with content equality delegated to
 * Utils.compareResponses and a text form that prefers the exception.
 */
package com.lanrodex.api.response;

import com.lanrodex.api.util.Utils;
import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.ListingList;
import com.lanrodex.pluginlib.response.Response;

public class ListingListApiResponse implements Response<ListingList> {

    /**
     * Public, so it can be assigned directly as well as through setResult.
     */
    public ListingList mResult;

    private ScenarioException mScenarioException;

    public ListingListApiResponse() {
    }

    public ListingListApiResponse(ListingList result) {
        mResult = result;
    }

    @Override
    public ListingList getResult() {
        return mResult;
    }

    @Override
    public void setResult(ListingList result) {

        mResult = result;
    }

    @Override
    public void setException(ScenarioException exception) {
        mScenarioException = exception;
    }

    @Override
    public ScenarioException getException() {
        return mScenarioException;
    }

    @Override
    public String toString() {
        // If both fields are set, only the exception appears in the output.
        if(mScenarioException != null) {
            return mScenarioException.toString();
        } else if(mResult != null) {
           return mResult.toString();
        }
        // With neither field set this falls back to Object.toString, the class name and hash code,
        // rather than an empty string.
        return super.toString();
    }

    @Override
    public boolean equals(Object object) {
        // The null check short-circuits, so compareResponses is never called with null.
        return object != null && Utils.compareResponses(this, (Response) object);
    }
}
