package com.belmevex.mytest.activity.user.event_certificate;

import dagger.internal.r_2;

@dagger.internal.e_2
@r_2
public final class EventGetCertificateActivityMembersInjector implements U8.g_2<EventGetCertificateActivity> {
}
