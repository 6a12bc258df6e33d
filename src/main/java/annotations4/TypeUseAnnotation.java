/*
 * Declares a documented annotation, kept at runtime, that can be placed on type uses and type
 * parameters and carries MetaMarker.
 */
package annotations4;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import meta.MetaMarker;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({
        ElementType.TYPE_USE,
        ElementType.TYPE_PARAMETER,
})
@MetaMarker
public @interface TypeUseAnnotation
{
}
