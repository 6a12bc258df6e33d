/*
 * Marker annotation for classes and functions, retained in bytecode and visible through
 * reflection.
 */
package annotations.meta

@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class RuntimeTypeAnnotation
