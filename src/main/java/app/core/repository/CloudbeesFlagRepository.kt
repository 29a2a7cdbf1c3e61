/*
 * Holds a fixed set of boolean feature flags in a StateFlow and refreshes their values from the
 * dynamic configuration client. initRegistration registers this object and sets up the client with
 * a handler that re-reads the flags when a fetched configuration reports changes. It then reads
 * them once right away. Until that first read, collectors of flags see the flag objects as
 * constructed.
 */
package app.core.repository

import android.app.Application
import app.core2.ArchiveCardFlag
import app.core2.ConfigFlagVariantD
import app.core2.LoginEmailFlag
import app.core2.PromoBannerFlag
import app.core2.PurchaseFlowFlag
import app.core2.Setting
import app.core2.Tap2PayFlag
import io.featureflags.client.core.hDMym1
import io.welleDex.c4hNE2.pKm4B0
import io.sdk.configuration.h6bvs7
import io.welleDex.flags.Freeze
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class CloudbeesFlagRepository @Inject constructor(
    private val dynamicApi: h6bvs7,
) : FlagRegistry {

    private companion object {
        /**
         * Source for both the initial state and every refresh, so a flag missing here is never
         * published.
         */
        val flagSet: Set<Setting<Boolean>> = setOf(
            PurchaseFlowFlag(),
            Tap2PayFlag(),
            ArchiveCardFlag(),
            ConfigFlagVariantD(),
            PromoBannerFlag(),
            LoginEmailFlag(),
        )
    }
    /**
     * Starts with the unrefreshed flags, so collectors get a value even before initRegistration
     * runs.
     */
    private val _flags = MutableStateFlow<Set<Setting<*>>>(flagSet)
    override val flags: StateFlow<Set<Setting<*>>> = _flags

    private fun getStringValue(key: String, defaultValue: String): String {
        return dynamicApi.getValue(key, defaultValue)!!
    }

    private fun getDoubleValue(key: String, defaultValue: Double): Double {
        return dynamicApi.getDouble(key, defaultValue)
    }

    private fun getIntValue(key: String, defaultValue: Int): Int {
        return dynamicApi.getInt(key, defaultValue)
    }

    private fun isFlagEnabled(key: String, defaultValue: Boolean): Boolean =
        dynamicApi.isEnabled(key, defaultValue)

    // Re-reads every known boolean flag from the dynamic API and publishes the new set.
    private fun refreshFlagValues() {
        // Each flag becomes a copy whose value comes from isEnabled with its key and default. The
        // else branch passes any other type through unchanged, so a flag added to flagSet also
        // needs its own branch here to be refreshed.
        val newFlagSet = flagSet.map { flag ->
            when (flag) {
                is PurchaseFlowFlag -> flag.copy(
                    value = isFlagEnabled(
                        flag.key.key,
                        flag.defaultValue,
                    ),
                )

                is Tap2PayFlag -> flag.copy(
                    value = isFlagEnabled(
                        flag.key.key,
                        flag.defaultValue,
                    ),
                )

                is ArchiveCardFlag -> flag.copy(
                    value = isFlagEnabled(
                        flag.key.key,
                        flag.defaultValue,
                    ),
                )

                is ConfigFlagVariantD -> flag.copy(
                    value = isFlagEnabled(
                        flag.key.key,
                        flag.defaultValue,
                    ),
                )

                is PromoBannerFlag -> flag.copy(
                    value = isFlagEnabled(
                        flag.key.key,
                        flag.defaultValue,
                    ),
                )

                is LoginEmailFlag -> flag.copy(
                    value = isFlagEnabled(
                        flag.key.key,
                        flag.defaultValue,
                    ),
                )

                else -> flag
            }
        }.toSet()
        // Replaces the whole set at once. StateFlow skips the emission when the new set equals the
        // current one.
        _flags.update { newFlagSet }
    }

    override fun initRegistration(application: Application) {
        pKm4B0.register(this)
        pKm4B0.setup(
            application,
            hDMym1.hT4Zd2()
                .withVerboseLevel(hDMym1.y8Yvd5.VERBOSE_LEVEL_SILENT)
                .withConfigurationFetchedHandler {
                    // Configuration fetches without changes leave the published flags untouched.
                    if (it.hasChanges()) {
                        refreshFlagValues()
                    }
                }
                .withFreeze(Freeze.None)
                .build(),
        )
        // Reads the flags once right after setup, so values arrive without waiting for the first
        // fetch handler.
        refreshFlagValues()
    }
}
