package app.analytics2

/**
 * Which analytics providers are switched on, the prefix put in front of every event name, and the
 * per-provider setting (for example an app id) that a provider needs to start.
 */
class AnalyticsFeatureFlags(
    enabledFeatures: Set<@JvmWildcard AnalyticsProvider>,
    val eventPrefix: String,
    featureKeys: Map<AnalyticsProvider, Any>,
) {
    val enabledFeatures: Set<AnalyticsProvider> = enabledFeatures.toSet()
    val featureKeys: Map<AnalyticsProvider, Any> = featureKeys.toMap()

    fun isEnabled(provider: AnalyticsProvider): Boolean = provider in enabledFeatures

    fun getFeatureKey(provider: AnalyticsProvider): Any? = featureKeys[provider]

    /** The name an event is sent under: the prefix, then the event's own name. */
    fun prefixed(eventName: String): String = eventPrefix + eventName

    /** Starts every crash-reporting service, in the order given. */
    fun initCrashAnalyticsServices(services: List<CrashAnalyticsService>) {
        services.forEach { it.init() }
    }

    class Builder {
        private val enabled = LinkedHashSet<AnalyticsProvider>()
        private val keys = LinkedHashMap<AnalyticsProvider, Any>()
        private var prefix = ""

        fun enable(provider: AnalyticsProvider): Builder = apply { enabled += provider }

        fun enable(provider: AnalyticsProvider, featureKey: Any): Builder = apply {
            enabled += provider
            keys[provider] = featureKey
        }

        fun prefixString(prefix: String): Builder = apply { this.prefix = prefix }

        fun build(): AnalyticsFeatureFlags = AnalyticsFeatureFlags(enabled, prefix, keys)
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
