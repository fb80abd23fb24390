package com.lanrodex.account.core.framework;

import android.app.Application;

/**
 * Modules that are globally available.
 */
public class Modules {
    /**
     * Always returns a new array holding only a fresh VAMApiModule, whatever app is.
     */
    static Object[] include(Application app) {
        return new Object[] { new VAMApiModule() };
    }
}
