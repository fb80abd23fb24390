package com.lanrodex.pluginlib.request;

/**
 * The base interface for all requests.
 */
public interface Request
{
}
