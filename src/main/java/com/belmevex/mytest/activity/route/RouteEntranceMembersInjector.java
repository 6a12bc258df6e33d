package com.belmevex.mytest.activity.route;

import U8.g_2;

import dagger.internal.r_2;

@dagger.internal.e_2
@r_2
public final class RouteEntranceMembersInjector implements g_2<RouteEntranceActivity> {}
