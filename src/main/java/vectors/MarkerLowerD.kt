package vectors

import kotlin.jvm.internal.s0_2

/**
 * Same simple name exists in markers; imports must name the package.
 */
@s0_2
class MarkerLowerD
