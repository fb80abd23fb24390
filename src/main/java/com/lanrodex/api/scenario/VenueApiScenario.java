/*
 * Scenario that fetches venues through the public API, either one venue by id or a list of venues
 * for a metro area. perform first calls setSigningStrategy to build the request path and get the
 * auth string. It then hands setupCall the reflected API method, its arguments and an empty
 * response entity to fill, and finally calls processRequest.
 */
package com.lanrodex.api.scenario;

import com.lanrodex.api.boundary.LanrodexApiPublic;
import com.lanrodex.api.entity.response.LanrodexVenue;
import com.lanrodex.api.entity.response.LanrodexVenueList;
import com.lanrodex.api.request.Public.VenueByIdApiRequest;
import com.lanrodex.api.request.Public.VenueByMetroAreaIdApiRequest;
import com.lanrodex.api.response.VenueApiResponse;
import com.lanrodex.api.response.VenueListApiResponse;
import com.lanrodex.pluginlib.request.AuthRequest;

import java.lang.reflect.Method;

public class VenueApiScenario extends BaseApiScenario {

	private static final String TAG = "VENUE_API_SCENARIO";

	/**
	 * Looked up once by reflection and passed to setupCall. The parameter types must match the
	 * LanrodexApiPublic signatures (int, String) exactly, or the lookup fails and the field stays
	 * null.
	 */
	private static Method METHOD_VENUES_BY_METRO_AREA;
	private static Method METHOD_VENUE_BY_ID;

	//STATIC INITIALISATION
	static {
		// Both lookups share one try block, so if the first lookup fails, the second is never
		// attempted.
		try {
			METHOD_VENUES_BY_METRO_AREA = LanrodexApiPublic.class.getMethod("venueByMetroAreaId", int.class,
					String.class);
			METHOD_VENUE_BY_ID = LanrodexApiPublic.class.getMethod("venueByVenueId", int.class,
					String.class);
		}
		catch (final NoSuchMethodException e) {
			// If any of the methods are malformed, we're doomed.
			e.printStackTrace();
		}
	}

	public VenueApiScenario(LanrodexApiPublic apiPublic, AuthRequest request) {
		super(request);
		mApiPublic = apiPublic;
		// Scope string set for every request this scenario sends, whichever request type it holds.
		scope = "API.Public|API.Internal";
	}

	@Override
	public void perform() {
		// The auth string must come first because it is the second argument of both reflected
		// calls.
		String auth = setSigningStrategy();
		// Only these two request types set up a call; with any other type, processRequest still
		// runs without a setupCall from here.
		if (mRequest instanceof VenueByIdApiRequest) {
			setupCall(new VenueApiResponse(), METHOD_VENUE_BY_ID,
					new Object[] { ((VenueByIdApiRequest) mRequest).getVenueId(), auth }, new LanrodexVenue());
		}
		else if (mRequest instanceof VenueByMetroAreaIdApiRequest) {
			setupCall(new VenueListApiResponse(), METHOD_VENUES_BY_METRO_AREA, new Object[] { ((VenueByMetroAreaIdApiRequest) mRequest).getMetroAreaId(), auth },
					new LanrodexVenueList());
		}
		System.out.println("calling get");
		processRequest();
	}

	@Override
	public String setSigningStrategy() {
		if (mRequest instanceof VenueByIdApiRequest) {
			// For a venue id of 42 this gives "/Public/Venue/42".
			mUrl = "/Public/Venue/{VENUE_ID}".replace("{VENUE_ID}", String.valueOf(((VenueByIdApiRequest) mRequest).getVenueId()));
		}
		else if (mRequest instanceof VenueByMetroAreaIdApiRequest) {
			mUrl = "/Public/Venue/ByMetroArea/{METROAREA_ID}".replace("{METROAREA_ID}",
					String.valueOf(((VenueByMetroAreaIdApiRequest) mRequest).getMetroAreaId()));
		}
		// Returns whatever the base signing produces, after mUrl has been filled for the current
		// request type.
		return super.setSigningStrategy();
	}
}
