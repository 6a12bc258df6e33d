/*
 * Documented marker kept at run time whose target list is empty, so it cannot be written on any
 * declaration directly.
 */
package annotations5;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import meta.MetaMarker;
import meta.MetaSource;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({})
@MetaMarker
@MetaSource
public @interface Deprecated {
}
