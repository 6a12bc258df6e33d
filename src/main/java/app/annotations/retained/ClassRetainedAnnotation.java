package app.annotations.retained;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A marker annotation retained only in the compiled class file, not at runtime.
 */
@Retention(RetentionPolicy.CLASS)
public @interface ClassRetainedAnnotation
{
}
