/*
 * Declares an empty class with no members, state or behaviour.
 */
package compose

class ComposeMarker
