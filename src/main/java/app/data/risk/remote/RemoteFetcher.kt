/*
 * Wraps two RiskWidgetApi calls: a response body becomes Result.success, and an absent body
 * becomes Result.failure with a message looked up by key.
 */
package app.data.risk.remote

import api.RiskWidgetApi
import app.section.PageBundle
import app.section.Payload
import app.section.ProvidersRequest
import app.section.ReleaseInfo
import app.text.ObfuscatedStrings

class RemoteFetcher(val service: RiskWidgetApi) {
    /**
     * Only a null body maps to failure; exceptions thrown by the service call are not caught and
     * reach the caller.
     */
    suspend fun fetchRiskProviders(request: ProvidersRequest): Result<ReleaseInfo> {
        return service.fetchRiskProviders(request).body()?.let { item ->
            Result.success(item)
        } ?: Result.failure(Exception(ObfuscatedStrings.getString("a5V")))
    }

    suspend fun fetchSessionDetails(bundle: PageBundle): Result<Payload> {
        return service.fetchSessionDetails(bundle).body()?.let { item ->
            Result.success(item)
        } ?: Result.failure(Exception(ObfuscatedStrings.getString("a5N")))
    }
}
