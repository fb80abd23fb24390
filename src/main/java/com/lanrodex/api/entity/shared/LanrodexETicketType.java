package com.lanrodex.api.entity.shared;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.pluginlib.model.ETicketType;

/**
 * Id and label pair read from JSON and converted to the plugin ETicketType.
 */
public class LanrodexETicketType implements LanrodexEntity {
	
	public LanrodexETicketType() {
		// Empty for Gson
	}
	
	public LanrodexETicketType(Integer id, String label) {
		mId = id;
		mLabel = label;
	}
	
	/**
	 * Boxed, so an id missing from the JSON stays null rather than 0, and convert() passes the
	 * null on.
	 */
	@SerializedName("Id")
	private Integer mId;
	@SerializedName("Label")
	private String mLabel;

	@Override
    public ETicketType convert() {
        ETicketType type = new ETicketType();
        type.mId = mId;
        type.mLabel = mLabel;

        return type;
    }
	
	/**
	 * @return the id
	 */
	public Integer getId() {
		return mId;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(Integer id) {
		mId = id;
	}

	/**
	 * @return the label
	 */
	public String getLabel() {
		return mLabel;
	}

	/**
	 * @param label the label to set
	 */
	public void setLabel(String label) {
		mLabel = label;
	}
	
}
