/*
 * Member-less marker that is discarded after compiling; its empty target list forbids writing it
 * on any declaration or type.
 */
package app.meta3;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import meta.MetaMarker;

@Documented
@Retention(RetentionPolicy.SOURCE)
@Target({})
@MetaMarker
public @interface SourceOnlyMarkerK {}
