package ad.impl;

import ad.config.AdConfig;
import event.EventExtra;
import event.Trigger;
import app.units.LoadUnit;

import java.util.List;

/*
 * Part of the Five ad SDK that R8 moved into the app's packages. The SDK is not in this build and
 * ads load nothing; only the members the tree uses are here.
 */
/**
 * One ad as the bid response describes it: its slot, assets, creative and cache types, movie
 * settings and the load instruction of each slot.
 */
public final class AdPayload {

    /** Kinds of creative; the loader switches on the ordinal. */
    public enum CreativeType {
        UNKNOWN(0),
        MOVIE(1),
        IMAGE(2);

        public final int code;

        CreativeType(int code) {
            this.code = code;
        }
    }

    /** A duration in milliseconds. */
    public static final class Duration {
        public final long millis;

        public Duration(long millis) {
            this.millis = millis;
        }
    }

    /** Movie settings; loadTimeout may be null. */
    public static final class MovieSettings {
        public final Duration loadTimeout;

        public MovieSettings(Duration loadTimeout) {
            this.loadTimeout = loadTimeout;
        }
    }

    /** The ad's identity; adId goes with the impression event. */
    public static final class Info {
        public final EventExtra adId;

        public Info(EventExtra adId) {
            this.adId = adId;
        }
    }

    public final String slotId;
    public final List assetList;
    public final String movieAssetKey;
    public final MovieSettings movieSettings;
    public final CreativeType creativeType;
    public final int cacheType;
    public final int playerVersion;
    public final List<AdConfig> configs;
    /** The tracking triggers of the ad; may be null. */
    public List<Trigger> triggers;
    public Info adInfo;
    /** The units of the request (app.dispatch.TaskRunner kind 0 preloads the LOADED ones); null when none. */
    public List<LoadUnit> units;

    public AdPayload(String slotId, List assetList, String movieAssetKey, MovieSettings movieSettings,
                     CreativeType creativeType, int cacheType, int playerVersion, List<AdConfig> configs) {
        this.slotId = slotId;
        this.assetList = assetList;
        this.movieAssetKey = movieAssetKey;
        this.movieSettings = movieSettings;
        this.creativeType = creativeType;
        this.cacheType = cacheType;
        this.playerVersion = playerVersion;
        this.configs = configs;
    }

    /** The load instruction for the slot, or null when the payload has none for it. */
    public static AdConfig resolveConfig(AdPayload payload, String slotId) {
        if (payload.configs != null) {
            for (AdConfig config : payload.configs) {
                if (config.slotId.equals(slotId)) {
                    return config;
                }
            }
        }
        return null;
    }
}
