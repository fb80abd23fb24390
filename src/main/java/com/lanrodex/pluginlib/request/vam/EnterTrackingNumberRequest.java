/*
 * A self-service action request whose type both constructors set to ENTER_TRACKING_NUMBER. It adds
 * a tracking number string and fixes the source to REMOTE.
 */
package com.lanrodex.pluginlib.request.vam;

import com.lanrodex.pluginlib.request.RequestSource;
import com.lanrodex.pluginlib.utils.SelfServiceAction;

import java.util.List;

public class EnterTrackingNumberRequest extends SelfServiceActionRequest {
    // region Fields

    private String mTrackingNumber;

    // endregion Fields

    // region Constructors

    public EnterTrackingNumberRequest()
    {
        super();
        // This runs after super(), so the type ends up as ENTER_TRACKING_NUMBER when construction
        // finishes.
        setType(SelfServiceAction.ENTER_TRACKING_NUMBER);
    }

    public EnterTrackingNumberRequest(List<Integer> transactionIds, String trackingNumber, int selfServiceStatusId)
    {
        super(SelfServiceAction.ENTER_TRACKING_NUMBER, transactionIds, selfServiceStatusId);
        this.mTrackingNumber = trackingNumber;
        // The same list already went to the parent constructor. This call follows it, so it is the
        // last value handed to setTransactionIds during construction.
        setTransactionIds(transactionIds);
    }

    // endregion Constructors

    // region Accessors

    public String getTrackingNumber()
    {
        return mTrackingNumber;
    }

    public void setTrackingNumber(String trackingNumber)
    {
        this.mTrackingNumber = trackingNumber;
    }

    @Override
    public RequestSource getSource()
    {
        return RequestSource.REMOTE;
    }


    /**
     * Empty body, so getSource keeps returning REMOTE.
     */
    @Override
    public void setSource(RequestSource source)
    {

    }

    // endregion Accessors
}
