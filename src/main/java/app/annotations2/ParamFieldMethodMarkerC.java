package app.annotations2;

import app.annotation.AnnotationTypeMarker;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * A marker annotation type that can be applied to parameters, methods, and fields.
 */
@AnnotationTypeMarker
@Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
public @interface ParamFieldMethodMarkerC
{
}
