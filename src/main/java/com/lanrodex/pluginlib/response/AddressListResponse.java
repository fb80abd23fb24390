/*
 * Holds the outcome of one call that yields an AddressList: either the list, given through the
 * constructor or setResult, or a ScenarioException, given through setException. Both fields start
 * null, and nothing stops both from being set. equals and toString each look at the exception
 * first and reach the result only when no exception is present.
 */
package com.lanrodex.pluginlib.response;

import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.AddressList;

public class AddressListResponse implements Response<AddressList> {

    private AddressList mResult;
    private ScenarioException mScenarioException;

    public AddressListResponse() {}

    public AddressListResponse(AddressList result) {
        mResult = result;
    }

    @Override
    public AddressList getResult() {
        return mResult;
    }

    @Override
    public void setResult(AddressList result) {
        mResult = result;
    }

    @Override
    public void setException(ScenarioException e) {
        mScenarioException = e;
    }

    @Override
    public ScenarioException getException() {
        return mScenarioException;
    }

    @Override
    public boolean equals(Object arg) {
        if (!(arg instanceof AddressListResponse)) return false;
        // Once this side carries an exception, the results are never compared, so two responses
        // with equal exceptions match even if their lists differ.
        if (mScenarioException != null) {
            if (((AddressListResponse) arg).getException() == null) {
                return false;
            }
            return mScenarioException.equals(((AddressListResponse)arg).getException());
        }
        if (((AddressListResponse)arg).getException() != null) {
            return false;
        }
        // Reached only when neither side has an exception; two null results count as equal.
        if (mResult == null) {
            return (((AddressListResponse)arg).getResult() == null);
        }
        if (((AddressListResponse)arg).getResult() == null) {
            return false;
        }
        return mResult.equals(((AddressListResponse)arg).getResult());
    }

    @Override
    public String toString() {
        if (mScenarioException != null) {
            return mScenarioException.toString();
        }
        // String.valueOf yields the text "null" for a missing result instead of throwing.
        return String.valueOf(mResult);
    }
}
