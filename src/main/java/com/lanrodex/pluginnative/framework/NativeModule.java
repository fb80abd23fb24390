package com.lanrodex.pluginnative.framework;

import com.lanrodex.pluginui.utils.ALog;

import dagger.Module;

/**
 * Module for this shared application
 */
@Module(library = true, complete = false, includes = ScenarioModule.class)
public class NativeModule {
    /**
     * A warning is logged every time this module is instantiated.
     */
    public NativeModule() {
        ALog.w("NATIVE_MODULE", "injecting module");
    }
}
