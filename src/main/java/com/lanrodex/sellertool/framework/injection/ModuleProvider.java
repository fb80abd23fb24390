package com.lanrodex.sellertool.framework.injection;

import com.lanrodex.pluginlib.utils.JLog;

import dagger.ObjectGraph;

/**
 * Provides a convenient way to access and add
 * modules to the object graph.
 */
public class ModuleProvider {
    /**
     * Created lazily on the first call to instance(). Every later call returns the same object.
     */
    private static ModuleProvider mInstance;
    private ObjectGraph mObjectGraph;

    private ModuleProvider() {
    }

    /**
     * Get the instance of the module provider.
     *
     * @return Module provider instance
     */
    public static ModuleProvider instance() {
        if (mInstance == null) {
            mInstance = new ModuleProvider();
        }

        return mInstance;
    }

    /**
     * Create a new module graph which is an augmentation of the parent.
     *
     * @param modules Additional modules to add
     * @see dagger.ObjectGraph#plus(Object...)
     */
    public void addModules(Object[] modules) {
        // setModules must run first. Until then mObjectGraph is null and plus throws.
        JLog.w("MODULE PROVIDER", "adding additional modules");
        // plus returns a new child graph. Replacing the field makes later getObjectGraph calls see
        // the parent bindings plus the new ones.
        mObjectGraph = mObjectGraph.plus(modules);
    }

    /**
     * Set modules to a graph.
     *
     * @param modules Modules to create the graph from
     * @see dagger.ObjectGraph#create(Object...)
     */
    public void setModules(Object... modules) {
        JLog.w("MODULE PROVIDER", "creating new object graph");
        // This discards any graph built earlier, including modules added through addModules.
        mObjectGraph = ObjectGraph.create(modules);
    }

    /**
     * Get the object graph instance for injection.
     *
     * @return object graph
     * @see dagger.ObjectGraph
     */
    public ObjectGraph getObjectGraph() {
        // Returns null until setModules has been called.
        return mObjectGraph;
    }
}
