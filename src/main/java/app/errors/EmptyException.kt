/*
 * Declares EmptyException, an Exception subclass with no message, cause or members.
 */
package app.errors

class EmptyException : Exception()
