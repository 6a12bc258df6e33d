/*
 * An empty ItemContract implementation with only a no-argument constructor.
 */
package model2;

public class ItemContractImplC implements ItemContract {
    public ItemContractImplC() {}
}
