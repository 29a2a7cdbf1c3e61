/*
 * Implements card lookups by handing each card API call, as a lambda, to the response handler,
 * which wraps its outcome in a Resource.
 */
package app.card.flow

import app.card.model.CardResult
import app.card.model.PagedResult
import app.core.di3.Resource
import app.network.handler.RepositoryResponseHandler
import app.remote.api.CardService
import api.model.CardDetailsRequest
import javax.inject.Inject

class CardQueryRepository @Inject constructor(
    private val cardApi: CardService,
    private val restApiResponseHandler: RepositoryResponseHandler
) : CardQueryService {
    override suspend fun getCards(cardsRequest: CardDetailsRequest): Resource<PagedResult> = restApiResponseHandler.handleRepositoryResponse({
        cardApi.getPaginatedCards(cardsRequest)
    })

    /**
     * Uses the same request model as getCards and differs only in the endpoint called.
     */
    override suspend fun getSingleCard(cardsRequest: CardDetailsRequest): Resource<CardResult> = restApiResponseHandler.handleRepositoryResponse({
        cardApi.getSingleCard(cardsRequest)
    })
}
