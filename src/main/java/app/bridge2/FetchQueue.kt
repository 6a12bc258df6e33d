/*
 * Reads the component's state reference, casts the held value to f0_2 and returns its q; any other
 * type throws ClassCastException.
 */
package app.bridge2

import com.chartboost.sdk.impl.f0_2

internal class FetchQueue(private val lazyProvider: kotlin.Lazy<Component>) : Function0<Any?> {
    override fun invoke(): Any? {
        return (lazyProvider.value.stateReference().get() as f0_2).q
    }
}
