package com.belmevex.mytest.activity.user.event_certificate;

@dagger.hilt.e_2
@e9.a_2
@g9.e_2
public interface EventGetCertificateComponent {
    void inject(EventGetCertificateActivity activity);
}
