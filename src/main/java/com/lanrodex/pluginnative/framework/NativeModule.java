/*
 * Dagger library module that includes ScenarioModule; its constructor logs a NATIVE_MODULE message
 * whenever an instance is created.
 */
package com.lanrodex.pluginnative.framework;

import com.lanrodex.pluginlib.utils.JLog;

import dagger.Module;

/**
 * Module for this shared application
 */
@Module(library = true, complete = false, includes = ScenarioModule.class)
public class NativeModule {
    public NativeModule() {
        JLog.w("NATIVE_MODULE", "injecting module");
    }
}
