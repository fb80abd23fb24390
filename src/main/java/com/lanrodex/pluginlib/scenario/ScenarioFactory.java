/*
 * Declares no members and has only the implicit no-argument constructor.
 */
package com.lanrodex.pluginlib.scenario;

public class ScenarioFactory {
}
