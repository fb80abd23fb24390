/*
 * Holds one ScenarioFactory, either a new one from the no-argument constructor or one passed in.
 */
package com.lanrodex.pluginlib.scenario;

/**
 * A dispatcher for scenarios.
 */
public class ScenarioDispatcher {
    protected final ScenarioFactory mFactory;

    public ScenarioDispatcher() {
        mFactory = new ScenarioFactory();
    }

    public ScenarioDispatcher(ScenarioFactory factory) {
        mFactory = factory;
    }
}
