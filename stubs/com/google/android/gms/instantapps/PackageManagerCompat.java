/*
 * Stand-in for Play services' Instant Apps PackageManagerCompat (see InstantApps): the installed app is
 * not an instant app; the instant-app cookie is kept in this process's memory, as the platform's
 * PackageManager keeps it per package.
 */
package com.google.android.gms.instantapps;

import android.content.Context;

public final class PackageManagerCompat {
    /** The platform's limit on the cookie's size, in bytes. */
    private static final int MAX_COOKIE_SIZE = 16384;
    private static byte[] cookie;

    PackageManagerCompat(Context context) {
    }

    public boolean isInstantApp() {
        return false;
    }

    public byte[] getInstantAppCookie() {
        synchronized (PackageManagerCompat.class) {
            return cookie == null ? null : cookie.clone();
        }
    }

    public boolean setInstantAppCookie(byte[] content) {
        synchronized (PackageManagerCompat.class) {
            if (content != null && content.length > MAX_COOKIE_SIZE) return false;
            cookie = content == null ? null : content.clone();
            return true;
        }
    }

    public int getInstantAppCookieMaxSize() {
        return MAX_COOKIE_SIZE;
    }
}
