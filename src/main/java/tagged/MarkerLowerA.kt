/*
 * Declares a memberless class annotated with ClassMarker and an empty SourceDebugExtension.
 */
package tagged

import annotations.ClassMarker
import kotlin.jvm.internal.SourceDebugExtension

@ClassMarker
@SourceDebugExtension([])
class MarkerLowerA
