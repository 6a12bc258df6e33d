/*
 * Custom Hilt component interface, meta-annotated with MetaQualifierE, with no members.
 */
package app.di.qualifier;

import app.di.meta.MetaQualifierE;

@MetaQualifierE
@dagger.hilt.DefineComponent
public interface QualifierZeta {
}
