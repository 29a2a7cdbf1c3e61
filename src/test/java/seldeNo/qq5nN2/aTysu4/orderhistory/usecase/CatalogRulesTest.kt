package seldeNo.qq5nN2.aTysu4.orderhistory.usecase

import app.offers.AmountConfig
import app.offers.Catalog
import app.offers.Product
import app.offers.ProductImage
import org.junit.Assert.assertEquals
import org.junit.Test

/** The rules the catalogue rests on: which products are kept across pages, and the amounts offered. */
class CatalogRulesTest {
    private fun product(code: String, min: Int, max: Int) =
        Product(code, code, "USD", AmountConfig(null, true, max, min), ProductImage(""), null, null, null)

    @Test
    fun pagesKeepPricedProductsReplaceOnTheFirstPageAndMergeByCodeAfter() {
        val store = ProductListStore()
        store(Catalog(1, 2, listOf(product("A", 10, 100), product("FREE", 0, 0), product("B", 5, 50))), true)
        assertEquals(listOf("A", "B"), store.accumulatedProducts.value.map { it.productCode })

        store(Catalog(2, 2, listOf(product("B", 6, 60), product("C", 1, 2))), false)
        assertEquals(listOf("A", "B", "C"), store.accumulatedProducts.value.map { it.productCode })
        assertEquals(60, store.accumulatedProducts.value[1].pricing.maxAmount)

        store(null, true)
        assertEquals(3, store.accumulatedProducts.value.size)
        store(Catalog(1, 1, emptyList()), true)
        assertEquals(emptyList<Product>(), store.accumulatedProducts.value)
    }

    @Test
    fun amountChoicesFollowTheCardsBounds() {
        val sizes = PageSizeCalculator()
        assertEquals(listOf(25), sizes(25, 25))
        assertEquals(listOf(10, 100, 250), sizes(10, 250))
        assertEquals(listOf(50, 100, 250), sizes(20, 300))
        // The middle choice lies about halfway, a multiple of 5 above the minimum, and is dropped when it repeats a bound.
        assertEquals(listOf(20, 40, 60), sizes(20, 60))
        assertEquals(listOf(20, 24), sizes(20, 24))
    }
}
