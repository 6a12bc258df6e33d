/*
 * Generic supplier contract with a single get that returns an Object.
 */
package app.annotation;

public interface Provider<T> {
   Object get();
}
