package app.core.payment.card.flow

import app.card.model.CardFavourite
import app.core.di3.Resource
import kotlinx.coroutines.flow.Flow

/** Marks a card as the user's favourite, or unmarks it, on the server. */
interface FavoriteCardAction {
    operator fun invoke(cardGuid: String, setFavorite: Boolean): Flow<Resource<CardFavourite>>
}
