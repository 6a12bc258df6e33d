/*
 * An empty ItemContract implementation with only a no-argument constructor.
 */
package model2;

public class ItemContractImplF implements ItemContract {
    public ItemContractImplF() {}
}
