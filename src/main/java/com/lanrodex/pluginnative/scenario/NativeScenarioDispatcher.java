package com.lanrodex.pluginnative.scenario;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanrodex.pluginlib.scenario.ObservableScenarioDispatcher;

/**
 * This class is the {@link com.lanrodex.pluginlib.scenario.ObservableScenarioDispatcher} for the
 * native module. It provides access to the relevant {@link
 * com.lanrodex.pluginlib.scenario.ObservableScenario} objects
 */
public class NativeScenarioDispatcher implements ObservableScenarioDispatcher {

    Context mApp;
    SharedPreferences mPrefs;

    /**
     * A new GCMRegistrationScenario is built on every call, so scenarios share only the context
     * and preferences passed in here.
     */
    public NativeScenarioDispatcher(Context app, SharedPreferences prefs) {
        mApp = app;
        mPrefs = prefs;
    }

    public Context getContext() {
        return mApp;
    }

    /**
     * Each call returns a fresh scenario, and none of its registration state is kept here.
     */
    public GCMRegistrationScenario getGCMRegistrationScenario() {
        return new GCMRegistrationScenario(mApp, mPrefs);
    }

}
