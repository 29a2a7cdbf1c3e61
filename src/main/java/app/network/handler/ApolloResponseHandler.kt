/*
 * Converts Apollo GraphQL responses into Resource values, either once for a suspending query or as
 * a flow that emits a loading state followed by one result. Both paths read an error code from the
 * first GraphQL error's extensions and pass it to ErrorCodeHandler before building an error. The
 * flow path maps each response to a PageResult, briefly holds cache hits back, drops repeats by
 * fingerprint and keeps only the first surviving item.
 */
package app.network.handler

import app.core.network.ErrorCodeHandler
import app.core.di3.Resource
import app.text.ObfuscatedStrings
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Error
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.cache.normalized.cacheInfo
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.timeout

class ApolloResponseHandler @Inject constructor(private val errorCodeHandler: ErrorCodeHandler) {

    /**
     * Runs one query and turns it into a Resource. Exceptions from queryBlock or dataExtractor,
     * other than cancellation, become an ErrorResult instead of propagating.
     */
    suspend fun <T : Operation.Data, R> handleApolloQueryResponse(
        queryBlock: suspend () -> ApolloResponse<T>,
        dataExtractor: (T?) -> Pair<R?, Int>,
        errorMapper: ((List<Error>?) -> String)? = null
    ): Resource<R> {
        return try {
            val response = queryBlock()
            // Errors take precedence, so a response that carries both errors and data is reported
            // only as an error.
            if (response.hasErrors()) {
                val errorMessage = errorMapper?.invoke(response.errors)
                    ?: response.errors?.firstOrNull()?.message
                    ?: "Unknown GraphQL error"

                // Only the first error's code is forwarded, converted with toString, so an
                // extension value of 401 becomes "401".
                val code = response.errors?.firstOrNull()?.extensions?.get("code")?.toString()
                code?.let { errorCodeHandler.handle(it) }
                if (code != null) Resource.ErrorResult(errorMessage, errorCode = code)
                else Resource.ErrorResult(errorMessage)
            } else {
                val (data, totalPages) = dataExtractor(response.data)
                // A null extracted value becomes an ErrorResult even when the response had no
                // errors, and totalPages is passed through unchecked.
                data?.let {
                    Resource.PagedResult(it, totalPages)
                } ?: Resource.ErrorResult("No data found", errorCode = "INTERNAL_SERVER_ERROR")
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that the generic catch below does not swallow it.
            throw e
        } catch (e: Exception) {
            Resource.ErrorResult(
                e.message ?: ObfuscatedStrings.getString("qVqG"),
                errorCode = ObfuscatedStrings.getString("qVqd")
            )
        }
    }

    fun <T : Operation.Data, R, F> handleApolloQueryResponseOnlyIfChanged(
        queryFlow: Flow<ApolloResponse<T>>,
        dataExtractor: (T?) -> Pair<R?, Int>,
        fingerprint: (R) -> F?,
        errorMapper: ((List<Error>?) -> String)? = null,
        fastPaintGraceMs: Long = 130L
    ): Flow<Resource<R>> {
        return queryFlow.map { response ->
                if (response.hasErrors()) {
                    val errs = response.errors
                    val code =
                        response.errors?.firstOrNull()?.extensions?.get(ObfuscatedStrings.getString("qVqp"))?.toString()
                    val msg =
                        errorMapper?.invoke(errs) ?: errs?.firstOrNull()?.message
                        ?: ObfuscatedStrings.getString("qVqU")
                    code?.let {
                        errorCodeHandler.handle(it)
                    }
                    // Throwing skips every later stage, and the catch operator at the end turns
                    // this message into an ErrorResult.
                    throw IllegalStateException(msg)
                }
                val (data, total) = dataExtractor(response.data)
                val fp = data?.let { fingerprint(it) }
                // A response with no cache info counts as a network response.
                val isCache = response.cacheInfo?.isCacheHit == true
                // With the default 130 ms, a cache hit is emitted only if no newer response
                // arrives within 130 ms, so a fast network response replaces it.
                PageResult(
                    data = data,
                    totalPages = total,
                    fp = fp,
                    isCache = isCache
                )
            }
            // cached results are held back for the grace period, others pass at once
            .debounce { if (it.isCache) fastPaintGraceMs else 0L }
            // emit only if fingerprint is different from previous emission
            .distinctUntilChangedBy { it.fp }
            // only take first Result
            .take(1)
            .map { pr ->
                val data = pr.data
                // After take(1) this runs at most once, and timeout raises an error if that single
                // result takes longer than 5 seconds to arrive.
                if (data != null) Resource.PagedResult(data, pr.totalPages)
                else Resource.ErrorResult(
                    ObfuscatedStrings.getString("qVqY"),
                    errorCode = ObfuscatedStrings.getString("qVqL")
                )
            }
            .timeout(5.seconds)
            // emit result loading
            .onStart {
                // LoadingResult is emitted before upstream collection starts, and because catch
                // comes later, failures from timeout or the mapping are also turned into an
                // ErrorResult.
                emit(Resource.LoadingResult)
            }
            // emit result error
            .catch { e ->
                emit(
                    Resource.ErrorResult(
                        e.message ?: ObfuscatedStrings.getString("qVqQ")
                    )
                )
            }
    }

}
