/*
 * Annotation with no elements, allowed on type uses and type parameters, kept at runtime,
 * documented, and meta-annotated only with MetaMarker.
 */
package app.meta2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import app.annotation.MetaMarker;

@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@MetaMarker
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface TypeUseMarkerOne {}
