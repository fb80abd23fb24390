/*
 * Controller for the user scenario whose request is a new UserRolesRequest built without any
 * parameters.
 */
package com.lanrodex.pluginui.controller.vam;

import com.lanrodex.pluginlib.controller.BaseObservableController;
import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.request.vam.UserRolesRequest;
import com.lanrodex.pluginlib.scenario.CoreObservableScenario;

import javax.inject.Inject;
import javax.inject.Named;

public class UserRoleController extends BaseObservableController {

    private static final String TAG = "com.lanrodex.sellertool.release.OBSERVABLE_USER_ROLES_CONTROLLER";

    public UserRoleController() {
    }

    @Inject
    public UserRoleController(@Named("VAM_USER_SCENARIO") CoreObservableScenario scenario) {
        super(scenario);
    }

    @Override
    public void setValues(Object... values) {
        // The passed values are ignored; only the inherited request field is replaced with a new
        // roles request.
        mRequest = new UserRolesRequest();
    }

    @Override
    protected AuthRequest getRequest() {
        return new UserRolesRequest();
    }

}
