/*
 * An empty ItemContract implementation with only a no-argument constructor.
 */
package model2;

public class ItemContractImplE implements ItemContract {
    public ItemContractImplE() {}
}
