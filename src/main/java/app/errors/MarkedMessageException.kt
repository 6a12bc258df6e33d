/*
 * Declares MarkedMessageException, tagged with l_2, passing its nullable message to Exception.
 */
package app.errors

import kotlin.l_2

@l_2
class MarkedMessageException(message: String?) : Exception(message)
