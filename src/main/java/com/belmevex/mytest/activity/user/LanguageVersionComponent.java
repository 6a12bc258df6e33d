/*
 * Hilt entry point in the activity component; calling inject fills the @Inject fields of a
 * LanguageVersionActivity.
 */
package com.belmevex.mytest.activity.user;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = LanguageVersionActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface LanguageVersionComponent {
    void inject(LanguageVersionActivity activity);
}
