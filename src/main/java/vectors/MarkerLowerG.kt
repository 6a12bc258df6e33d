/*
 * Declares a memberless class carrying only an empty SourceDebugExtension annotation.
 */
package vectors

import kotlin.jvm.internal.SourceDebugExtension

@SourceDebugExtension([])
class MarkerLowerG
