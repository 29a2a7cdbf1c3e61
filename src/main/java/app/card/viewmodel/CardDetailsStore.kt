/*
 * Declares suspending operations that load, refresh, reveal, hide and archive card details by
 * guid, plus flows exposing the resulting reveal state and archive actions.
 */
package app.card.viewmodel

import app.card.ui.state.ArchiveAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

interface CardDetailsStore {

    suspend fun refreshCardDetails(cardGuid: String)

    suspend fun getCardData(cardGuid: String)

    suspend fun isCardArchived(guid: String): Boolean

    suspend fun handleArchiveOperation(
        cardGuid: String,
        setArchive: Boolean,
        isUndo: Boolean
    )

    suspend fun hideCardDetails()

    suspend fun revealExpiryOnly()

    /**
     * A SharedFlow, so every active collector receives each archive action emitted while it is
     * subscribed.
     */
    val archiveEvents: SharedFlow<ArchiveAction>

    val cardsDetailsDomainModel: Flow<CardRevealUiState>

    fun updateCardRegistrationStatus(cardGuid: String)

    suspend fun revealCardDetails(
        cardGuid: String,
        isTap2PayCard: Boolean,
        cardExpiry: String
    )
}
