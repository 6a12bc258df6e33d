/*
 * Creates a p0_2 from the owner's store source on each call.
 */
package app.bridge2

import com.chartboost.sdk.impl.p0_2

class StoreFactory(private val owner: Owner) : () -> Any {
    override fun invoke(): Any = p0_2(owner.storeSource())
}
