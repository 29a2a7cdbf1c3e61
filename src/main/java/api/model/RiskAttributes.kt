package api.model

/**
 * Risk attributes of a payment authorisation (PaymentRequest3), sent as an empty object: the
 * sources fill none. Every instance equals every other.
 */
class RiskAttributes {
    override fun equals(other: Any?): Boolean = other is RiskAttributes

    override fun hashCode(): Int = 0

    override fun toString(): String = javaClass.simpleName
}
