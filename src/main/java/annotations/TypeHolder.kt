/*
 * Covariant generic interface whose only content is an empty nested class.
 */
package annotations

interface TypeHolder<out T> {
    class TypeHolderNested
}
