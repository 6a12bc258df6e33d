/*
 * Documented, runtime-retained annotation with no elements, itself marked with
 * AnnotationTypeMarker.
 */
package app.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@AnnotationTypeMarker
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ScopedAnnotation{
}
