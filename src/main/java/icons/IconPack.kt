/*
 * Declares an empty class carrying no members, fields or logic.
 */
package icons

class IconPack
