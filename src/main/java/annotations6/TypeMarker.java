/*
 * Member-less marker for types, kept at runtime, enclosing two runtime marker annotations meant
 * for methods.
 */
package annotations6;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface TypeMarker {

    /**
     * Annotation types nested in an annotation are implicitly public and static, so code refers to
     * this one as TypeMarker.MethodMarker.
     */
    @Target(ElementType.METHOD)
    @Retention(RetentionPolicy.RUNTIME)
    @interface MethodMarker {}

    @Target(ElementType.METHOD)
    @Retention(RetentionPolicy.RUNTIME)
    @interface MethodTag {}
}
