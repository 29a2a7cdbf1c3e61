package app.cards.archive

import app.card.model.ApiResponse
import app.card.model.Card
import app.card.model.UnmaskedCardDetails
import app.core.di3.Resource
import kotlinx.coroutines.flow.Flow

/**
 * All of the user's cards, active and archived, and the server calls about one card.
 */
interface AllCardRepository {
    /** Active and archived cards together, as they are loaded. */
    fun getAllCards(): Flow<Resource<List<Card>>>

    /** Loads one card from the server; PagedResult with the card, or ErrorResult. */
    suspend fun fetchSingleCard(cardGUID: String): Resource<Card>

    /** Whether the server knows the card; PagedResult whose success tells. */
    suspend fun checkCardExists(guid: String): Resource<ApiResponse>

    /** Whether the card is archived; PagedResult whose success is true when it is. */
    suspend fun isCardArchived(guid: String): Resource<ApiResponse>

    /** The card's number and security code, sealed for this device. */
    suspend fun cardDetailsReveal(cardGuid: String, isTap2PayCard: Boolean): Resource<UnmaskedCardDetails>
}
