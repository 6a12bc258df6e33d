/*
 * Models a dotted metadata version as a BinaryVersion and reads one from a stream as a count
 * followed by that many ints.
 */
package metadata

import java.io.DataInputStream
import java.io.InputStream
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion

class MetadataVersion(vararg numbers: Int) : BinaryVersion(*numbers) {

    companion object {
        @JvmField
        val currentVersion = MetadataVersion(1, 0, 7)

        init {
            // Built without numbers; the instance is not kept.
            MetadataVersion()
        }
    }

    object MetadataVersionReader {
        fun read(input: InputStream): MetadataVersion {
            val data = DataInputStream(input)
            // DataInputStream reads big-endian ints: 3,1,0,7 gives 1.0.7; a count of zero or less
            // gives no numbers; a short stream throws EOFException.
            val array = (1..data.readInt()).map { data.readInt() }.toIntArray()
            val version = MetadataVersion(*array)
            return version
        }
    }
}
