/*
 * Argument-free annotation for classes and functions, kept at runtime for reflection.
 */
package annotations.meta

@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class RuntimeMethodAnnotation
