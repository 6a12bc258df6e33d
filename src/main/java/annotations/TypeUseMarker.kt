package annotations

/**
 * TYPE-targeted source-only annotation.
 */
@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.SOURCE)
annotation class TypeUseMarker
