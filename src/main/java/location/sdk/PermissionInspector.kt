/*
 * Reports which of the app's own requested permissions the package manager currently counts as
 * granted, and which it does not. The constructor loads PackageInfo with GET_PERMISSIONS once and
 * throws NameNotFoundException if that lookup fails. Each method then checks every requested
 * permission live through checkPermission, so results reflect the state at the time of the call.
 * Any exception is reported and yields an empty list, the same result as an app that requests no
 * permissions.
 */
package location.sdk

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import app.behavior.ai.fieldtracking.ErrorReporter as Reporter

class PermissionInspector @Throws(PackageManager.NameNotFoundException::class) constructor(val context: Context) {

    /**
     * Android 13 and later take the flags as PackageInfoFlags, older versions as a plain int.
     */
    private val packageInfo: PackageInfo =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.getPackageManager().getPackageInfo(
                context.getPackageName(), PackageManager.PackageInfoFlags.of(
                    PackageManager.GET_PERMISSIONS.toLong()
                )
            )
        } else {
            context.getPackageManager().getPackageInfo(
                context.getPackageName(), PackageManager.GET_PERMISSIONS
            )
        }

    fun getDeniedPermissions(): List<String> {

        try {
            val denied: MutableList<String> = ArrayList<String>()
            val perms = packageInfo.requestedPermissions
            // requestedPermissions is null when the manifest requests no permissions.
            if (perms == null) {
                return emptyList()
            }

            for (perm in perms) {
                val isPermissionGranted =
                    context.getPackageManager().checkPermission(
                        perm, context.getPackageName()
                    )
                // Any result other than PERMISSION_GRANTED counts as denied.
                if (isPermissionGranted != PackageManager.PERMISSION_GRANTED) {
                    denied.add(perm!!)
                }
            }

            return denied
        } catch (ex: Exception) {
            Reporter.reportError(ex)
        }

        return emptyList()
    }

    fun getGrantedPermissions(): List<String> {
        try {
            val granted: MutableList<String> = ArrayList<String>()
            val perms = packageInfo.requestedPermissions
            if (perms == null) {
                return emptyList()
            }

            for (perm in perms) {
                val isPermissionGranted =
                    context.getPackageManager().checkPermission(
                        perm, context.getPackageName()
                    )
                // Uses the same check as getDeniedPermissions, so together the two lists split the
                // requested permissions between them.
                if (isPermissionGranted == PackageManager.PERMISSION_GRANTED) {
                    granted.add(perm!!)
                }
            }
            return granted
        } catch (ex: Exception) {
            Reporter.reportError(ex)
        }

        return emptyList()
    }
}
