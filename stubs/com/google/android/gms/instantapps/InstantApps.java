/*
 * Stand-in for Google Play Instant (com.google.android.gms:play-services-instantapps, which no
 * registry here serves). The app runs here as an installed app, so it is an instant app only where
 * the platform says so; the instant-app cookie is kept in the app's own preferences; an install
 * prompt opens nothing and is only remembered (lastInstallPrompt) for whoever checks it.
 */
package com.google.android.gms.instantapps;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class InstantApps {
    private InstantApps() {}

    /** The post-install intent, request code and referrer of the last install prompt shown. */
    public static volatile InstallPrompt lastInstallPrompt;

    public static PackageManagerCompat getPackageManagerCompat(Context context) {
        return new PackageManagerCompat(context.getApplicationContext());
    }

    public static void showInstallPrompt(Activity activity, Intent postInstallIntent, int requestCode, String referrer) {
        lastInstallPrompt = new InstallPrompt(postInstallIntent, requestCode, referrer);
    }

    public static final class InstallPrompt {
        public final Intent postInstallIntent;
        public final int requestCode;
        public final String referrer;

        InstallPrompt(Intent postInstallIntent, int requestCode, String referrer) {
            this.postInstallIntent = postInstallIntent;
            this.requestCode = requestCode;
            this.referrer = referrer;
        }
    }
}
