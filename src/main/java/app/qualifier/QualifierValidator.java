package app.qualifier;

import java.lang.annotation.Annotation;

/**
 * Type of the Provider classes nested in the qualifier meta-annotations; declares no members,
 * so a Provider needs no body.
 *
 * @param <A> the annotation the provider belongs to
 */
public interface QualifierValidator<A extends Annotation> {
}
