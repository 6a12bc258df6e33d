/*
 * Marker annotation with no members, usable only on other annotation types and kept at runtime for
 * reflection.
 */
package annotations6;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.ANNOTATION_TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface AnnotationTypeMarker {}
