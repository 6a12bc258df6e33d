/*
 * Custom Hilt component interface, meta-annotated with MetaQualifierB, with no members.
 */
package app.di.qualifier;

import app.di.meta.MetaQualifierB;

@MetaQualifierB
@dagger.hilt.DefineComponent
public interface QualifierAlpha {
}
