/*
 * Runtime marker for methods and constructors that may be written more than once on the same
 * element. The compiler gathers repeats into the nested container, whose value array holds them in
 * source order. Both types carry the same targets and meta-annotations.
 */
package app.meta3;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import meta.MetaInherited;
import meta.MetaMethod;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@MetaMethod
@MetaInherited
@Repeatable(RepeatableMethodMarker.RepeatableMethodMarkerContainer.class)
public @interface RepeatableMethodMarker {

    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
    @MetaMethod
    @MetaInherited
    @interface RepeatableMethodMarkerContainer {
        // The Java repeatable rules require this exact element name and array type.
        RepeatableMethodMarker[] value();
    }
}
