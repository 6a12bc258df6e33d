/*
 * Builds a new n_2 from the owner's mainHandler each time it is invoked.
 */
package app.bridge2

internal class ComponentFactory4(
  private val holder: AndroidComponentHolder,
) : () -> com.chartboost.sdk.impl.n_2 {
  override fun invoke(): com.chartboost.sdk.impl.n_2 =
    com.chartboost.sdk.impl.n_2(holder.androidComponent.mainHandler)
}
