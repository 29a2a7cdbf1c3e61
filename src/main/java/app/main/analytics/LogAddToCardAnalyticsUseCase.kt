package app.main.analytics

import android.os.Bundle
import app.core.analytics.reporting.AnalyticsReporter
import app.session.ui.RiskViewModel
import javax.inject.Inject

/** Logs the add-card sheet's events, each tagged with the screen that sent it. */
class LogAddToCardAnalyticsUseCase @Inject constructor(
    private val analyticsReporter: AnalyticsReporter,
) {
    fun log(tag: String, eventName: String) {
        analyticsReporter.logEvent(eventName, Bundle().apply { putString(RiskViewModel.TAG_SOURCE, tag) })
    }
}
