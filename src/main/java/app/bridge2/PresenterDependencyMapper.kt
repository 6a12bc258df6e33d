/*
 * Builds a new R0_2 from nine fields of an ImpressionDependency, passed positionally in the order
 * the constructor takes them, and returns it as the PresenterDependency.
 */
package app.bridge2

/** Extracts the presenter dependency set from an impression dependency. */
internal object PresenterDependencyMapper : (ImpressionDependency) -> PresenterDependency {
  override fun invoke(impressionDependency: ImpressionDependency): PresenterDependency =
    com.chartboost.sdk.impl.R0_2(
      impressionDependency.adUnitLoader,
      impressionDependency.location,
      impressionDependency.adType,
      impressionDependency.impressionInterface,
      impressionDependency.impressionCallback,
      impressionDependency.urlResolver,
      impressionDependency.templateLoader,
      impressionDependency.adsCache,
      impressionDependency.openMeasurement,
    )
}
