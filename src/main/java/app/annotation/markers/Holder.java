/*
 * Documented marker for methods and constructors, kept at runtime and carrying MetaCore and
 * MetaTypeUse. Its Nested member keeps the same retention, targets and MetaTypeUse but omits
 * @Documented and MetaCore.
 */
package app.annotation.markers;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import app.annotation.meta.MetaCore;
import app.annotation.meta.MetaTypeUse;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@MetaTypeUse
@MetaCore
public @interface Holder {
  @Retention(RetentionPolicy.RUNTIME)
  @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
  @MetaTypeUse
  @interface Nested {}
}
