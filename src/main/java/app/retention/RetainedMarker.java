/*
 * Member-less marker written into class files but not readable through runtime reflection.
 */
package app.retention;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface RetainedMarker {
}
