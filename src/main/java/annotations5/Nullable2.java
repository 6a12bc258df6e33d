/*
 * Documented marker for type uses only, not type parameters, kept at run time, carrying MetaMarker
 * and MetaFlag with no elements.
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
@Target(ElementType.TYPE_USE)
@MetaMarker
@MetaFlag
public @interface Nullable2 {
}
