/*
 * Maps each API level to an eagerly built module instance, which module() returns untyped for
 * building the object graph.
 */
package com.lanrodex.api.framework;

public enum LanrodexAPILevel {

    MOCK(new MockLanrodexApiModule()),
    TEST(new QALanrodexApiModule()),
    PRODUCTION(new ProductionLanrodexApiModule());

    final Object mModule;

    LanrodexAPILevel(Object module) {
        mModule = module;
    }

    public Object module() {
        return mModule;
    }
}
