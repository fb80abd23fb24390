package com.lanrodex.pluginlib.request.vam;

/**
 * Lists pickups for one address. The only constructor requires the address id.
 */
public class GetAvailablePickupsRequest extends VAMRequest
{
    // region Fields
    private int mAddressId;

    // endregion Fields

    // region Constructor
    public GetAvailablePickupsRequest(int addressId)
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

    // endregion Accessors
}
