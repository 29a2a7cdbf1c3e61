/*
 * Supplies an empty array with one slot per flow.
 */
package app.login.viewmodel

import kotlinx.coroutines.flow.Flow

class CombineValuesFactory(private val flows: Array<out Flow<*>>) : () -> Array<Any?> {
    override fun invoke(): Array<Any?> = arrayOfNulls(flows.size)
}
