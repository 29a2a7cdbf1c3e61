package api.model

/**
 * Payment information of an order request (OrderRequest). Nothing in the sources builds or reads one, so it carries no fields and is sent as an empty
 * object. Every instance equals every other.
 */
class PaymentRequest {
    override fun equals(other: Any?): Boolean = other is PaymentRequest

    override fun hashCode(): Int = 0

    override fun toString(): String = javaClass.simpleName
}
