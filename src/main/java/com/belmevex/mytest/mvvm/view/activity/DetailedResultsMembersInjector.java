package com.belmevex.mytest.mvvm.view.activity;

import dagger.internal.QualifierMetadata;

/**
 * Declares no members; its only content is the type it implements for DetailedResultsActivity.
 */
@dagger.internal.DaggerGenerated
@QualifierMetadata
public final class DetailedResultsMembersInjector implements dagger.MembersInjector<DetailedResultsActivity> {
}
