package app.di.component

/** Card features that a build switches on at start (see FeatureFlags). */
enum class OptionalFeature {
    CARD_SET_PIN,
    CARD_BILLING_ADDRESS,
}
