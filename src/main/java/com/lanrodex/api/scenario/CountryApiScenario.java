/*
 * Reads one country by code, or the full country list, over the public API with the public signing
 * scope. setSigningStrategy sets the path from the request type before the base class signs it.
 * perform() then passes the signature as the last argument of the reflected call and runs
 * processRequest.
 */
package com.lanrodex.api.scenario;

import com.lanrodex.api.boundary.LanrodexApiPublic;
import com.lanrodex.api.entity.response.LanrodexCountry;
import com.lanrodex.api.entity.response.LanrodexCountryList;
import com.lanrodex.api.request.Public.CountryGetAllCountriesApiRequest;
import com.lanrodex.api.request.Public.CountrybyIdApiRequest;
import com.lanrodex.api.response.CountryApiResponse;
import com.lanrodex.api.response.CountryListApiResponse;
import com.lanrodex.pluginlib.request.AuthRequest;

import java.lang.reflect.Method;

public class CountryApiScenario extends BaseApiScenario {

    private static final String TAG = "COUNTRY_API_SCENARIO";

    public CountryApiScenario(LanrodexApiPublic api, AuthRequest request) {
        super(request);
        mApiPublic = api;
        scope = "API.Public|API.Internal";
    }

    private static Method METHOD_COUNTRY_ALL;
    private static Method METHOD_COUNTRY_BY_ID;

    static {
        try {
            // Parameter types must match the LanrodexApiPublic declarations, or the lookup fails
            // when the class loads.
            METHOD_COUNTRY_ALL = LanrodexApiPublic.class.getMethod("getAllCountries", String.class);
            METHOD_COUNTRY_BY_ID = LanrodexApiPublic.class.getMethod("countryById", String.class,
                    String.class);

        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void perform() {
        // Signing must come first, since it sets mUrl for the request type before the base class
        // builds the signature.
        String signatures = setSigningStrategy();
        if (mRequest instanceof CountrybyIdApiRequest) {
            setupCall(new CountryApiResponse(), METHOD_COUNTRY_BY_ID, new Object[]{
                    ((CountrybyIdApiRequest) mRequest).getCountryCode(), signatures
            }, new LanrodexCountry());
        } else if (mRequest instanceof CountryGetAllCountriesApiRequest) {
            setupCall(new CountryListApiResponse(), METHOD_COUNTRY_ALL, new Object[]{
                signatures
            }, new LanrodexCountryList());
        }
        System.out.println("calling get");
        processRequest();
    }

    @Override
    public String setSigningStrategy() {
        if (mRequest instanceof CountrybyIdApiRequest) {
            // The code is inserted as given, e.g. "GB" gives "/Public/Country/GB".
            mUrl = "/Public/Country/{COUNTRY_CODE}".replace("{COUNTRY_CODE}",
                    ((CountrybyIdApiRequest) mRequest).getCountryCode());
        } else if (mRequest instanceof CountryGetAllCountriesApiRequest) {
            mUrl = "/Public/Country/All";
        }
        return super.setSigningStrategy();
    }

}
