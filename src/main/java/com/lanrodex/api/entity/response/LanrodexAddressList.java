/*
 * Holds one page of addresses read from Results, with the paging fields from PagedResponse.
 * convert turns them, in order, into an AddressList.
 */
package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.api.entity.shared.LanrodexAddress;
import com.lanrodex.pluginlib.model.AddressList;

import java.util.List;

/**
 * Represents a collection of addresses.
 */
public class LanrodexAddressList extends PagedResponse implements LanrodexEntity<AddressList> {

    @SerializedName("Results")
    public List<LanrodexAddress> mAddresses;

    public LanrodexAddressList() {}

    public LanrodexAddressList(List<LanrodexAddress> addresses) {
        mAddresses = addresses;
    }

    /**
     * @see com.lanrodex.api.entity.LanrodexEntity#convert()
     */
    @Override
    public AddressList convert() {
        AddressList addressList = new AddressList();

        // A null or empty list gives an empty AddressList. Each address converts through its own
        // runtime class, so a LanrodexAddressResponseEntity also carries its Id across.
        if (mAddresses != null && !mAddresses.isEmpty()) {
            for(LanrodexAddress address : mAddresses) {
                addressList.add(address.convert());
            }
        }

        return addressList;
    }
}
