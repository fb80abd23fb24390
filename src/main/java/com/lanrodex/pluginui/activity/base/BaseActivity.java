package com.lanrodex.pluginui.activity.base;

import com.lanrodex.pluginlib.controller.ObservableController;
import com.lanrodex.pluginui.activity.ActivityObservable;

/**
 * Base of the drawer activities. It keeps the back-key routing and state monitoring of
 * ActivityObservable, and each subclass names the controller behind its screen, or null if it has
 * none.
 */
public abstract class BaseActivity extends ActivityObservable {

    public abstract ObservableController getController();
}
