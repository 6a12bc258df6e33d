/*
 * Documented annotation kept at runtime and marked with QualifierType; its nested Provider
 * implements QualifierValidator for it and declares no members of its own.
 */
package app.meta;

import app.qualifier.QualifierType;
import app.qualifier.QualifierValidator;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@QualifierType
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface MetaAnnotationF {

    class Provider implements QualifierValidator<MetaAnnotationF> {

    }
}
