package com.lanrodex.sellertool.controller.authority;

import com.lanrodex.pluginlib.controller.BaseObservableController;
import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.scenario.ObservableScenarioDispatcher;

/**
 * Controller over the authority dispatcher. Tokens are obtained through TokenProvider, so this
 * controller sends no request of its own.
 */
public class ObservableAuthenticationController extends BaseObservableController {

    private static final String TAG = "OBSERVABLE AUTHENTICATION CONTROLLER";

    /**
     * The dispatcher is the one bound as AUTHORITY_DISPATCHER.
     */
    public ObservableAuthenticationController(ObservableScenarioDispatcher dispatcher) {
        super();
        mDispatcher = dispatcher;
    }

    @Override
    public void setValues(Object... values) {
    }

    /**
     * No request is built, so getData does nothing.
     */
    @Override
    protected AuthRequest getRequest() {
        return null;
    }
}
