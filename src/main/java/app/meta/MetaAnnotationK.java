/*
 * Documented annotation without members, kept at runtime and itself marked with MetaAnnotationH
 * and QualifierDefault.
 */
package app.meta;

import app.qualifier.QualifierDefault;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@MetaAnnotationH
@QualifierDefault
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface MetaAnnotationK {

}
