/*
 * Carries one address id in a VAMRequest and pins the source to REMOTE.
 */
package com.lanrodex.pluginlib.request.vam;

import com.lanrodex.pluginlib.request.RequestSource;

public class AddressDeleteAddressRequest extends VAMRequest
{

    // region Fields

    int mAddressId;

    // endregion Fields

    // region Constructor

    public AddressDeleteAddressRequest()
    {
        super();
    }

    /**
     * mAddressId has package access. The no-argument constructor leaves it at 0.
     */
    public AddressDeleteAddressRequest(int addressId)
    {
        mAddressId = addressId;
    }

    // endregion Constructor

    // region Accessors

    public int getAddressId()
    {
        return mAddressId;
    }

    public void setAddressId(int addressId)
    {
        this.mAddressId = addressId;
    }

    @Override
    public RequestSource getSource()
    {
        return RequestSource.REMOTE;
    }

    /**
     * Empty body, so getSource returns REMOTE whatever a caller passes here.
     */
    @Override
    public void setSource(RequestSource source)
    {

    }

    // endregion Accessors

}
