/*
 * Search-screen text values are decoded once, when the companion object loads, and sit beside
 * fixed numbers for the search field's scale and analytics debounce.
 */
package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search

import app.text.ObfuscatedStrings

class SearchConstants {
    companion object {
        @JvmField
        val CANCEL: String = ObfuscatedStrings.decode("q6Jg3")

        /** Accessibility label for the clear-search icon in the search field. */
        @JvmField
        val CONTENT_DESCRIPTION_CLEAR_SEARCH: String = ObfuscatedStrings.decode("q6JgE")

        @JvmField
        val NO_MATCH_FOUND: String = ObfuscatedStrings.decode("q6Jgo")

        @JvmField
        val CATALOG_ERROR_MESSAGE: String = ObfuscatedStrings.decode("q6Jgl")

        @JvmField
        val ORDERS: String = ObfuscatedStrings.decode("q6Jgg")

        @JvmField
        val SEND_GIFT: String = ObfuscatedStrings.decode("q6Jgf")

        @JvmField
        val RETRY: String = ObfuscatedStrings.decode("q6Jgm")

        @JvmField
        val SEARCH_BRANDS: String = ObfuscatedStrings.decode("q6JgQ")

        /** Search-field scale endpoints (full and shrunk size). */
        const val SEARCH_FIELD_FULL = 1f
        /**
         * Shrunk is 85% of full scale: a field 200 units wide is drawn 170 wide.
         */
        const val SEARCH_FIELD_SHRUNK = 0.85f

        /** Debounce for search analytics. */
        const val SEARCH_ANALYTICS_DEBOUNCE_MS = 500L
    }
}
