/*
 * Hilt entry point installed in the activity component. Hilt's generated component implements it
 * and uses injectQuestionsAlphabetActivity to fill QuestionsAlphabetActivity's injected fields.
 */
package com.belmevex.mytest.activity.beginner;

import codegen.OriginatingMarker;
import entrypoint.EntryPointMarker;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@OriginatingMarker
@EntryPointMarker
public interface QuestionsAlphabetActivityInjector {
    void injectQuestionsAlphabetActivity(QuestionsAlphabetActivity activity);
}
