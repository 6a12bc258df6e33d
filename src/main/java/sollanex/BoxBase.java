/*
 * Final subclass of BaseBox that adds no members of its own.
 */
package sollanex;

public final class BoxBase extends BaseBox {
}
