/*
 * Declares the card lookup contract: a paged card list or one card, each wrapped in a Resource.
 */
package app.card.flow

import app.card.model.CardResult
import app.card.model.PagedResult
import app.core.di3.Resource
import api.model.CardDetailsRequest

interface CardQueryService {
    suspend fun getCards(cardsRequest: CardDetailsRequest): Resource<PagedResult>
    suspend fun getSingleCard(cardsRequest: CardDetailsRequest): Resource<CardResult>
}
