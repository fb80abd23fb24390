/*
 * Builds a price revalue request for a network listing from six positional values. setValues
 * clears both prices and copies each argument whose type matches its slot. getRequest chooses the
 * V2 request when a ticket location address id is set and V1 otherwise. getRevalueRequest returns
 * that same choice, typed as NetworkListingRevalueRequest.
 */
package com.lanrodex.pluginui.controller.vam;

import com.lanrodex.pluginlib.controller.BaseObservableController;
import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.request.vam.NetworkListingRevalueRequest;
import com.lanrodex.pluginlib.request.vam.NetworkListingRevalueRequestV1;
import com.lanrodex.pluginlib.request.vam.NetworkListingRevalueRequestV2;
import com.lanrodex.pluginlib.scenario.CoreObservableScenario;

import javax.inject.Inject;
import javax.inject.Named;

public class NetworkListingPriceRevalueController extends BaseObservableController {

    private static final String TAG = "com.lanrodex.sellertool.release.NETWORK_LISTING_PRICE_REVALUE_CONTROLLER";

    private String mWebsitePrice;
    private String mProceedsValue;
    private String mCurrencyCode;
    /**
     * Both int fields start at 0, and a 0 address id is what makes getRequest build V1.
     */
    private int mEventId;
    private String mNetworkListingId;
    private int mTicketLocationAddressId;

    @Inject
    public NetworkListingPriceRevalueController(@Named("VAM_NETWORK_LISTING_REVALUE_SCENARIO") CoreObservableScenario scenario) {
        super(scenario);
    }

    @Override
    public void setValues(Object... values) {

        // Prices reset on every call, so a price left out is sent as null. The id, event, address
        // and currency fields keep their earlier values when their slot is null or mistyped.
        mWebsitePrice = null;
        mProceedsValue = null;

        for (int i = 0; i < values.length; i++) {
            if (values[i] == null) continue;
            switch (i) {
                case 0:
                    // Id
                    if (values[i] instanceof String) mNetworkListingId = (String) values[0];
                    break;
                case 1:
                    // eventId
                    if (values[i] instanceof Integer) mEventId = (Integer) values[1];
                    break;
                case 2:
                    // ticketLocationAddressId
                    if (values[i] instanceof Integer) mTicketLocationAddressId = (Integer) values[2];
                    break;
                case 3:
                    // CurrencyCode
                    if (values[i] instanceof String) mCurrencyCode = (String) values[3];
                    break;
                case 4:
                    //WebsitePrice
                    if (values[i] instanceof String) mWebsitePrice = (String) values[4];
                    break;

                case 5:
                    //ProceedsValue
                    if (values[i] instanceof String) mProceedsValue = (String) values[5];
                    break;
            }
        }
    }

    @Override
    protected AuthRequest getRequest() {

        // Example: values ("L1", 7, 0, "EUR", "12.50", null) keep the address id at 0, so V1 gets
        // L1, EUR, 12.50, null and event 7. With 42 at index 2, V2 gets event 7, address 42, EUR
        // and the two prices, and L1 goes unused.
        return mTicketLocationAddressId != 0 ?
                new NetworkListingRevalueRequestV2(
                    mEventId,
                    mTicketLocationAddressId,
                    mCurrencyCode, mWebsitePrice != null ? mWebsitePrice : null,
                    mProceedsValue != null ? mProceedsValue : null) : new NetworkListingRevalueRequestV1(
                    mNetworkListingId,
                    mCurrencyCode,
                    mWebsitePrice != null ? mWebsitePrice : null,
                    mProceedsValue != null ? mProceedsValue : null,
                    mEventId);
    }

    /**
     * Exposes the revalue request built from the current values.
     *
     * @return NetworkListingRevalueRequest The request built by {@link #getRequest()}
     */
    public NetworkListingRevalueRequest getRevalueRequest() {
        return (NetworkListingRevalueRequest) getRequest();
    }
}
