/*
 * Declares an empty class without members, state or any behaviour.
 */
package icons

class IconGroup
