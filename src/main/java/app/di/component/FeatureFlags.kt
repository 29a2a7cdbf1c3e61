/*
 * Keeps one process-wide list of enabled optional features; enabling appends to it, and each check
 * tests whether the list contains the feature.
 */
package app.di.component

object FeatureFlags{
    private val enabledFeatureList = mutableListOf<OptionalFeature>()

    fun enableOptionalFeature(featureName: OptionalFeature) {
        enabledFeatureList.add(featureName)
    }

    fun isFeatureEnabled(featureName: OptionalFeature): Boolean {
        return enabledFeatureList.contains(featureName)
    }
}
