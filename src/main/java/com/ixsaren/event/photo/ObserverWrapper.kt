package com.ixsaren.event.photo

import androidx.lifecycle.Observer

private class ObserverWrapper(private val function: (arg: Any?)->Unit): Observer<Any?> {

    override fun onChanged(arg: Any?) {

        function(arg)
    }

    // Two wrappers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {

        // Lambdas compare by identity, so removing an observer needs the same function instance
        // that was added.
        return other is ObserverWrapper && function == other.function
    }

    override fun hashCode(): Int {

        return function.hashCode()
    }
}
