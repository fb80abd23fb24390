/*
 * Fetches geography data from the public API, either one entry by numeric id or the full list,
 * depending on the request's runtime type. perform first calls the overriding setSigningStrategy,
 * which writes the matching path into mUrl and then delegates to the base signer, so mUrl is
 * already set when the base signer runs. It then passes the reflected boundary method, its
 * arguments and typed response holders to setupCall and finally calls processRequest.
 */
package com.lanrodex.api.scenario;

import com.lanrodex.api.boundary.LanrodexApiPublic;
import com.lanrodex.api.entity.response.LanrodexGeography;
import com.lanrodex.api.entity.response.LanrodexGeographyList;
import com.lanrodex.api.request.Public.GeographyByIdApiRequest;
import com.lanrodex.api.request.Public.GeographyGetAllGeographiesApiRequest;
import com.lanrodex.api.response.GeographyApiResponse;
import com.lanrodex.api.response.GeographyListApiResponse;
import com.lanrodex.pluginlib.request.AuthRequest;

import java.lang.reflect.Method;

public class GeographyApiScenario extends BaseApiScenario {
    
    private static final String TAG = "GEOGRAPHY_API_SCENARIO";

	private static Method METHOD_GEOGRAPHY_ALL;
    private static Method METHOD_GEOGRAPHY_BY_ID;

    static {
        // Names and parameter types must match LanrodexApiPublic exactly. If a lookup fails, the
        // field stays null and only a stack trace is printed.
        try {
            METHOD_GEOGRAPHY_ALL = 
                    LanrodexApiPublic.class.getMethod("getAllGeoraphies", new Class[] { String.class });
            
            METHOD_GEOGRAPHY_BY_ID =
                    LanrodexApiPublic.class.getMethod("geographyById", new Class[] { int.class, String.class });
            
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Sets only the public boundary and a combined public/internal scope; authType is not
     * assigned, so it keeps the base class value.
     */
    public GeographyApiScenario(LanrodexApiPublic pApiPublic, AuthRequest pRequest){
        super(pRequest);
        this.mApiPublic = pApiPublic;
        scope = "API.Public|API.Internal";
    }
    
    /**
     * Signing comes first so its key can be appended to either argument array; an unmatched
     * request type sets up no call but still reaches processRequest.
     */
    public void perform(){
        String signingKey = setSigningStrategy();
        
        if (mRequest instanceof GeographyByIdApiRequest){
            // The int id is autoboxed to Integer in the Object array, ordered (id, signingKey) to
            // match the parameter list resolved above.
            setupCall(new GeographyApiResponse(), METHOD_GEOGRAPHY_BY_ID, 
                    new Object[]{ ((GeographyByIdApiRequest)mRequest).getGeographyId(), signingKey }, 
                    new LanrodexGeography());
        } else if (mRequest instanceof GeographyGetAllGeographiesApiRequest){
            setupCall(new GeographyListApiResponse(), METHOD_GEOGRAPHY_ALL, 
                    new Object[]{ signingKey }, new LanrodexGeographyList());
        }
        
        System.out.println("calling get");
        processRequest();
    }
    
    /**
     * Chooses the path from the request type; for any other type mUrl keeps its previous value.
     */
    public String setSigningStrategy(){
        if (mRequest instanceof GeographyByIdApiRequest){
            // Example: id 42 gives /Public/Geography/42; String.valueOf writes the int as decimal
            // text, so a negative id keeps its minus sign.
            mUrl = "/Public/Geography/{GEOGRAPHY_ID}".replace("{GEOGRAPHY_ID}", String.valueOf(((GeographyByIdApiRequest)mRequest).getGeographyId()));
        } else if (mRequest instanceof GeographyGetAllGeographiesApiRequest){
            mUrl = "/Public/Geography/All";
        }
        return super.setSigningStrategy();
    }

}
