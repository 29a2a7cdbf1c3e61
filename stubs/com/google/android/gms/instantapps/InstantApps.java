/*
 * Stand-in for Google Play services' Instant Apps API (com.google.android.gms:play-services-instantapps),
 * which no registry here serves. Only the called members: the app always runs as the installed app,
 * so it is never an instant app, and there is no install prompt to show.
 */
package com.google.android.gms.instantapps;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class InstantApps {
    private InstantApps() {}

    public static PackageManagerCompat getPackageManagerCompat(Context context) {
        return new PackageManagerCompat(context);
    }

    /** An installed app has nothing to prompt for: does nothing. */
    public static boolean showInstallPrompt(Activity activity, Intent postInstallIntent, int requestCode, String referrer) {
        return false;
    }
}
