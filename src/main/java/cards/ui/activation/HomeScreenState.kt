/*
 * Bundles what a home screen renders into one immutable value: recent cards, progress and empty
 * flags, a focused card, promo banner data and a navigation controller.
 */
package cards.ui.activation

import androidx.navigation.NavHostController
import app.core2.StringSetting
import app.promo.banner.PromoBanner
import payment.card.model.PaymentCard
import app.text.ObfuscatedStrings

/**
 * Every field has a default. cardPosition starts at -1, which is outside any list index.
 * termsOfUseCountry is read from a new StringSetting's default value whenever it is not passed.
 */
data class HomeScreenState(
    val isRefresh: Boolean = false,
    val latestCardsList: List<PaymentCard> = emptyList(),
    val isLastAdded: Boolean = false,
    val isProgressVisible: Boolean = false,
    val accountHasNoCards: Boolean = false,
    val navigateToProfileScreen: Boolean = false,
    val navController: NavHostController? = null,
    val cardPosition: Int = -1,
    val tap2PayIsEnabled: Boolean = false,
    val termsOfUseCountry: String = StringSetting().defaultValue,
    val noCardsForFilterAvailable: Boolean = false,
    val focusedCardViewData: PaymentCard? = null,
    val cardIdContent: String = ObfuscatedStrings.decode("qqUVk"),
    val shouldShowBanner: Boolean = false,
    val bannerData: PromoBanner = PromoBanner()
)
