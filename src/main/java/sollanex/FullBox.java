/*
 * Final ContainerBox subclass adding nothing to the inherited child list.
 */
package sollanex;

public final class FullBox extends ContainerBox {
}
