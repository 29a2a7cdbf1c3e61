/*
 * Starts a gift card checkout as a flow on the injected IO dispatcher. It first emits a success
 * with no data, then emits whatever the payment service returns.
 */
package seldeNo.qq5nN2.aTysu4.orderhistory.usecase

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import api.model.ProductItem
import app.common.di.IoDispatcher
import app.core.di3.Resource
import app.modules.shopping.data.PaymentService
import app.shopping.catalog.orders.CheckoutResult

class ShoppingPaymentFlow @Inject constructor(
    private val shoppingPaymentRepository: PaymentService,
    @IoDispatcher private val coroutineDispatcher: CoroutineDispatcher
) {

    operator fun invoke(
        amount: Int,
        productCode: String,
        currency: String,
        imageSrc: String,
        iid: String?
    ): Flow<Resource<CheckoutResult>> = flow {
        // Collectors receive this success with no data before the checkout call starts.
        emit(Resource.SuccessResult())
        // The service call runs on the IO dispatcher because of flowOn below, and its result is
        // emitted unchanged.
        emit(
            shoppingPaymentRepository.checkoutGiftCard(
                ProductItem(productCode, currency, amount, imageSrc, iid.toString())
            )
        )
    }.flowOn(coroutineDispatcher)
}
