package app.signal;

/*
 * Part of the Five ad SDK that R8 moved into the app's packages. The SDK is not in this build and
 * ads load nothing; only the members the tree uses are here.
 */
/**
 * Ordinal of a playback state that R8 stored as an int (ordinal + 1; 0 is no state): 1 (not yet
 * played) maps to 0, 2 (playing or paused) to 1, 3 (rewound) to 2.
 */
public final class StateMapper {

    private StateMapper() {
    }

    public static int map(int state) {
        if (state == 0) {
            throw new NullPointerException("no playback state");
        }
        return state - 1;
    }
}
