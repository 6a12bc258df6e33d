package com.belmevex.mytest.mvvm.view.activity;

import dagger.internal.r_2;

/**
 * Declares no members; its only content is the type it implements for DetailedResultsActivity.
 */
@dagger.internal.e_2
@r_2
public final class DetailedResultsMembersInjector implements U8.g_2<DetailedResultsActivity> {
}
