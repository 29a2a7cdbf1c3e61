package seldeNo.qq5nN2.aTysu4.orderhistory.usecase

import app.core.di3.Resource
import seldeNo.qq5nN2.aTysu4.orderhistory.OrderSummary

interface OrderErrorMapper {
    /**
     * Called for every result, success included; null when the result is no error.
     */
    operator fun invoke(result: Resource<List<OrderSummary>>): String?
}
