package listener;

import events.AdEvent;

/**
 * Receives an ad's events (the event classes of the events package).
 */
public interface AdEventListener {
    void onAdEvent(AdEvent event);
}
