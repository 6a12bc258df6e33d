/*
 * Declares LimitException, whose only state is a nullable message passed to Exception.
 */
package app.errors

class LimitException(message: String?) : Exception(message)
