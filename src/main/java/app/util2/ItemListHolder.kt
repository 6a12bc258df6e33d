/*
 * Wraps one list whose element type is left unspecified.
 */
package app.util2

class ItemListHolder(val items: List<*>)
