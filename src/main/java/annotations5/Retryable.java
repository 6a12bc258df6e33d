/*
 * Documented annotation for methods and constructors, kept at run time, that may be written
 * several times on one element; the compiler gathers the repeats into RetryableContainer.
 */
package annotations5;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import meta.MetaMethod;
import meta.MetaRetry;

@Documented
@Repeatable(Retryable.RetryableContainer.class)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@MetaRetry
@MetaMethod
public @interface Retryable {

    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
    @MetaRetry
    @MetaMethod
    public @interface RetryableContainer {
        // Holds the repeated Retryable uses; its retention and targets match Retryable so the
        // container fits every place Retryable does.
        Retryable[] value();
    }
}
