package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search

/** Default content type for grid items: every item has none. */
class LazyGridNullKey: (Any?) -> Nothing? {
    /**
     * Ignores its argument, so every item gets the same null result.
     */
    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
