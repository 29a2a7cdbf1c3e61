/*
 * Keeps a paged list of order summaries in a state flow and fetches gift-card links for each
 * order, sending analytics events to the Adobe and Firebase providers along the way.
 * getOrders(nextPage) moves a page cursor, requests one page on the IO dispatcher, and either
 * replaces or extends the list that getOrders() exposes. getGiftUrl checks a per-order link cache
 * and calls the remote service only on a miss. Both analytics helpers read product and currency
 * details from the orders already in the flow, so they carry values only once that order's page is
 * loaded.
 */
package app.modules.shopping.data

import android.os.Bundle
import com.app.analytics.tracking.AnalyticsLogger
import app.analytics2.AnalyticsProvider
import app.core.di3.Resource
import app.shop.feature.tracking.AnalyticsEventParams
import seldeNo.qq5nN2.aTysu4.orderhistory.OrderSummary
import app.lib.util.safeEquals
import app.text.ObfuscatedStrings
import api.model.PageSortQuery
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Repository for fetching and managing the user's order history.
 *
 * Fetches orders page by page and exposes the current list of orders through [orders].
 * Also fetches and caches gift-card URLs per order.
 */
class OrderHistoryRepository @Inject constructor(
    private val shoppingOrdersHistoryRemoteService: GiftOrderRepository,
    private val analytics: AnalyticsLogger,
    private val ioDispatcher: CoroutineDispatcher
) : OrdersRepository {
    /**
     * Each page request asks for 10 orders, sorted by this fixed key with ascending left false.
     */
    private val pageSize = 10
    private val sortBy = ObfuscatedStrings.getString("aT9")

    /**
     * totalPages starts at 1, so a next-page call before any page has loaded returns at once
     * instead of requesting page 2.
     */
    private var totalPages: Int = 1
    private var currentPage = 1
    private var ascending = false

    /**
     * Starts as an empty paged result, so collectors get an empty list rather than no value.
     */
    private val _orders = MutableStateFlow<Resource<List<OrderSummary>>>(Resource.PagedResult(listOf()))
    override fun getOrders(): Flow<Resource<List<OrderSummary>>> = _orders

    /**
     * Keyed by order id. Only non-null links are stored, and entries last as long as this
     * repository.
     */
    private val giftUrls = mutableMapOf<String, String>()

    /**
     * Sends one error event to both analytics providers. It carries the order, its first item's
     * product details, the currency, and the error text and code.
     */
    private fun logOrderError(orderId: String, errorMessage: String?, errorCode: String?) {
        val (productEventParams, customEventParams) = buildAnalyticsParams(orderId)
        val logErrorParams = Bundle().apply {
            putSerializable(
                ObfuscatedStrings.getString("aTd"),
                arrayListOf(
                    AnalyticsEventParams.buildOrderParams(orderId)
                )
            )
            putSerializable(ObfuscatedStrings.getString("aTr"), productEventParams)
            putSerializable(ObfuscatedStrings.getString("aTB"), customEventParams)
            putSerializable(
                ObfuscatedStrings.getString("aTz"),
                AnalyticsEventParams.buildErrorParams(errorMessage, errorCode)
            )
        }
        analytics.logEvent(
            ObfuscatedStrings.getString("aTO"),
            logErrorParams,
            setOf(AnalyticsProvider.ADOBE_ANALYTICS, AnalyticsProvider.FIREBASE_ANALYTICS)
        )
    }

    /**
     * Finds the order in the currently loaded list and uses only its first item. If the order or
     * its items are missing, the map values are null.
     */
    private fun buildAnalyticsParams(orderID: String): Pair<HashMap<String?, Any?>, HashMap<String?, Any?>> {
        val orderSummary = _orders.value.data?.firstOrNull { it.id.safeEquals(orderID) }
        val productDetails = orderSummary?.orderItems?.firstOrNull()
        val productEventParams = hashMapOf<String?, Any?>(
            ObfuscatedStrings.getString("aTn") to productDetails?.productName,
            ObfuscatedStrings.getString("aTp") to productDetails?.productCode,
            ObfuscatedStrings.getString("aTU") to orderSummary?.totalAmount
        )
        val customEventParams = hashMapOf<String?, Any?>(
            ObfuscatedStrings.getString("aTS") to orderSummary?.currency
        )
        return productEventParams to customEventParams
    }

    /**
     * Sends the same payload as the error event without the error part, under a different event
     * name, once a link has been fetched.
     */
    private fun logGiftLinkEvent(orderID: String) {
        val (productEventParams, customEventParams) = buildAnalyticsParams(orderID)
        val logLinkStartedParams = Bundle().apply {
            putSerializable(
                ObfuscatedStrings.getString("aT2"),
                arrayListOf(
                    AnalyticsEventParams.buildOrderParams(orderID)
                )
            )
            putSerializable(ObfuscatedStrings.getString("aTt"), productEventParams)
            putSerializable(ObfuscatedStrings.getString("aT5"), customEventParams)
        }
        analytics.logEvent(
            ObfuscatedStrings.getString("aTG"),
            logLinkStartedParams,
            setOf(AnalyticsProvider.ADOBE_ANALYTICS, AnalyticsProvider.FIREBASE_ANALYTICS)
        )
    }

    /**
     * A cached link returns at once, with no network call and no event. On a miss the service runs
     * on the IO dispatcher. An error result is logged, with fallback text for a missing message or
     * code, and whatever link the result carries is returned.
     */
    override suspend fun getGiftUrl(orderId: String): String? {
        return giftUrls[orderId]
            ?: withContext(ioDispatcher) {
                val result = shoppingOrdersHistoryRemoteService.getGiftOrder(orderId)
                when (result) {
                    is Resource.ErrorResult -> logOrderError(
                        orderId,
                        result.errorMessage ?: ObfuscatedStrings.getString("aTj"),
                        result.errorCode ?: ObfuscatedStrings.getString("aTj")
                    )

                    else -> {

                    }
                }
                result.data?.giftCardLink
            }?.also {
                // Caching and the link event happen only for a non-null link, so a failed or empty
                // lookup is retried on the next call.
                giftUrls[orderId] = it
                logGiftLinkEvent(orderId)
            }
    }

    /**
     * true advances one page, while false or null reloads from page 1. Example: with currentPage 2
     * and totalPages 3, true requests page 3, and a second true returns without a request.
     */
    override suspend fun getOrders(nextPage: Boolean?) {
        if (nextPage.safeEquals(true)) {
            if (currentPage >= totalPages) return
            currentPage++
        } else {
            currentPage = 1
        }
        // Before the request, the state becomes a success result holding the current list, so the
        // list stays visible while loading.
        _orders.value = Resource.SuccessResult(_orders.value.data)
        val pageSortQuery = PageSortQuery(currentPage, pageSize, ascending, sortBy)
        withContext(ioDispatcher) {
            // The request runs once; only the state update is repeated if the state changed meanwhile.
            val response = shoppingOrdersHistoryRemoteService.getOrdersHistory(pageSortQuery)
            _orders.update {
                // A paged result sets the total and replaces or extends the list. An error keeps
                // the loaded orders alongside the message and code. A plain success leaves the
                // list unchanged, and any other result becomes a loading state.
                response
                    .let { result ->
                        when (result) {
                            is Resource.PagedResult -> {
                                totalPages = result.totalPages
                                if (currentPage == 1) {
                                    result
                                } else {
                                    // Later pages append to the list: 10 orders from page 1 plus
                                    // 10 from page 2 give 20.
                                    Resource.PagedResult(
                                        (_orders.value.data ?: emptyList())
                                                + (result.data
                                            ?: emptyList())
                                    )
                                }
                            }

                            is Resource.ErrorResult -> Resource.ErrorResult(
                                errorMessage = result.errorMessage,
                                data = _orders.value.data,
                                errorCode = result.errorCode
                            )

                            is Resource.SuccessResult -> Resource.SuccessResult(_orders.value.data)

                            else -> Resource.LoadingResult
                        }
                    }
            }
        }
        // A failed next-page load steps the cursor back, for example from 3 to 2, so the following
        // call asks for page 3 again.
        if (nextPage.safeEquals(true) && _orders.value is Resource.ErrorResult) currentPage--
    }
}
