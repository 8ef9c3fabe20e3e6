/*
 * Wraps a lambda as a LiveData Observer that forwards each change to it, identifying the adapter
 * by that lambda.
 */
package com.ixsaren.agenda.activities

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverAdapter(private val function: (t: Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) = this.function.invoke(t)

    /**
     * Equal only to observers that are also FunctionAdapters wrapping an equal function delegate;
     * hashCode matches this.
     */
    override fun equals(other: Any?): Boolean =
        (other is Observer<*> && (other as? FunctionAdapter) != null) &&
                this.getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = this.getFunctionDelegate().hashCode()
}
