/*
 * Memberless class; bootstrap passes a new instance to the device observer.
 */
package app.bridge2;

public class Blank {
}
