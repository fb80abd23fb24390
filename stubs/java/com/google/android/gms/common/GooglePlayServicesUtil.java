/*
 * Stand-in for Google Play Services' GooglePlayServicesUtil, which no registry serves.
 * Written from the project's callers: this stand-in is always available, so the check says SUCCESS.
 */
package com.google.android.gms.common;

import android.content.Context;

public class GooglePlayServicesUtil {

    public static int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }

    /**
     * The codes a user can fix: services missing (1), update required (2), disabled (3), invalid (9).
     */
    public static boolean isUserRecoverableError(int errorCode) {
        switch (errorCode) {
            case 1:
            case 2:
            case 3:
            case 9:
                return true;
            default:
                return false;
        }
    }
}
