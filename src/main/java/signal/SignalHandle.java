package signal;

/**
 * The caller's handle on one bid load.
 */
public interface SignalHandle {
}
