package seldeNo.qq5nN2.aTysu4.orderhistory.usecase

/** One row of the order history, mapped from an OrderSummary. */
data class OrderItem(
    val id: String,
    val imageUrl: String,
    val title: String,
    val totalAmount: Double,
    val currency: String,
    val reorder: Boolean,
    val status: StatusViewData,
    val orderNumber: String,
    val orderDate: String,
)
