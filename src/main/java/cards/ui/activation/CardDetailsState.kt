/*
 * Holds one immutable snapshot of card-details state: reveal and progress flags, feature toggles,
 * activation status, navigation objects and the card data being shown. Because it is a data class,
 * callers change state through copy(), which returns a new instance with only the named fields
 * replaced.
 */
package cards.ui.activation

import android.os.Bundle
import androidx.navigation.NavHostController
import app.card.viewmodel.RevealedCardDetails
import app.core2.StringSetting
import app.text.ObfuscatedStrings
import payment.card.model.PaymentCard

/**
 * The defaults give a starting state with most view toggles on, the optional panels and actions
 * off, the card counted as activated and no card data yet. The default strings and
 * termsOfUseCountry are computed again each time an instance is built without them.
 */
data class CardDetailsState(
	val hasCardDetailsRevealed: Boolean = false,
	val requestedUnmaskedCard: String = ObfuscatedStrings.getString("qqUqG"),
	val showUnmaskedView: Boolean = false,
	val revealedCardDetailsViewData: RevealedCardDetails? = null,
	val isProgressVisible: Boolean = false,
	val navController: NavHostController? = null,
	val setPinBundle: Bundle? = null,
	val isTap2PayCard: Boolean = false,
	val isSetPinEnabled: Boolean = true,
	val isSamsungPayEnabled: Boolean = true,
	val isGooglePayEnabled: Boolean = true,
	val isViewCardIdEnabled: Boolean = true,
	val isViewTransactionsEnabled: Boolean = true,
	val isViewBalanceEnabled: Boolean = true,
	val isBillingAddressEnabled: Boolean = false,
	val showCardIssuer: Boolean = false,
	val showMoreOptions: Boolean = false,
	val showActivateCardBottomSheet: Boolean = false,
	val cardHolderAgreementUrl: String? = null,
	val archiveCardIsEnabled: Boolean = false,
	val termsOfUseCountry: String = StringSetting().defaultValue,
	val isCardActivated: Boolean = true,
	val cardViewData: PaymentCard? = null,
	val activateCardIsEnabled: Boolean = false,
	val displayCardNumber: String = ObfuscatedStrings.getString("qqUqd")

)
