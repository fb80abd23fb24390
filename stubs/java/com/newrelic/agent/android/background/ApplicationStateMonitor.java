/*
 * Stand-in for the New Relic Android agent's ApplicationStateMonitor, which no registry serves.
 * Written from the project's callers: a single instance whose activity callbacks do nothing.
 */
package com.newrelic.agent.android.background;

public class ApplicationStateMonitor {

    private static final ApplicationStateMonitor INSTANCE = new ApplicationStateMonitor();

    private ApplicationStateMonitor() {
    }

    public static ApplicationStateMonitor getInstance() {
        return INSTANCE;
    }

    public void activityStarted() {
    }

    public void activityStopped() {
    }
}
