/*
 * Item function that ignores its argument and always returns null.
 */
package app.ui.transactions

object NullItemLambda : (Any?) -> Nothing? {

    override fun invoke(item: Any?): Nothing? = null

}
