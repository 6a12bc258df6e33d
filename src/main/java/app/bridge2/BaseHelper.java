/*
 * Abstract base that declares no members of its own.
 */
package app.bridge2;

public abstract class BaseHelper {
}
