package app.analytics.adobe

import android.app.Application
import android.os.Bundle
import app.analytics2.AnalyticsProvider
import app.analytics2.AnalyticsService
import app.analytics2.UserIdentity
import com.adobe.marketing.mobile.MobileCore

/**
 * Adobe Analytics as one AnalyticsService: started with the app's Adobe application id, it sends
 * events as tracked actions and screens as tracked states, each with the event's params as context
 * data plus the user's Adobe ECID and user id.
 */
class AdobeAnalyticsService(
    private val app: Application,
    private val appId: String?,
    private val userIdentity: UserIdentity,
) : AnalyticsService {

    override val type: AnalyticsProvider = AnalyticsProvider.ADOBE_ANALYTICS

    /** Starts MobileCore once; without an application id Adobe stays off and events are dropped. */
    fun start() {
        appId?.let { MobileCore.initialize(app, it) }
    }

    override fun logEventToAnalyticsService(eventName: String, params: Bundle) {
        MobileCore.trackAction(eventName, contextData(params))
    }

    override fun logScreenVisitToAnalyticsService(screenName: String) {
        MobileCore.trackState(screenName, contextData(Bundle()))
    }

    private fun contextData(params: Bundle): Map<String, String> {
        val data = LinkedHashMap<String, String>()
        for (key in params.keySet()) {
            @Suppress("DEPRECATION")
            params.get(key)?.let { data[key] = it.toString() }
        }
        data[UserIdentity.ADOBE_EC_ID] = userIdentity.getAdobeECID()
        data[UserIdentity.USER_ID] = userIdentity.getUserId()
        return data
    }
}
