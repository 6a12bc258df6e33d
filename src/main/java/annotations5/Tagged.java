/*
 * Documented marker for type uses and type parameters, kept at run time, with no elements and only
 * MetaMarker as meta-annotation.
 */
package annotations5;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import meta.MetaMarker;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@MetaMarker
public @interface Tagged {
}
