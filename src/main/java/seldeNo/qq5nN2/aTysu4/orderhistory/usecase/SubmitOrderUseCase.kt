/*
 * Submits a draft order by its id as a cold flow. Collecting it first emits the loading state and
 * then the single result from the payment repository's submitOrder. Nothing runs until the flow is
 * collected, and flowOn moves that work onto the injected IO dispatcher.
 */
package seldeNo.qq5nN2.aTysu4.orderhistory.usecase

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import api.model.DraftRequest
import app.common.di.IoDispatcher
import app.core.di3.Resource
import app.modules.shopping.data.PaymentServiceImpl
import app.shopping.catalog.orders.OrderConfirmation

class SubmitOrderUseCase @Inject constructor(
    @IoDispatcher private val coroutineDispatcher: CoroutineDispatcher,
    private val shoppingPaymentRepository: PaymentServiceImpl,
) {
    operator fun invoke(
        draftId: String,
    ) = flow<Resource<OrderConfirmation>> {
        // Emitted before the call suspends, so collectors can show progress first.
        emit(Resource.LoadingResult)
        emit(shoppingPaymentRepository.submitOrder(DraftRequest(draftId)))
    }.flowOn(coroutineDispatcher)
}
