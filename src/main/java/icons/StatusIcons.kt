/*
 * Declares an empty class with no members, state or behaviour at all.
 */
package icons

class StatusIcons
