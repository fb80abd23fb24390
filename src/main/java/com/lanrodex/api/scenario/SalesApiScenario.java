/*
 * Fetches sales from the private API, either one sale by transaction id or a list by state.
 * perform first calls setSigningStrategy, which sets mUrl from the request type and then runs the
 * parent signing. It then gives setupCall the matching reflected method, its arguments and an
 * empty response container, and runs processRequest.
 */
package com.lanrodex.api.scenario;

import com.lanrodex.api.boundary.LanrodexApiPrivate;
import com.lanrodex.api.entity.response.LanrodexSale;
import com.lanrodex.api.entity.response.LanrodexSaleList;
import com.lanrodex.api.request.Private.SalesGetByStateApiRequest;
import com.lanrodex.api.request.Private.SalesGetSaleByTransactionIdApiRequest;
import com.lanrodex.api.response.SaleApiResponse;
import com.lanrodex.api.response.SaleListApiResponse;
import com.lanrodex.pluginlib.request.AuthRequest;

import java.lang.reflect.Method;

public class SalesApiScenario extends BaseApiScenario {
    private static final String TAG = "SALES_SCENARIO";

    private static Method METHOD_GET_BY_TRANSACTION_ID;
    private static Method METHOD_GET_BY_STATE;
    private static Method METHOD_UPDATE_SALE;
    static {
        try {

            // Each signature is a single argument followed by the header string. It must match
            // LanrodexApiPrivate exactly, or the field stays null.
            METHOD_GET_BY_TRANSACTION_ID = LanrodexApiPrivate.class.getMethod("getSaleDetailsByTransactionId", int.class, String.class);
            METHOD_GET_BY_STATE = LanrodexApiPrivate.class.getMethod("getSalesByState", String.class, String.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Private scope and auth type are fixed here for every sales request.
     */
    public SalesApiScenario(LanrodexApiPrivate api, AuthRequest request) {
        super(request);
        this.mApiPrivate = api;
        this.scope = "API.Private";
        this.authType = AUTH_TYPE_PRIVATE;
    }

    @Override
    public void perform() {
        String header = setSigningStrategy();

        // A request of neither type gets no setupCall, yet processRequest still runs.
        if(mRequest instanceof SalesGetSaleByTransactionIdApiRequest) {
            // The int transaction id is autoboxed; Method.invoke unboxes it for the int parameter.
            setupCall(new SaleApiResponse(), METHOD_GET_BY_TRANSACTION_ID,
                    new Object[] { ((SalesGetSaleByTransactionIdApiRequest) mRequest).getTransactionId(), header }, new LanrodexSale());
        } else if(mRequest instanceof SalesGetByStateApiRequest) {
            setupCall(new SaleListApiResponse(), METHOD_GET_BY_STATE,
                    new Object[] { ((SalesGetByStateApiRequest) mRequest).getState(), header }, new LanrodexSaleList());
        }

        System.out.println("calling get");
        processRequest();
    }

    @Override
    public String setSigningStrategy() {
        if(mRequest instanceof SalesGetSaleByTransactionIdApiRequest) {
            // Example: transaction id 42 gives /Private/Sale/42.
            mUrl = "/Private/Sale/{TRANSACTION_ID}".replace("{TRANSACTION_ID}",String.valueOf(((SalesGetSaleByTransactionIdApiRequest) mRequest).getTransactionId()));
        }
        if(mRequest instanceof SalesGetByStateApiRequest) {
            // The state is inserted as-is, with no URL encoding: state Paid gives
            // /Private/Sale/ByState/Paid, and a null state makes replace throw
            // NullPointerException.
            mUrl = "/Private/Sale/ByState/{STATE_ID}".replace("{STATE_ID}",((SalesGetByStateApiRequest) mRequest).getState());
        }
        return super.setSigningStrategy();
    }
}
