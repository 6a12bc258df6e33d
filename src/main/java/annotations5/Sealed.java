/*
 * Documented marker kept at run time whose target list is empty, so it annotates no declaration
 * directly; it carries five meta-annotations.
 */
package annotations5;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import meta.MetaBadge;
import meta.MetaInfo;
import meta.MetaMarker;
import meta.MetaSource;
import meta.MetaTag;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({})
@MetaBadge
@MetaMarker
@MetaTag
@MetaInfo
@MetaSource
public @interface Sealed {
}
