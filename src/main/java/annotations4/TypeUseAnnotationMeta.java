/*
 * Declares a documented annotation, kept at runtime, for type uses and type parameters, carrying
 * MetaMarker, MetaFlag and MetaTag as meta-annotations.
 */
package annotations4;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import meta.MetaFlag;
import meta.MetaMarker;
import meta.MetaTag;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({
        ElementType.TYPE_USE,
        ElementType.TYPE_PARAMETER,
})
@MetaMarker
@MetaFlag
@MetaTag
public @interface TypeUseAnnotationMeta
{
}
