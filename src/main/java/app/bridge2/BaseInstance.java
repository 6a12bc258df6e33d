package app.bridge2;

/**
 * Base type of DefaultInstance.
 */
public abstract class BaseInstance {
}
