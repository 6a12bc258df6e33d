/*
 * Documented annotation kept at runtime, marked with MetaAnnotationO and QualifierAlias; its
 * nested Provider implements QualifierValidator for it and declares no members of its own.
 */
package app.meta;

import app.qualifier.QualifierAlias;
import app.qualifier.QualifierValidator;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@MetaAnnotationO
@Documented
@Retention(RetentionPolicy.RUNTIME)
@QualifierAlias
public @interface MetaAnnotationM {

    class Provider implements QualifierValidator<MetaAnnotationM> {

    }
}
