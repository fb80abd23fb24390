package com.lanrodex.pluginlib.form;

import com.lanrodex.pluginlib.viewmodel.ViewModel;

import rx.Observable;

/**
 * Form modes are plain ints: the three values 1 to 3 below. The int parameter of setFormMode does
 * not limit callers to them. Request status and errors arrive through the Integer observable.
 */
public interface FormManager {

    /**
     * Static final int's that represent the mode the form should be in.
     */
    static final int MODE_EDIT = 1;
    static final int MODE_CREATE = 2;
    static final int MODE_VIEW = 3;

    /**
     * Set the form for the following modes
     */
    void setFormMode(int mode);

    /**
     * Get the mode that the form is in
     */
    int getFormMode();

    /**
     * Start the form drawing process
     */
    void start();

    /**
     * Resume the form from a pause state
     */
    void resume();

    /**
     * Cleanup any ui related objects
     */
    void finish();

    /**
     * Add a list of form items to the form
     */
    void addFormItems(ViewModel... items);

    /**
     * Exposes an observable that can be used by any
     * interested objects to see the status of api
     * requests or error requests for the form
     */
    Observable<Integer> getErrorObservable();
}
