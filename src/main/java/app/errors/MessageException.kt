/*
 * Declares MessageException, whose only state is a nullable message handed to Exception.
 */
package app.errors

class MessageException(message: String?) : Exception(message)
