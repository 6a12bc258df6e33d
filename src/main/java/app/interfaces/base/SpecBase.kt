package app.interfaces.base

/**
 * Root of the spec marker interfaces; declares no members.
 */
interface SpecBase
