/*
 * Runtime-retained, member-less marker allowed on any type use and type parameter; it is itself
 * annotated with MetaWrapper and listed in Javadoc.
 */
package app.meta3;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import meta.MetaWrapper;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@MetaWrapper
public @interface TypeUseWrapperMarker {}
