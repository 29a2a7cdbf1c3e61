package app.flags.usecase

import android.app.Application
import app.core.repository.FlagRegistry
import app.core.repository.RemoteConfigRepository
import app.core2.SendGiftTabFlag
import app.core2.Setting
import app.core2.StringSetting
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapLatest

/**
 * Manager for feature flags, fetching flags from Firebase or Cloudbees.
 *
 * @property firebaseRemoteConfig The RemoteConfigRepository instance.
 * @property cloudbeesRepository The FlagRegistry instance.
 *
 */
class FeatureFlagManager(
    val firebaseRemoteConfig: RemoteConfigRepository,
    val cloudbeesRepository: FlagRegistry,
) {
    /**
     * Combines the Firebase purchase flow flag with the Cloudbees flag of type [T].
     *
     * @param createFlag Lambda to create the flag based on the combined value.
     * @return Flow emitting the combined flag.
     */
    inline fun <reified T : Setting<*>> combineFirebaseFlag(noinline createFlag: (Boolean) -> T): Flow<T> {
        // The result is false whenever the Firebase purchase flow is off; otherwise it takes the
        // Cloudbees value.
        return firebaseRemoteConfig.purchaseFlowEnabled.combine(
            cloudbeesRepository.flags,
        ) { isEnabled, flagValues ->
            val matchingFlag = flagValues.firstOrNull { it is T } as T?
            val FlagValue = if (isEnabled) {
                // The matching flag must hold a Boolean, or this cast throws.
                matchingFlag?.value as Boolean? ?: false
            } else {
                false
            }
            createFlag(FlagValue)
        }.distinctUntilChanged()
    }

    /**
     * Retrieves a flag of the requested type from Firebase or Cloudbees.
     *
     * @return Flow emitting the requested flag.
     */
    inline fun <reified T : Setting<*>> getFlag(): Flow<T> {
        // Matches the exact class, so subclasses of these types fall through to the registry
        // branch.
        val flowT: Flow<T> = when (T::class) {
            StringSetting::class -> {
                firebaseRemoteConfig.termsOfServiceCountry.mapLatest { countryCode ->
                    StringSetting(value = countryCode) as T
                }
            }

            SendGiftTabFlag::class -> {
                firebaseRemoteConfig.purchaseFlowEnabled.mapLatest { isPurchaseEnabled ->
                    SendGiftTabFlag(value = isPurchaseEnabled) as T
                }
            }

            else -> {
                // If the registry has no flag of type T, a fresh instance is built, which needs a
                // no-argument constructor.
                cloudbeesRepository.flags.mapLatest { flagSet ->
                    flagSet.firstOrNull { it is T } as? T ?: T::class.java.getDeclaredConstructor().newInstance()
                }
            }
        }

        // Equal consecutive flags are emitted only once.
        return flowT.distinctUntilChanged()
    }

    /**
     * Initializes the feature flag manager, setting up Firebase and Cloudbees repositories.
     *
     * @param application The application context.
     */
    fun initializeFeatureFlagManager(application: Application) {
        firebaseRemoteConfig.initializeFirebaseRemoteConfig()
        cloudbeesRepository.initRegistration(application)
    }

    /**
     * Refreshes the feature flag values from Firebase.
     */
    fun refreshFlags() {
        // Only Firebase is fetched here; Cloudbees values update through their own fetch handler.
        firebaseRemoteConfig.fetchUpdatedParameters()
    }
}
