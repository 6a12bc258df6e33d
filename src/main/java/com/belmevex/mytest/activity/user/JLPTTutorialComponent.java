/*
 * Hilt entry point in the activity component; calling inject fills the @Inject fields of a
 * JLPTTutorialActivity.
 */
package com.belmevex.mytest.activity.user;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = JLPTTutorialActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface JLPTTutorialComponent {
    void inject(JLPTTutorialActivity activity);
}
