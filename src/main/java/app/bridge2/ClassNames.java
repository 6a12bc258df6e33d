/*
 * Holds SdkComponent's fully qualified class name, not just its simple name.
 */
package app.bridge2;

public abstract class ClassNames {
    public static final String NAME = SdkComponent.class.getName();
}
