package com.lanrodex.pluginlib.request;

/**
 * The origin of a request.
 */
public enum RequestSource
{
    /**
     * API requests report REMOTE. CatalogRequest starts at REFRESH.
     */
    REMOTE,
    LOCAL,
    REFRESH,
    RESTORE
}
