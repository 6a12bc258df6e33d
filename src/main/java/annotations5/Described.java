/*
 * Documented marker for type uses and type parameters, kept at run time, carrying MetaMarker and
 * MetaFlag and declaring no elements.
 */
package annotations5;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import meta.MetaFlag;
import meta.MetaMarker;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@MetaMarker
@MetaFlag
public @interface Described {
}
