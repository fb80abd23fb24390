/*
 * Turns a stored action code into one of two courier-pickup requests for the injected scenario.
 * setValues records the action and pickup id, and getRequest later reads them to build either a
 * request listing scheduled couriers or one deleting a pickup, so setValues must run first.
 */
package com.lanrodex.pluginui.controller.vam;

import com.lanrodex.pluginlib.controller.BaseObservableController;
import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.request.vam.DeletePickupRequest;
import com.lanrodex.pluginlib.request.vam.ScheduledCouriersRequest;
import com.lanrodex.pluginlib.scenario.CoreObservableScenario;

import javax.inject.Inject;
import javax.inject.Named;

public class ScheduledCouriersController extends BaseObservableController {
  private final static String TAG = "com.lanrodex.sellertool.release.SCHEDULED_COURIERS_CONTROLLER";

  public static final int ACTION_GET_ALL = 1;
  public static final int ACTION_DELETE = 2;

  private int mAction;

  private int mPickupId;

  @Inject
  public ScheduledCouriersController(@Named("VAM_SCHEDULED_COURIERS_SCENARIO") CoreObservableScenario scenario) {
    super(scenario);
  }

  @Override
  public void setValues(Object... values) {
    // Position decides meaning: index 0 is the action and index 1 the pickup id. Null or
    // non-Integer entries keep the earlier value and extra entries are ignored, so setValues(2,
    // 57) yields a delete for pickup 57.
    for (int i = 0; i < values.length; i++) {
      if (null != values[i]) {
        switch (i) {
          case 0:
            if (values[0] instanceof Integer) {
              mAction = (Integer) values[0];
            }
            break;

          case 1:
            if (values[i] instanceof Integer) {
              mPickupId = (Integer) values[i];
            }
            break;

          default:
            break;
        }
      }
    }
  }

  @Override
  protected AuthRequest getRequest() {
    AuthRequest request = null;

    // Any other code, including the default 0 when setValues never ran, leaves request null and
    // skips setting its source.
    if (mAction == ACTION_GET_ALL) {
      request = new ScheduledCouriersRequest();
    } else if (mAction == ACTION_DELETE) {
      request = new DeletePickupRequest(mPickupId);
    }

    if (request != null) {
      request.setSource(mRequestSource);
    }


    return request;
  }
}
