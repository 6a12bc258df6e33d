package app.annotations.meta;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import app.qualifier.MetaBadge;
import app.qualifier.MetaFlag;
import app.qualifier.MetaMarker;

/**
 * A runtime-retained annotation type that can be applied to type uses and type parameters.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@MetaBadge
@MetaMarker
@MetaFlag
public @interface TypeUseAnnotationA {

}
