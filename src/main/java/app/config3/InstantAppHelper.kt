/*
 * Wraps the Instant Apps package manager compat API so callers can check whether the app runs as
 * an instant app, read, replace or clear its cookie, and show the install prompt for the full app.
 * Each method gets a fresh compat object from the given context, and no state is kept between
 * calls.
 */
package app.config3

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.text.ObfuscatedStrings
import com.google.android.gms.instantapps.InstantApps

object InstantAppHelper {

    fun isInstantApp(context: Context): Boolean {
        val packageManagerCompat = InstantApps.getPackageManagerCompat(context)
        return packageManagerCompat.isInstantApp
    }

    fun readInstantAppCookie(context: Context): String? {
        val packageManagerCompat = InstantApps.getPackageManagerCompat(context)
        val cookieBytes = packageManagerCompat.instantAppCookie ?: return null
        // The cookie bytes are decoded as UTF-8, so only text that was stored as UTF-8 comes back
        // unchanged.
        return cookieBytes.toString(Charsets.UTF_8)
    }

    fun clearInstantAppCookie(context: Context) {
        val packageManagerCompat = InstantApps.getPackageManagerCompat(context)
        packageManagerCompat.setInstantAppCookie(null)
    }

    fun storeInstantAppCookie(context: Context, cookieContent: ByteArray) {
        val packageManagerCompat = InstantApps.getPackageManagerCompat(context)
        val maxSize = packageManagerCompat.getInstantAppCookieMaxSize()
        // An oversized cookie is silently ignored and the old cookie stays in place; for example,
        // with a maximum of 4096, a 5000-byte array writes nothing.
        if (cookieContent.size <= maxSize) {
            clearInstantAppCookie(context)
            packageManagerCompat.setInstantAppCookie(cookieContent)
        }
    }

    fun showInstallPrompt(requestCode: Int, activity: Activity) {
        // The intent's action and category come from string lookups, and the intent is bound to
        // this app's package before being passed as the post-install intent.
        val postInstallIntent: Intent = Intent(ObfuscatedStrings.getString("qqh3"))
            .addCategory(ObfuscatedStrings.getString("qqhl"))
            .setPackage(activity.packageName)
        InstantApps.showInstallPrompt(activity, postInstallIntent, requestCode, null)
    }
}
