/*
 * Supplies fixed sample order items: one standalone item and a ten-item list, each field looked up
 * through StringDecoder by a short key. Both live in the companion object, so they are built once
 * and shared by every caller instead of being created per use.
 */
package seldeNo.qq5nN2.aTysu4.orderhistory

import app.text.StringDecoder

/**
 * Data-class equality, hashCode and copy cover all four fields, so two items are equal only when
 * id, code, name and description all match.
 */
data class MockOrderItem(
	val itemId: String,
	val productCode:String,
	val productName: String,
	val productDescription: String
) {
	/**
	 * The properties below are initialized once, when the class is first initialized, so every
	 * StringDecoder lookup here runs at that moment rather than on each access.
	 */
	companion object {
		/**
		 * Uses the same four keys as the first entry of MockOrderItemDataList, so both describe
		 * the same sample item.
		 */
		val MockOrderItemData = MockOrderItem(
			itemId = StringDecoder.getString("q6eC"),
			productCode = StringDecoder.getString("q6ey"),
			productName = StringDecoder.getString("q6eH"),
			productDescription = StringDecoder.getString("q6eP")
		)

		/**
		 * Read-only list of ten items in fixed order; each entry uses its own four keys, and no
		 * entry shares a key with another.
		 */
		val MockOrderItemDataList = listOf(
			MockOrderItem(
				itemId = StringDecoder.getString("q6eC"),
				productCode = StringDecoder.getString("q6ey"),
				productName = StringDecoder.getString("q6eH"),
				productDescription = StringDecoder.getString("q6eP")
			),
			MockOrderItem(
				itemId = StringDecoder.getString("q6e1"),
				productCode = StringDecoder.getString("q6e9"),
				productName = StringDecoder.getString("q6e4"),
				productDescription = StringDecoder.getString("q6ev")
			),
			MockOrderItem(itemId = StringDecoder.getString("q6eU"),
				productCode = StringDecoder.getString("q6eS"),
				productName = StringDecoder.getString("q6en"),
				productDescription = StringDecoder.getString("q6ep")
			),
			MockOrderItem(
				itemId = StringDecoder.getString("q6e5"),
				productCode = StringDecoder.getString("q6eG"),
				productName = StringDecoder.getString("q6e2"),
				productDescription = StringDecoder.getString("q6et")
			),
			MockOrderItem(
				itemId = StringDecoder.getString("q6eB"),
				productCode = StringDecoder.getString("q6ez"),
				productName = StringDecoder.getString("q6ed"),
				productDescription = StringDecoder.getString("q6er")
			),
			MockOrderItem(
				itemId = StringDecoder.getString("q6e0"),
				productCode = StringDecoder.getString("q6eZ"),
				productName = StringDecoder.getString("q6eO"),
				productDescription = StringDecoder.getString("q6ei")
			),
			MockOrderItem(
				itemId = StringDecoder.getString("q6ex"),
				productCode = StringDecoder.getString("q6ek"),
				productName = StringDecoder.getString("q6ee"),
				productDescription = StringDecoder.getString("q6es")
			),
			MockOrderItem(
				itemId = StringDecoder.getString("q6eT"),
				productCode = StringDecoder.getString("q6eu"),
				productName = StringDecoder.getString("q6eX"),
				productDescription = StringDecoder.getString("q6eJ")
			),
			MockOrderItem(
				itemId = StringDecoder.getString("q6eK"),
				productCode = StringDecoder.getString("q6e8"),
				productName = StringDecoder.getString("q6eM"),
				productDescription = StringDecoder.getString("q6e7")
			),
			MockOrderItem(
				itemId = StringDecoder.getString("q6eh"),
				productCode = StringDecoder.getString("q6eb"),
				productName = StringDecoder.getString("q6eW"),
				productDescription = StringDecoder.getString("q6eF")
			)
		)
	}
}
