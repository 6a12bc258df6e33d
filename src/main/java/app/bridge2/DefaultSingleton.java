/*
 * Provides one shared instance, created when the class is loaded.
 */
package app.bridge2;

public final class DefaultSingleton extends DefaultBase {

    public static final DefaultSingleton INSTANCE = new DefaultSingleton();

}
