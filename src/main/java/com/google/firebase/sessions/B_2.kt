/*
 * Writes b into the given preferences under the key w_2.c_2.a, replacing any earlier value.
 */
package com.google.firebase.sessions

import androidx.datastore.preferences.core.MutablePreferences

internal class B_2(val b: String) {
     suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[w_2.c_2.a] = b
    }
}
