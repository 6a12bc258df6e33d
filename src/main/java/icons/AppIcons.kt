/*
 * Declares an empty class with no members, fields or behaviour.
 */
package icons

class AppIcons
