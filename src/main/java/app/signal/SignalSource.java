package app.signal;

/*
 * Part of the Five ad SDK that R8 moved into the app's packages. The SDK is not in this build and
 * ads load nothing; only the members the tree uses are here.
 */
/**
 * The ad a ListenerHolder keeps the listeners of (the type only).
 */
public interface SignalSource {
}
