/*
 * Abstract generic class over T with no members.
 */
package retry;

public abstract class ExceptionTracker<T> {
}
