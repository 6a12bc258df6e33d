package com.belmevex.mytest.activity.theory.game;

import inject.ActivityMembersInjector;

/**
 * An empty class, typed to GameTheoryV2Activity only through ActivityMembersInjector.
 */
@dagger.internal.e_2
@dagger.internal.r_2
public final class GameTheoryV2MembersInjector implements ActivityMembersInjector<GameTheoryV2Activity> {
}
