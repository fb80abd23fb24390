/*
 * Holds the outcome of a call that yields a CobrandTicketList: either the list, given to the
 * constructor or setResult, or a ScenarioException given to setException. Both fields start as
 * null, and setting one never clears the other, so a caller checks getException and getResult to
 * learn which outcome it holds.
 */
package com.lanrodex.api.response;

import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.CobrandTicketList;
import com.lanrodex.pluginlib.response.Response;

public class CobrandSeasonTicketListApiResponse implements Response<CobrandTicketList> {

    private CobrandTicketList mResult;

    private ScenarioException mScenarioException;

    public CobrandSeasonTicketListApiResponse() {
    }

    /**
     * Sets only the result; the exception field stays null until setException is called.
     */
    public CobrandSeasonTicketListApiResponse(CobrandTicketList cobrandTicketList) {
        this.mResult = cobrandTicketList;
    }

    @Override
    public CobrandTicketList getResult() {
        return mResult;
    }

    @Override
    public void setResult(CobrandTicketList cobrandTicketList) {
        mResult = cobrandTicketList;
    }

    @Override
    public void setException(ScenarioException exception) {
        mScenarioException = exception;
    }

    @Override
    public ScenarioException getException() {
        return mScenarioException;
    }
}
