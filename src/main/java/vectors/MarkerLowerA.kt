package vectors

import kotlin.jvm.internal.s0_2

/**
 * Same simple name exists in markers and tagged; import by package.
 */
@s0_2
class MarkerLowerA
