package app.marker5

/**
 * Annotation which functions as a type use marker.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.TYPE)
annotation class TypeUseMarker
