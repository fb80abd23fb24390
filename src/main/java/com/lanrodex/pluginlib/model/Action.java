/*
 * Model of a labelled action with an id and a sort order. It exposes those three values through
 * map() and prints only its id in toString().
 */
package com.lanrodex.pluginlib.model;

import java.util.HashMap;

public class Action extends BaseModel {

    public int mId;
    public String mLabel;
    public int mSortOrder;

    public Action(int id, String label, int sortOrder) {
        mId = id;
        mLabel = label;
        mSortOrder = sortOrder;
    }

    @Override
    protected HashMap<String, Object> map() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("action_id", mId);
        map.put("action_label", mLabel);
        // The three keys here are the whole map. The label goes in as is, without the
        // nullCheckString wrapping that other models apply.
        map.put("action_order", mSortOrder);
        return map;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Action: {")
                .append("mId: ").append(mId).append("}");
        return sb.toString();
    }

}
