/*
 * Documented marker for type uses and type parameters, kept at run time and meta-annotated with
 * MetaMarker, MetaTypeParam, MetaTag and MetaInfo; it declares no elements.
 */
package annotations5;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import meta.MetaInfo;
import meta.MetaMarker;
import meta.MetaTag;
import meta.MetaTypeParam;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@MetaMarker
@MetaTypeParam
@MetaTag
@MetaInfo
public @interface Annotated {
}
