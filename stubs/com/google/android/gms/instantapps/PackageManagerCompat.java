/*
 * Stand-in for Play Instant's PackageManagerCompat (see InstantApps): instant-app state from the
 * platform, the cookie in a private preferences file, with the platform's default size limit.
 */
package com.google.android.gms.instantapps;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

public final class PackageManagerCompat {
    private static final String PREFS = "instantapps_cookie";
    private static final String KEY = "cookie";
    private static final int MAX_COOKIE_SIZE = 16384;

    private final Context context;

    PackageManagerCompat(Context context) {
        this.context = context;
    }

    public boolean isInstantApp() {
        return context.getPackageManager().isInstantApp();
    }

    /**
     * A fixed 16384 bytes in this stub, unlike the platform, which reads its limit from a global
     * device setting that only defaults to that size.
     */
    public int getInstantAppCookieMaxSize() {
        return MAX_COOKIE_SIZE;
    }

    public byte[] getInstantAppCookie() {
        String stored = prefs().getString(KEY, null);
        return stored == null ? null : Base64.decode(stored, Base64.NO_WRAP);
    }

    public boolean setInstantAppCookie(byte[] cookie) {
        if (cookie != null && cookie.length > MAX_COOKIE_SIZE) return false;
        SharedPreferences.Editor editor = prefs().edit();
        if (cookie == null || cookie.length == 0) editor.remove(KEY);
        else editor.putString(KEY, Base64.encodeToString(cookie, Base64.NO_WRAP));
        return editor.commit();
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
