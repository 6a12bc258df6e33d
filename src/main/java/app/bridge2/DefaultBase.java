package app.bridge2;

/**
 * Base type of DefaultSingleton.
 */
public abstract class DefaultBase {
}
