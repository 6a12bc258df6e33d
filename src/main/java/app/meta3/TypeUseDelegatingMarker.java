/*
 * Runtime-retained, member-less marker allowed on type parameters and any type use; it is itself
 * annotated with MetaMarker, MetaFlag and MetaSource, and is listed in Javadoc.
 */
package app.meta3;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import meta.MetaFlag;
import meta.MetaMarker;
import meta.MetaSource;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@MetaMarker
@MetaFlag
@MetaSource
public @interface TypeUseDelegatingMarker {}
