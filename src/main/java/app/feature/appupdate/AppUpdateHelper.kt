package app.feature.appupdate

import com.google.android.play.core.appupdate.AppUpdateManager

/**
 * Gives the launcher screen the Play in-app update manager, through which it checks for and starts
 * app updates.
 */
class AppUpdateHelper(val appUpdateManager: AppUpdateManager)
