package vectors

import kotlin.jvm.internal.s0_2

/**
 * Declares no members; equals and hashCode stay identity-based from Any.
 */
@s0_2
class MarkerA
