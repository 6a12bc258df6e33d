/*
 * Declares this package's own InterruptedException, a plain Exception subclass with no state.
 */
package app.errors

class InterruptedException : Exception()
