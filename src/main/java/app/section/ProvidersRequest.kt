/*
 * Request body with a required account id and an optional region code, serialized by
 * ProvidersRequestSerializer.
 */
package app.section

import kotlinx.serialization.Serializable

@Serializable(with = ProvidersRequestSerializer::class)
data class ProvidersRequest(
    val accountId: String,
    val regionCode: String? = null,
)
