package app.annotations.meta;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import app.qualifier.MetaInfo;
import app.qualifier.MetaMarker;
import app.qualifier.MetaTag;

/**
 * A runtime-retained marker annotation applicable to type
 * usage and type parameter contexts.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@MetaMarker
@MetaTag
@MetaInfo
public @interface TypeUseAnnotationB {

}
