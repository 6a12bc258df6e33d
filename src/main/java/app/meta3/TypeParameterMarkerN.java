/*
 * Runtime-retained, member-less marker that may annotate type parameters and any use of a type; it
 * carries MetaMarker and is listed in Javadoc.
 */
package app.meta3;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import meta.MetaMarker;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_PARAMETER, ElementType.TYPE_USE})
@MetaMarker
public @interface TypeParameterMarkerN {}
