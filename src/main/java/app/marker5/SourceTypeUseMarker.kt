package app.marker5

/**
 * Annotation which functions as a source-only type use marker.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE)
annotation class SourceTypeUseMarker
