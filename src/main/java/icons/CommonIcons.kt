/*
 * Declares an empty class holding no members, state or logic.
 */
package icons

class CommonIcons
