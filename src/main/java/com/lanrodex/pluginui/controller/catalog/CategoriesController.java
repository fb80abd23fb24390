/*
 * Supplies the base controller with a CatalogRequest that needs no input, then maps the scenario's
 * callbacks to published data and completion for the subscriber.
 */
package com.lanrodex.pluginui.controller.catalog;

import com.lanrodex.pluginlib.controller.BaseObservableController;
import com.lanrodex.pluginlib.model.CategoryList;
import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.request.catalog.CatalogRequest;
import com.lanrodex.pluginlib.response.Response;
import com.lanrodex.pluginlib.scenario.CoreObservableScenario;
import com.lanrodex.pluginlib.utils.JLog;

/**
 * Loads the catalog's categories. A CategoryList result is published; when the load is over,
 * failed or not, the subscriber is completed.
 */
public class CategoriesController extends BaseObservableController {
    private static final String TAG = "CATEGORIES_CONTROLLER";

    public CategoriesController(CoreObservableScenario scenario) {
        super(scenario);
    }

    /**
     * The arguments are ignored, since the catalog request takes no parameters.
     */
    @Override
    public void setValues(Object... requestData) {
    }

    @Override
    protected AuthRequest getRequest() {
        return new CatalogRequest();
    }

    @Override
    protected void boundaryCompleted() {
        JLog.w(TAG, "boundaryCompleted");
        // With no subscriber attached, mObserver is null and completion is skipped.
        if (mObserver != null) {
            mObserver.onCompleted();
        }
    }

    @Override
    protected void boundaryError(Throwable throwable) {
        // The base error handling runs first, then completion follows.
        super.boundaryError(throwable);
        boundaryCompleted();
    }

    @Override
    protected void boundaryNext(Response response) {
        // A null response, or a result of any other type, such as an error-only response,
        // publishes nothing.
        if (response != null && response.getResult() instanceof CategoryList) {
            setData(response.getResult());
        }
    }
}
