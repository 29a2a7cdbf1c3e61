package app.cards.archive

import app.card.model.Card
import app.core.di3.Resource
import kotlinx.coroutines.flow.Flow

/**
 * The signed-in user's archived cards, loaded page by page and kept in memory.
 */
interface ArchivedCardsRepository2 {
    val archivedCards: Flow<Resource<List<Card>>>

    /** Loads the first page, or the next one when [nextPage]; [isRefresh] reloads from the start. */
    suspend fun fetchArchivedCards(nextPage: Boolean = false, isRefresh: Boolean = false)

    fun getCard(cardGuid: String): Card?

    fun addCard(card: Card)

    fun removeCard(cardGuid: String)

    fun updateCurrentCard(currentCard: Card)

    fun updateRegistrationStatus(cardGuid: String)
}
