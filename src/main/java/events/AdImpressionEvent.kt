/*
 * Event value object that holds only the Ad it concerns, typed as an AdEvent.
 */
package events

import ads.Ad

class AdImpressionEvent(val ad: Ad) : AdEvent
