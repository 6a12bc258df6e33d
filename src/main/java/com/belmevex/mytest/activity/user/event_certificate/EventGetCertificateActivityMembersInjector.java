package com.belmevex.mytest.activity.user.event_certificate;

import dagger.internal.QualifierMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
public final class EventGetCertificateActivityMembersInjector implements dagger.MembersInjector<EventGetCertificateActivity> {
}
