package model2;

/**
 * Common type of the ItemContractImpl classes; declares no members.
 */
public interface ItemContract {
}
