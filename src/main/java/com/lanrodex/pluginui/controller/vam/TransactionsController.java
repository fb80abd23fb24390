/*
 * Controller that keeps a status id and search text set through setValues. When the base
 * controller asks for a request, it turns them into a status-filtered transaction request for the
 * user id held in LibConfig.
 */
package com.lanrodex.pluginui.controller.vam;

import com.lanrodex.pluginlib.controller.BaseObservableController;
import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.request.vam.TransactionByStatusRequest;
import com.lanrodex.pluginlib.scenario.CoreObservableScenario;
import com.lanrodex.pluginlib.utils.LibConfig;
import com.lanrodex.pluginlib.utils.JLog;

import javax.inject.Inject;
import javax.inject.Named;

public class TransactionsController extends BaseObservableController {

    private static final String TAG = "com.lanrodex.sellertool.release.TRANSACTION_CONTROLLER";
    private int mStatusId = -1;
    private String mSearchString;

    @Inject
    public TransactionsController(@Named("VAM_TRANSACTION_SCENARIO") CoreObservableScenario scenario) {
        super(scenario);
    }

    @Override
    public void setValues(Object... values) {
        // Position 0 sets the status id if it is an Integer, and position 1 sets the search text
        // if it is a String. Null or mistyped entries keep the earlier value and later positions
        // are ignored, so setValues(4, null) changes only the status.
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                switch (i) {
                    case 0:
                        if (values[i] instanceof Integer)
                            mStatusId = (int) values[0];
                        break;
                    case 1:
                        if (values[i] instanceof String)
                            mSearchString = (String) values[i];
                        break;
                }
            }
        }
    }

    @Override
    protected AuthRequest getRequest() {
        AuthRequest toReturn = null;
        // The status id starts at -1, so no request is built and null is returned until a positive
        // status has been set.
        if (mStatusId > 0) {
            toReturn = new TransactionByStatusRequest(mSearchString, mStatusId, LibConfig.instance().getUserId());
            toReturn.setSource(mRequestSource);
            JLog.w(TAG, "returing request with source: " + toReturn.getSource());
        }
        return toReturn;
    }
}
