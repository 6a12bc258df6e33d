package app.annotations.meta;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import app.qualifier.MetaMarker;
import app.qualifier.MetaTag;

/**
 * A runtime-retained marker annotation that can be applied to types and type parameters.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@MetaMarker
@MetaTag
public @interface TypeUseAnnotationE {

}
