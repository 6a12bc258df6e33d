/*
 * Defines a public class with no members or behavior.
 */
package app.bridge2;

public class PlaceholderK8 {
}
