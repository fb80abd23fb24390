/*
 * Wraps an array of AuthRequests in one VAMRequest. The array is kept by reference and nothing
 * checks it for null.
 */
package com.lanrodex.pluginlib.request.vam;

import com.lanrodex.pluginlib.request.AuthRequest;

public class BatchRequest extends VAMRequest
{
    public AuthRequest[] mRequestArray;

    public BatchRequest(AuthRequest[] requestArray)
    {
        super();
        mRequestArray = requestArray;
    }
}
