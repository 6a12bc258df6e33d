/*
 * Event value object that pairs an Ad with an integer position, typed as an AdEvent.
 */
package events

import ads.Ad

class AdPositionEvent(val ad: Ad, val position: Int) : AdEvent
