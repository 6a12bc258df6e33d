package annotations

/**
 * Class-targeted annotation.
 *
 * Only applicable to classes, not functions or properties.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class ClassAnnotation
