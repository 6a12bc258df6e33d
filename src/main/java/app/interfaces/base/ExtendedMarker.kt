/*
 * Marker interface extending BaseMarker and adding no members of its own.
 */
package app.interfaces.base

interface ExtendedMarker : BaseMarker
