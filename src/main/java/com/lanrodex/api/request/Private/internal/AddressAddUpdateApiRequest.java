/*
 * Carries a LanrodexAddress for a POST request, set through the constructor or setAddress and read
 * back with getAddress; getMethodParams ignores authorization and returns an empty array.
 */
package com.lanrodex.api.request.Private.internal;

import com.lanrodex.api.entity.shared.LanrodexAddress;
import com.lanrodex.pluginlib.request.ApiAuthRequest;

public class AddressAddUpdateApiRequest extends ApiAuthRequest {

    private LanrodexAddress mAddress;

    /**
     * Only sets the verb; mAddress stays null until setAddress is called.
     */
    public AddressAddUpdateApiRequest() {
        mVerb = "POST";
    }

    public AddressAddUpdateApiRequest(LanrodexAddress address) {
        mVerb = "POST";
        mAddress = address;
    }

    public LanrodexAddress getAddress() {
        return mAddress;
    }

    public void setAddress(LanrodexAddress address) {
        mAddress = address;
    }

    @Override
    public Object[] getMethodParams(String authorization) {
        return new Object[0];
    }

}
