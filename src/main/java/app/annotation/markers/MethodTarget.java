/*
 * Documented marker for methods and constructors, kept at runtime and meta-annotated with
 * MetaTarget. Its Nested member repeats the same retention, targets, documentation and
 * meta-annotation as a separate type.
 */
package app.annotation.markers;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import app.annotation.meta.MetaTarget;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@MetaTarget
public @interface MethodTarget {
  @Documented
  @Retention(RetentionPolicy.RUNTIME)
  @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
  @MetaTarget
  @interface Nested {}
}
