/*
 * Helper for direct float buffers in native byte order, sized by a count of floats.
 */
package buffers

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

object BufferUtils {

    /**
     * Uses four bytes per float, so a size of 10 gives 40 bytes and a view of 10 floats.
     */
    @JvmStatic
    fun allocateFloatBuffer(size: Int): FloatBuffer = ByteBuffer.allocateDirect(size * 4)
        .order(ByteOrder.nativeOrder())
        .run {
            limit(capacity())
            asFloatBuffer()
        }
}
