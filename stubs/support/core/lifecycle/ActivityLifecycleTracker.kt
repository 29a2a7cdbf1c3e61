/*
 * Stand-in for the performance-monitoring agent's activity hooks under the name the scanner screen
 * imports (see sdk.monitoring.activity.ActivityTracker): nothing is measured.
 */
package support.core.lifecycle

import android.app.Activity
import android.os.Bundle

object ActivityLifecycleTracker {
    @JvmStatic fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    @JvmStatic fun onActivityStarted(activity: Activity) {}
    @JvmStatic fun onActivityResumed(activity: Activity) {}
    @JvmStatic fun onActivityPaused(activity: Activity) {}
    @JvmStatic fun onActivityStopped(activity: Activity) {}
    @JvmStatic fun onActivityDestroyed(activity: Activity) {}
    @JvmStatic fun onUserInteraction(activity: Activity) {}
    @JvmStatic fun onPermissionsResult(
        activity: Activity, requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {}
}
