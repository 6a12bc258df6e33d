/*
 * BaseInstance subclass with one shared static instance created at class loading.
 */
package app.bridge2;

public final class DefaultInstance extends BaseInstance {
    public static final DefaultInstance INSTANCE = new DefaultInstance();
}
