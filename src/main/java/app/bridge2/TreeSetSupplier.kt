/*
 * Calls the owner's treeSetFactory on each call and casts the result to TreeSet; any other type
 * throws ClassCastException.
 */
package app.bridge2

import java.util.TreeSet

internal class TreeSetSupplier(private val owner: SortedSetSource) : () -> TreeSet<*> {
    override fun invoke(): TreeSet<*> = owner.treeSetFactory.invoke() as TreeSet<*>
}
