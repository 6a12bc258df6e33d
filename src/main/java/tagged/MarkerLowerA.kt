package tagged

import annotations.ClassMarker
import kotlin.jvm.internal.s0_2

/**
 * Shares its simple name with markers and vectors classes; import by package.
 */
@ClassMarker
@s0_2
class MarkerLowerA
