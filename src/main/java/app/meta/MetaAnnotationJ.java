/*
 * Documented annotation without members, kept at runtime and itself marked with MetaAnnotationG
 * and QualifierDefault.
 */
package app.meta;

import app.qualifier.QualifierDefault;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@MetaAnnotationG
@QualifierDefault
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface MetaAnnotationJ {

}
