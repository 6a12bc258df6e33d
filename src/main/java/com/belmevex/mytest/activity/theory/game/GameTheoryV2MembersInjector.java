package com.belmevex.mytest.activity.theory.game;

import inject.ActivityMembersInjector;

/**
 * An empty class, typed to GameTheoryV2Activity only through ActivityMembersInjector.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class GameTheoryV2MembersInjector implements ActivityMembersInjector<GameTheoryV2Activity> {
}
