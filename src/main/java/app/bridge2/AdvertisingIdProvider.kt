/*
 * Produces an advertising identifier with its tracking state, and a per-install id. On devices
 * whose manufacturer matches MANUFACTURER_AMAZON, getAdvertisingId reads the id and the limit flag
 * from secure settings. On any other device it delegates to googleAdvertisingId. getUniqueId uses
 * the system ANDROID_ID only on releases before Android O. Otherwise it falls back to a random
 * UUID kept in private shared preferences.
 */
package app.bridge2

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.util.Log
import java.util.UUID

internal class AdvertisingIdProvider(
  val googleAdvertisingId: Config,
  val amazonAdvertisingId: Settings2,
) {
  val manufacturer: String = Build.MANUFACTURER

      fun getAdvertisingId(): AdvertisingInfo {
          // Returned unchanged if any step below throws, so callers get TRACKING_UNKNOWN instead
          // of an exception.
          var advertisingInfo =
              AdvertisingInfo(TrackingState.TRACKING_UNKNOWN, "")
          try {
              // The comparison ignores case, so any capitalization of the constant takes this
              // branch.
              advertisingInfo = if (MANUFACTURER_AMAZON.equals(
                      manufacturer,
                      ignoreCase = true
                  )
              ) {
                  val contentResolver = amazonAdvertisingId.contentResolver
                  var advertisingId: String? = null
                  val trackingState = try {
                      // getInt without a default throws SettingNotFoundException when the key is
                      // absent, and the inner catch maps that to TRACKING_UNKNOWN; any non-zero
                      // value counts as limited.
                      val isLimitAdTracking =
                          Settings.Secure.getInt(contentResolver, "limit_ad_tracking") != 0
                      val amazonId = Settings.Secure.getString(contentResolver, "advertising_id")
                      // The id is kept only when all three checks pass; otherwise advertisingId
                      // stays null and the state is TRACKING_LIMITED.
                      if (!isLimitAdTracking &&
                          amazonId != "00000000-0000-0000-0000-000000000000" &&
                          !amazonAdvertisingId.isTrackingLimited()
                      ) {
                          advertisingId = amazonId
                          TrackingState.TRACKING_ENABLED
                      } else {
                          TrackingState.TRACKING_LIMITED
                      }
                  } catch (e: Settings.SettingNotFoundException) {
                      TrackingState.TRACKING_UNKNOWN
                  }
                  AdvertisingInfo(trackingState, advertisingId)
              } else {
                  // Exceptions from this delegate, or any exception other than
                  // SettingNotFoundException from the settings branch, are caught below and only
                  // logged.
                  googleAdvertisingId.getAdvertisingInfo()
              }
          } catch (exception: Exception) {
              Log.e(AdsLog.TAG, "getAdvertisingId error: $exception")
          }

          return advertisingInfo
      }

    companion object {
        private const val MANUFACTURER_AMAZON = "Amazon"
        private const val CHARTBOOST_LIMIT_AID = "cb.limit.aid"
        private const val CB_PREFS = "cbPrefs"
        private const val CB_UUID = "cbUUID"

        @JvmStatic
        fun getUniqueId(context: Context, isTrackingLimited: Boolean): String {
            var androidId: String? = null

            // On Android O and later ANDROID_ID is never read, so the result always comes from
            // preferences or a new UUID.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                var cbLimitAID: Any?
                try {
                    val ai = context.packageManager.getApplicationInfo(
                            context.packageName,
                            PackageManager.GET_META_DATA
                    )
                    // metaData is null when the app declares no meta-data; the resulting exception
                    // is caught and treated as no setting.
                    cbLimitAID = ai.metaData.get(CHARTBOOST_LIMIT_AID)
                } catch (e: Exception) {
                    cbLimitAID = null
                }

                // Only a meta-data value equal to the Integer 1 skips ANDROID_ID; a String "1" or
                // a Boolean true does not match.
                if (cbLimitAID != 1) {
                    val resolver = context.contentResolver

                    if (resolver != null) {
                        try {
                            androidId = Settings.Secure.getString(
                                    resolver, Settings.Secure.ANDROID_ID)
                        } catch (e: Exception) {
                            androidId = null
                        }

                        // A well-known shared emulator/device id is not unique.
                        if ("9774d56d682e549c" == androidId) {
                            androidId = null
                        }
                    }
                }
            }

            var uuid = androidId
            // With tracking limited, a valid ANDROID_ID is dropped; for example, isTrackingLimited
            // true with ANDROID_ID present returns the stored UUID.
            if (isTrackingLimited || androidId == null) {
                val prefs = context.getSharedPreferences(CB_PREFS, Context.MODE_PRIVATE)
                if (prefs == null) {
                    // Without preferences, each call returns a new UUID that is never stored.
                    uuid = UUID.randomUUID().toString()
                } else {
                    uuid = prefs.getString(CB_UUID, null)
                    // The first call stores a new UUID with apply, which writes asynchronously;
                    // later calls read back the same value.
                    if (uuid == null) {
                        uuid = UUID.randomUUID().toString()
                        val editor = prefs.edit()
                        if (editor != null) {
                            editor.putString(CB_UUID, uuid).apply()
                        }
                    }
                }
            }

            // uuid is non-null here: either androidId was kept, or a branch above assigned a
            // generated or stored value.
            return uuid!!
        }
    }
}
