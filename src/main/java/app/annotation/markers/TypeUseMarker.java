/*
 * Documented marker for type uses and type parameters, kept at runtime; it carries both MetaMarker
 * and MetaInfo and declares no elements.
 */
package app.annotation.markers;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import app.annotation.meta.MetaInfo;
import app.annotation.meta.MetaMarker;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@MetaMarker
@MetaInfo
public @interface TypeUseMarker {}
