/*
 * Contract for objects that carry a request error as a scenario exception through one setter and
 * one getter.
 */
package com.lanrodex.pluginlib.exception;

public interface ResponseException {

    void setException(ScenarioException exception);

    ScenarioException getException();

}
