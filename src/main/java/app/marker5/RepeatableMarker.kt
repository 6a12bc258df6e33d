package app.marker5

/**
 * Repeatable source-only class marker.
 */
@Repeatable
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS)
annotation class RepeatableMarker
