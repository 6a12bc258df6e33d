package com.belmevex.mytest.activity.route;

import dagger.MembersInjector;

import dagger.internal.QualifierMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
public final class RouteEntranceMembersInjector implements MembersInjector<RouteEntranceActivity> {}
