package com.lanrodex.sellertool.controller.Native;

import com.lanrodex.pluginlib.controller.BaseObservableController;
import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.scenario.ObservableScenarioDispatcher;
import com.lanrodex.pluginlib.utils.JLog;
import com.lanrodex.pluginnative.scenario.NativeScenarioDispatcher;

/**
 * Registers the device with GCM through the native dispatcher. The registration scenario stores
 * the id in the preferences under REGISTRATION_ID, so nothing is emitted to observers.
 */
public class GCMRegistrationController extends BaseObservableController {

    private static final String TAG = "GCM REGISTRATION CONTROLLER";

    /**
     * The dispatcher must be a NativeScenarioDispatcher.
     */
    public GCMRegistrationController(ObservableScenarioDispatcher dispatcher) {
        super();
        mDispatcher = dispatcher;
    }

    /**
     * Runs a new registration scenario. It checks Play Services and registers in the background
     * only when no id is stored yet.
     */
    public void GCMRegistrationProcess() {
        JLog.w(TAG, "GCMRegistrationProcess");
        ((NativeScenarioDispatcher) mDispatcher).getGCMRegistrationScenario().perform();
    }

    /**
     * Registration takes no values.
     */
    @Override
    public void setValues(Object... values) {
    }

    /**
     * Registration sends no boundary request, so getData does nothing.
     */
    @Override
    protected AuthRequest getRequest() {
        return null;
    }
}
