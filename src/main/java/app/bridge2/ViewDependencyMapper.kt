package app.bridge2

/** Extracts the view dependency set from an impression dependency. */
internal object ViewDependencyMapper : (ImpressionDependency) -> ViewDependency {
  /**
   * Copies four fields in the order the v0_2 constructor expects, and nothing is transformed.
   */
  override fun invoke(impressionDependency: ImpressionDependency): ViewDependency =
    com.chartboost.sdk.impl.v0_2(
      impressionDependency.adUnitLoader,
      impressionDependency.adType,
      impressionDependency.viewFactory,
      impressionDependency.impressionInterface,
    )
}
