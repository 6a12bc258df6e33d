/*
 * Merges collections into an insertion-ordered set, and filters a k_2 list into a g_2.
 */
package collections

import kotlin.reflect.jvm.internal.impl.resolve.scopes.k_2
import kotlin.reflect.jvm.internal.impl.utils.g_2

internal fun <T> Collection<T>?.mergeCollections(collection: Collection<T>): Collection<T>? {
    // An empty argument returns the receiver, even when the receiver is null.
    if (collection.isEmpty()) return this
    if (this == null) return collection

    return when (this) {
        is LinkedHashSet<T> -> {
            addAll(collection)
            this
        }
        else -> {
            val result = LinkedHashSet<T>(this)
            result.addAll(collection)
            result
        }
    }
}

internal fun ArrayList<k_2?>.filterNonNullAndNotDefault(): g_2<k_2> {
    val result = g_2<k_2>()
    for (element in this) {
        // Skips k_2.c_2.b by identity, not by equals.
        if (element != null && element !== k_2.c_2.b) {
            result.add(element)
        }
    }

    return result
}
