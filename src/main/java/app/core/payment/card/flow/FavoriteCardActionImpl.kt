/*
 * Wraps the repository's favorite-card call in a cold Flow. Each collection first emits an empty
 * success resource. It then sends the card GUID and flag through the response handler and emits
 * the wrapped result, with flowOn running this work on the injected IO dispatcher.
 */
package app.core.payment.card.flow

import app.common.di.IoDispatcher
import app.core.di3.Resource
import api.model.CardFavoriteRequest
import app.card.model.CardFavourite
import app.core.network.repository.CardRepository
import app.network.handler.ResponseHandler
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class FavoriteCardActionImpl @Inject constructor(
    private val cardRepository: CardRepository,
    @IoDispatcher private val coroutineDispatcher: CoroutineDispatcher,
    private val apiResponseHandler: ResponseHandler
) : FavoriteCardAction {
    override fun invoke(cardGuid: String, setFavorite: Boolean): Flow<Resource<CardFavourite>> {
        return flow {
            // This value is emitted before the request, so collectors get one even while the call
            // is pending.
            emit(Resource.SuccessResult())
            val result = apiResponseHandler.handleRepositoryResponse({
                cardRepository
                    .favoriteCard(CardFavoriteRequest(cardGuid, setFavorite))
            })

            emit(result)
        }.flowOn(coroutineDispatcher)
    }
}
