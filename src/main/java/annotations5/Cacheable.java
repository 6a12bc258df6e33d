/*
 * Documented annotation for methods and constructors, kept at run time, that may be written
 * several times on one element; the compiler gathers the repeats into CacheableContainer.
 */
package annotations5;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import meta.MetaMethod;
import meta.MetaRepeat;

@Documented
@Repeatable(Cacheable.CacheableContainer.class)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@MetaMethod
@MetaRepeat
public @interface Cacheable {

    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
    @MetaMethod
    @MetaRepeat
    public @interface CacheableContainer {
        // Holds the repeated Cacheable uses; its retention and targets match Cacheable so the
        // container fits every place Cacheable does.
        Cacheable[] value();
    }
}
