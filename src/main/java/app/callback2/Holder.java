/*
 * Empty generic interface that declares no methods and is parameterised only by T.
 */
package app.callback2;

public interface Holder<T> {
}
