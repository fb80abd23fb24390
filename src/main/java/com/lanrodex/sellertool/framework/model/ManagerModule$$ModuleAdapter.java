package com.lanrodex.sellertool.framework.model;

import dagger.internal.ModuleAdapter;

/**
 * Module adapter for {@link ManagerModule}, written by hand like the others.
 */
public final class ManagerModule$$ModuleAdapter extends ModuleAdapter<ManagerModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public ManagerModule$$ModuleAdapter() {
    // The flags mirror the annotation: no overrides, not complete, library.
    super(INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  @Override public ManagerModule newModule() {
    return new ManagerModule();
  }
}
