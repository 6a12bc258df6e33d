/*
 * Wraps a single String value.
 */
package ad.impl;

public final class TextValue {
    public final String value;

    public TextValue(String v) { value = v; }
}
