/*
 * Implements OrdersApi with two Apollo GraphQL queries and hands each to the injected response
 * handler. Each call gives the handler a lambda that runs the query and a mapper for the response
 * data, so the handler decides when the query runs and how the result is wrapped in Resource. The
 * gift lookup reduces the response to one link, and the history lookup maps a paged result through
 * OrderMapper.
 */
package app.modules.shopping.data

import app.core.di3.Resource
import app.network.handler.ApolloResponseHandler
import app.checkout.gifts.OrderGiftsQuery
import app.checkout.gifts.OrdersHistoryQuery
import api.model.PageSortQuery
import seldeNo.qq5nN2.aTysu4.orderhistory.GiftCardLinkInfo
import seldeNo.qq5nN2.aTysu4.orderhistory.OrderSummary
import app.shop.feature.orderhistory.model.OrderMapper
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import javax.inject.Inject

/**
 * Order data loaded through Apollo GraphQL queries; both queries always go to the network.
 * Each mapper returns the mapped value together with the total page count.
 */
class GiftOrderRepository @Inject constructor(
    private val apolloClient: ApolloClient,
    private val apolloQueryResponseHandler: ApolloResponseHandler,
) : OrdersApi {
  /**
   * The order id is wrapped in Optional.present, so the variable is always sent with the query
   * rather than left absent.
   */
  override suspend fun getGiftOrder(orderId: String): Resource<GiftCardLinkInfo> =
      apolloQueryResponseHandler.handleApolloQueryResponse(
          { apolloClient.query(OrderGiftsQuery(Optional.present(orderId))).fetchPolicy(FetchPolicy.NetworkOnly).execute() },
          ::toEgiftPair,
      )

  override suspend fun getOrdersHistory(
      orderHistoryRequest: PageSortQuery
  ): Resource<List<OrderSummary>> =
      apolloQueryResponseHandler.handleApolloQueryResponse(
          {
            // Page, page size, sort direction and sort field are copied one-to-one from the
            // request, so their numbering and meaning come from the caller.
            apolloClient.query(
                    OrdersHistoryQuery(
                        page = orderHistoryRequest.page,
                        pageSize = orderHistoryRequest.pageSize,
                        ascending = orderHistoryRequest.ascending,
                        sortBy = orderHistoryRequest.sortBy,
                    ))
                .fetchPolicy(FetchPolicy.NetworkOnly)
                .execute()
          },
          ::toOrdersPage,
      )

  /**
   * The safe-call chain reads the first detail of the first line item. A null or empty list
   * anywhere along it yields GiftCardLinkInfo with a null URL rather than an error, and the page
   * count is always 1.
   */
  private fun toEgiftPair(data: OrderGiftsQuery.OrderGiftsData?): Pair<GiftCardLinkInfo, Int> =
      data?.getGifts?.line_items?.firstOrNull()?.item_details?.firstOrNull()?.link?.egiftUrl
          .let(::GiftCardLinkInfo) to 1

  /**
   * Missing data or a missing getOrdersHistory gives a null list and a page count of 1. For
   * example, totalPages 3 gives (orders, 3), and a missing history gives (null, 1).
   */
  private fun toOrdersPage(data: OrdersHistoryQuery.Data?): Pair<List<OrderSummary>?, Int> =
      data?.getOrdersHistory.let { paged -> paged?.let(OrderMapper::toOrders) } to (data?.getOrdersHistory?.totalPages ?: 1)
}
