/*
 * Declares an empty class carrying only a SourceDebugExtension annotation.
 */
package app.vector

import kotlin.jvm.internal.SourceDebugExtension

@SourceDebugExtension([])
class ParserHolder
