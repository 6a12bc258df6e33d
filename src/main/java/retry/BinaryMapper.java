/*
 * Empty generic interface over T and R that declares no methods.
 */
package retry;

public interface BinaryMapper<T, R> {
}
