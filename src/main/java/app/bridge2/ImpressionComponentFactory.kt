/*
 * Splits one ImpressionDependency into core, presenter, view and container dependency sets through
 * the mapper objects. It then passes all of them, plus the original, to v_2.
 */
package app.bridge2

import android.view.ViewGroup
import com.chartboost.sdk.impl.v_2

internal class ImpressionComponentFactory(
  private val sessionHolder: SessionHolder,
) : (ImpressionDependency, ViewGroup) -> v_2 {
  override fun invoke(
    impressionDependency: ImpressionDependency,
    viewGroup: ViewGroup,
  ): v_2 {
    val coreDependency = CoreDependencyMapper(impressionDependency)
    val presenterDependency = PresenterDependencyMapper(impressionDependency)
    val viewDependency = ViewDependencyMapper(impressionDependency)
    // Only the container mapper also receives the ViewGroup, so it is the one set tied to the host
    // view.
    val containerDependency = ContainerDependencyMapper(impressionDependency, viewGroup)

    return v_2(impressionDependency, coreDependency, presenterDependency, viewDependency, containerDependency)
  }
}
