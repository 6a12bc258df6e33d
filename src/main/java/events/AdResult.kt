package events

/**
 * Common type of the ad results in this package (ClickError, StartError).
 */
interface AdResult
