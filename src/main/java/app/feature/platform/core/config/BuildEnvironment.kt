package app.feature.platform.core.config

/** The back-end environment a build talks to. */
enum class BuildEnvironment {
    DEV,
    PREPROD,
    PROD,
}
