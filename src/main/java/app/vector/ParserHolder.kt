package app.vector

import kotlin.jvm.internal.s0_2

/**
 * Declares no members; only its annotation is attached.
 */
@s0_2
class ParserHolder
