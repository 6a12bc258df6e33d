/*
 * Evaluates q_2 values once when the companion is initialised. It also declares a Source whose
 * reads always fail and an empty nested class.
 */
package cache

import okio.Buffer
import okio.Source
import okio.Timeout
import okio.q_2

class CacheJournal {
    companion object {
        init {
            // Values are computed and discarded.
            q_2.d
            q_2.a_2.c("OkHttp cache v1\n")
            q_2.a_2.c("OkHttp DIRTY :(\n")
        }
    }

    /**
     * Being inner, each instance needs an enclosing CacheJournal. Its timeout is null and close
     * does nothing.
     */
    inner class NullSource : Source {
        override fun timeout(): Timeout? {
            return null
        }

        override fun read(sink: Buffer, byteCount: Long): Long {
            throw IllegalStateException("Check failed.")
        }

        override fun close() {
        }
    }

    class Empty
}
