/*
 * Documented marker for type uses and type parameters, kept at runtime, meta-annotated with
 * MetaLegacy and declaring no elements.
 */
package app.annotation.markers;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import app.annotation.meta.MetaLegacy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@MetaLegacy
public @interface TypeUseLegacy {}
