/*
 * Forwards a PIN change to SetPinUseCase, re-emitting each Resource it produces unchanged and in
 * order.
 */
package app.pin.setpin2

import app.card.flow.SetPinUseCase
import app.card.model.ApiResponse
import app.core.di3.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SetPinActionImpl(
    private val setPinUseCase: SetPinUseCase,
) : SetPinAction {
    override fun invoke(
        cppCardGuid: String,
        newPin: String,
        currentPin: String
    ) : Flow<Resource<ApiResponse>> = flow {
        // Runs only when the returned flow is collected, once per collection.
        setPinUseCase(cppCardGuid, newPin, currentPin).collect { emit(it) }
    }
}
