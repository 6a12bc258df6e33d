/*
 * Declares a memberless class carrying only an empty SourceDebugExtension annotation.
 */
package markers

import kotlin.jvm.internal.SourceDebugExtension

@SourceDebugExtension([])
class MarkerLowerA
