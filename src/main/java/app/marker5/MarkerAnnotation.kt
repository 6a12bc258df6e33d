package app.marker5

/**
 * Source-only marker annotation with no applicable targets.
 */
@Retention(AnnotationRetention.SOURCE)
@Target()
annotation class MarkerAnnotation
