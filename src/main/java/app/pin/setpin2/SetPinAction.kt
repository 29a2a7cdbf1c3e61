package app.pin.setpin2

import app.card.model.ApiResponse
import app.core.di3.Resource
import kotlinx.coroutines.flow.Flow

/**
 * Submits a new PIN for a card, replacing the current one.
 * Implementation: SetPinActionImpl
 */

interface SetPinAction {
    /**
     * All three are Strings; swapping newPin and currentPin still compiles.
     */
    fun invoke(
        cppCardGuid: String, newPin: String, currentPin: String
    ) : Flow<Resource<ApiResponse>>
}
