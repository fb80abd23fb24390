/*
 * Holds the authority from an authentication call, stored as BaseAuthority whether it was built
 * from a PublicAuthority or a PrivateAuthority, together with a ScenarioException. Equality
 * compares the exception first and, only if that part matches, the authority; both steps handle
 * null.
 */
package com.lanrodex.api.response;

import com.lanrodex.pluginlib.entity.BaseAuthority;
import com.lanrodex.pluginlib.entity.PrivateAuthority;
import com.lanrodex.pluginlib.entity.PublicAuthority;
import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.response.Response;

public class AuthenticationResponse implements Response<BaseAuthority>
{
    private BaseAuthority mAuthority;
    private ScenarioException mScenarioException;

    public AuthenticationResponse()
    {

    }

    /**
     * Separate constructors exist for the two authority subtypes, and both store into the same
     * BaseAuthority field.
     */
    public AuthenticationResponse(PublicAuthority authority)
    {
        mAuthority = authority;
    }

    public AuthenticationResponse(PrivateAuthority authority)
    {
        mAuthority = authority;
    }

    public BaseAuthority getResult()
    {
        return mAuthority;
    }

    public void setResult(BaseAuthority result)
    {
        this.mAuthority = result;
    }

    public String toString()
    {
        String response = "";

        // Exception text takes priority over the authority, and with neither set the empty string
        // is returned.
        if (mScenarioException != null)
        {
            response = mScenarioException.toString();
        }
        else if (mAuthority != null)
        {
            response = mAuthority.toString();
        }

        return response;
    }

    public void setException(ScenarioException exception)
    {
        this.mScenarioException = exception;
    }

    public ScenarioException getException()
    {
        return mScenarioException;
    }

    @Override
    public boolean equals(Object obj)
    {
        boolean equalsRes = true;

        if (obj == null)
            return false;

        // Exception step: both null keeps equalsRes true, one null makes it false, and both set
        // defers to ScenarioException.equals. Any non-Response obj throws ClassCastException at
        // these raw casts.
        if (mScenarioException != null)
        {
            if (((Response) obj).getException() == null)
            {
                equalsRes = false;
            }
            else
            {
                equalsRes = mScenarioException.equals(((Response) obj).getException());
            }
        }
        else if (((Response) obj).getException() != null)
        {
            equalsRes = false;
        }

        // Stops here so that a mismatch in exceptions is not overwritten by the authority
        // comparison below.
        if (equalsRes == false)
            return equalsRes;

        // Authority step, for example: if this has an authority and obj's result is null,
        // equalsRes becomes false, while two null authorities give true.
        if (mAuthority == null)
        {
            if (((Response) obj).getResult() == null)
            {
                equalsRes = true;
            }
            else
            {
                equalsRes = false;
            }
        }
        else if (((Response) obj).getResult() == null)
        {
            equalsRes = false;
        }
        else
        {
            equalsRes = mAuthority.equals(((Response) obj).getResult());
        }

        return equalsRes;
    }
}
