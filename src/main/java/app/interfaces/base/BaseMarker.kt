package app.interfaces.base

/**
 * Root of the marker interfaces in this package; declares no members.
 */
interface BaseMarker
