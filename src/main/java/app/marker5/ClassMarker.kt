package app.marker5

/**
 * Annotation which functions as a class-only marker.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class ClassMarker
