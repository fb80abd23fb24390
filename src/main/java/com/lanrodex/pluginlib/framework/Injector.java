package com.lanrodex.pluginlib.framework;

/**
 * Generic injector interface
 */
public interface Injector {

    /**
     * Injects (sets) a required dependency into the object passed to the method.
     * @param object the object into which the dependency needs to be injected.
     */
    void inject(Object object);
}
