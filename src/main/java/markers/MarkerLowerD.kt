package markers

import kotlin.jvm.internal.s0_2

/**
 * Same simple name exists in vectors; imports must name the package.
 */
@s0_2
class MarkerLowerD
