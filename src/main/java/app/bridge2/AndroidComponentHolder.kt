package app.bridge2

/** Holds the Android component and provides delegates for injected components. */
internal class AndroidComponentHolder(
  val androidComponent: Owner,
) {
  /**
   * Built on first access, so it reads the main handler only after androidComponent exists.
   */
  private val componentFactoryLazy by lazy(ComponentFactory4(this))
}
