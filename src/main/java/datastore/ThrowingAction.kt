/*
 * CorruptionHandler that rethrows the corruption exception unchanged, so it never yields
 * replacement data.
 */
package datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

class ThrowingAction<T> : CorruptionHandler<T> {
    override suspend fun handleCorruption(exception: CorruptionException): T {
        throw exception
    }
}
