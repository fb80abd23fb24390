/*
 * Stand-in for Google Play Services' ConnectionResult, which no registry serves.
 * Written from the project's callers: only the SUCCESS code they compare against.
 */
package com.google.android.gms.common;

public class ConnectionResult {

    public static final int SUCCESS = 0;
}
