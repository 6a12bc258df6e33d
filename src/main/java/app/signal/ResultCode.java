package app.signal;

/**
 * The outcome class an ad load or playback error is reported under: the caller tells "no ad to
 * show" apart from the failures of the network, the storage or the player.
 */
public enum ResultCode {
    NO_AD,
    NETWORK_ERROR,
    STORAGE_ERROR,
    PLAYER_ERROR,
    INTERNAL_ERROR
}
