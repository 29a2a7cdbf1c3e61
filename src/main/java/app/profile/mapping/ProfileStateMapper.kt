/*
 * Turns a UserProfile into ProfileViewData for the profile screen. The name, email, photo and both
 * locales are copied as they are, and a freshly built list of six locale options is attached.
 * invoke is the only entry point, and it calls buildFlagItems on every call. Labels are therefore
 * read again through PromoConfig with the application context each time rather than held. Apart
 * from the injected context, nothing is kept between calls.
 */
package app.profile.mapping

import android.content.Context
import app.selrorel.flow.ProfileViewData
import app.communication.R
import app.consent.model.LocaleOption
import app.core.text.PromoConfig
import app.settings.communication.UserProfile
import app.text.ObfuscatedStrings
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Maps domain UserProfile model to UI-ready ProfileViewData.
 * Handles locale flag generation and list building.
 */
class ProfileStateMapper @Inject constructor(
    @param:ApplicationContext private val context: Context
) {

    private fun buildFlagItems(): List<LocaleOption> =
        listOf(
            LocaleOption(
                flagIcon = R.drawable.ic_flag_us,
                label = PromoConfig.getValueForKey(
                    context,
                    ObfuscatedStrings.getString("aPq")
                ).toString(),
                locale = ObfuscatedStrings.getString("aPV")
            ),
            LocaleOption(
                flagIcon = R.drawable.ic_flag_au,
                label = PromoConfig.getValueForKey(
                    context,
                    ObfuscatedStrings.getString("aP6")
                ).toString(),
                locale = ObfuscatedStrings.getString("aPN")
            ),
            LocaleOption(
                flagIcon = R.drawable.ic_flag_canada,
                label = PromoConfig.getValueForKey(
                    context,
                    ObfuscatedStrings.getString("aPj")
                ).toString(),
                locale = ObfuscatedStrings.getString("aP3")
            ),
            LocaleOption(
                flagIcon = R.drawable.ic_flag_uk,
                label = PromoConfig.getValueForKey(
                    context,
                    ObfuscatedStrings.getString("aPl")
                ).toString(),
                locale = ObfuscatedStrings.getString("aPE")
            ),
            LocaleOption(
                flagIcon = R.drawable.ic_flag_mexico,
                label = PromoConfig.getValueForKey(
                    context,
                    ObfuscatedStrings.getString("aPo")
                ).toString(),
                locale = ObfuscatedStrings.getString("aPg")
            ),
            LocaleOption(
                flagIcon = R.drawable.ic_flag_canada,
                label = PromoConfig.getValueForKey(
                    context,
                    ObfuscatedStrings.getString("aPm")
                ).toString(),
                locale = ObfuscatedStrings.getString("aPQ")
            )
        )

    /**
     * isChangeLocaleActive depends only on preferredLocale. An empty string gives false, and any
     * non-empty value, even a single space, gives true. previousLocale does not affect it.
     */
    operator fun invoke(dataModel: UserProfile): ProfileViewData =
        ProfileViewData(
            userName = dataModel.name,
            userEmail = dataModel.email,
            profilePhotoUrl = dataModel.profileImage,
            currentLocale = dataModel.preferredLocale,
            previousLocale = dataModel.previousLocale,
            localeList = buildFlagItems(),
            isChangeLocaleActive = dataModel.preferredLocale.isNotEmpty()
        )
}
