/*
 * Annotation with no elements, allowed on type uses and type parameters, kept at runtime for
 * reflection, documented, and meta-annotated with MetaMarker, MetaSource and MetaInfo.
 */
package app.meta2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import app.annotation.MetaInfo;
import app.annotation.MetaMarker;
import app.annotation.MetaSource;

@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@MetaMarker
@MetaSource
@MetaInfo
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface TypeUseMarkerFour {}
