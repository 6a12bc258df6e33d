package lookup

import kotlin.reflect.jvm.internal.impl.descriptors.Q_2
import kotlin.reflect.jvm.internal.impl.descriptors.e_2
import kotlin.reflect.jvm.internal.impl.name.Name
import tracking.LevelActivityBase
import tracking.LookupTracker

/**
 * Takes the same parameters as recordPackageLookup but never reads any of them, so calling it has
 * no effect.
 */
fun LookupTracker.DoNothing.recordClassLookup(from: LevelActivityBase, scopeOwner: e_2, name: Name) {
    // This tracker records nothing.
}

fun LookupTracker.DoNothing.recordPackageLookup(from: LevelActivityBase, scopeOwner: Q_2, name: Name) {
    // Both names are resolved, but this tracker records nothing.
    scopeOwner.c().b()
    name.asString()
}
