/*
 * Declares PlainException, an Exception subclass with no message, cause or members.
 */
package app.errors

class PlainException : Exception()
