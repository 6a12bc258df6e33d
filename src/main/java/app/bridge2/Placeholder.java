/*
 * Stateless class with only an empty public constructor.
 */
package app.bridge2;

public class Placeholder {
    public Placeholder() {}
}
