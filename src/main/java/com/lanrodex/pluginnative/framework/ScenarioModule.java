package com.lanrodex.pluginnative.framework;

import com.lanrodex.pluginnative.scenario.GCMRegistrationScenario;

import dagger.Module;

/**
 * Module for scenarios objects
 */
@Module(library = true, complete = false, injects = GCMRegistrationScenario.class)
public class ScenarioModule {
}
