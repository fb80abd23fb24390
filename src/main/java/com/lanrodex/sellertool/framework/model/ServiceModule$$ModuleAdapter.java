package com.lanrodex.sellertool.framework.model;

import dagger.internal.ModuleAdapter;

/**
 * Module adapter for {@link ServiceModule}, written by hand like the others.
 */
public final class ServiceModule$$ModuleAdapter extends ModuleAdapter<ServiceModule> {
  /**
   * One "members/" key per class in the module's injects list; the two lists must change
   * together.
   */
  private static final String[] INJECTS = {
      "members/com.lanrodex.sellertool.service.ConfirmTransactionService",
      "members/com.lanrodex.sellertool.service.SyncService"
  };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public ServiceModule$$ModuleAdapter() {
    // The flags mirror the annotation: no overrides, not complete, library.
    super(INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  @Override public ServiceModule newModule() {
    return new ServiceModule();
  }
}
