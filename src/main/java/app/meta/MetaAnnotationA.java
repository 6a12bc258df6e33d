/*
 * Documented annotation without members, kept at runtime and itself marked with MetaAnnotationG
 * and QualifierAlias.
 */
package app.meta;

import app.qualifier.QualifierAlias;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@MetaAnnotationG
@Documented
@Retention(RetentionPolicy.RUNTIME)
@QualifierAlias
public @interface MetaAnnotationA {

}
