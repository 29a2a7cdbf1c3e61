/*
 * Declares the card list screen's contract: a flow of card list state and a shared stream of
 * archive actions, with suspend calls to load filtered pages and to archive or undo.
 */
package app.card.viewmodel

import app.wallet.feature.main.model.CardFilterOption as CardFilter
import app.card.ui.state.ArchiveAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

interface CardListViewModel {
  val cardsDomainModel: Flow<CardsUiState>
  val archiveEvents: SharedFlow<ArchiveAction>

  suspend fun loadCards(filter: CardFilter, nextPage: Boolean = false, isRefresh: Boolean = false)
  suspend fun handleArchiveOperation(cardGuid: String, setArchive: Boolean, isUndo: Boolean)
  fun updateCardRegistrationStatus(cardGuid: String)
  fun setCurrentFilter(filter: CardFilter)
}
