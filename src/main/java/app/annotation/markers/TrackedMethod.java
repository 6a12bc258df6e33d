/*
 * Documented marker for methods and constructors, kept at runtime and carrying both MetaCore and
 * MetaExtra; it declares no elements, so it is applied bare.
 */
package app.annotation.markers;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import app.annotation.meta.MetaCore;
import app.annotation.meta.MetaExtra;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@MetaCore
@MetaExtra
public @interface TrackedMethod {}
