package com.lanrodex.pluginlib.response;

import com.lanrodex.pluginlib.exception.ResponseException;

/**
 * Interface for all Responses.
 *
 * @param <T> The type of data being returned.
 */
public interface Response<T> extends ResponseException {

    /**
     * Gets the data returned in the response.
     *
     * @return Data returned in the response.
     */
    public T getResult();

    /**
     * Sets the data returned in the response.
     *
     * @param result Data returned in the response.
     */
    public void setResult(T result);
}
