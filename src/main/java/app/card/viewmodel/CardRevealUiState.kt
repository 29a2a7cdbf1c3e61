/*
 * Immutable reveal screen state; isExpiryOnlyRevealed has no default, so every construction must
 * pass it explicitly.
 */
package app.card.viewmodel

import app.session.ui.ErrorData
import payment.card.model.PaymentCard

data class CardRevealUiState(
  val isLoading: Boolean = false,
  val errorData: ErrorData? = null,
  val card: PaymentCard? = null,
  val revealedCardDetails: RevealedCardDetails? = null,
  val isCardRevealed: Boolean = false,
  val isExpiryOnlyRevealed: Boolean
)
