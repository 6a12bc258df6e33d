/*
 * On its first lifecycle event, makes the activity ensure its view model store, then unregisters
 * itself so this happens once per registration.
 */
package androidx.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class OnBackPressedLifecycleObserver(val owner: ComponentActivity) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        owner.ensureViewModelStore()
        owner.lifecycle.removeObserver(this)
    }
}
