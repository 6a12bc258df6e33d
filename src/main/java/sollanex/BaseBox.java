/*
 * Empty base class that BoxBase extends; it declares no members.
 */
package sollanex;

public class BaseBox {
}
