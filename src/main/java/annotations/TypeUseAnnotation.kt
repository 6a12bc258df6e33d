package annotations

/**
 * TYPE-targeted annotation.
 *
 * Does not carry arguments.
 */
@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.BINARY)
annotation class TypeUseAnnotation
