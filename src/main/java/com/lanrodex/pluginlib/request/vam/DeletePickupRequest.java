package com.lanrodex.pluginlib.request.vam;

/**
 * The only constructor takes the pickup id, so an id is always given.
 */
public class DeletePickupRequest extends VAMRequest
{
    // region Fields
    private int mPickupId;

    // endregion Fields

    // region Constructor
    public DeletePickupRequest(int pickupId)
    {
        mPickupId = pickupId;
    }

    // endregion Constructor

    // region Accessors
    public int getPickupId()
    {
        return mPickupId;
    }

    public void setPickupId(int pickupId)
    {
        this.mPickupId = pickupId;
    }

    // endregion Accessors
}
