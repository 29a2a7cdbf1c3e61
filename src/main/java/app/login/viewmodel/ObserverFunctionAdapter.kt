/*
 * Adapts a one-argument function into a LiveData Observer that passes each changed value to it.
 */
package app.login.viewmodel

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter
import lib.util.EqualityUtil

private class ObserverFunctionAdapter(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two adapters are equal when their wrapped functions are equal, so separate adapters around
     * one function count as the same observer; hashCode uses that same function to stay
     * consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return EqualityUtil.safeEquals(functionDelegate, other.functionDelegate)
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
