/*
 * Carries a LanrodexSale for a POST request, set through the constructor or setSale and read back
 * with getSale; getMethodParams ignores authorization and returns an empty array.
 */
package com.lanrodex.api.request.Private;

import com.lanrodex.api.entity.response.LanrodexSale;
import com.lanrodex.pluginlib.request.ApiAuthRequest;

public class SalesUpdateSaleApiRequest extends ApiAuthRequest {

    private LanrodexSale mSale;

    /**
     * Only sets the verb; mSale stays null until setSale is called.
     */
    public SalesUpdateSaleApiRequest() {
        mVerb = "POST";
    }

    public SalesUpdateSaleApiRequest(LanrodexSale sale) {
        mVerb = "POST";
        mSale = sale;
    }

    public LanrodexSale getSale() {
        return mSale;
    }

    public void setSale(LanrodexSale sale) {
        mSale = sale;
    }

    @Override
    public Object[] getMethodParams(String authorization) {
        return new Object[0];
    }
}
