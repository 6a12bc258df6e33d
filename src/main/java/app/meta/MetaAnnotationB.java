/*
 * Documented annotation without members, kept at runtime and itself marked with MetaAnnotationF
 * and QualifierAlias.
 */
package app.meta;

import app.qualifier.QualifierAlias;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@MetaAnnotationF
@Documented
@Retention(RetentionPolicy.RUNTIME)
@QualifierAlias
public @interface MetaAnnotationB {

}
