/*
 * Carries a LanrodexUserAddressId for a POST request, set through the constructor or
 * setUserAddressId and read back with getUserAddressId. getMethodParams ignores the authorization
 * argument and returns an empty array.
 */
package com.lanrodex.api.request.Private.internal;

import com.lanrodex.api.entity.request.LanrodexUserAddressId;
import com.lanrodex.pluginlib.request.ApiAuthRequest;

public class AddressSetPrimaryApiRequest extends ApiAuthRequest {

    private LanrodexUserAddressId mUserAddressId;
    
    /**
     * Only sets the verb; mUserAddressId stays null until setUserAddressId is called.
     */
    public AddressSetPrimaryApiRequest() {
        mVerb = "POST";
    }

    public AddressSetPrimaryApiRequest(LanrodexUserAddressId userAddressId) {
        mVerb = "POST";
        mUserAddressId = userAddressId;
    }

    public LanrodexUserAddressId getUserAddressId() {
        return mUserAddressId;
    }

    public void setUserAddressId(LanrodexUserAddressId userAddressId) {
        mUserAddressId = userAddressId;
    }

    @Override
    public Object[] getMethodParams(String authorization) {
        return new Object[0];
    }

}
