/*
 * Each invoke returns a new com.chartboost.sdk.impl.U_2 instance.
 */
package app.bridge2

class UnitFactory : () -> Any {
    override fun invoke(): Any = com.chartboost.sdk.impl.U_2()
    companion object {
        @JvmField
        val UNIT_FACTORY = UnitFactory()
    }
}
