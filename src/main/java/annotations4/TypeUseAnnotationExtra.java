/*
 * Declares a documented annotation, kept at runtime for reflection, that applies to type uses and
 * type parameters and carries MetaMarker, MetaInfo and MetaSource.
 */
package annotations4;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import meta.MetaInfo;
import meta.MetaMarker;
import meta.MetaSource;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({
        ElementType.TYPE_USE,
        ElementType.TYPE_PARAMETER,
})
@MetaMarker
@MetaInfo
@MetaSource
public @interface TypeUseAnnotationExtra
{
}
