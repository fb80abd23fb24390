/*
 * Keeps an ordered, growable list of module objects. addModule appends without checking for null
 * or duplicates, and getModules returns the live list rather than a copy.
 */
package com.lanrodex.authority.framework;

import java.util.ArrayList;
import java.util.List;

public class ModuleLoader {

    private List<Object> mModules;

    public ModuleLoader() {
        mModules = new ArrayList<Object>();
    }

    public void addModule(Object module) {
        mModules.add(module);
    }

    public List<Object> getModules(){
        return mModules;
    }
}
