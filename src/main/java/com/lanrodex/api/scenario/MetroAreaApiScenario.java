/*
 * Fetches metro-area data from the public API, either a single area by numeric id or the full
 * list, selected by the request's runtime type. Boundary methods are resolved once by reflection.
 * perform signs first through the overriding setSigningStrategy, which stores the matching path in
 * mUrl before delegating to the base signer. It then passes the method, its arguments and typed
 * response holders to setupCall and calls processRequest.
 */
package com.lanrodex.api.scenario;

import com.lanrodex.api.boundary.LanrodexApiPublic;
import com.lanrodex.api.entity.response.LanrodexMetroArea;
import com.lanrodex.api.entity.response.LanrodexMetroAreaList;
import com.lanrodex.api.request.Public.MetroAreaByIdApiRequest;
import com.lanrodex.api.request.Public.MetroAreaGetAllMetroAreasApiRequest;
import com.lanrodex.api.response.MetroAreaApiResponse;
import com.lanrodex.api.response.MetroAreaListApiResponse;
import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.utils.JLog;

import java.lang.reflect.Method;

public class MetroAreaApiScenario extends BaseApiScenario{
    
    private static final String TAG = "METROAREA_API_SCENARIO";

    private static Method METHOD_METRO_AREA_ALL;
    private static Method METHOD_METRO_AREA_BY_ID;
    
    static {
        // Names and parameter types must match LanrodexApiPublic exactly. If a lookup fails, the
        // field stays null and only a stack trace is printed.
        try {
            METHOD_METRO_AREA_ALL = 
                    LanrodexApiPublic.class.getMethod("getAllMetroAreas", new Class[] { String.class });
            
            METHOD_METRO_AREA_BY_ID =
                    LanrodexApiPublic.class.getMethod("metroAreaById", new Class[] { int.class, String.class });
            
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Sets only the public boundary and a combined public/internal scope; authType is not assigned
     * here, so it keeps whatever value the base class gives it.
     */
    public MetroAreaApiScenario(LanrodexApiPublic pApiPublic, AuthRequest pRequest){
        super(pRequest);
        this.mApiPublic = pApiPublic;
        scope = "API.Public|API.Internal";
    }
    
    /**
     * The signing key is obtained first so it can be the last argument of both boundary calls; a
     * request of neither type sets up no call, yet processRequest is still reached.
     */
    public void perform() {
        String signingKey = setSigningStrategy();
        
        if (mRequest instanceof MetroAreaByIdApiRequest){
            // The int area id is autoboxed into the Object array in the (id, signingKey) order of
            // the resolved parameter list.
            setupCall(new MetroAreaApiResponse(), METHOD_METRO_AREA_BY_ID, 
                    new Object[]{ ((MetroAreaByIdApiRequest)mRequest).getMetroAreaId(), signingKey }, 
                    new LanrodexMetroArea());
        } else if (mRequest instanceof MetroAreaGetAllMetroAreasApiRequest){
            setupCall(new MetroAreaListApiResponse(), METHOD_METRO_AREA_ALL, 
                    new Object[]{ signingKey }, new LanrodexMetroAreaList());
        }
        
        JLog.w(TAG, "calling get");
        processRequest();
    }
    
    /**
     * Path selection mirrors perform's dispatch; for any other request type mUrl is left unchanged
     * before the base signer runs.
     */
    public String setSigningStrategy(){
        if (mRequest instanceof MetroAreaByIdApiRequest){
            // Example: id 7 gives /Public/MetroArea/7; the placeholder is replaced by
            // String.valueOf of the int id.
            mUrl = "/Public/MetroArea/{METROAREA_ID}".replace("{METROAREA_ID}", String.valueOf(((MetroAreaByIdApiRequest)mRequest).getMetroAreaId()));
        } else if (mRequest instanceof MetroAreaGetAllMetroAreasApiRequest){
            mUrl = "/Public/MetroArea/All";
        }
        return super.setSigningStrategy();
    }

}
