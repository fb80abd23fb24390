package com.lanrodex.pluginlib.scenario;

/**
 * Provides a way for sub scenarios to modify
 * the plugin's data store
 */
public interface ScenarioDataStoreProvider {
    /**
     * The argument is untyped, so the implementer decides what it accepts.
     */
    void updateDataStore(Object updatable);
}
