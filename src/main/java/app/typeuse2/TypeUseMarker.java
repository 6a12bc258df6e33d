/*
 * Source-only marker, dropped by the compiler, allowed on any type use and type parameter; it is
 * itself annotated with MetaMarker, MetaInfo and MetaSource.
 */
package app.typeuse2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import meta.MetaInfo;
import meta.MetaMarker;
import meta.MetaSource;

@Documented
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@MetaMarker
@MetaInfo
@MetaSource
public @interface TypeUseMarker {
}
