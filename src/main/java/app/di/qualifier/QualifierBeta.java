/*
 * Custom Hilt component interface, meta-annotated with MetaQualifierA, with no members.
 */
package app.di.qualifier;

import app.di.meta.MetaQualifierA;

@MetaQualifierA
@dagger.hilt.DefineComponent
public interface QualifierBeta {
}
