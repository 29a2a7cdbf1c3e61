package app.card.flow

import app.card.model.OpaqueCardPayload
import app.core.di3.Resource
import kotlinx.coroutines.flow.Flow

/**
 * Fetches the opaque payload that adds a card to a device wallet: a loading value first, then the
 * server's answer.
 */
interface BindCardPayloadUseCase {
    operator fun invoke(
        requestor: String,
        cardGuid: String,
        deviceId: String,
        walletId: String?,
    ): Flow<Resource<OpaqueCardPayload>>
}
