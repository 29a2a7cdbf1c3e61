package app.shop.feature.tracking

/**
 * The parameter maps that the shop's analytics events carry. Each map is a HashMap, so it can go
 * into a Bundle as a Serializable.
 */
object AnalyticsEventParams {
    private const val ORDER_ID = "orderId"
    private const val ERROR_MESSAGE = "errorMessage"
    private const val ERROR_CODE = "errorCode"

    /** The common parameters of every shop event: none beyond the event's own. */
    fun createParams(): HashMap<String, Any?> = hashMapOf()

    fun baseEventParams(): HashMap<String, Any?> = createParams()

    fun createErrorParams(errorMessage: String?, errorCode: String?): HashMap<String, Any?> =
        hashMapOf(ERROR_MESSAGE to errorMessage, ERROR_CODE to errorCode)

    fun buildErrorParams(errorMessage: String?, errorCode: String?): HashMap<String, Any?> =
        createErrorParams(errorMessage, errorCode)

    fun errorEventParams(errorMessage: String?, errorCode: String?): HashMap<String, Any?> =
        createErrorParams(errorMessage, errorCode)

    /** One order's parameters; callers add the order's product and status to the map. */
    fun createOrderParams(orderId: String): HashMap<String, Any> = hashMapOf(ORDER_ID to orderId)

    fun buildOrderParams(orderId: String): HashMap<String, Any> = createOrderParams(orderId)

    fun orderParams(orderId: String): HashMap<String, Any> = createOrderParams(orderId)
}
