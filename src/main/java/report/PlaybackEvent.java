package report;

import java.util.Map;

import event.EventExtra;
import model.AdState;
import session.Session;

/*
 * Part of the Five ad SDK that R8 moved into the app's packages. The SDK is not in this build and
 * ads load nothing; only the members the tree uses are here.
 */
/**
 * One playback event to report: its type code, session, playback time and value.
 */
public final class PlaybackEvent {

    public final AdState state;
    public final int type;
    public final Session session;
    public final long currentTime;
    public final double value;
    public boolean autoPlay;
    public EventExtra extra;
    public Map<String, String> params;

    public PlaybackEvent(AdState state, int type, Session session, long currentTime, double value) {
        this.state = state;
        this.type = type;
        this.session = session;
        this.currentTime = currentTime;
        this.value = value;
    }
}
