/*
 * Documented, runtime-retained annotation with no elements, itself marked with QualifierMarker.
 */
package app.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@QualifierMarker
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface SingletonAnnotation{
}
