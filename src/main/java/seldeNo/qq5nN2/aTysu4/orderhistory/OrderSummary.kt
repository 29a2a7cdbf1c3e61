/*
 * Carries one order's header fields and its line items. The companion holds three fixed sample
 * orders built from decoded strings.
 */
package seldeNo.qq5nN2.aTysu4.orderhistory

import app.text.ObfuscatedStrings

/**
 * totalAmount is a Double kept apart from currency, so formatting has to pair the two values.
 * imageSrc is nullable, and callers must handle a missing image.
 */
data class OrderSummary(
    val id: String,
    val orderNumber: String,
    val status: String,
    val createdDate: String,
    val totalAmount: Double,
    val currency: String,
    val imageSrc: String?,
    val orderItems: List<MockOrderItem>,
) {
    /**
     * These samples are created once, on first access to the companion, and the same instances are
     * reused after that.
     */
    companion object {
        /**
         * The first sample has an amount of 1000.0, no image, and the shared
         * MockOrderItemDataList.
         */
        val MockOrderCompletedData =
            OrderSummary(
                id = ObfuscatedStrings.decode("q6ea1"),
                orderNumber = ObfuscatedStrings.decode("q6ea9"),
                status = ObfuscatedStrings.decode("q6ean"),
                createdDate = ObfuscatedStrings.decode("q6eap"),
                totalAmount = 1000.0,
                currency = ObfuscatedStrings.decode("q6eav"),
                imageSrc = null,
                orderItems = MockOrderItem.MockOrderItemDataList,
            )

         /**
          * The second sample has an amount of 2000.0 and an image source set. It uses the same
          * item list instance as the first sample.
          */
         val MockOrderProcessingData =
            OrderSummary(
                id = ObfuscatedStrings.decode("q6ea2"),
                orderNumber = ObfuscatedStrings.decode("q6eat"),
                status = ObfuscatedStrings.decode("q6ea5"),
                createdDate = ObfuscatedStrings.decode("q6eaG"),
                totalAmount = 2000.0,
                currency = ObfuscatedStrings.decode("q6eaU"),
                imageSrc = ObfuscatedStrings.decode("q6eaS"),
                orderItems = MockOrderItem.MockOrderItemDataList,
            )

         /**
          * The third sample has an amount of 3000.0, no image and an empty item list, which covers
          * the no-items case.
          */
         val MockOrderRejectedData =
            OrderSummary(
                id = ObfuscatedStrings.decode("q6ear"),
                orderNumber = ObfuscatedStrings.decode("q6eaB"),
                status = ObfuscatedStrings.decode("q6eaz"),
                createdDate = ObfuscatedStrings.decode("q6eaO"),
                totalAmount = 3000.0,
                currency = ObfuscatedStrings.decode("q6ead"),
                imageSrc = null,
                orderItems = listOf(),
            )
    }
}
