package com.ixsaren.event.session_poll.fragments

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

// Wraps a function as an Observer; two adapters are equal when they wrap the same function.
private class ObserverFunctionAdapter(private val function: (t: Any?) -> Unit):
        Observer<Any?>, FunctionAdapter {

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    /**
     * Equality follows the wrapped function, so removing an observer with a new adapter around the
     * same function still matches.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Hashes the same delegate that equals compares, keeping equal adapters in the same hash
     * bucket.
     */
    override fun hashCode() = functionDelegate.hashCode()
}
