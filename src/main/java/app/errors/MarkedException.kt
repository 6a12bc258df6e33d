/*
 * Declares MarkedException, a stateless Exception subclass tagged with the l_2 annotation.
 */
package app.errors

import kotlin.l_2

@l_2
class MarkedException : Exception()
