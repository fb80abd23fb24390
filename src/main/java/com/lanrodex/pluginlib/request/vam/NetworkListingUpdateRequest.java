/*
 * Carries the NetworkListingUpdateEntity to apply. The source is pinned to REMOTE. equals compares
 * only the entities through Utils.compareObjects, so the request identity rests on that entity.
 */
package com.lanrodex.pluginlib.request.vam;

import com.lanrodex.pluginlib.model.NetworkListingUpdateEntity;
import com.lanrodex.pluginlib.request.RequestSource;
import com.lanrodex.pluginlib.utils.Utils;

public class NetworkListingUpdateRequest extends VAMRequest
{

    // region Fields

    private NetworkListingUpdateEntity mUpdateEntity;

    // endregion Fields

    // region Constructor

    public NetworkListingUpdateRequest(NetworkListingUpdateEntity updateEntity) {
        mUpdateEntity = updateEntity;
    }

    // endregion Constructor

    // region Accessors

    public NetworkListingUpdateEntity getUpdateEntity()
    {
        return mUpdateEntity;
    }

    public void setUpdateEntity(NetworkListingUpdateEntity mUpdateEntity)
    {
        this.mUpdateEntity = mUpdateEntity;
    }

    @Override
    public RequestSource getSource() {
        return RequestSource.REMOTE;
    }

    /**
     * Empty body, so getSource returns REMOTE whatever a caller passes.
     */
    @Override
    public void setSource(RequestSource source) {

    }

    // endregion Accessors

    // region Overrides

    @Override
    public boolean equals(Object obj) {
        // A non-instance gives false. Otherwise the result is whatever Utils.compareObjects
        // reports for the two entities.
        return (obj instanceof NetworkListingUpdateRequest) ? Utils.compareObjects(mUpdateEntity,
                ((NetworkListingUpdateRequest)obj).mUpdateEntity) : false;
    }

    // endregion Overrides
}
