/*
 * Generic interface with no members, holding only an empty nested Placeholder class.
 */
package app.marker5

interface TypeHolder<T> {
  class Placeholder
}
