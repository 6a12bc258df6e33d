package annotations

/**
 * Repeatable SOURCE annotation.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
@Repeatable
annotation class RepeatableAnnotation
