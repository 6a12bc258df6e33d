/*
 * Enumerates three consent scopes, from NONE through INTEGRATION to ALL.
 */
package app.consent

enum class ConsentScope {
    NONE,
    INTEGRATION,
    ALL
}
