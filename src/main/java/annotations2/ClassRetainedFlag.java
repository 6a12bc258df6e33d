/*
 * Element-free marker annotation kept in class files but not readable through reflection at run
 * time.
 */
package annotations2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface ClassRetainedFlag {
}
