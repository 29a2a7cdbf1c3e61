package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search

/** Default content type for list items: every item has none. */
class LazyListNullKey: (Any?) -> Nothing? {
    /**
     * Ignores its argument, so every item gets the same null result.
     */
    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
