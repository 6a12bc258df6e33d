/*
 * Snapshots device, locale, carrier and app details once at construction and keeps them beside the
 * helper objects it was given. Build values decide the model text, the app metadata object
 * supplies package, name and version, and the carrier object becomes a small JSON map. Nothing is
 * refreshed afterwards, so a later locale or time zone change is not seen.
 */
package app.bridge2;

import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

public class DeviceInfo {
    public final String appId;
    public final String appName;
    public final String sdkVersion;
    public final String carrierName;
    public final JSONObject carrierInfo;
    public final NetworkInfo network;
    public final String country;
    public final String language;
    public final String model;
    public final String manufacturer;
    public final String deviceName;
    public final String osVersion;
    public final String packageName;
    public final String appSignature;
    public final String appVersion;
    public final String timestamp;
    public final Identity settings;
    public final MediationBodyFields storage;
    public final TimeSource clock;
    public final ReachabilityBodyFields tracker;
    public final PrivacyBodyFields prefs;
    public final SdkLogger logger;
    public final AppMetadata config;

    public DeviceInfo(String appId, String appSignature, Identity settings, ReachabilityBodyFields reachabilityTracker, LaunchAction carrierInfo, TimeSource clock, SdkLogger logger, PrivacyBodyFields privacyStandardsCache, NetworkInfo network, AppMetadata identity2, MediationBodyFields storage) {
        this.settings = settings;
        this.tracker = reachabilityTracker;
        this.clock = clock;
        this.logger = logger;
        this.prefs = privacyStandardsCache;
        this.appId = appId;
        this.appSignature = appSignature;
        this.network = network;
        this.config = identity2;
        this.storage = storage;
        String str = Build.PRODUCT;
        // Reports emulators as one fixed model name: product "sdk" or "google_sdk", or a
        // manufacturer string containing the checked emulator vendor name.
        if ("sdk".equals(str) || "google_sdk".equals(str) || (Build.MANUFACTURER != null && Build.MANUFACTURER.contains("Genymotion"))) {
            this.model = "Android Simulator";
        } else {
            this.model = Build.MODEL;
        }
        String str2 = Build.MANUFACTURER;
        // Falls back to "unknown" for a null manufacturer; deviceName below concatenates the raw
        // values, so there a null appears as the text null.
        this.manufacturer = str2 == null ? "unknown" : str2;
        this.deviceName = Build.MANUFACTURER + " " + Build.MODEL;
        this.packageName = identity2.packageName;
        this.osVersion = "Android " + Build.VERSION.RELEASE;
        this.country = Locale.getDefault().getCountry();
        this.language = Locale.getDefault().getLanguage();
        this.sdkVersion = "9.7.0";
        this.appName = identity2.appName;
        this.appVersion = identity2.appVersion;
        // Without carrier data the name is empty and carrierInfo is an empty JSON object, never
        // null.
        this.carrierName = carrierInfo != null ? carrierInfo.carrierName : "";
        // With carrier data, the five carrier fields are passed as named pairs to a helper, and
        // its JSONObject result is stored.
        this.carrierInfo = carrierInfo != null ? com.chartboost.sdk.impl.D_2.b(
                new com.chartboost.sdk.impl.D_2.a_2("carrier-name", carrierInfo.carrierName),
                new com.chartboost.sdk.impl.D_2.a_2("mobile-country-code", carrierInfo.countryCode),
                new com.chartboost.sdk.impl.D_2.a_2("mobile-network-code", carrierInfo.networkCode),
                new com.chartboost.sdk.impl.D_2.a_2("iso-country-code", carrierInfo.isoCountryCode),
                new com.chartboost.sdk.impl.D_2.a_2("phone-type", carrierInfo.phoneType)) : new JSONObject();
        // Pattern ZZZZ prints only the zone offset, so this field holds the default time zone's
        // offset at construction, not a date.
        SimpleDateFormat sdf = new SimpleDateFormat("ZZZZ", Locale.US);
        sdf.setTimeZone(TimeZone.getDefault());
        this.timestamp = sdf.format(new Date());
    }
}
