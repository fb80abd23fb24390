package com.lanrodex.pluginlib.utils;

/**
 * Logging facade. All methods are no-ops in this build.
 */
public final class JLog {
    /**
     * Private so the facade is never instantiated; every member is static.
     */
    private JLog() {
    }

    /**
     * VERBOSE log hook.
     *
     * @param tag proposed tag for log class
     * @param message The message to log.
     */
    public static final void v(String tag, String message) {
    }

    /**
     * DEBUG log hook.
     *
     * @param tag proposed tag for log class
     * @param message The message to log.
     */
    public static final void d(String tag, String message) {
    }

    /**
     * INFO log hook.
     *
     * @param tag proposed tag for log class
     * @param message The message to log.
     */
    public static final void i(String tag, String message) {
    }

    /**
     * WARNING log hook.
     *
     * @param tag proposed tag for log class
     * @param message The message to log.
     */
    public static final void w(String tag, String message) {
    }

    /**
     * ERROR log hook.
     *
     * @param tag proposed tag for log class
     * @param message The message to log.
     */
    public static final void e(String tag, String message) {
    }
    
    /**
     * Also a no-op. Callers still evaluate their arguments, so message building at each call site
     * runs even though nothing is written.
     */
    public static final void e(Throwable error) {
    }

}
