/*
 * Custom Hilt component interface, meta-annotated with MetaQualifierC, with no members.
 */
package app.di.qualifier;

import app.di.meta.MetaQualifierC;

@MetaQualifierC
@dagger.hilt.DefineComponent
public interface QualifierGamma {
}
