/*
 * Documented annotation without members, kept at runtime and itself marked with QualifierType.
 */
package app.meta;

import app.qualifier.QualifierType;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@QualifierType
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface MetaAnnotationL {

}
