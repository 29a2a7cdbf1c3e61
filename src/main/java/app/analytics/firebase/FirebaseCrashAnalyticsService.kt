/*
 * Starts the default Firebase app from the application context and turns on Crashlytics collection
 * whenever init is called.
 */
package app.analytics.firebase

import android.content.Context
import app.analytics2.CrashAnalyticsService
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.qualifiers.ApplicationContext

class FirebaseCrashAnalyticsService(
    @ApplicationContext private val context: Context
) : CrashAnalyticsService {

    override fun init() {
        FirebaseApp.initializeApp(context)
        // Crashlytics is looked up only after initializeApp, because getInstance needs the default
        // Firebase app.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }
}
