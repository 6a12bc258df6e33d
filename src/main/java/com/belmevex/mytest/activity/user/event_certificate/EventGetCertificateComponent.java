/*
 * A Hilt entry point installed in the activity component. InjectableActivity casts its generated
 * component to this type to call inject.
 */
package com.belmevex.mytest.activity.user.event_certificate;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = EventGetCertificateActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface EventGetCertificateComponent {
    void inject(EventGetCertificateActivity activity);
}
