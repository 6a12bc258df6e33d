/*
 * Custom Hilt component interface, meta-annotated with MetaQualifierD, with no members.
 */
package app.di.qualifier;

import app.di.meta.MetaQualifierD;

@MetaQualifierD
@dagger.hilt.DefineComponent
public interface QualifierDelta {
}
