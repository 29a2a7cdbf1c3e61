/*
 * Adapts a one-argument lambda into a LiveData Observer whose equality and hash follow the wrapped
 * lambda, so two adapters around the same lambda match.
 */
package io.hexutil

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

private class ObserverFunctionAdapter(private val function: (Any?) -> Unit) :
        androidx.lifecycle.Observer<Any?>, FunctionAdapter {
    override fun onChanged(o: Any?) = function(o)

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Matches any observer adapter that has the same delegate.
     */
    override fun equals(other: Any?) =
            other is androidx.lifecycle.Observer<*> &&
                    other is FunctionAdapter &&
                    functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()
}
