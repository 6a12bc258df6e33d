/*
 * The two nested markers differ only in name and carry no members, so only their presence matters.
 */
package app.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Holds marker annotations for methods, constructors and parameters, with CLASS retention.
 *
 */
public final class ParameterAnnotations {

    /**
     * CLASS retention writes it into the class file, but it cannot be read by reflection at
     * runtime.
     */
    @Retention(RetentionPolicy.CLASS)
    @Target( { ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.PARAMETER })
    public @interface MethodParameterMarker {}

    /**
     * Targets match MethodParameterMarker, including plain methods.
     */
    @Retention(RetentionPolicy.CLASS)
    @Target( { ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.PARAMETER })
    public @interface ConstructorParameterMarker {}
}
