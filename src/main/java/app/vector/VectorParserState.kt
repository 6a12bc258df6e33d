/*
 * Declares an empty internal class with no members, only an annotation.
 */
package app.vector

import androidx.compose.runtime.internal.O_2

@O_2
internal class VectorParserState
