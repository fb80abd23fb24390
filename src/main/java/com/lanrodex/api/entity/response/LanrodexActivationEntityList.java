/*
 * Holds one page of activations read from Results, with the paging fields from PagedResponse.
 * convert turns them, in order, into an ActivationEntityList.
 */
package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.pluginlib.model.ActivationEntityList;

import java.util.ArrayList;
import java.util.List;

/**
 * Collection class mainly used for deserialization purposes and conversion.
 */
public class LanrodexActivationEntityList extends PagedResponse implements LanrodexEntity<ActivationEntityList> {


    @SerializedName("Results")
    public List<LanrodexActivationEntity> mList;

    public LanrodexActivationEntityList() {
        // The no-argument constructor starts with an empty list, so toString and convert work
        // before anything is added.
        mList = new ArrayList<LanrodexActivationEntity>();
    }

    /**
     * Creates the collection from the given entities.
     *
     * @param list A list of LanrodexActivationEntity.
     */
    public LanrodexActivationEntityList(List<LanrodexActivationEntity> list) {
        // The given list is stored by reference and may be null. convert handles null, but
        // toString does not.
        mList = list;
    }

    @Override
    public ActivationEntityList convert() {
        ActivationEntityList apiActivations = new ActivationEntityList();

        // A null or empty list gives an empty ActivationEntityList rather than null.
        if (mList != null && !mList.isEmpty()) {
            for (LanrodexActivationEntity activationEntity : mList) {
                apiActivations.add(activationEntity.convert());
            }
        }

        return apiActivations;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();

        builder.append("OptIns List(");

        int i = 0;
        // There is no null check, so a list set to null throws NullPointerException here.
        for (LanrodexActivationEntity activationEntity : mList) {
            if (i > 0) {
                builder.append(", ");
            }
            builder.append(activationEntity.toString());
            i++;
        }

        builder.append(")");

        return builder.toString();
    }
}
