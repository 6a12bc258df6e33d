package meta;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marker annotation without members; it carries no behaviour of its own.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface MetaWrapper {
}
