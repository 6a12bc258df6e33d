package app.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Holds a nested type-only marker annotation.
 *
 */
public final class TypeOnlyAnnotations {

    /**
     * A simple annotation with TYPE target and CLASS retention.
     *
     */
	@Retention(RetentionPolicy.CLASS)
	@Target(ElementType.TYPE)
    public @interface TypeOnlyMarker {
    }
}
