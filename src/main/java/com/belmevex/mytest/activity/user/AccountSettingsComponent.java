/*
 * Hilt entry point installed in the activity component, through which AccountSettingsActivity
 * receives its injected members.
 */
package com.belmevex.mytest.activity.user;

import codegen.OriginMarker;
import generated.GeneratedEntry;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@OriginMarker
@GeneratedEntry
public interface AccountSettingsComponent {

    void inject(AccountSettingsActivity accountSettingsActivity);

}
