package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A second marker annotation that can be used on only TYPE_USE.
 *
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target( { ElementType.TYPE_USE })
public @interface TypeUseSecondMarker {
}
