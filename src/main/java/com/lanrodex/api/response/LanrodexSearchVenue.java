/*
 * Extends the venue entity with the "VenueId" and "Country" keys that Gson reads from a search
 * result's venue object.
 */
package com.lanrodex.api.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.response.LanrodexVenue;

public class LanrodexSearchVenue extends LanrodexVenue {
		
	@SerializedName("VenueId")
	protected int mId;
	
	@SerializedName("Country")
	protected String mCountryName;
}
