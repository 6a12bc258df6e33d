package ad.player;

/*
 * Part of the Five ad SDK that R8 moved into the app's packages. The SDK is not in this build and
 * ads load nothing; only the members the tree uses are here.
 */
/**
 * Which player shows an ad's content, chosen from its creative type and cache type.
 */
public enum PlayerType {
    NOT_MOVIE,
    STREAMING_PLAYER,
    FULL_CACHE_PLAYER,
    LEGACY_FULL_CACHE_PLAYER,
    LEGACY_PARTIAL_CACHE_PLAYER
}
