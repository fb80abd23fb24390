/*
 * Carries an integer address id for a DELETE request, set through the constructor or setAddressId
 * and read back with getAddressId. getMethodParams ignores authorization and returns an empty
 * array.
 */
package com.lanrodex.api.request.Private.internal;

import com.lanrodex.pluginlib.entity.PrivateAuthority;
import com.lanrodex.pluginlib.request.ApiAuthRequest;

public class AddressDeleteAddressApiRequest extends ApiAuthRequest {

    private int mAddressId;
    private PrivateAuthority mAuthority;

    /**
     * Leaves mAddressId at its int default of 0.
     */
    public AddressDeleteAddressApiRequest() {
        mVerb = "DELETE";
    }

    public AddressDeleteAddressApiRequest(int addressId) {
        mVerb = "DELETE";
        mAddressId = addressId;
    }

    public int getAddressId() {
        return mAddressId;
    }

    public void setAddressId(int addressId) {
        mAddressId = addressId;
    }

    @Override
    public Object[] getMethodParams(String authorization) {
        return new Object[0];
    }

}
