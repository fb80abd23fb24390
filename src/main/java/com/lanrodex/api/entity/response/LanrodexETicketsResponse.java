/*
 * Maps an e-tickets response holding a list of image URLs into a pluginlib ActionResponseEntity.
 * The result has a fixed action id and an ActionETicketsEntity that holds the URLs. toString
 * serializes the entity to JSON through Gson, routed via the New Relic GsonInstrumentation
 * wrapper.
 */
package com.lanrodex.api.entity.response;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.pluginlib.model.ActionETicketsEntity;
import com.lanrodex.pluginlib.model.ActionValueEntity;

import java.util.List;

public class LanrodexETicketsResponse implements LanrodexEntity {

	//region Fields

	@SerializedName("Urls")
	public List<String> mImageURLs;

	//endregion

	//region Constructors

	public LanrodexETicketsResponse() {
	}

	public LanrodexETicketsResponse(final List<String> imageURLs) {
		mImageURLs = imageURLs;
	}

	//endregion

	//region LanrodexEntity

	@Override
	public com.lanrodex.pluginlib.model.ActionResponseEntity convert() {
		final com.lanrodex.pluginlib.model.ActionResponseEntity actionResponse =
				new com.lanrodex.pluginlib.model.ActionResponseEntity();

		// action id for viewing a listing's e-tickets
		actionResponse.mActionId = 34;

		// Declared as the base ActionValueEntity, so setting the URLs needs the cast back to
		// ActionETicketsEntity.
		final ActionValueEntity valueEntity = new ActionETicketsEntity();

		// When the response has no URLs, the value entity is still attached, just without
		// setImageURLs having been called.
		if (mImageURLs != null) {
			((ActionETicketsEntity) valueEntity).setImageURLs(mImageURLs);
		}
		actionResponse.mValueEntity = valueEntity;

		return actionResponse;
	}

	@Override
	public String toString() {
		final Gson gson = new Gson();
		// A new Gson instance is built on every call. The output is the JSON form of this entity's
		// fields.
		return GsonInstrumentation.toJson(gson, this);
	}

	//endregion

}
