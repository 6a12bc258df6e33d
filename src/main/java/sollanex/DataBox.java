/*
 * Final SizedBox subclass that adds no members of its own.
 */
package sollanex;

public final class DataBox extends SizedBox {
}
