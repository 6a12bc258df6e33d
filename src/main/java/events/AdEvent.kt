package events

/**
 * Common type of the ad events in this package; each event carries its own fields.
 */
interface AdEvent
