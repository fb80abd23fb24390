/*
 * Fetches the shipping details of one transaction through the private API. perform first calls
 * setSigningStrategy, which puts the transaction id into mUrl before the parent signing runs. It
 * then gives setupCall the reflected getShippingDetailsByTransactionId method, the id and header,
 * and an empty LanrodexShippingDetails, and runs processRequest.
 */
package com.lanrodex.api.scenario;

import com.lanrodex.api.boundary.LanrodexApiPrivate;
import com.lanrodex.api.entity.response.LanrodexShippingDetails;
import com.lanrodex.api.request.Private.ShippingDetailsGetByTransactionIdApiRequest;
import com.lanrodex.api.response.ShippingDetailsApiResponse;
import com.lanrodex.pluginlib.request.AuthRequest;

import java.lang.reflect.Method;

public class ShippingDetailsApiScenario extends BaseApiScenario {
    private static final String TAG = "SHIPPING_DETAILS_SCENARIO";

    /**
     * Null if the lookup fails at class load; the signature must stay (int, String).
     */
    private static Method METHOD_GET_SHIPPING_DETAILS;

    static {
        try {
            METHOD_GET_SHIPPING_DETAILS = LanrodexApiPrivate.class.getMethod("getShippingDetailsByTransactionId", int.class, String.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    public ShippingDetailsApiScenario(LanrodexApiPrivate api, AuthRequest request) {
        super(request);
        this.mApiPrivate = api;
        this.scope = "API.Private";
        this.authType = AUTH_TYPE_PRIVATE;
    }

    @Override
    public void perform() {
        String header = setSigningStrategy();

        setupCall(new ShippingDetailsApiResponse(), METHOD_GET_SHIPPING_DETAILS,
                new Object[] { ((ShippingDetailsGetByTransactionIdApiRequest)mRequest).getTransactionId(), header }, new LanrodexShippingDetails());

        System.out.println("calling get");
        processRequest();
    }

    @Override
    public String setSigningStrategy() {
        // Example: id 7 gives /Private/ShippingDetail/7; a request that is not a
        // ShippingDetailsGetByTransactionIdApiRequest throws ClassCastException here, before
        // perform's own cast.
        mUrl = "/Private/ShippingDetail/{TRANSACTION_ID}".replace("{TRANSACTION_ID}",String.valueOf(((ShippingDetailsGetByTransactionIdApiRequest) mRequest).getTransactionId()));
        return super.setSigningStrategy();
    }

}
