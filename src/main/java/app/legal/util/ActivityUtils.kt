package app.legal.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity

/**
 * Finds the activity behind a context, and names an activity's theme.
 */
object ActivityUtils {

    /** The activity a (possibly wrapped) context belongs to, or null when it has none. */
    @JvmStatic
    fun getActivity(context: Context?): FragmentActivity? {
        var current = context
        while (current is ContextWrapper) {
            if (current is FragmentActivity) return current
            current = current.baseContext
        }
        return null
    }

    /** The resource name of the activity's theme (its own, else the application's), or "" when it has none. */
    @JvmStatic
    fun getThemeName(activity: Activity): String = try {
        val themeId = activity.packageManager.getActivityInfo(activity.componentName, 0).themeResource
        if (themeId == 0) "" else activity.resources.getResourceEntryName(themeId)
    } catch (e: Exception) {
        ""
    }
}
