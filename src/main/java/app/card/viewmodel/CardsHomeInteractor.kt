/*
 * Contract for the cards home screen: a card state flow, a Boolean sheet-visibility flow, and
 * callbacks for position, scans, banner and sheet choices.
 */
package app.card.viewmodel

import kotlinx.coroutines.flow.Flow

interface CardsHomeInteractor {
  val cardsDomainModel: Flow<CardsUiState>
  val shouldShowSelroRelSheet: Flow<Boolean>

  fun onPositionChanged(position: Int)
  fun clearScannedCard()
  suspend fun onCardScanned(cardGuid: String)
  suspend fun checkCardExists(guid: String): Boolean
  fun onBannerDismissed()
  fun onSelroRelConfirmed()
  fun onSelroRelSkipped()
  fun onSelroRelDismissed()
  suspend fun loadCards(isRefresh: Boolean = false, cardGuid: String? = null)
}
