/*
 * An AuthRequest with no state. getAuthority always returns null and getSource always returns
 * LOCAL, while setAuthority and setSource discard their arguments.
 */
package com.lanrodex.pluginlib.request;

import com.lanrodex.pluginlib.entity.Authority;

public class WorkflowRequest implements AuthRequest
{
    @Override
    public Authority getAuthority()
    {
        return null;
    }

    @Override
    public void setAuthority(com.lanrodex.pluginlib.entity.Authority authority)
    {

    }

    @Override
    public RequestSource getSource()
    {
        return RequestSource.LOCAL;
    }

    @Override
    public void setSource(RequestSource source)
    {

    }
}
