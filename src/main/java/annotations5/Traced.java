/*
 * Documented marker for type uses and type parameters, kept at run time, carrying MetaBadge,
 * MetaMarker, MetaFlag and MetaTag, with no elements.
 */
package annotations5;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import meta.MetaBadge;
import meta.MetaFlag;
import meta.MetaMarker;
import meta.MetaTag;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@MetaBadge
@MetaMarker
@MetaFlag
@MetaTag
public @interface Traced {
}
