package session;

/*
 * Part of the Five ad SDK that R8 moved into the app's packages. The SDK is not in this build and
 * ads load nothing; only the members the tree uses are here.
 */
/**
 * Gives a fresh session for each event.
 */
public interface SessionSource {
    Session nextSession();
}
