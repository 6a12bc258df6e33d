/*
 * Declares WrappedException, passing a nullable message and cause unchanged to Exception.
 */
package app.errors

class WrappedException(message: String?, cause: Throwable?) : Exception(message, cause)
