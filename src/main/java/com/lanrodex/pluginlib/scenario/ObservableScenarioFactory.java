/*
 * An empty interface, so it acts purely as a type.
 */
package com.lanrodex.pluginlib.scenario;

public interface ObservableScenarioFactory {
}
