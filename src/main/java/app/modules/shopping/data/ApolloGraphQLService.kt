package app.modules.shopping.data

import api.model.DraftRequest
import api.model.ProductItem
import app.checkout.gifts.CreateCheckoutMutation
import app.checkout.gifts.SubmitOrderMutation
import app.core.di3.Resource
import app.network.handler.ApolloResponseHandler
import app.shopping.catalog.orders.CheckoutResult
import com.shop.checkout.data.mapper.toCheckoutRequest
import app.shopping.catalog.orders.OrderConfirmation
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import javax.inject.Inject

/**
 * The checkout and the order submission over GraphQL. Both mutations run as queries, always on the
 * network: a cached checkout or order would be another purchase's.
 */
class ApolloGraphQLService @Inject constructor(
    private val apolloClient: ApolloClient,
    private val apolloResponseHandler: ApolloResponseHandler,
) {

    /** Opens a checkout for one gift card of the request's product, amount and currency. */
    suspend fun checkoutGiftCard(request: ProductItem): Resource<CheckoutResult> =
        apolloResponseHandler.handleApolloQueryResponse(
            queryBlock = {
                apolloClient.query(
                    CreateCheckoutMutation(
                        price = request.amount,
                        currency = request.currency,
                        upc = request.productCode,
                        imageSrc = request.imageSrc,
                        iid = Optional.present(request.iid),
                    )
                ).fetchPolicy(FetchPolicy.NetworkOnly).execute()
            },
            dataExtractor = { data ->
                data?.createCheckout?.toCheckoutRequest() to 1
            },
        )

    /** Submits the draft order of a paid checkout. */
    suspend fun submitOrder(request: DraftRequest): Resource<OrderConfirmation> =
        apolloResponseHandler.handleApolloQueryResponse(
            queryBlock = {
                apolloClient.query(SubmitOrderMutation(request.draftId)).fetchPolicy(FetchPolicy.NetworkOnly).execute()
            },
            dataExtractor = { data -> data?.submitOrder to 1 },
        )
}
