/*
 * Adapts a plain function into a DataStore CorruptionHandler, whose replacement data is whatever
 * the function builds from the exception.
 */
package datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

class FunctionDataSource<T>(
    private val produceNewData: (CorruptionException) -> T
) : CorruptionHandler<T> {
    override suspend fun handleCorruption(exception: CorruptionException): T {
        return produceNewData.invoke(exception)
    }
}
