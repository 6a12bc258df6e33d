/*
 * Builds a bidder token from the device's advertising ID info and returns it as the Base64 of its
 * JSON. fetchBase64EncodedBidderToken calls getBidderToken, serializes the result with kotlinx
 * JSON, then Base64-encodes the bytes without line wrapping. Both steps run on the injected IO
 * coroutine context, since the advertising ID lookup must not run on the main thread.
 */
package com.linkedin.audiencenetwork.core.internal.data

import android.content.Context
import android.util.Base64
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.linkedin.audiencenetwork.core.CoroutineContextType
import com.linkedin.audiencenetwork.core.logging.Logger
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlin.coroutines.CoroutineContext

private const val TAG = "BidderTokenProvider"

internal class BidderTokenProvider(
    private val logger: Logger,
    private val appContext: Context,
    @CoroutineContextType("IO_COROUTINE_CONTEXT")
    private val ioCoroutineContext: CoroutineContext,
) {
    private suspend fun getBidderToken(): BidderToken {
        return withContext(ioCoroutineContext) {
            // Any failure in the lookup is logged and turned into null, so a token is still built
            // and returned.
            val adInfo: AdvertisingIdClient.Info? = try {
                AdvertisingIdClient.getAdvertisingIdInfo(appContext)
            } catch (e: GooglePlayServicesNotAvailableException) {
                logger.error(TAG, { "Google Play Services not available" }, e)
                null
            } catch (e: Exception) {
                logger.error(TAG, { "Exception thrown" }, e)
                null
            }
            val advertisingId = adInfo?.id
            // With no info, lmt falls back to "false"; for example, a Play Services failure gives
            // ifa null and lmt "false".
            val limitAdTracking = adInfo?.isLimitAdTrackingEnabled?.toString() ?: "false"
            BidderToken(
                schemaVersion = "v3",
                advertisingId = advertisingId,
                limitAdTracking = limitAdTracking,
            )
        }
    }

    suspend fun fetchBase64EncodedBidderToken(): String {
        return withContext(ioCoroutineContext) {
            // This call is already on the IO context, so the nested withContext adds no thread
            // switch.
            val bidderToken = getBidderToken()
            // Convert `bidderToken` to JSON string
            val bidderTokenJsonString = Json.encodeToString(BidderToken.serializer(), bidderToken)
            // Encode the `bidderTokenJsonString` to Base64
            val bidderTokenBase64EncodedString = Base64.encodeToString(
                bidderTokenJsonString.toByteArray(),
                Base64.NO_WRAP,
            )
            // The log includes both the Base64 and JSON forms, so it carries the advertising ID.
            logger.info(TAG, {
                "Returning bidderTokenBase64EncodedString: $bidderTokenBase64EncodedString" +
                        "\n which contains bidderTokenJsonString: $bidderTokenJsonString"
            })
            bidderTokenBase64EncodedString
        }
    }
}
