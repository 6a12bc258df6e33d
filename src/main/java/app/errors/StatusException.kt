/*
 * Declares StatusException, whose only state is a nullable message handed to Exception.
 */
package app.errors

class StatusException(message: String?) : Exception(message)
