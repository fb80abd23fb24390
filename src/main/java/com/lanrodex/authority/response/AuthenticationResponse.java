/*
 * Holds the outcome of an authentication call as either an Authority result or a
 * ScenarioException, and defines equality through the string form.
 */
package com.lanrodex.authority.response;

import com.lanrodex.pluginlib.entity.Authority;
import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.response.Response;

public class AuthenticationResponse implements Response<Authority> {

    private Authority mAuthentication;
    private ScenarioException mScenarioException;

    public AuthenticationResponse() {

    }

    public AuthenticationResponse(Authority authentication) {
        mAuthentication = authentication;
    }

    @Override
    public Authority getResult() {
        return mAuthentication;
    }

    @Override
    public void setResult(Authority result) {
        mAuthentication = result;
    }

    @Override
    public ScenarioException getException() {
        return mScenarioException;
    }

    @Override
    public void setException(ScenarioException exception) {
        mScenarioException=exception;
    }

    @Override
    public String toString(){
        // The exception is checked first, so a response that carries both a result and an
        // exception prints only the exception.
        if (mScenarioException != null){
            return mScenarioException.toString();
        }

        if (mAuthentication != null){
            return mAuthentication.toString();
        }

        // With neither a result nor an exception set, the string is empty, so two empty responses
        // compare equal.
        return new String();
    }

    @Override
    public boolean equals(Object response){
        if (response == null)
            return false;

        // Equality compares string forms only, so any object whose toString matches counts as
        // equal, even one of another type.
        return toString().equals(response.toString());

    }
}
