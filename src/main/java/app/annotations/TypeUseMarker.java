package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * TYPE_USE marker annotation.
 *
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target( { ElementType.TYPE, ElementType.TYPE_USE })
public @interface TypeUseMarker {
}
