/*
 * Keeps an InputSource wrapping the initial code in sourceState, and currentSource reads it back
 * as the Int; onSourceChanged is only stored.
 */
package app.input

import androidx.compose.runtime.internal.O_2
import androidx.compose.runtime.q3_2
import function.SourceChangeCallback
import kotlin.jvm.internal.SourceDebugExtension

@O_2
@SourceDebugExtension([])
internal class InputSourceState(
    initialSource: Int,
    val onSourceChanged: SourceChangeCallback
) : LevelActivityBase {

    val sourceState = q3_2.e(InputSource(initialSource))

    override fun currentSource(): Int = sourceState.value.value
}
