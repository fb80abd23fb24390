/*
 * Requests network listings by status, optionally narrowed by a search string, an event id and a
 * venue id. setValues copies positional arguments into fields. getRequest then chooses between the
 * status-only request and the filtered request, and applies the inherited request source to
 * whichever it builds.
 */
package com.lanrodex.pluginui.controller.vam;

import android.text.TextUtils;

import com.lanrodex.pluginlib.controller.BaseObservableController;
import com.lanrodex.pluginlib.qualifier.NetworkListingScenario;
import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.request.vam.NetworkListingsByStatusRequest;
import com.lanrodex.pluginlib.scenario.CoreObservableScenario;

import javax.inject.Inject;

public class NetworkListingController extends BaseObservableController {
    private static final String TAG = "com.lanrodex.sellertool.release.NETWORK_LISTING_CONTROLLER";

    private String mSearchString;
    private int mSelectedVenueId;
    private int mSelectedEventId;
    /**
     * The status stays -1 until setValues supplies an Integer at index 0.
     */
    private int mStatusId = -1;

    @Inject
    public NetworkListingController(@NetworkListingScenario CoreObservableScenario activityScenario) {
        super(activityScenario);
    }

    @Override
    public void setValues(Object... requestData) {
        // Arguments are positional: index 0 is the status, 1 the search string, 2 the event id and
        // 3 the venue id. Null or mistyped entries keep their prior values, and extra entries are
        // ignored.
        for (int i = 0; i < requestData.length; i++) {
            if (requestData[i] != null) {
                switch (i) {
                    case 0:
                        if (requestData[i] instanceof Integer) {
                            mStatusId = (Integer) requestData[0];
                            // Status 4 is sent as 0, so passing 4 requests status 0.
                            if (mStatusId == 4) {
                                mStatusId = 0;
                            }
                        }
                        break;
                    case 1:
                        if (requestData[i] instanceof String) {
                            mSearchString = (String) requestData[i];
                        }
                    case 2:
                        if (requestData[i] instanceof Integer) {
                            mSelectedEventId = (Integer) requestData[2];
                        }
                        break;
                    case 3:
                        if (requestData[i] instanceof Integer) {
                            mSelectedVenueId = (Integer) requestData[3];
                        }
                }
            }
        }
    }

    @Override
    protected AuthRequest getRequest() {
        NetworkListingsByStatusRequest networkListingsByStatusRequest;

        // The status-only form is used only when there is no search text and neither id is
        // positive. For example, an empty search with event id 0 and venue id 12 still takes the
        // filtered form.
        if (TextUtils.isEmpty(mSearchString) && mSelectedEventId <= 0 && mSelectedVenueId <= 0) {
            networkListingsByStatusRequest = new NetworkListingsByStatusRequest(mStatusId);
        } else {
            networkListingsByStatusRequest = new NetworkListingsByStatusRequest(mStatusId, mSearchString, mSelectedEventId, mSelectedVenueId);
        }
        // The inherited mRequestSource is applied to both request forms before returning.
        networkListingsByStatusRequest.setSource(mRequestSource);
        return networkListingsByStatusRequest;
    }
}
