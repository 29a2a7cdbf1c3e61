package app.card.flow

import app.card.model.ApiResponse
import app.core.di3.Resource
import kotlinx.coroutines.flow.Flow

/** Changes a card's PIN; implemented by [CardPinUpdater]. */
interface SetPinUseCase {
    operator fun invoke(cppCardGuid: String, newPin: String, currentPin: String): Flow<Resource<ApiResponse>>
}
