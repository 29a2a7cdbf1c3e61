package app.analytics.event

import android.os.Bundle

/**
 * An analytics event: its name and the params sent with it. The card screens name their own
 * events; the paged card lists log the first and the following pages they load.
 */
sealed class AnalyticsEvent {
    abstract val eventName: String
    abstract val params: Bundle

    class ParcelEvent(override val eventName: String, override val params: Bundle) : AnalyticsEvent()
    class PayloadEvent(override val eventName: String, override val params: Bundle) : AnalyticsEvent()
    class BundleEvent(override val eventName: String, override val params: Bundle) : AnalyticsEvent()
    class ExtrasEvent(override val eventName: String, override val params: Bundle) : AnalyticsEvent()

    /** The first page of a list was requested, which replaces what was shown. */
    object ClearEvent : AnalyticsEvent() {
        override val eventName: String get() = EventNames.EVENT_FIRST_BATCH_API_CALL
        override val params: Bundle get() = Bundle()
    }

    /** A further page of a list was requested. */
    class PageEvent(val page: Int) : AnalyticsEvent() {
        override val eventName: String get() = EventNames.EVENT_NEXT_BATCH_API_CALL
        override val params: Bundle get() = Bundle().apply { putInt(KEY_PAGE, page) }
    }

    companion object {
        /** Param that carries the page number of a [PageEvent]. */
        const val KEY_PAGE = "page"
    }
}
