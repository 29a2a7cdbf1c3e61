/*
 * Stand-in for the performance-monitoring agent's activity hooks, which the agent's build plugin
 * puts into each Activity's lifecycle methods (the agent is not among these sources and no
 * registry serves this API). Nothing is measured: each hook returns at once.
 */
package sdk.monitoring.activity

import android.app.Activity
import android.os.Bundle

object ActivityTracker {
    @JvmStatic fun onCreate(activity: Activity, savedInstanceState: Bundle?) {}
    @JvmStatic fun onStart(activity: Activity) {}
    @JvmStatic fun onResume(activity: Activity) {}
    @JvmStatic fun onPause(activity: Activity) {}
    @JvmStatic fun onStop(activity: Activity) {}
    @JvmStatic fun onDestroy(activity: Activity) {}
    @JvmStatic fun onUserInteraction(activity: Activity) {}
    @JvmStatic fun onRequestPermissionsResult(
        activity: Activity, requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {}
}
