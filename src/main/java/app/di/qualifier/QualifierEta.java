/*
 * Custom Hilt component interface, meta-annotated with MetaQualifierF, with no members.
 */
package app.di.qualifier;

import app.di.meta.MetaQualifierF;

@MetaQualifierF
@dagger.hilt.DefineComponent
public interface QualifierEta {
}
