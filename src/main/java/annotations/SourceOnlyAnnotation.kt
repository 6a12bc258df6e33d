package annotations

/**
 * SOURCE retention annotation.
 *
 * This annotation is discarded by the compiler and NOT present
 * in runtime reflection or bytecode.
 */
@Target(AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.SOURCE)
annotation class SourceOnlyAnnotation
